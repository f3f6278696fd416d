package state

/** A state with a priority. */
abstract class State(val priority: Int)

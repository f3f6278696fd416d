package state

/** A state replaced only by one of strictly higher priority. */
class RankedState(priority: Int) : State(priority)

package state

/** A state that any new state replaces. */
class ResetState(priority: Int) : State(priority)

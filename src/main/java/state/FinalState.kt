package state

/** A state that is never replaced. */
class FinalState(priority: Int) : State(priority)

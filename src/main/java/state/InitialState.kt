/*
 * The private constructor makes INSTANCE the only InitialState, with priority 0.
 */
package state

/** The starting state; any new state replaces it. */
class InitialState private constructor() : State(0) {
    companion object {
        @JvmField
        val INSTANCE = InitialState()
    }
}

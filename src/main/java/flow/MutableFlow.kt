package flow

/** A mutable state cell as its users see it. */
interface MutableFlow

package loading

/** A loading component held by TaggedWrapper tag 21; nothing reads it there. */
class LoadingComponent

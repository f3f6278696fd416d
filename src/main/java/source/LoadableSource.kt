package source

/** A source that can load more; the caller implements it. */
interface LoadableSource

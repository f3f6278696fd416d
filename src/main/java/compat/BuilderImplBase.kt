package compat

/** The ContentInfo builder implementation below SDK 29. */
class BuilderImplBase

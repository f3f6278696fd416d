package compat

/** The ContentInfo builder implementation for SDK 29. */
class BuilderImpl29

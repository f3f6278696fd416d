package compat

/** The ContentInfo builder implementation for SDK 30 and up. */
class BuilderImpl30

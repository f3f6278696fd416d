package media

/** A media format. */
class Format(val sampleMimeType: String?)

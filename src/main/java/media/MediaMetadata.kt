package media

/** Descriptive metadata, such as decoded from an ID3 tag. */
class MediaMetadata(val title: String?, val artist: String?, val albumTitle: String?)

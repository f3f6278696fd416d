package media

/** One group of tracks. */
class TrackGroup

package fonts

/** Style data of a font. */
class FontInfo(val weight: Int, val italic: Boolean)

package media

/** MIME type helpers. */
object MimeTypes {
    /** True when the top-level type is "image". */
    @JvmStatic
    fun isImage(mimeType: String?): Boolean = mimeType?.substringBefore('/') == "image"
}

/*
 * Takes the font as Any?, so each implementation decides how to read weight and italic from it.
 */
package typeface

/** Reads the style of a font object. */
interface StyleExtractor {
    fun getWeight(font: Any?): Int

    fun isItalic(font: Any?): Boolean
}

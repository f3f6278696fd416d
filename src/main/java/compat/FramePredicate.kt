/*
 * Indices count from zero and the test is strict, so maxFrames 2 accepts 0 and 1, and 0 accepts
 * nothing.
 */
package compat

// Chooses ID3 frames by position: the first maxFrames frames of a tag are decoded, later ones skipped.
class FramePredicate(private val maxFrames: Int) {
    fun evaluate(frameIndex: Int): Boolean = frameIndex < maxFrames
}

/*
 * Declares the peek operations an input offers; peekFully and advancePeekPosition declare
 * IOException so that Java callers must handle it.
 */
package extractor

import java.io.IOException

/** Input that can be read ahead without consuming it; running out of data throws EOFException. */
interface PeekableInput {
    @Throws(IOException::class)
    fun peekFully(target: ByteArray, offset: Int, length: Int)

    @Throws(IOException::class)
    fun advancePeekPosition(length: Int)

    fun resetPeekPosition()
}

/*
 * Parses an in-memory ID3v2 tag in one pass. It checks the ten-byte header, undoes tag-wide
 * unsynchronisation before 2.4, skips any extended header, then walks frame headers until it meets
 * padding or the end of the data. Text frames that FramePredicate accepts are decoded by
 * decodeText into a map keyed by frame ID. Title, artist and album are then taken from the
 * four-letter IDs or their three-letter 2.2 forms. Sizes are read with readPackedInt from util.
 */
package id3

import compat.FramePredicate
import media.MediaMetadata
import util.readPackedInt
import java.io.ByteArrayOutputStream

/** Decodes a whole ID3v2 tag (versions 2.2 to 2.4); the text frames the predicate chooses fill the metadata. */
class Id3Decoder(private val predicate: FramePredicate) {
    /** Returns null when [data] does not start with a supported ID3v2 header. */
    fun decode(data: ByteArray, size: Int): MediaMetadata? {
        // size is the tag's length within data, which may be a longer buffer; bytes from size
        // onward are ignored.
        if (size < 10 || String(data, 0, 3, Charsets.ISO_8859_1) != "ID3" || data[3].toInt() !in 2..4) {
            return null
        }
        val version = data[3].toInt()
        val tagFlags = data[5].toInt()
        // The size field in header bytes 6 to 9 is not read; the body always runs to size.
        var body = data.copyOfRange(10, size)
        // Before 2.4 unsynchronisation covers the whole tag; 2.4 marks it on each frame.
        if (version < 4 && tagFlags and 0x80 != 0) {
            body = removeUnsynchronisation(body)
        }
        var position = 0
        if (version > 2 && tagFlags and 0x40 != 0) {
            // Skips the extended header: its 2.3 size leaves out the 4 size bytes, its 2.4 size is synchsafe.
            position = if (version == 3) readPackedInt(body, 0, 4, 8) + 4 else readPackedInt(body, 0, 4, 7)
        }
        // The frame ID and the frame size field are 3 bytes each in 2.2, 4 bytes each later.
        val idLength = if (version == 2) 3 else 4
        val headerLength = if (version == 2) 6 else 10
        val texts = HashMap<String, String>()
        var frameIndex = 0
        // A zero byte where a frame ID should start is padding.
        while (position + headerLength <= body.size && body[position].toInt() != 0) {
            val id = String(body, position, idLength, Charsets.ISO_8859_1)
            // Frame sizes are synchsafe only in 2.4; for example, the bytes 00 00 01 00 read as
            // 256 in 2.3 but as 128 in 2.4.
            val frameSize = readPackedInt(body, position + idLength, idLength, if (version == 4) 7 else 8)
            // Offset 9 is the second flag byte of a 10-byte frame header, which holds the format
            // flags; 2.2 frame headers have no flags.
            val format = if (version == 2) 0 else body[position + 9].toInt()
            val start = position + headerLength
            // position moves past the frame before any skip decision, so a skipped frame never
            // stops the walk.
            position = start + frameSize
            // A frame that claims more bytes than remain ends parsing; the frames decoded so far
            // are kept.
            if (position > body.size) {
                break
            }
            // Compressed, encrypted and grouped frames are skipped.
            val skipped = format and (if (version == 4) 0x4C else 0xE0) != 0
            // The 2.4 mask 0x4C covers grouping (0x40), compression (0x08) and encryption (0x04);
            // the 2.3 mask 0xE0 covers compression (0x80), encryption (0x40) and grouping (0x20).
            // The predicate is tested first, so frameIndex counts every complete frame, skipped or
            // not, and only IDs that start with T are decoded.
            if (!predicate.evaluate(frameIndex++) || skipped || id[0] != 'T') {
                continue
            }
            var frame = body.copyOfRange(start, position)
            if (version == 4) {
                // The data length indicator flag (0x01) means the frame starts with a 4-byte
                // length, which is dropped before the text is read.
                if (format and 0x01 != 0) {
                    frame = frame.copyOfRange(4, frame.size)
                }
                // In 2.4 either the frame's own flag (0x02) or the tag-wide flag marks the frame
                // as unsynchronised, since the whole-tag pass above runs only before 2.4.
                if (format and 0x02 != 0 || tagFlags and 0x80 != 0) {
                    frame = removeUnsynchronisation(frame)
                }
            }
            // An empty frame has no encoding byte, so it is left out rather than passed to
            // decodeText.
            if (frame.isNotEmpty()) {
                texts[id] = decodeText(frame)
            }
        }
        // When both ID forms are present the four-letter one wins; a field with neither form is
        // null.
        return MediaMetadata(texts["TIT2"] ?: texts["TT2"], texts["TPE1"] ?: texts["TP1"], texts["TALB"] ?: texts["TAL"])
    }

    private companion object {
        /** Drops each zero byte that follows 0xFF. */
        fun removeUnsynchronisation(bytes: ByteArray): ByteArray {
            val out = ByteArrayOutputStream(bytes.size)
            for (i in bytes.indices) {
                // Each zero is checked against the previous input byte, not the output, and -1 is
                // 0xFF as a signed byte; for example, FF 00 41 becomes FF 41, and FF 00 00 becomes
                // FF 00.
                if (i == 0 || bytes[i].toInt() != 0 || bytes[i - 1].toInt() != -1) {
                    out.write(bytes[i].toInt())
                }
            }
            return out.toByteArray()
        }

        /** The first byte names the encoding: 0 ISO-8859-1, 1 UTF-16 with BOM, 2 UTF-16BE, 3 UTF-8. The text ends at its terminator. */
        fun decodeText(frame: ByteArray): String {
            val encoding = frame[0].toInt()
            val charset = when (encoding) {
                1 -> Charsets.UTF_16
                2 -> Charsets.UTF_16BE
                3 -> Charsets.UTF_8
                else -> Charsets.ISO_8859_1
            }
            // Encodings 1 and 2 step in 2-byte units, so their terminator is a zero pair at an
            // even distance from byte 1; other encodings stop at the first zero byte.
            val unit = if (encoding == 1 || encoding == 2) 2 else 1
            var end = 1
            // With no terminator, the loop stops after the last whole unit; for example, frame 03
            // 41 42 ends with end 3 and gives "AB", and a trailing odd byte of UTF-16 text is
            // dropped.
            while (end + unit <= frame.size && !(frame[end].toInt() == 0 && frame[end + unit - 1].toInt() == 0)) {
                end += unit
            }
            // For encoding 1, the UTF_16 charset reads and drops the byte order mark, and reads
            // big-endian when there is none.
            return String(frame, 1, end - 1, charset)
        }
    }
}

/*
 * Keeps a read offset into its own array. Each read goes through readPackedInt and then moves the
 * offset past the bytes read. Id3Decoder calls readPackedInt directly on its own arrays.
 */
package util

/** Big-endian reader over its own [data] array. */
class ByteReader(size: Int) {
    @JvmField
    val data = ByteArray(size)
    private var offset = 0

    fun setPosition(position: Int) {
        offset = position
    }

    fun skipBytes(count: Int) {
        offset += count
    }

    fun readUnsignedInt24(): Int = read(3, 8)

    /** Four bytes of 7 bits each, the top bit of each byte ignored (the ID3 size format). */
    fun readSynchsafeInt(): Int = read(4, 7)

    private fun read(count: Int, bitsPerByte: Int): Int = readPackedInt(data, offset, count, bitsPerByte).also { offset += count }
}

/** Reads [count] big-endian bytes from [offset], keeping the low [bitsPerByte] bits of each. */
fun readPackedInt(bytes: ByteArray, offset: Int, count: Int, bitsPerByte: Int): Int {
    var result = 0
    for (i in offset until offset + count) {
        // The mask keeps the low bits and drops sign extension; for example, synchsafe 00 00 02 01
        // gives (2 shl 7) or 1 = 257, and 24-bit 01 00 00 gives 65536.
        result = (result shl bitsPerByte) or (bytes[i].toInt() and ((1 shl bitsPerByte) - 1))
    }
    return result
}

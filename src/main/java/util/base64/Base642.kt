/*
 * Decodes Base64 text in the standard or URL-safe alphabet. decode turns each character into one
 * byte. decodeInto skips bytes with no table entry where a group would start, then turns each run
 * of four symbols into one to three bytes. The result is trimmed to the count written.
 */
package util.base64

object Base642 {

    const val STANDARD_ALPHABET =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="
    const val URL_SAFE_ALPHABET =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_="

    /**
     * '=' sits at index 64 of each alphabet, so padding decodes to 64, the same value given to
     * symbols past the end.
     */
    val STANDARD_DECODE_TABLE = createDecodeTable(STANDARD_ALPHABET)
    val URL_SAFE_DECODE_TABLE = createDecodeTable(URL_SAFE_ALPHABET)

    /**
     * Decode into a provided destination buffer. The caller must guarantee [dst] is large
     * enough. Returns the number of bytes actually written.
     */
    fun decodeInto(src: ByteArray, dst: ByteArray, url: Boolean): Int {
        val table = if (url) URL_SAFE_DECODE_TABLE else STANDARD_DECODE_TABLE
        var writePosition = 0

        var i = 0
        while (i < src.size) {
            if (table[src.unsignedByteAt(i)] < 0) {
                i++
                continue
            }
            // Symbols past the end of the input count as padding (64).
            val i1 = if (i < src.size) {
                table[src.unsignedByteAt(i++)]
            } else {
                64
            }
            val i2 = if (i < src.size) {
                table[src.unsignedByteAt(i++)]
            } else {
                64
            }
            val i3 = if (i < src.size) {
                table[src.unsignedByteAt(i++)]
            } else {
                64
            }
            val i4 = if (i < src.size) {
                table[src.unsignedByteAt(i++)]
            } else {
                64
            }
            // Example: "TWE=" gives 19, 22, 4 and 64, so the first byte is 76 or 1 = 77 and the
            // second is 352 or 1, which toByte truncates to 97; i4 = 64 stops there.
            dst[writePosition++] = ((i1 shl 2) or (i2 shr 4)).toByte()
            if (i3 < 64) {
                dst[writePosition++] = ((i2 shl 4) or (i3 shr 2)).toByte()
                if (i4 < 64) {
                    dst[writePosition++] = ((i3 shl 6) or i4).toByte()
                }
            }
        }
        return writePosition
    }

    fun decode(str: String, url: Boolean = false): ByteArray {
        val src = ByteArray(str.length) { idx ->
            str[idx].code.toByte()
        }
        // Every group of up to four symbols yields no more bytes than it consumes, so str.length
        // bytes always suffice.
        val dst = ByteArray(str.length)
        val size = decodeInto(src, dst, url)
        return dst.copyOf(size)
    }

    fun ByteArray.unsignedByteAt(index: Int): Int = this[index].toInt() and 0xFF
}

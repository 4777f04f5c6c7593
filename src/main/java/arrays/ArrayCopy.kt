/*
 * Copy count elements from src starting at srcPos into dst starting at dstPos with copyInto, and
 * return dst.
 */
package arrays

fun copyBytes(src: ByteArray, srcPos: Int, dst: ByteArray, dstPos: Int, count: Int): ByteArray {
    // copyInto takes an exclusive end index, so srcPos 2 with count 3 copies indices 2, 3 and 4.
    return src.copyInto(dst, dstPos, srcPos, srcPos + count)
}

fun copyInts(src: IntArray, srcPos: Int, dst: IntArray, dstPos: Int, count: Int): IntArray {
    return src.copyInto(dst, dstPos, srcPos, srcPos + count)
}

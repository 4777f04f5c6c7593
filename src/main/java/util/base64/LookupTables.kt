package util.base64

/**
 * 256-entry lookup table mapping each character code to its position in [alphabet], or -1.
 */
fun createDecodeTable(alphabet: String): IntArray {
    // Every code not in the alphabet stays -1, which the decoder treats as a skippable character.
    val table = IntArray(256) { -1 }
    for (index in alphabet.indices) {
        // For a repeated character, the later index wins.
        table[alphabet[index].code] = index
    }
    return table
}

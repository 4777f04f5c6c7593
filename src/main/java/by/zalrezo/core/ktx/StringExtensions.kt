package by.zalrezo.core.ktx

private val WHITESPACE = """\s""".toRegex()
private val MULTI_WHITESPACE = """\s{2,}""".toRegex()

fun String?.nullIfEmpty(): String? {
    return if (isNullOrEmpty()) null else this
}

/**
 * Normalizes string where multiple spaces are replaced with single space
 */
fun String.normalizeSpaces(): String {
    // Trim first so leading and trailing whitespace is dropped rather than collapsed to one space.
    var text = this.trim()
    // Replaced from the end so the ranges of earlier matches stay valid
    MULTI_WHITESPACE.findAll(text).toList().reversed().forEach {
        text = text.replaceRange(it.range, " ")
    }
    return text
}

/**
 * Removes every whitespace character, including tabs and newlines.
 */
fun String.removeWhitespace() = replace(WHITESPACE, "")

package app.text

/**
 * String resource together with the data it is resolved with, e.g. a plural quantity or format arguments.
 */
sealed class StringResource(open val res: Int) {
    /**
     * Plurals resource with the quantity to resolve it for.
     */
    class Plurals(
        override val res: Int,
        val quantity: Int,
    ) : StringResource(res)

    /**
     * String resource without arguments.
     */
    class PlainText(
        override val res: Int,
    ) : StringResource(res)

    /**
     * Format string resource with the arguments to format it with.
     */
    class FormattedText(
        override val res: Int,
        vararg val arg: Any,
    ) : StringResource(res)

    /**
     * Sentinel for "no string resource"; zero is never a valid resource id, so callers can test
     * against it instead of using null.
     */
    companion object {
        const val NO_RESOURCE = 0
    }
}

package strings

/**
 * Checks on optional strings.
 */
object StringChecks {

    /**
     * True when the value holds at least one non-whitespace character.
     */
    @JvmStatic
    fun hasText(value: CharSequence?): Boolean = !value.isNullOrBlank()
}

package utils

/**
 * Null and emptiness checks on optional values.
 */
object Checks {

    /**
     * True when the value holds at least one non-whitespace character.
     */
    @JvmStatic
    fun hasText(value: CharSequence?): Boolean = !value.isNullOrBlank()

    @JvmStatic
    fun isNotNull(value: Any?): Boolean = value != null

    @JvmStatic
    fun isNotNullOrEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun isPresent(value: Any?): Boolean = value != null

    /**
     * True when the map is not null and has at least one entry.
     */
    @JvmStatic
    fun hasEntries(map: Map<*, *>?): Boolean = !map.isNullOrEmpty()
}

package json

/**
 * Collects entries through put(key, value) or builder[key] = value.
 */
class JsonMapBuilder {
    val values: MutableMap<String, Any> = mutableMapOf()

    // Skips null or empty keys, null values and empty strings
    @Suppress("ComplexCondition")
    fun put(key: String?, value: Any?) {
        // Dropping empties here keeps the serialized JSON free of blank fields.
        if (key.isNullOrEmpty() || value == null) return

        if (value is String && value.isEmpty()) return

        values[key] = value
    }

    operator fun set(key: String?, value: Any?) = put(key, value)
}

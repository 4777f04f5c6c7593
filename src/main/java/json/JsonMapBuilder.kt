package json

/**
 * Collects entries through the String.put extension, which is only callable inside the builder
 * scope.
 */
class JsonMapBuilder {
    val values: MutableMap<String, Any> = mutableMapOf()

    // Skips null or empty keys, null values and empty strings
    @Suppress("ComplexCondition")
    fun String?.put(value: Any?) {
        // Dropping empties here keeps the serialized JSON free of blank fields.
        if (this.isNullOrEmpty() || value == null) return

        if (value is String && value.isEmpty()) return

        values[this] = value
    }
}

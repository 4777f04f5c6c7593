package rudder

/**
 * Common contract for analytics payload pieces; each returns its fields as a key-to-value map.
 */
interface ParametersSource {
    fun getParameters(): Map<String, Any?>
}

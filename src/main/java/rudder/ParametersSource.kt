/*
 * Contract for analytics objects that expose their fields as a name-to-value parameter map.
 */
package rudder

interface ParametersSource {
    val parameters: Map<String, Any?>
}

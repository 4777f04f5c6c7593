/*
 * Holds a looked-up parameter's name and value; both may be null.
 */
package parameter

sealed class ParameterLookupResult {
    data class Parameter(val name: String?, val value: String?) : ParameterLookupResult()
}

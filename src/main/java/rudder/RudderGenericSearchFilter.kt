/*
 * Holds one search filter as a label with its selected values, for search analytics.
 */
package rudder

data class RudderGenericSearchFilter(
    val label: String,
    val values: List<String>,
)

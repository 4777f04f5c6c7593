/*
 * Holds an id with a key and a value, either of which may be null.
 */
package adview.model

data class AvParameter(val id: String, val key: String?, val value: String?)

/*
 * The verified field defaults to true when not passed.
 */
package adview.model

data class VinParameter(val id: String, val value: String, val verified: Boolean = true)

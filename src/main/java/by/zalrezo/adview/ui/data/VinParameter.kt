/*
 * Holds a VIN parameter's id and value; verified defaults to true when it is omitted.
 */
package by.zalrezo.adview.ui.data

data class VinParameter(
        val id: String,
        val value: String,
        val verified: Boolean = true
)

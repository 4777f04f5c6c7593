/*
 * Holds one advert parameter: an id plus a key and value that may be null.
 */
package by.zalrezo.adview.ui.data

data class AVParameter(
        val id: String,
        val key: String?,
        val value: String?
)

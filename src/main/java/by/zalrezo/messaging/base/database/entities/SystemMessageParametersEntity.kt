/*
 * Holds the optional display texts and link of a system message; every field may be null.
 */
package by.zalrezo.messaging.base.database.entities

data class SystemMessageParametersEntity(
        val label: String?,
        val header: String?,
        val text: String?,
        val subText: String?,
        val link: String?
) {
    companion object
}

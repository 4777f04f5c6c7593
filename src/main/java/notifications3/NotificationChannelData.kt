/*
 * Holds a notification channel's numeric id, title and on/off switch state.
 */
package notifications3

data class NotificationChannelData(
    val id: Long,
    val title: String,
    val isEnabled: Boolean
)

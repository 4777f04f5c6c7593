/*
 * Describes a notification topic: its text, expand/collapse flags and its list of channels.
 */
package notifications3

data class NotificationTopicData(
    val id: String,
    val title: String,
    val description: String?,
    val isExpandable: Boolean,
    val isExpanded: Boolean,
    val channels: List<NotificationChannelData>
)

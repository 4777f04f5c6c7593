/*
 * Converts backend notification channels into NotificationChannelData one to one, keeping input
 * order, copying the id and enabled flag and using the name as title.
 */
package notification.mapping

import by.zalrezo.settings.notifications.backend.entities.NotificationChannel
import notifications3.NotificationChannelData

class ChannelMapper {

    fun mapChannels(channels: List<NotificationChannel>): List<NotificationChannelData> {
        // Presizes the list to the input count; an empty input gives an empty list.
        return buildList(channels.size) {
            for (channel in channels) {
                mapChannel(channel).let(::add)
            }
        }
    }

    fun mapChannel(channel: NotificationChannel): NotificationChannelData {
        return NotificationChannelData(
                id = channel.id,
                title = channel.name,
                isEnabled = channel.isEnabled,
        )
    }
}

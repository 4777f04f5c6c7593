/*
 * Maps backend notification topics into list data for the settings and registration screens.
 * Settings topics get fresh random ids on each call, always start expanded and non-expandable, and
 * have their channels mapped through the injected ChannelMapper. Registration topics are sorted by
 * order, marked checked from the unselected id list, and returned with a flag telling whether
 * every one ended up checked.
 */
package notification.mapping

import by.zalrezo.settings.notifications.backend.entities.NotificationTopic
import by.zalrezo.settings.notifications.backend.entities.registration.NotificationRegistrationSettingsTopic
import notification.registration.NotificationRegistrationCategoryData
import notifications3.NotificationTopicData
import java.util.UUID

class TopicMapper(private val channelDataMapper: ChannelMapper) {

    fun mapTopics(items: List<NotificationTopic>): List<NotificationTopicData> {
        return buildList(items.size) {
            for (topic in items) {
                topic.mapTopic().let(::add)
            }
        }
    }

    private fun NotificationTopic.mapTopic(): NotificationTopicData {
        return NotificationTopicData(
            id = UUID.randomUUID().toString(),
            title = title,
            description = subTitle,

            isExpanded = true,
            isExpandable = false,

            channels = channelDataMapper.mapChannels(channels),
        )
    }

    fun mapRegistrationTopics(
        items: List<NotificationRegistrationSettingsTopic>,
        unselectedIds: List<Long>,
        selectedAllOnRegistration: Boolean
    ): Pair<List<NotificationRegistrationCategoryData>, Boolean> {
        // Stays true for an empty input, so an empty list reports all selected.
        var isAllCategorySelected = true

        val topics = items
            .sortedWith(TopicOrderComparator())
            .map {
                val topic = it.mapRegistrationTopic(unselectedIds, selectedAllOnRegistration)
                if (!topic.isChecked) {
                    isAllCategorySelected = false
                }
                topic
            }
        return topics to isAllCategorySelected
    }

    private fun NotificationRegistrationSettingsTopic.mapRegistrationTopic(
        unselectedIds: List<Long>,
        selectedAllOnRegistration: Boolean
    ): NotificationRegistrationCategoryData {

        return NotificationRegistrationCategoryData(
            id = id,
            title = title,
            description = subTitle,
            isChecked = if (unselectedIds.isEmpty()) {
                selectedAllOnRegistration
            } else {
                !unselectedIds.contains(id)
            }
        )
    }

    class TopicOrderComparator : Comparator<NotificationRegistrationSettingsTopic> {
        override fun compare(
            a: NotificationRegistrationSettingsTopic,b: NotificationRegistrationSettingsTopic
        ): Int = compareValues(a.order, b.order)
    }
}

package notification.mapping

import by.zalrezo.settings.notifications.backend.entities.registration.NotificationRegistrationSettingsTopic
import org.junit.Assert.assertEquals
import org.junit.Test

class TopicMapperTest {

    private val mapper = TopicMapper(ChannelMapper())
    private val topics = listOf(
        NotificationRegistrationSettingsTopic(id = 3, title = "Deals", subTitle = "", order = 2),
        NotificationRegistrationSettingsTopic(id = 1, title = "News", subTitle = "", order = 1),
    )

    // Notification topics at sign-up come in their order; with no earlier choice all follow the
    // "select all" setting, otherwise only the unselected ones are off and "all" is no longer set.
    @Test
    fun registrationTopicsFollowTheEarlierChoiceOrTheSelectAllSetting() {
        val (allOn, allOnFlag) = mapper.mapRegistrationTopics(topics, unselectedIds = emptyList(), selectedAllOnRegistration = true)
        assertEquals(listOf(1L to true, 3L to true), allOn.map { it.id to it.isChecked })
        assertEquals(true, allOnFlag)

        val (allOff, allOffFlag) = mapper.mapRegistrationTopics(topics, unselectedIds = emptyList(), selectedAllOnRegistration = false)
        assertEquals(listOf(false, false), allOff.map { it.isChecked })
        assertEquals(false, allOffFlag)

        val (chosen, chosenFlag) = mapper.mapRegistrationTopics(topics, unselectedIds = listOf(3L), selectedAllOnRegistration = true)
        assertEquals(listOf(1L to true, 3L to false), chosen.map { it.id to it.isChecked })
        assertEquals(false, chosenFlag)
    }
}

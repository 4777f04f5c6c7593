/*
 * Holds the notification settings screen state in one MutableStateFlow and exposes it read-only as
 * state. loadSettings fetches settings from the repository and maps the topics and disclaimer
 * through the mappers. It can also expand the topic that holds a requested channel and mark that
 * channel for scrolling. onAction launches a coroutine for each UI action and routes it to
 * reloading, toggling a topic or the disclaimer, switching a channel, or clearing the snack error.
 * A channel switch is shown in the state before the repository call and is rolled back on a
 * backend error.
 */
package by.zalrezo.settings.notifications.ui

import analytics.AnalyticsTracker
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.ktx.any
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.settings.notifications.data.NotificationsSettingsRepository
import events.DisableChannelEvent
import events.EnableChannelEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notification.mapping.DisclaimerMapper
import notification.mapping.TopicMapper
import notifications3.NotificationTopicData
import notifications3.NotificationsAction
import notifications3.NotificationsState
import notifications3.clearSnackError
import notifications3.clearTransientState
import notifications3.withError
import notifications3.withProgress
import notifications3.withTopics

class NotificationsSettingsVM(
    private val repository: NotificationsSettingsRepository,
    private val infoMapper: DisclaimerMapper,
    private val topicMapper: TopicMapper,
    private val tracker: AnalyticsTracker
) : BaseViewModel() {

    /**
     * This flow is the single source of truth, and every change goes through update, so collectors
     * of state only see whole NotificationsState values.
     */
    private val mutableState = MutableStateFlow(
        NotificationsState()
    )

    /**
     * The getter returns the same flow typed as StateFlow, so callers can read and collect it but
     * cannot emit.
     */
    val state: StateFlow<NotificationsState>
        get() = mutableState

    /**
     * Flips isExpanded only on the topic whose id matches, and an unknown id passes the list
     * through unchanged. The list is built from the value read before update and then replaces the
     * topics that are current at update time.
     */
    private fun toggleTopic(topicId: String) {
        val topics = mutableState.value.topics.map { topic ->
            if (topic.id == topicId) topic.copy(isExpanded = !topic.isExpanded) else topic
        }
        mutableState.update { currentState ->
            currentState.withTopics(topics = topics)
        }
    }

    /**
     * Builds a new list in which only the channel with channelId inside the topic with topicId
     * gets isEnabled = enable, while the same channel id under another topic is untouched.
     * Example: topic "a" with channels 1 and 2 and the call ("a", 2, false) gives channel 2
     * disabled and channel 1 unchanged.
     */
    private fun List<NotificationTopicData>.withChannelEnabled(
        topicId: String,
        channelId: Long,
        enable: Boolean
    ) = map { topic ->
        if (topic.id == topicId) {
            topic.copy(
                channels = topic.channels.map { channel ->
                    if (channel.id == channelId) channel.copy(isEnabled = enable) else channel
                }
            )
        } else {
            topic
        }
    }

    private suspend fun switchChannel(topicId: String, channelId: Long, enable: Boolean) {
        // The new switch value and the progress flag are published before the suspending
        // repository call, so the toggle reacts at once.
        mutableState.update { currentState ->
            currentState.copy(
                topics = currentState.topics.withChannelEnabled(topicId, channelId, enable),
                isInProgress = true
            )
        }
        val result = repository.switch(channelId, enable)

        // On success the value set above is kept, and clearTransientState is applied on top of it.
        if (result.isSuccess) {
            mutableState.update { currentState -> currentState.clearTransientState() }

        } else {
            val error = result.exceptionOrNull()
            if (error is ZalrezoBackendException) {
                // Revert the switch after a short delay
                delay(300)
                // Only a ZalrezoBackendException rolls the switch back; any other failure leaves the
                // optimistic value and isInProgress set to true.
                mutableState.update { currentState ->
                    currentState.copy(
                        topics = currentState.topics.withChannelEnabled(topicId, channelId, !enable),
                        isInProgress = false,
                        snackError = error
                    )
                }
            }
        }
    }


    /**
     * A null scrollToChannelId skips both the topic expansion and the scroll target.
     */
    fun loadSettings(scrollToChannelId: Long? = null) {
        viewModelScope.launch {
            mutableState.update { currentState ->
                currentState.withProgress()

            }
            val result = repository.getNotifications()
            if (result.isSuccess) {
                result.getOrThrow().let { settings ->
                    val topics = topicMapper.mapTopics(settings.topics)
                    mutableState.update { currentState ->
                        currentState.withTopics(
                            disclaimer = infoMapper.mapDisclaimer(settings.disclaimer),
                            topics = topics
                        )
                    }

                    // Picks the first topic that contains a channel with this id, toggles that
                    // topic through toggleTopic, then stores scrollToChannel. If no topic contains
                    // the channel, neither step runs.
                    if (scrollToChannelId != null) {
                        topics.firstOrNull { topic ->
                            topic.channels.any { channelData -> channelData.id == scrollToChannelId }
                        }?.let { channel ->
                            toggleTopic(channel.id)
                            mutableState.update { currentState ->
                                currentState.copy(scrollToChannel = scrollToChannelId)
                            }
                        }
                    }
                }
            }
            // On success exceptionOrNull returns null, so this check is also reached after the
            // branch above and does nothing then.
            val error = result.exceptionOrNull()
            // Errors other than ZalrezoBackendException are not reported, and the state set by
            // withProgress stays as it is.
            if (error is ZalrezoBackendException) {
                mutableState.update { currentState ->
                    currentState.withError(error)
                }

            }
        }
    }

    fun onAction(action: NotificationsAction) {
        viewModelScope.launch {
            when (action) {
                // Retry delegates to loadSettings, which launches its own coroutine in
                // viewModelScope.
                NotificationsAction.Retry -> loadSettings()

                is NotificationsAction.OnExpandCollapseTopicClick -> toggleTopic(action.topicData.id)

                NotificationsAction.ExpandCollapseDisclaimerClick -> {
                    // Does nothing while no disclaimer is loaded. It tracks EnableChannelEvent
                    // when the disclaimer is currently expanded and DisableChannelEvent otherwise,
                    // passes the new flag to infoMapper, then stores a copy with isExpanded
                    // flipped.
                    state.value.disclaimer?.let { disclaimer ->
                        val screenRudderEvent = if (disclaimer.isExpanded) EnableChannelEvent()
                        else DisableChannelEvent()
                        tracker.track(screenRudderEvent)
                        infoMapper.setDisclaimerExpanded(!disclaimer.isExpanded)
                        mutableState.update { currentState ->
                            currentState.withTopics(
                                disclaimer = disclaimer.copy(
                                    isExpanded = !disclaimer.isExpanded
                                )
                            )
                        }

                    }
                }

                is NotificationsAction.OnSwitchChannelClick -> switchChannel(
                    topicId = action.topicData.id,
                    channelId = action.channel.id,
                    enable = !action.channel.isEnabled
                )


                // Clears the snack error once the snackbar is dismissed, so the same error is not
                // shown again.
                NotificationsAction.OnSnackBarClosed -> mutableState.update { currentState ->
                    currentState.clearSnackError()
                }

                // Back and link clicks are handled by the activity.
                else -> Unit
            }
        }
    }

    companion object {
        const val SPAN_COUNT = 8
    }

}

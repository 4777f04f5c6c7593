/*
 * Keeps the state of a notification-topic registration screen in a MutableStateFlow and changes it
 * in response to actions routed through onAction. Init loads topics from the repository, maps them
 * with the topic and disclaimer mappers, and records loading or an error. Toggle and
 * ToggleSelectAll flip checkboxes, after which unselectedCategories and selectedAll are recomputed
 * from the checked flags. SaveNotifications sends the choice to the repository and marks success
 * or an error. Each change runs in a coroutine launched in viewModelScope that reads state.value
 * when it runs.
 */
package by.zalrezo.settings.notifications.ui.registration

import analytics.AnalyticsTracker
import app.result.valueOrNull
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.settings.notifications.data.NotificationsSettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notification.mapping.DisclaimerMapper
import notification.mapping.TopicMapper
import notification.registration.NotificationRegistrationAction
import notification.registration.NotificationRegistrationScreenState
import notification.tracking.CloseEvent
import notification.tracking.SaveEvent

class NotificationsRegistrationSettingsViewModel(
    private val repository: NotificationsSettingsRepository,
    private val infoMapper: DisclaimerMapper,
    private val topicMapper: TopicMapper,
    private val tracker: AnalyticsTracker
) : BaseViewModel() {

    /**
     * This is the only mutable copy of the screen state; the screen observes it through the
     * read-only stateFlow.
     */
    private val state = MutableStateFlow(NotificationRegistrationScreenState())
    val stateFlow: StateFlow<NotificationRegistrationScreenState> = state.asStateFlow()

    fun selectAll() {
        viewModelScope.launch {
            val current = state.value
            val categories = current.categories
            // This inverts the current flag. For example, with two of three topics checked,
            // selectedAll is false, so all three become checked and selectedAll becomes true.
            val selectedAll = current.selectedAll.not()

            val updatedSections = categories.map { it.copy(isChecked = selectedAll) }
            state.update {
                it.updateCategories(
                    categories = updatedSections,
                    selectedAll = selectedAll
                )
            }
            // A save event is tracked only when the toggle checks everything, not when it clears
            // all.
            if (selectedAll) {
                sendSaveEvent()
            }
            updateUnselectedIds()
        }
    }

    fun toggleNotification(id: Long) {
        viewModelScope.launch {
            val sections = state.value.categories
            val updatedSections = sections.map {
                // Only categories whose id matches are flipped. An unknown id leaves the list as
                // it was.
                if (it.id == id) it.copy(isChecked = it.isChecked.not()) else it
            }
            state.update { it.updateCategories(categories = updatedSections) }
            updateUnselectedIds()
        }
    }

    fun trackBackPressed() {
        tracker.track(CloseEvent())
    }

    fun sendSaveEvent() {
        tracker.track(SaveEvent())
    }


    /**
     * Used for BackFromError; categories, disclaimer and success keep their values.
     */
    private fun resetState() {
        state.update { it.copy(loading = false, error = null) }
    }

    /**
     * Derives the ids of unchecked categories and sets selectedAll to true exactly when there are
     * none. An empty category list therefore gives selectedAll true.
     */
    private fun updateUnselectedIds() {
        val unselected = state.value.categories.filter { it.isChecked.not() }
            .map { it.id }
        state.update {
            it.copy(
                unselectedCategories = unselected,
                selectedAll = unselected.isEmpty()
            )
        }
    }

    fun onAction(action: NotificationRegistrationAction) {
        when (action) {
            is NotificationRegistrationAction.Init -> {
                loadSettings(action.unselectedIds, action.selectedAllOnRegistration)
            }
            is NotificationRegistrationAction.Link -> {
                // Link only records a close event; no state changes.
                trackBackPressed()
            }
            is NotificationRegistrationAction.SaveNotifications -> {
                saveNotifications(action.ids, action.isUnselectedAll)
            }
            is NotificationRegistrationAction.Toggle -> {
                toggleNotification(action.id)
            }
            NotificationRegistrationAction.ToggleSelectAll -> {
                selectAll()
            }
            NotificationRegistrationAction.BackFromError -> {
                resetState()
            }
            // Finish, EmptyFinish and RetryInit are handled by the screen.
            else -> Unit
        }
    }

    private fun loadSettings(unselectedIds: List<Long>, selectedAllOnRegistration: Boolean) {
        viewModelScope.launch {
            state.update { it.copy(loading = true, error = null) }
            val result = repository.getNotificationsForRegistration()
            // Errors that already are ZalrezoBackendException are stored unchanged; any other
            // failure falls through to the wrapping branch below.
            val backendError = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendError != null) {
                state.update { it.copy(loading = false, error = backendError) }
            } else {
                val settings = result.valueOrNull()
                if (settings == null) {
                    // Any other failure (or a missing value) is wrapped into a backend exception
                    val err = ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
                    state.update { it.copy(loading = false, error = err) }
                } else {
                    // The mapper receives the unselected ids and select-all flag carried by Init.
                    // It returns the topic list together with an all-selected flag.
                    val (topics, isAllSelected) = topicMapper.mapRegistrationTopics(
                        settings.topics,
                        unselectedIds,
                        selectedAllOnRegistration
                    )
                    state.update { state ->
                        state.updateCategories(
                            disclaimer = infoMapper.toBodyItem(settings.disclaimer),
                            categories = topics,
                            selectedAll = isAllSelected
                        )
                    }
                }
            }
            // This also runs after a failed load. It replaces the selectedAll set above with one
            // derived from the checked flags.
            updateUnselectedIds()
        }
    }

    private fun saveNotifications(ids: List<Long>, isUnselectedAll: Boolean) {
        viewModelScope.launch {
            state.update { it.copy(loading = true, error = null) }
            // The action says whether everything is unselected, while the repository takes the
            // opposite flag. For example, isUnselectedAll false sends subscribeAll true along with
            // ids.
            val subscribeAll = isUnselectedAll.not()
            val result = repository.updateNotifications(subscribeAll, ids)
            val backendError = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendError != null) {
                state.update { it.copy(loading = false, error = backendError) }
            } else {
                val success = result.valueOrNull()
                if (success != null) {
                    // Any non-null value counts as success; its content is not read.
                    state.update { it.copy(loading = false, error = null, success = true) }
                } else {
                    val err = ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
                    state.update { it.copy(loading = false, error = err) }
                }
            }
        }
    }
}

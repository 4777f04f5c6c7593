/*
 * Loads notification settings and toggles one at a time through FilterRepository, and publishes
 * the outcome to the fragment through state and snackError. items keeps the last loaded rows.
 * refresh replaces them, and onNotificationClick edits one of them. Each call posts Loading first,
 * then Loaded or Failed once the repository answers.
 */
package by.zalrezo.settings.ui.notificationsettings

import androidx.lifecycle.MutableLiveData

import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as CancellationConfirm

import i6.replace
import j6.handle
import nm.NotificationItem
import nm.NotificationSettingsForm
import zl.FilterRepository

import kotlinx.coroutines.launch

class NotificationSettingsVM(
    private val notificationSettingsForm: NotificationSettingsForm,
    private val repository: FilterRepository
) : BaseViewModel() {
    val state = MutableLiveData<ViewState>()

    val snackError = MutableLiveData<CancellationConfirm<Throwable>>()

    /**
     * The last loaded rows. refresh replaces the list, and clicks change entries in it.
     */
    private var items = mutableListOf<NotificationItem>()

    /**
     * The inverted flag is sent, so a row with enabled = true asks for false. If the call fails,
     * the unchanged rows are posted again with a snack error, so the list stays on screen rather
     * than showing Failed.
     */
    fun onNotificationClick(item: NotificationItem.Setting) {
        viewModelScope.launch {
            state.postValue(ViewState.Loading)
            repository.updateNotification(item.id, !item.enabled).handle(
                success = {
                    items.replace(item, item.copy(enabled = !item.enabled))
                    state.postValue(ViewState.Loaded(items))
                },
                failure = {
                    state.postValue(ViewState.Loaded(items.toList()))
                    snackError.postValue(CancellationConfirm(it))
                })
        }
    }

    /**
     * On success, the rows are rebuilt from the repository result by notificationSettingsForm. On
     * failure, the whole screen switches to Failed.
     */
    fun refresh() {
        viewModelScope.launch {
            state.postValue(ViewState.Loading)
            repository.loadNotifications().handle(
                success = {
                    items = notificationSettingsForm.toItems(it).toMutableList()
                    state.postValue(ViewState.Loaded(items.toList()))
                }, failure = {
                    state.postValue(ViewState.Failed(it))
                })
        }
    }

    sealed class ViewState {
        class Failed(val error: Throwable) : ViewState()

        class Loaded(val items: List<NotificationItem>) : ViewState()

        object Loading : ViewState()
    }
}

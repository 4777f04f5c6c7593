/*
 * Keeps the app settings menu state and turns screen Actions into state changes and one-off
 * Effects. Init and OnUpdateReminderClosed reload the items from AppSettingsItemProvider. Item
 * clicks are tracked, then mapped to navigation effects or to logout. Logout runs LogoutUseCase,
 * then either finishes the screen or stores an error. State is held in mutableState and effects go
 * through eventChannel, both updated through the base class's updateState and sendEvent.
 */
package by.zalrezo.menu.ui.appsettings

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.di.factory.MenuItemTracker
import app.di.factory.ScreenViewEvent
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.menu.data.AppSettingsMenuItem
import by.zalrezo.menu.data.ContactInfoMenuItem
import by.zalrezo.menu.data.GeneralInfoMenuItem
import by.zalrezo.menu.data.SyveTraMenuItem
import by.zalrezo.menu.data.ZalrezoPaymentMenuItem
import by.zalrezo.menu.data.LogoutMenuItem
import by.zalrezo.menu.data.MenuEntry
import by.zalrezo.menu.data.NotificationsSettingsMenuItem
import by.zalrezo.menu.data.PaymentInfoMenuItem
import by.zalrezo.menu.data.MelvoTiaMenuItem
import by.zalrezo.menu.data.PersonalDataMenuItem
import by.zalrezo.menu.data.RequisitesMenuItem
import by.zalrezo.menu.data.SafetyMenuItem
import by.zalrezo.menu.data.appsettings.AppSettingsItemProvider
import by.zalrezo.menu.ui.appsettings.data.usecase.LogoutUseCase
import app.result.valueOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import settingsmenu.Action
import settingsmenu.Effect
import settingsmenu.AppSettingsMenuScreenState as ScreenState

class AppSettingsMenuViewModel(
    private val appSettingsItemProvider: AppSettingsItemProvider,
    private val logoutUseCase: LogoutUseCase,
    private val appSettingsTracker: MenuItemTracker,
    private val tracker: AnalyticsTracker,
) : BaseComposeViewModel<ScreenState, Action, Effect>() {
    override val mutableState: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState())
    /**
     * Channel() with default arguments is a rendezvous channel with no buffer.
     */
    override val eventChannel: Channel<Effect> = Channel()

    override suspend fun processAction(action: Action) {
        when (action) {
            // Closing the reminder triggers a full reload, so the provider decides afresh whether
            // a reminder is shown.
            Action.OnUpdateReminderClosed, Action.Init -> refresh()
            is Action.ItemClick -> {
                // Every click is tracked before it is handled, including clicks on entries that
                // lead to no action.
                appSettingsTracker.trackMenuItemClick(action.menuItem)
                handleMenuItem(action.menuItem)
            }
            Action.Logout -> logout()
            Action.BackPressed -> sendEvent(Effect.Finish)
        }
    }

    private fun refresh() {
        // The work runs in viewModelScope, so processAction returns before loading finishes, and
        // isInProgress stays true until the items arrive.
        viewModelScope.launch {
            updateState { copy(isInProgress = true) }
            val items = appSettingsItemProvider.getAppSettingsItems()
            updateState { copy(items = items, isInProgress = false) }
            // A screen view event is sent after every completed reload, including the one that
            // follows closing the reminder.
            tracker.track(ScreenViewEvent())
        }
    }

    private fun logout() {
        viewModelScope.launch {
            // On success isInProgress is never reset, since the screen is expected to finish
            // through FinishWithLogout.
            updateState { copy(isInProgress = true) }
            val result = logoutUseCase()
            val error = result.exceptionOrNull()
            when {
                // Backend errors are shown as they are; any other failure, or a success with a
                // null value, is wrapped into a ZalrezoBackendException below.
                error is ZalrezoBackendException -> updateState { copy(error = error, isInProgress = false) }
                // This branch is reached only when the error is not a ZalrezoBackendException.
                result.valueOrNull() != null -> sendEvent(Effect.FinishWithLogout)
                else -> updateState {
                    copy(
                        error = ZalrezoBackendException(cause = error ?: NullPointerException()),
                        isInProgress = false
                    )
                }
            }
        }
    }

    private fun handleMenuItem(menuItem: MenuEntry) {
        // Object items are matched by equality, while PaymentInfoMenuItem and ZalrezoPaymentMenuItem
        // are created per list and matched by type; separator entries fall through with no action.
        when (menuItem) {
            PersonalDataMenuItem -> sendEvent(Effect.NavigateToPersonalData)
            ContactInfoMenuItem -> sendEvent(Effect.NavigateToContactInfo)
            SafetyMenuItem -> sendEvent(Effect.NavigateToSafety)
            GeneralInfoMenuItem -> sendEvent(Effect.NavigateToGeneralInfo)
            MelvoTiaMenuItem -> sendEvent(Effect.NavigateToMelvoTia)
            RequisitesMenuItem -> sendEvent(Effect.NavigateToRequisites)
            SyveTraMenuItem -> sendEvent(Effect.NavigateToBazaarDelivery)
            AppSettingsMenuItem -> sendEvent(Effect.NavigateToAppSettings)
            NotificationsSettingsMenuItem -> sendEvent(Effect.NavigateToNotificationSettings)
            // Tapping the logout item runs the same logout as Action.Logout, with no extra step
            // before it.
            LogoutMenuItem -> logout()
            is PaymentInfoMenuItem -> sendEvent(Effect.NavigateToPaymentInfo)
            is ZalrezoPaymentMenuItem -> sendEvent(Effect.NavigateToBazaarPayment)
            else -> Unit
        }
    }
}

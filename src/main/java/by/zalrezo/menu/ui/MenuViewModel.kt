/*
 * Runs the menu screen: one MenuScreenState lives in a StateFlow, and one-shot MenuEffect values
 * go out through a channel that the UI reads with getEventsFlow. handleAction routes each
 * MenuEvent to a private handler, which either flips flags in the state, sends an analytics event,
 * or launches a coroutine. getMenuItemsFlow rebuilds the item list whenever auth, promos, counters
 * or the internal refresh counter change. Phone-ownership confirmation calls the user-info
 * repository and then maps the result to an error, a toast, or a menu refresh. Repeat analytics
 * events are held back by flags in the state and by a set of promo ids.
 */
package by.zalrezo.menu.ui

import analytics.AnalyticsTracker
import app.account.AccountInfo
import app.di.factory.MenuBarTracker
import app.di.factory.PhoneChangeOpenedEvent
import app.di.factory.PhoneDialogShownEvent
import app.di.factory.PhoneOwnershipShownEvent
import app.di.factory.ProBottomSheetShownEvent
import app.di.factory.PromoItemClickedEvent
import app.di.factory.PromoItemShownEvent
import app.menu2.MenuEffect
import app.menu2.MenuEvent
import app.menu2.MenuScreenState
import app.result.valueOrNull
import auth4.LoginHandler
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.core.network.exceptions.ZalrezoNetworkException
import by.zalrezo.counters.data.CountersRepository
import by.zalrezo.menu.data.LoginMenuItem
import by.zalrezo.menu.data.MenuItemProvider
import by.zalrezo.menu.usecase.IsBookingOnlineEnabledUseCase
import by.zalrezo.promo.data.MenuPromoItem
import by.zalrezo.promo.data.MenuPromoRepository
import by.zalrezo.re.auth.login.AuthSubscription
import by.zalrezo.userinfo.backend.UserInfoRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All collaborators are injected; the class opens no coroutines of its own except through
 * viewModelScope from BaseViewModel.
 */
class MenuViewModel(
    private val dispatchersProvider: DispatcherProvider,
    private val authSubscription: AuthSubscription,
    private val menuItemProvider: MenuItemProvider,
    private val countersRepository: CountersRepository,
    private val bookingOnlineEnabledUseCase: IsBookingOnlineEnabledUseCase,
    private val menuPromoRepository: MenuPromoRepository,
    private val menuTracker: MenuBarTracker,
    private val tracker: AnalyticsTracker,
    private val appPreferences: AppPreferences,
    private val accountInfo: AccountInfo,
    private val authorizationApi: LoginHandler,
    private val userInfoRepository: UserInfoRepository,
) : BaseViewModel() {

    /**
     * Starts from the default MenuScreenState, and every change goes through update so each copy
     * is built from the latest value.
     */
    private val stateMutable = MutableStateFlow(MenuScreenState())

    /**
     * Состояния, основной поток данных.
     */
    val state: StateFlow<MenuScreenState> = stateMutable.asStateFlow()

    /**
     * Единичные события, должны обрабатываться однократно (например, открыть какое-либо окно или диалог).
     */
    private val eventChannel = Channel<MenuEffect>(onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * The channel uses the default capacity with DROP_OLDEST, so send never suspends and an unread
     * effect is replaced by a newer one. receiveAsFlow hands each effect to only one collector,
     * and lazy makes every getEventsFlow call return this same flow.
     */
    private val eventsFlowLazy: Flow<MenuEffect> by lazy {
        eventChannel.receiveAsFlow()
    }

    /**
     * Its value is never read in the combine; it is bumped only to force the menu lambda to run
     * again with the latest inputs.
     */
    private val refreshCounter: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Holds the ids of promos already reported as shown, so each promo is tracked once until
     * StopTracking clears the set.
     */
    private val trackedPromoIds = mutableSetOf<String>()

    fun getEventsFlow(): Flow<MenuEffect> = eventsFlowLazy

    fun dismissPromo() {
        stateMutable.update { it.copy(supportIntroBottomSheet = false) }
    }

    /**
     * Order matters here: progress goes on and the old error is cleared first, the request runs,
     * one failure or success branch applies, and progress is cleared at the end on every path.
     */
    private fun confirmPhoneOwnership() {
        viewModelScope.launch {
            stateMutable.update {
                it.copy(
                    phoneOwnershipConfirmationProgress = true,
                    phoneOwnershipConfirmationError = null,
                )
            }

            // The event is sent before the request, so it is recorded even if confirmation fails.
            tracker.track(PhoneOwnershipShownEvent())

            val confirmResult = userInfoRepository.confirmPhoneIsMine()

            // Keeps the failure only when it is a ZalrezoBackendException; any other exception
            // type leads to the value check below.
            val zalrezoBackendException =
                when (val confirmExceptionOrNull = confirmResult.exceptionOrNull()) {
                    is ZalrezoBackendException -> confirmExceptionOrNull
                    else -> null
                }

            if (zalrezoBackendException != null) {
                // Only a ZalrezoNetworkException cause is kept in state as the confirmation error;
                // any other failure cause just raises the generic error toast.
                when (zalrezoBackendException.cause) {
                    is ZalrezoNetworkException -> {
                        stateMutable.update {
                            it.copy(
                                phoneOwnershipConfirmationError = zalrezoBackendException.cause,
                            )
                        }
                    }

                    else -> {
                        stateMutable.update {
                            it.copy(
                                errorToastVisible = true,
                            )
                        }
                    }
                }
            } else {
                // Success means a non-null value, which triggers the same refresh as
                // ClearConfirmPhoneOwnership.
                val confirmResultValue = confirmResult.valueOrNull()

                if (confirmResultValue != null) {
                    refreshMenuState()
                } else {
                    // Reached when the result carries neither a backend exception nor a value. The
                    // cause falls back to NullPointerException when there is no exception at all,
                    // so this branch shows the toast unless the raw exception is itself a
                    // ZalrezoNetworkException.
                    val zalrezoBackendException = ZalrezoBackendException(cause = confirmResult.exceptionOrNull() ?: NullPointerException())

                    when (zalrezoBackendException.cause) {
                        is ZalrezoNetworkException -> {
                            stateMutable.update {
                                it.copy(
                                    phoneOwnershipConfirmationError = zalrezoBackendException.cause,
                                )
                            }
                        }

                        else -> {
                            stateMutable.update {
                                it.copy(
                                    errorToastVisible = true,
                                )
                            }
                        }
                    }
                }
            }

            // Runs after every branch above, so the progress flag cannot stay set once the
            // coroutine finishes normally.
            stateMutable.update {
                it.copy(
                    phoneOwnershipConfirmationProgress = false,
                )
            }
        }
    }

    /**
     * Events not listed fall into else and are ignored, and the plain handlers run synchronously
     * on the caller's thread.
     */
    fun handleAction(action: MenuEvent) {
        when (action) {
            MenuEvent.RefreshMenu -> refreshMenu()
            MenuEvent.ShowContactDevsBottomSheet -> showProBanner()
            MenuEvent.CloseContactDevsBottomSheet -> resetLoading()
            MenuEvent.ShowSupportIntroBottomSheet -> setPaywallVisible()
            MenuEvent.CloseSupportIntroBottomSheet -> dismissPromo()
            MenuEvent.StopTracking -> clearTrackedPromos()
            MenuEvent.TrackProfileItemViewedEvent -> showProBottomSheet()
            MenuEvent.ConfirmPhoneOwnership -> confirmPhoneOwnership()
            // refreshMenuState is a suspend function, so it needs a coroutine here.
            MenuEvent.ClearConfirmPhoneOwnership -> viewModelScope.launch { refreshMenuState() }
            MenuEvent.TrackConfirmPhoneOwnershipVisible -> showPhoneDialog()
            MenuEvent.PhoneOwnershipChangePhone -> openPhoneChangeScreen()
            MenuEvent.HideErrorToast -> resetState()
            is MenuEvent.ItemClick -> {
                // Only records the click; navigation for the item is not handled in this class.
                menuTracker.trackMenuBarClick(action.menuItem)
            }

            is MenuEvent.PromoteVisibleItemChanged -> trackPromoShown(
                action.promoteItem,
                action.position,
            )
            is MenuEvent.PromoteItemClick -> trackPromoClick(
                action.promoteItem,
                action.position,
            )
            else -> Unit
        }
    }

    /**
     * The reported position is one-based: an item at position 0 is sent as 1, and one at position
     * 2 is sent as 3.
     */
    private fun trackPromoClick(
        promoteItem: MenuPromoItem,
        position: Int,
    ) {
        tracker.track(
            PromoItemClickedEvent(
                id = promoteItem.id,
                position = position + 1,
                title = promoteItem.title,
            ),
        )
    }

    /**
     * Clears only the toast flag and leaves any stored phone-ownership error untouched.
     */
    private fun resetState() {
        stateMutable.update {
            it.copy(
                errorToastVisible = false,
            )
        }
    }

    /**
     * Each call builds a new cold flow, and combine emits only after all four sources have
     * produced a value. A later change in any of them runs the lambda again, and
     * distinctUntilChanged drops lists equal to the previous one, so a refresh bump that yields
     * identical items updates nothing.
     */
    fun getMenuItemsFlow() =
        combine(
            authSubscription.authorized,
            menuPromoRepository.menuPromoFlow,
            countersRepository.countersFlow,
            refreshCounter,
        )
        { isLogin, promos, counters, _ ->
            val bookingEnabled = bookingOnlineEnabledUseCase.isBookingOnlineEnabled(isLogin)
            menuItemProvider.getMenuItems(isLogin, counters, bookingEnabled, promos)
        }
            .distinctUntilChanged()
            .onEach { menuItems ->
                if (stateMutable.value.menuItems.any { it is LoginMenuItem }) {
                    stateMutable.update {
                        it.copy(
                            profileItemViewedEventTracked = false,
                            phoneOwnershipConfirmationVisibleTracked = false,
                        )
                    }
                }

                stateMutable.update {
                    it.copy(menuItems = menuItems)
                }
            }
            .flowOn(dispatchersProvider.io)

    /**
     * The analytics event is sent first, then the effect is queued for the UI to open the phone
     * update screen.
     */
    private fun openPhoneChangeScreen() {
        viewModelScope.launch {
            tracker.track(PhoneChangeOpenedEvent())
            eventChannel.send(MenuEffect.OpenPhoneUpdateScreen)
        }
    }

    /**
     * Only asks the repository to refresh; if that leads countersFlow to emit, the menu items are
     * rebuilt through getMenuItemsFlow.
     */
    private fun refreshMenu() {
        viewModelScope.launch {
            countersRepository.refresh()
        }
    }

    /**
     * A repeat id returns before tracking, so scrolling a promo in and out of view reports it only
     * once until clearTrackedPromos runs.
     */
    private fun trackPromoShown(
        promoteItem: MenuPromoItem,
        position: Int,
    ) {
        if (trackedPromoIds.contains(promoteItem.id)) {
            // avoid double tracking
            return
        }

        trackedPromoIds.add(promoteItem.id)
        tracker.track(
            PromoItemShownEvent(
                id = promoteItem.id,
                position = position + 1,
                title = promoteItem.title,
            ),
        )
    }

    private fun showProBanner() {
        stateMutable.update {
            it.copy(
                contactDevsBottomSheet = true,
            )
        }
    }

    private fun setPaywallVisible() {
        stateMutable.update {
            it.copy(
                supportIntroBottomSheet = true,
            )
        }
    }

    /**
     * Emptying the set lets every promo be reported as shown again on its next visibility change.
     */
    private fun clearTrackedPromos() {
        if (trackedPromoIds.isNotEmpty()) {
            trackedPromoIds.clear()
        }
    }

    /**
     * Sends the dialog event once; refreshMenuState or a login item in the previous menu list
     * resets the flag so it can be sent again.
     */
    private fun showPhoneDialog() {
        if (state.value.phoneOwnershipConfirmationVisibleTracked.not()) {
            tracker.track(PhoneDialogShownEvent())
            stateMutable.update {
                it.copy(
                    phoneOwnershipConfirmationVisibleTracked = true,
                )
            }
        }
    }

    /**
     * The flag is set before tracking, so a second call sees it and returns early; the method
     * changes no sheet-visibility field.
     */
    fun showProBottomSheet() {
        val isTrackedViewedEvent = state.value.profileItemViewedEventTracked
        if (isTrackedViewedEvent) {
            return
        }

        stateMutable.update {
            it.copy(
                profileItemViewedEventTracked = true,
            )
        }

        tracker.track(ProBottomSheetShownEvent())
    }

    /**
     * All three conditions must hold, and the preference is written only after the sheet is shown,
     * so it appears at most once while that preference stays set. The checks short-circuit, so
     * login and account type are not read once the preference is true.
     */
    fun checkPaidProPromo() {
        if (!appPreferences.supportIntroBottomSheetShown &&
            authorizationApi.isLoggedIn() &&
            accountInfo.accountType.isPaidPro()
        ) {
            setPaywallVisible()
            appPreferences.supportIntroBottomSheetShown = true
        }
    }

    /**
     * Hides the confirmation prompt in account info, lets the dialog event be tracked again, bumps
     * the counter so the menu is rebuilt, then asks the UI to update its badge.
     */
    private suspend fun refreshMenuState() {
        accountInfo.isShowPhoneOwnershipConfirmation = false
        stateMutable.update {
            it.copy(
                phoneOwnershipConfirmationVisibleTracked = false,
            )
        }
        refreshCounter.update {
            it.plus(1)
        }
        eventChannel.send(MenuEffect.TriggerUpdateBadge)
    }

    /**
     * Clears only the contact-devs sheet flag, which showProBanner sets.
     */
    private fun resetLoading() {
        stateMutable.update {
            it.copy(
                contactDevsBottomSheet = false,
            )
        }
    }
}

/*
 * Drives the my-ads container screen by keeping a state flow with the tab list, partner ad limits
 * and total sales, and by sending one-off effects through a channel. Init loads tabs, records the
 * tab change, computes limits, then starts the counter flow and the promo-popup check. Each
 * counter update goes into the tab store before the state is rebuilt from it. When the counter
 * flow ends, the VAS welcome check runs. A login event or a refresh event reloads total sales and
 * counters.
 */
package by.zalrezo.newdesign.myads.ui

import app.account.AccountInfo
import analytics.AnalyticsTracker
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.newdesign.myads.data.MyAdsCounterInteractor
import by.zalrezo.newdesign.myads.data.totalsales.GetTotalSalesUseCase
import by.zalrezo.newdesign.myads.ui.ads.LimitsInfo
import by.zalrezo.newdesign.myads.ui.ads.domain.GetVasPromoInfoUseCase
import by.zalrezo.newdesign.myads.ui.data.MyAdsContainerState
import by.zalrezo.newdesign.myads.ui.data.MyAdsCounterTabItem
import by.zalrezo.newdesign.myads.ui.data.MyAdsEffect
import by.zalrezo.newdesign.myads.ui.data.MyAdsEvent
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import by.zalrezo.newdesign.myads.ui.data.MyAdsTabsStore
import by.zalrezo.newdesign.myads.ui.data.PromoPopup
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import flags.MyAdsFeatureFlags
import salesanalytics.TotalSalesClickEvent
import tabanalytics.TabAnalytics
import tabanalytics.TabChangeEvent

class MyAdsContainerVM(
    private val counterInteractor: MyAdsCounterInteractor,
    private val tabMapper: MyAdsTabsStore,
    private val popupRepository: MyAdsFeatureFlags,
    private val promoPopupConverter: PromoPopup.Mapper,
    private val accountInfo: AccountInfo,
    private val tracker: AnalyticsTracker,
    private val appPreferences: AppPreferences,
    private val getVasPromoInfoUseCase: GetVasPromoInfoUseCase,
    private val getTotalSalesUseCase: GetTotalSalesUseCase,
    authEvents: AuthEvents,
) : ViewModelWithAuthEvents(authEvents) {


    private val _state: MutableStateFlow<MyAdsContainerState> =
        MutableStateFlow(MyAdsContainerState())
    val state: StateFlow<MyAdsContainerState> = _state.asStateFlow()

    /**
     * A rendezvous channel: send suspends until the screen collects, and receiveAsFlow hands each
     * effect to a single collector.
     */
    private val eventChannel = Channel<MyAdsEffect>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Last tab reported to analytics; it stays null until a non-null tab arrives and is used to
     * skip repeated events.
     */
    private var selectedTab: MyAdsTab? = null

    /**
     * Rebuilds the state from the tab store's current list. Limits are computed only for company
     * accounts with a partner limit, and the first tab's value counts as the active ads.
     */
    private fun updateAdsState() {
        val limitAds = accountInfo.partnerLimitAds
        val limitsInfo =
            if (limitAds != null && accountInfo.isCompanyAd) {
                // Reads the first tab; this throws if the list is empty.
                val currentItem = tabMapper.tabsFlow.value.first()
                val activeAdsCounter = currentItem.value
                // With a limit of 50 and 20 active ads, 30 are left; a counter of 0 gives the full
                // limit left.
                LimitsInfo(
                    boughtLimits = limitAds,
                    remainLimits = if (activeAdsCounter > 0) limitAds - activeAdsCounter else limitAds
                )
            } else {
                null
            }
        _state.update {
            it.copy(
                items = tabMapper.tabsFlow.value,
                limitsInfo = limitsInfo
            )
        }
    }

    fun handleAction(action: MyAdsEvent) =
        when (action) {
            is MyAdsEvent.Init -> selectTab(action.tab)
            MyAdsEvent.OnTotalSalesDialogSettingsClick -> emitCloseEvent()
            is MyAdsEvent.ChangeTab -> changeTab(action.tab)
            MyAdsEvent.RefreshCounters -> refreshAfterLogin()
            MyAdsEvent.LoadTotalSales -> loadTotalSales()
            MyAdsEvent.OnTotalSalesCounterClick -> onPromoClicked()
        }

    fun selectTab(tab: MyAdsTab?) {
        // Tabs are loaded first so that updateAdsState reads the new list; the counters then
        // refresh the state again as they arrive.
        tabMapper.loadTabs()
        changeTab(tab)
        updateAdsState()
        loadCounters()
        loadPromoPopup()
    }

    /**
     * Each call starts a new collection in the view-model scope. An error shows a snackbar and
     * ends the flow. The VAS check runs once the flow ends, whether it completed, failed or was
     * cancelled.
     */
    fun loadCounters(): Job =
        counterInteractor.getCounters()
            .onEach {
                // Counters must reach the tab store before the rebuild, since updateAdsState
                // copies the store's list.
                tabMapper.applyCounters(it)
                updateAdsState()
            }
            .catch { eventChannel.send(MyAdsEffect.ShowErrorSnackbar(it)) }
            .onCompletion { showVasPromoScreen() }
            .launchIn(viewModelScope)

    fun loadPromoPopup() {
        viewModelScope.launch {
            popupRepository.getPromoPopupConfig()?.let { config ->
                eventChannel.send(MyAdsEffect.ShowPromoPopup(promoPopupConverter.map(config)))
                // The popup is marked shown only after a collector has taken the effect, because
                // send suspends until then. A null config shows nothing.
                popupRepository.markPromoPopupShown(config.id)
            }
        }
    }

    fun changeTab(myAdsTab: MyAdsTab?) {
        // A null tab, or the tab already selected, changes nothing and sends no event.
        if (selectedTab != myAdsTab && myAdsTab != null) {
            tracker.track(TabChangeEvent(TabAnalytics.map(myAdsTab), appPreferences.appLaunchedFromShortcuts))
            // Clearing the flag here means only the first tracked change reports a shortcut
            // launch.
            appPreferences.appLaunchedFromShortcuts = false
            selectedTab = myAdsTab
        }
    }

    fun loadTotalSales() {
        // Business accounts, or accounts whose counter flag is off, get no total sales.
        if (accountInfo.accountType.isPrivate() && accountInfo.isShowTotalSalesCounter) {
            viewModelScope.launch {
                getTotalSalesUseCase.getTotalSales()
                    .onSuccess { response ->
                        accountInfo.isShowTotalSalesCounter = response.showTotalSales
                        _state.update { it.copy(totalSales = if (response.showTotalSales) response.total else null) }
                    }
            }
        } else {
            _state.update { it.copy(totalSales = null) }
        }
    }

    fun onPromoClicked() {
        eventChannel.trySend(MyAdsEffect.ShowTotalSalesDialog)
        tracker.track(TotalSalesClickEvent())
    }

    fun emitCloseEvent() {
        eventChannel.trySend(MyAdsEffect.OpenPersonalDataSettings)
    }

    fun refreshAfterLogin() {
        loadTotalSales()
        loadCounters()
    }

    fun showVasPromoScreen() {
        viewModelScope.launch {
            val promo = getVasPromoInfoUseCase.getPromo()
            // Nothing is sent when there is no promo or its welcome flag is off.
            if (promo != null) {
                if (promo.showWelcomeScreen) {
                    eventChannel.send(MyAdsEffect.ShowVasWelcomeScreen)
                }
            }
        }
    }

    override fun onAuthEvent(state: AuthEvents.Event) {
        when (state) {
            // Only login triggers a reload; all other auth events are ignored.
            AuthEvents.Event.LOGIN -> refreshAfterLogin()
            else -> Unit
        }
    }
}

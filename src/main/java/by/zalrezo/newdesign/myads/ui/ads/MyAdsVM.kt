/*
 * ViewModel for one My Ads tab that keeps a MyAdsState in a StateFlow, pages the tab's adverts
 * from UserAdvertRepository, sorts them for display, runs multi-selection with VAS pricing and
 * calls the advert modification repositories. The constructor subscribes to tab counters, and
 * whenever this tab's counter changes, reload() clears the cached pages and fetches the first page
 * again. Paging is guarded by the canLoadAdvert flag, which loadPageInternal() clears before each
 * request and sets again only after a full page. showItems() re-reads the repository cache, so it
 * runs after every loaded page and whenever sorting changes. One-shot UI commands go out as Action
 * values over a channel read through getActions().
 */
package by.zalrezo.newdesign.myads.ui.ads

import app.account.AccountInfo
import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.ui.state.ToggleableState
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.myadsapi.repository.advertmodification.AdvertModificationRepository
import by.zalrezo.newdesign.myads.data.AdvertModificationForLimitsRepository
import by.zalrezo.newdesign.myads.data.UserAdvertRepository
import by.zalrezo.newdesign.myads.data.analytics.EditButtonLocation
import by.zalrezo.newdesign.myads.data.booking.BookingLowAccountBalanceUseCase
import by.zalrezo.newdesign.myads.ui.ads.domain.GetMultiVasCostUseCase
import by.zalrezo.newdesign.myads.ui.ads.domain.GetVasPromoInfoUseCase
import by.zalrezo.newdesign.myads.ui.ads.domain.MultiSelectionInfo
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import by.zalrezo.newdesign.myads.ui.data.MyAdsTabsStore
import by.zalrezo.newdesign.myads.ui.sorting.SortingAction
import by.zalrezo.resources.R
import events.EditClickEvent
import events.HelpClickEvent
import events.MyAdsOpenedEvent
import events.TabOpenedEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.mediator.FeatureProvider
import app.resources.StringProvider

class MyAdsVM constructor(
    internal val tab: MyAdsTab,
    private val userAdvertRepository: UserAdvertRepository,
    private val modificationRepository: AdvertModificationRepository,
    private val modificationForLimitsRepository: AdvertModificationForLimitsRepository,
    private val getMultiVasCostUseCase: GetMultiVasCostUseCase,
    private val getVasPromoInfoUseCase: GetVasPromoInfoUseCase,
    private val bookingLowAccountBalanceUseCase: BookingLowAccountBalanceUseCase,
    private val accountInfo: AccountInfo,
    tabForm: MyAdsTabsStore,
    private val res: StringProvider,
    authEvents: AuthEvents,
    private val mediator: FeatureProvider,
    private val tracker: AnalyticsTracker,
    private val exceptionWrapper: ErrorMessageResolver
) : ViewModelWithAuthEvents(authEvents) {

    /**
     * Job of the running select-all pipeline, kept so cancelMultiSelection() can stop it.
     */
    private var multiSelectionJob: Job? = null

    /**
     * Null until setApplicationContext() is called; showItems() passes it to the banner navigator
     * as it is.
     */
    private var appContext: Context? = null

    private val state: MutableStateFlow<MyAdsState> = MutableStateFlow(MyAdsState())

    /**
     * Default Channel() is rendezvous: send() suspends until the UI collects getActions(), and
     * receiveAsFlow hands each action to only one collector.
     */
    private val actionChannel = Channel<Action>()
    private val actions = actionChannel.receiveAsFlow()

    init {
        // Tab counters are resubscribed after any error (retry { true }), and each emission is
        // expanded through tabsFlowOf into entries carrying a tab and a value, processed one
        // emission at a time by flatMapConcat.
        val tabInfoFlow = tabForm.tabsFlow
            .retry { true }
            .flatMapConcat { tabsFlowOf(it) }
            .onStart {
                // Runs once per collection, before the first counter arrives; limits info exists
                // only for company accounts that have partner ad limits.
                val limits = accountInfo.partnerLimitAds
                val limitsInfo = if ((accountInfo.partnerLimitAds != null && accountInfo.isCompanyAd) && limits != null) {
                    LimitsInfo(limits, 0)
                } else {
                    null
                }
                state.update {
                    it.copy(
                        isLimitsPromoVisible = !(accountInfo.partnerLimitAds != null && accountInfo.isCompanyAd) && tab == MyAdsTab.ACTIVE,
                        limitsInfo = limitsInfo
                    )
                }
            }
            .onEach { tabInfo ->
                if (tabInfo.tab == MyAdsTab.ACTIVE && (accountInfo.partnerLimitAds != null && accountInfo.isCompanyAd)) {
                    // Every tab's instance tracks the ACTIVE counter here, because the tab filter
                    // comes later; e.g. 10 bought limits and an active count of 7 leaves 3
                    // remaining. Nothing changes while limitsInfo is null.
                    state.update { current ->
                        current.copy(
                            limitsInfo = current.limitsInfo?.let { oldInfo ->
                                oldInfo.copy(remainLimits = oldInfo.boughtLimits - tabInfo.value)
                            }
                        )
                    }
                }
            }

        // update tab UI
        tabInfoFlow
            .filter { it.tab == tab }
            .onEach { tabInfo ->
                if (state.value.totalItems != tabInfo.value) {
                    // Reloading only when the count differs keeps repeated identical counters from
                    // restarting paging.
                    state.update { it.copy(totalItems = tabInfo.value) }
                    reload()
                }
            }
            .launchIn(scope)
    }

    fun activateAdvert(
        listID: Long,
        adID: Long
    ) {
        (if (FeatureToggles.MY_ADS_NEW_ENDPOINTS.isEnabled) {
            // The feature toggle picks the new endpoint, which needs only the advert id, over the
            // older one that also needs the list id.
            modificationRepository.modifyAd(adID)
        } else {
            modificationRepository.moveAd(listID, adID)
        })
            .onCompletion { throwable ->
                val text = exceptionWrapper
                    .resolveMessage(throwable, R.string.myads_info_text_activation)
                // onCompletion runs on success and on failure; resolveMessage gets a null
                // throwable on success and falls back to the activation text. The empty catch
                // after it stops the error from reaching the scope.
                actionChannel.send(Action.ClearProgressAction)
                actionChannel.send(Action.ShowSnackBar(text))
            }
            .catch { }
            .launchIn(scope)
    }

    fun buyMultipleVas() {
        // Nothing happens until a VAS has been chosen for the selection.
        val selected = state.value.multiSelectionInfo?.selected ?: return
        val productID = selected.productID
        val requestId = selected.requestId

        // Emits the selected ids once; because send() suspends until the UI takes the action, the
        // selection is cleared only after the screen request has been received.
        flowOf(state.value.selectedItems)
            .onEach { adIDSet ->
                actionChannel.send(
                    Action.OpenBuyMultipleVasScreen(
                        adIDSet,
                        productID,
                        selected.vasSubtype,
                        requestId
                    )
                )
            }
            .onCompletion { state.update { it.clearSelection() } }
            .catch { }
            .launchIn(scope)
    }

    fun cancelMultiSelection() {
        multiSelectionJob?.cancel()
        // Cancelling first stops a running select-all from writing a new selection after it is
        // cleared.
        state.update { it.clearSelection() }
    }

    fun deactivateAdvert(
        itemID: Long,
        name: String?,
        categoryParent: Long?
    ): Job = scope.launch {
        // A null name is sent as an empty string.
        actionChannel.send(Action.OpenDeactivateScreen(itemID, name ?: "", categoryParent))
    }

    fun deleteAdvert(
        listID: Long,
        adID: Long
    ) {
        (if (FeatureToggles.MY_ADS_NEW_ENDPOINTS.isEnabled) {
            // Same pattern as activateAdvert, with the deletion text as the fallback message.
            modificationRepository.removeAd(adID)
        } else {
            modificationRepository.restoreAd(listID, adID)
        })
            .onCompletion { throwable ->
                val text = exceptionWrapper
                    .resolveMessage(throwable, R.string.myads_info_text_deletion)
                actionChannel.send(Action.ClearProgressAction)
                actionChannel.send(Action.ShowSnackBar(text))
            }
            .catch { }
            .launchIn(scope)
    }

    fun getActions(): Flow<Action> = actions

    /**
     * Cold flow: the ids are read from state when the call is made, so callers must store the new
     * selection first. A pricing failure clears the selection, shows a generic snackbar and ends
     * the flow without an error.
     */
    fun getPriceForSelectedItems(): Flow<List<MultiSelectionInfo>> {
        return getMultiVasCostUseCase
            .getCost(state.value.selectedItems.toList())
            .onEach { infoList -> state.update { it.setMultiSelectionItems(infoList) } }
            .catch {
                state.update { it.clearSelection() }
                actionChannel.send(Action.ShowSnackBar(res.getString(R.string.myads_info_error_text_default)))
            }
    }

    /**
     * Returns the mutable flow itself, so callers can also write to it.
     */
    fun getState(): MutableStateFlow<MyAdsState> {
        return state
    }

    fun getVasPromoInfo() {
        // Promo data is fetched only for the ACTIVE and DEACTIVATED tabs.
        if (tab != MyAdsTab.ACTIVE && tab != MyAdsTab.DEACTIVATED) {
            return
        }
        scope.launch {
            val item = getVasPromoInfoUseCase.getPromo()
            state.update { it.copy(vasPromoItem = item) }
        }
    }

    fun loadMultiSelection() {
        // Select-all cycle: select every cached advert of the tab, price that set, then load the
        // next page. If that page was full, the cycle starts again with the bigger cache. The busy
        // flag is cleared on error or once no further page can be loaded.
        multiSelectionJob = flow { emit(userAdvertRepository.getTabItems(tab)) }
            .onStart { state.update { it.setMultiSelectionBusy(true) } }
            .onEach { adverts ->
                state.update { current ->
                    current.setSelectedItems(adverts.map { it.adID }.toSet())
                }
            }
            .flatMapLatest { getPriceForSelectedItems() }
            .flatMapLatest { loadPageInternal() }
            .onEach {
                // keep paging until every advert of the tab is selected
                if (state.value.canLoadAdvert) {
                    // Starts a new cycle and replaces multiSelectionJob with it.
                    loadMultiSelection()
                }
            }
            .onCompletion { throwable ->
                if (throwable != null || !state.value.canLoadAdvert) {
                    state.update { it.setMultiSelectionBusy(false) }
                }
            }
            .launchIn(scope)
    }

    fun loadPage() {
        // The result is not returned, so this load cannot be cancelled from outside.
        loadPageInternal().launchIn(scope)
    }

    fun loadPageInternal(): Flow<Int> {
        // Returns an empty flow while a request is running or after the last page, so repeated
        // scroll calls cause no duplicate requests.
        if (!state.value.canLoadAdvert) {
            return emptyFlow()
        }
        // The flag is cleared as soon as the flow is built, not when it is collected.
        state.update { it.setCanLoadAdvert(false) }
        return userAdvertRepository.loadUserAdvertisements(tab)
            .onStart { state.update { it.updateVisibility() } }
            .onEach { count ->
                // a full page of 30 adverts means more pages may follow
                state.update { it.setCanLoadAdvert(count == 30) }
                // Each page is shown straight away with the current sorting.
                showItems()
            }
            .catch { throwable ->
                Logger.error(throwable)
                // The flow ends without rethrowing, and canLoadAdvert stays false until reload()
                // sets it again.
                state.update { it.setError(throwable) }
            }
    }

    /**
     * Toggles one advert and reprices the whole set, with a loading flag around the work.
     */
    fun onAdvertSelected(adID: Long, isSelected: Boolean): Job {
        return flow {
            val selectedItems = state.value.selectedItems
            // selection is capped at 90 adverts
            if (selectedItems.size >= 90 && isSelected) {
                // Selecting a 91st advert emits nothing, so neither the selection nor the price
                // changes; deselecting is always allowed.
                return@flow
            }
            // Selection is a Set, so re-adding an id or removing an absent one leaves it
            // unchanged.
            emit(if (isSelected) selectedItems + adID else selectedItems - adID)
        }
            .onStart { state.update { it.setMultiSelectionLoading(true) } }
            .onEach { selected -> state.update { it.setSelectedItems(selected) } }
            .flatMapLatest { getPriceForSelectedItems() }
            .onCompletion { state.update { it.setMultiSelectionLoading(false) } }
            .launchIn(scope)
    }

    fun onCloseSorting() {
        state.update { it.copy(isSortingVisible = false) }
    }

    fun onEditClick(editButtonLocation: EditButtonLocation) {
        tracker.track(EditClickEvent(editButtonLocation))
    }

    fun onMyAdsOpened() {
        showItems()
        tracker.track(MyAdsOpenedEvent())
    }

    fun onHelpClick() {
        tracker.track(HelpClickEvent())
    }

    fun onTabNavigate() {
        tracker.track(TabOpenedEvent(tab))
    }

    fun toggleSelectAll() {
        when (state.value.selectorState) {
            // Off starts select-all; On and Indeterminate both cancel and clear the selection.
            ToggleableState.Off -> loadMultiSelection()
            else -> cancelMultiSelection()
        }
    }

    fun prolongAdvert(
        adID: Long,
        listID: Long
    ): Job {
        // onEach shows the success text for each emission. onCompletion adds a snackbar only on
        // failure: the AdvertException's own message if it has one, otherwise a generic text for
        // any other Exception. It shows nothing on success or for a Throwable that is not an
        // Exception.
        return modificationRepository.prolongAd(adID, listID)
            .onEach {
                val text = res.getString(R.string.myads_info_prolong_text_default)
                actionChannel.send(Action.ClearProgressAction)
                actionChannel.send(Action.ShowSnackBar(text))
            }
            .onCompletion { throwable ->
                val customMessage: CharSequence? = when (throwable) {
                    is AdvertModificationRepository.AdvertException -> throwable.customMessage
                    is Exception -> res.getString(R.string.myads_info_error_text_default)
                    else -> null
                }
                if (customMessage != null) {
                    actionChannel.send(Action.ShowSnackBar(customMessage))
                }
            }
            .catch { }
            .launchIn(scope)
    }

    fun putAdInFreeSlot(itemID: Long): Job {
        return modificationForLimitsRepository.putAdInFreeSlot(itemID)
            .onCompletion { throwable ->
                val text = if (throwable is Exception) {
                    res.getString(R.string.myads_info_error_text_default)
                } else {
                    res.getString(R.string.myads_info_text_activation)
                }
                actionChannel.send(Action.ClearProgressAction)
                actionChannel.send(Action.ShowSnackBar(text))
            }
            .catch { }
            .launchIn(scope)
    }

    fun putAdInPaidSlot(itemID: Long): Job {
        return modificationForLimitsRepository.putAdInPaidSlot(itemID)
            .onCompletion { throwable ->
                val text = if (throwable is Exception) {
                    res.getString(R.string.myads_info_error_text_default)
                } else {
                    res.getString(R.string.myads_info_text_put_in_slot)
                }
                actionChannel.send(Action.ClearProgressAction)
                actionChannel.send(Action.ShowSnackBar(text))
            }
            .catch { }
            .launchIn(scope)
    }

    fun reload(): Job {
        // The flag is set first so that loadPageInternal's guard passes even while another load is
        // pending.
        state.update { it.setCanLoadAdvert(true) }
        return loadPageInternal()
            .onStart {
                // the cached pages go, so paging starts again from the first page
                userAdvertRepository.clearTab(tab)
                // Runs on collection, before the page request, so the first page goes into an
                // emptied cache with no stale selection.
                cancelMultiSelection()
            }
            .launchIn(scope)
    }

    fun setApplicationContext(applicationContext: Context) {
        appContext = applicationContext
    }

    fun resetState() {
        state.update { it.copy(shouldShowBanner = false) }
    }

    fun showItems(): Job = scope.launch {
        // A new banner flow is created on every call.
        val banner = mediator.adInsertionNavigator.createFlow(appContext)
        val items = userAdvertRepository.getTabItems(tab)

        val sortedItems = when (state.value.sortingBy) {
            // e.g. view counts 5, 20, 1 become 20, 5, 1 for MostViewed and 1, 5, 20 for
            // LessViewed.
            SortingAction.MostViewed -> items.sortedByDescending { it.viewStatistic }
            SortingAction.LessViewed -> items.sortedBy { it.viewStatistic }
            SortingAction.New -> items.sortedByDescending { it.date }
            SortingAction.Old -> items.sortedBy { it.date }
            SortingAction.Expensive -> items.sortedWith(DescendingPriceComparator())
            SortingAction.Cheap -> items.sortedWith(AscendingPriceComparator())
            else -> items
        }
        // The hint checks the first item in repository order, not in sorted order, so changing the
        // sorting does not change it.
        val firstItem = items.firstOrNull()
        val isSlotHintVisible = accountInfo.accountType.isRegularPaidPro() &&
            firstItem != null && firstItem.slotId == null
        state.update { it.setItems(sortedItems, isSlotHintVisible, banner) }
    }

    fun onVasSelected(vas: MultiSelectionInfo) {
        state.update { it.setVasInfo(vas) }
    }

    fun onSortingChanged(sorting: SortingAction) {
        // Re-sorts the cached items only; no new request is made.
        state.update { it.copy(sortingBy = sorting) }
        showItems()
    }

    fun updateBookingAccountBalance() {
        scope.launch {
            val isLowBalance = bookingLowAccountBalanceUseCase.getStatus()
            // A null status leaves the stored balance flag and the list unchanged.
            if (isLowBalance != null) {
                userAdvertRepository.setLowAccountBalance(isLowBalance)
                showItems()
            }
        }
    }

    override fun onAuthEvent(state: AuthEvents.Event) {
        // Every auth event reloads the tab from the first page; the state parameter shadows the
        // field and is not used.
        reload()
    }

    /**
     * One-shot UI commands sent through actionChannel.
     */
    sealed class Action {
        data class OpenBuyMultipleVasScreen(
            val adIDSet: Set<Long>,
            val productID: String,
            val vasSubtype: String,
            val requestId: String?
        ) : Action()

        data class OpenDeactivateScreen(
            val adID: Long,
            val name: String,
            val categoryParent: Long?
        ) : Action()

        data class ShowSnackBar(val text: CharSequence) : Action()

        /**
         * Sent before each result snackbar so the UI can end its progress indicator.
         */
        object ClearProgressAction : Action()
    }

    interface Factory {

        /**
         * Builds one instance bound to the given tab.
         */
        fun create(tab: MyAdsTab): MyAdsVM
    }
}

/*
 * Drives the screen that shows an ad's paid-promotion (VAS) history and the actions on it. Each
 * incoming VasAction is handled in processAction. Handlers either replace FenvaTiaScreenState
 * through updateState with the private copy helpers at the bottom, or send a one-off
 * FenvaTiaAction such as navigation or a snackbar. Loading fetches the ad info and the history
 * together, then builds the tabs and tracks a page event. displayedHistoryItems is always derived
 * from historyItems through filterByTab, so any change to historyItems has to be followed by a new
 * filter pass.
 */
package by.zalrezo.fenvatia.ui.screen.history

import ads.actionsheet.BottomSheetAction
import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.myadsapi.backend.model.MyAdStatus
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.fenvatia.ui.screen.data.usecase.GetAdvertInfoUseCase
import by.zalrezo.fenvatia.ui.screen.data.usecase.GetFenvaTiaUseCase
import by.zalrezo.fenvatia.ui.screen.data.usecase.PromotionChoiceBuilder
import events.FenvaTiaEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.vas.bump.VasAction
import app.vas.bump.VasDialogState
import app.vas.bump.FenvaTiaAction
import app.vas.bump.FenvaTiaItemInfo
import app.vas.bump.FenvaTiaScreenState
import app.vas.bump.VasTab
import app.result.valueOrNull

/**
 * The three use cases supply ad info and ad activation, the history list and the promotion choices
 * for the bottom sheet, and tracker receives the page event sent after a successful load.
 */
internal class FenvaTiaViewModel(
    private val fenvaTiaUseCase: GetFenvaTiaUseCase,
    private val getAdvertInfoUseCase: GetAdvertInfoUseCase,
    private val getVasItemsUseCase: PromotionChoiceBuilder,
    private val tracker: AnalyticsTracker,
) : BaseComposeViewModel<FenvaTiaScreenState, VasAction, FenvaTiaAction>() {

    /**
     * Starts from a default FenvaTiaScreenState; every handler reads state.value and replaces it
     * through updateState rather than mutating fields.
     */
    override val mutableState = MutableStateFlow(FenvaTiaScreenState())
    /**
     * Navigation and snackbar requests go through this channel instead of state, so each one is
     * delivered to a single receiver once and is not kept in the screen state.
     */
    override val eventChannel = Channel<FenvaTiaAction>()

    /**
     * The when is used as an expression, so it must cover every VasAction. A repeat click goes
     * straight to payments with the clicked item's type and subtype and changes no state.
     */
    override suspend fun processAction(action: VasAction) = when (action) {
        is VasAction.LoadData -> loadDate(action.adId)
        is VasAction.OnTabChanged -> filterByTab(action.tab)
        is VasAction.OnRepeatVasClicked -> sendEvent(
            FenvaTiaAction.OpenPaymentsScreen(
                action.vas.vasType,
                action.vas.vasSubtype,
            )
        )
        // clearError only resets bottomSheetType; isError is left as it is.
        VasAction.OnHideBottomSheetClicked -> updateState { clearError() }
        VasAction.OnShowInfoClicked -> updateState { withFirstOption() }
        VasAction.OnPromoteAdClicked -> openVasOptions()
        VasAction.OnActivateAndBumpClicked -> buyBump()
        VasAction.OnPromoteActivateNoBumpClicked -> updateState { withSecondOption() }
        VasAction.OnActivateNoBumpRepeatClicked -> activateNoBump()
        is VasAction.OnBottomSheetActionClicked -> selectVas(action.action)
        is VasAction.OnItemExpandClicked -> toggleItem(action.itemId)
    }

    // Loads the advert info and its VAS history in parallel; skipped while the history is shown.
    fun loadDate(adId: Long) {
        // Returns early when history items exist and nothing is loading or failed, so the reload
        // that activateNoBump starts after a successful activation, and a retry, still run.
        if (state.value.historyItems.isNotEmpty() && !state.value.isLoading && state.value.isError == null) return

        // showLoading sets only isLoading, so a previous isError stays until the new result
        // replaces it.
        updateState { showLoading() }

        // Both async blocks start before either await, so the two requests overlap; awaiting ad
        // info first does not make them run one after the other.
        viewModelScope.launch {
            val loadAdInfoDeferred = async {
                getAdvertInfoUseCase.getMyAdInfo(adId = adId)
            }
            val loadFenvaTiaDeferred = async {
                fenvaTiaUseCase.getFenvaTia(adId = adId)
            }

            val adInfoResult = loadAdInfoDeferred.await()
            val fenvaTiaResult = loadFenvaTiaDeferred.await()
            if (adInfoResult.isSuccess && fenvaTiaResult.isSuccess) {
                val myAdInfo = adInfoResult.getOrThrow()
                // Ad flags are applied before the tabs are built, so the tabs see the adjusted
                // items.
                val fenvaTia = fenvaTiaResult.getOrThrow().let {
                    fenvaTiaUseCase.applyAdFlags(
                        items = it,
                        isHighlighted = myAdInfo.isHighlighted,
                        isRibbonned = myAdInfo.isRibbonned,
                        isAdActive = myAdInfo.isActive,
                    )
                }

                // If buildTabs returns no tabs, activeTab becomes null, and displayedHistoryItems
                // starts as the full unfiltered list.
                val tabs = VasTab.buildTabs(fenvaTia)
                updateState {
                    copy(
                        isLoading = false,
                        isError = null,
                        advertInfo = myAdInfo,
                        activeTab = tabs.firstOrNull(),
                        historyItems = fenvaTia,
                        displayedHistoryItems = fenvaTia,
                        tabs = tabs,
                    )
                }
                // Statuses outside the five listed give a null pageName, but the event is still
                // tracked.
                val rudderPage = RudderPage(
                    pageName = when (myAdInfo.status) {
                        MyAdStatus.ACTIVE -> RudderPage.Name.MY_ACCOUNT_ADS_ACTIVE
                        MyAdStatus.DEACTIVATED -> RudderPage.Name.MY_ACCOUNT_ADS_DEACTIVATED
                        MyAdStatus.INACTIVE -> RudderPage.Name.MY_ACCOUNT_ADS_INACTIVE
                        MyAdStatus.PENDING_SLOT -> RudderPage.Name.MY_ACCOUNT_ADS_PENDING_SLOT
                        MyAdStatus.REFUSED -> RudderPage.Name.MY_ACCOUNT_ADS_REFUSED
                        else -> null
                    },
                    pageType = RudderPage.Type.MY_ACCOUNT,
                )
                // Tracking runs after every successful load, including the reload that follows an
                // activation.
                tracker.track(FenvaTiaEvent(rudderPage, adId, ComesFrom.VasTransactionHistory()))
            } else {
                // The ad-info error takes priority; any error that is not a ZalrezoBackendException
                // becomes a default ZalrezoBackendException.
                val error = (adInfoResult.exceptionOrNull()
                    ?: fenvaTiaResult.exceptionOrNull()) as? ZalrezoBackendException
                    ?: ZalrezoBackendException()
                updateState { copy(isLoading = false, isError = error) }
            }
        }
    }

    /**
     * Maps the chosen sheet action to a VasType; BuyBump and ActivateAndBuyBump both map to BUMP.
     * advertInfo is read before the sheet is cleared, and the event sets fromPopup to true.
     */
    fun selectVas(action: BottomSheetAction) {
        val advertInfo = state.value.advertInfo
        val vasType = when (action) {
            is BottomSheetAction.BuyBump -> VasType.BUMP
            BottomSheetAction.BuyHighlight -> VasType.HIGHLIGHT
            BottomSheetAction.BuyLimits -> VasType.LIMIT_PACKAGES
            BottomSheetAction.BuyPackages -> VasType.VAS_PACKAGES
            BottomSheetAction.BuyRibbon -> VasType.RIBBON
            BottomSheetAction.BuyVip -> VasType.VIP
            is BottomSheetAction.ActivateAndBuyBump -> VasType.BUMP
        }
        updateState { clearDialog() }
        sendEvent(
            FenvaTiaAction.OpenVasScreen(
                vasType,
                advertInfo.category,
                advertInfo.subCategory,
                fromPopup = true,
            )
        )
    }

    /**
     * Does nothing when the ad has no advert. Otherwise it opens either the limit-exceeded sheet
     * or a sheet listing the promotion choices.
     */
    fun openVasOptions() {
        val selected = state.value
        val advert = selected.advertInfo.advert ?: return
        val dialogState = if (selected.advertInfo.isLimitExceed) {
            VasDialogState.LimitExceeded
        } else {
            // This branch only runs when isLimitExceed is false.
            val choice = getVasItemsUseCase.buildPromotionChoice(
                advert,
                isLimitExceed = state.value.advertInfo.isLimitExceed
            )
            VasDialogState.Items(choice)
        }
        updateState { withPendingDialog(dialogState) }
    }

    /**
     * canBeProlonged chooses between prolonging and activating the ad. The advertInfo snapshot
     * taken here supplies the ids after the suspend point, even if state changes in the meantime.
     */
    fun activateNoBump() {
        val advertInfo = state.value.advertInfo
        val shouldProlong = advertInfo.canBeProlonged
        // showProgress turns on loading and closes any open bottom sheet before the request
        // starts.
        updateState { showProgress() }

        viewModelScope.launch {
            val soltaDexResult = if (shouldProlong) {
                getAdvertInfoUseCase.prolongAd(advertInfo.id, advertInfo.listId)
            } else {
                getAdvertInfoUseCase.activateAd(advertInfo.id, advertInfo.listId)
            }

            // Only ZalrezoBackendException failures take this branch. Any other failure reaches
            // the null-value branch below, if valueOrNull yields null for it, where its exception
            // becomes the cause of a new ZalrezoBackendException.
            val exception = soltaDexResult.exceptionOrNull() as? ZalrezoBackendException
            if (exception != null) {
                updateState { copy(isLoading = false, isError = exception) }
            } else {
                val response = soltaDexResult.valueOrNull()
                // A successful response that is not OK is shown as an error, as a failure is.
                if (response != null) {
                    if (response.isOk) {
                        val message = if (shouldProlong) {
                            R.string.myads_info_prolong_text_default
                        } else {
                            R.string.myads_info_text_activation
                        }
                        sendEvent(FenvaTiaAction.ShowSnackbar(message))
                        // isLoading is still true from showProgress, so this reload passes the
                        // guard in loadDate, which later clears isLoading.
                        loadDate(advertInfo.id)
                    } else {
                        updateState { copy(isLoading = false, isError = ZalrezoBackendException()) }
                    }
                } else {
                    updateState {
                        // A missing value with no exception is reported as a NullPointerException
                        // wrapped in a ZalrezoBackendException.
                        val exc = soltaDexResult.exceptionOrNull()
                            ?: NullPointerException()

                        copy(
                            isLoading = false,
                            isError = ZalrezoBackendException(cause = exc)
                        )
                    }
                }
            }
        }
    }

    /**
     * Flips isExpanded on every item whose id matches; an unknown id leaves the list unchanged.
     * withItems must run first, because filterByTab reads historyItems from state.value.
     */
    fun toggleItem(itemId: String) {
        val toggledItems = state.value.historyItems.map {
            if (it.id == itemId) {
                it.copy(isExpanded = !it.isExpanded)
            } else {
                it
            }
        }

        updateState { withItems(toggledItems) }
        filterByTab(state.value.activeTab)
    }

    /**
     * Example: an ad that is not ACTIVE and has isLimitExceed true gets the limit-exceeded sheet.
     * An ACTIVE ad, even with its limit exceeded, goes straight to the BUMP screen with fromPopup
     * false.
     */
    fun buyBump() {
        val selected = state.value
        val advertInfo = selected.advertInfo
        val advert = advertInfo.advert ?: return

        if (advertInfo.status != MyAdStatus.ACTIVE && advertInfo.isLimitExceed) {
            // In this branch isLimitExceed is already true, so LimitExceeded is the dialog
            // chosen.
            val dialogState = if (selected.advertInfo.isLimitExceed) {
                VasDialogState.LimitExceeded
            } else {
                val choice = getVasItemsUseCase.buildPromotionChoice(
                    advert,
                    isLimitExceed = advertInfo.isLimitExceed
                )
                VasDialogState.Items(choice)
            }
            updateState { withPendingAction(dialogState) }
        } else {
            sendEvent(
                FenvaTiaAction.OpenVasScreen(
                    VasType.BUMP,
                    advertInfo.category,
                    advertInfo.subCategory,
                    fromPopup = false,
                )
            )
        }
    }

    /**
     * Example: for items [active, completed], Active keeps the first, Completed keeps the second
     * and All keeps both. The tab and its filtered list are stored together.
     */
    fun filterByTab(tab: VasTab?) {
        val filteredHistory = state.value.historyItems.filter {
            when (tab) {
                is VasTab.Active -> it.isActive
                is VasTab.All -> true
                is VasTab.Completed -> !it.isActive
                // The lambda runs once per item, so a null tab throws only when historyItems is
                // not empty; an empty list simply yields an empty result.
                null -> throw NoWhenBranchMatchedException()
            }
        }

        updateState { withTabItems(tab, filteredHistory) }
    }

    /**
     * Sets the sheet only; loading and error flags are untouched.
     */
    private fun FenvaTiaScreenState.withPendingAction(dialog: VasDialogState) = copy(
        bottomSheetType = dialog,
    )

    /**
     * Closes the sheet while the activation request runs.
     */
    private fun FenvaTiaScreenState.showProgress() = copy(
        isLoading = true,
        bottomSheetType = null,
    )

    private fun FenvaTiaScreenState.withItems(items: List<FenvaTiaItemInfo>) = copy(
        historyItems = items,
    )

    private fun FenvaTiaScreenState.clearError() = copy(bottomSheetType = null)

    private fun FenvaTiaScreenState.withFirstOption() = copy(bottomSheetType = VasDialogState.FirstOption)

    private fun FenvaTiaScreenState.withSecondOption() = copy(bottomSheetType = VasDialogState.SecondOption)

    private fun FenvaTiaScreenState.showLoading() = copy(isLoading = true)

    /**
     * Same effect as clearError; used when a sheet choice leads to navigation.
     */
    private fun FenvaTiaScreenState.clearDialog() = copy(bottomSheetType = null)

    /**
     * Same copy as withPendingAction; openVasOptions uses this one.
     */
    private fun FenvaTiaScreenState.withPendingDialog(dialog: VasDialogState) = copy(
        bottomSheetType = dialog,
    )

    /**
     * activeTab and displayedHistoryItems change together, so the shown list always matches the
     * selected tab.
     */
    private fun FenvaTiaScreenState.withTabItems(tab: VasTab?, items: List<FenvaTiaItemInfo>) = copy(
        activeTab = tab,
        displayedHistoryItems = items,
    )
}

/*
 * Drives a screen that loads paid ad-promotion products, tracks which one the user has picked, and
 * asks the UI to show details for a product. The UI sends every input through onAction, which
 * routes it to one of the private handlers. loadProducts fetches one product type through
 * VasInteractor and replaces the whole state, then pre-selects an item. One-off navigation
 * requests go out on the events flow. Views and clicks are reported to VasPremiumTracker, which
 * reads adId and comesFrom from the current state, so a load must happen before selection tracking
 * carries real values.
 */
package by.zalrezo.vas.ui.screen.vas.base

import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.vas.usecases.VasInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.result.valueOrNull
import app.vas.analytics.VasPremiumTracker
import app.vas2.VasEvent
import app.vas2.VasItem
import app.vas2.VasItem.BumpItem
import app.vas2.VasItem.LimitPackageItem
import app.vas2.VasItem.MixedItem
import app.vas2.VasItem.PackageItem
import app.vas2.VasItem.RibbonItem
import app.vas2.VasItem.VipItem
import app.vas2.VasScreenAction
import app.vas2.VasScreenState

internal class VasViewModel(
    private val vasInteractor: VasInteractor,
    private val tracker: VasPremiumTracker,
) : BaseViewModel() {

    /**
     * Each load replaces this value with a fresh VasScreenState; the other handlers only copy
     * fields into it.
     */
    private val mutableState = MutableStateFlow(VasScreenState())
    val state: StateFlow<VasScreenState> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val mutableEvents = MutableSharedFlow<VasEvent>()
    val events: SharedFlow<VasEvent> = mutableEvents.asSharedFlow()

    /**
     * Handles only the listed actions: loading, selection, confirmation, direct purchase, and
     * opening or closing the bottom sheet.
     */
    fun onAction(action: VasScreenAction) {
        when (action) {
            is VasScreenAction.LoadProducts -> with(action) {
                loadProducts(vasType, adId, comesFrom, category, selectedVasInfo)
            }

            is VasScreenAction.OnVasSelectClicked -> updateSelection(action.vas)
            VasScreenAction.OnVasConfirmSelectionClicked -> showSelectedVasInfo()
            is VasScreenAction.OnVasSelectAndConfirmClicked -> purchaseVas(action.vas)
            is VasScreenAction.OpenWelriLiaBottomSheet -> mutableState.update {
                it.copy(
                    welriLiaAction = action.action
                )
            }

            VasScreenAction.CloseWelriLiaBottomSheet -> mutableState.update { it.copy(welriLiaAction = null) }
        }
    }

    private fun loadProducts(
        vasType: VasType?,
        adId: Long?,
        comesFrom: ComesFrom?,
        category: Long?,
        selectedVasInfo: VasInfo?
    ) {
        // Resetting to a new state clears the old items, selection and sheet action before the
        // request starts.
        mutableState.value = VasScreenState(showLoading = true)
        scope.launch {
            val mediatorResult = when (vasType) {
                VasType.BUMP -> vasInteractor.getBumps(adId, category, comesFrom)
                VasType.RIBBON -> vasInteractor.getRibbons(adId, category, comesFrom)
                VasType.VIP -> vasInteractor.getVips(adId, category, comesFrom)
                VasType.VAS_PACKAGES -> vasInteractor.getPackages(adId, category, comesFrom)
                // The limit-package request needs a category; with none the coroutine ends and the
                // state stays on loading.
                VasType.LIMIT_PACKAGES -> vasInteractor.getLimitPackages(
                    category ?: return@launch,
                    comesFrom
                )

                VasType.MIXED -> vasInteractor.getMixedVas(adId, category, comesFrom)
                else -> return@launch
            }
            // A backend error is shown as it is, with no other fields filled in.
            val error = mediatorResult.exceptionOrNull() as? ZalrezoBackendException
            if (error != null) {
                mutableState.value = VasScreenState(error = error)
                return@launch
            }

            val response = mediatorResult.valueOrNull()
            if (response == null) {
                // Every non-backend failure, and a success with no value, is wrapped into a
                // ZalrezoBackendException so the screen has a single error type to render. With no
                // underlying exception, a NullPointerException stands in as the cause.
                mutableState.value = VasScreenState(error = ZalrezoBackendException(cause = mediatorResult.exceptionOrNull()
                    ?: NullPointerException()))
                return@launch
            }

            val selectedVas = response.findSelectedVas(selectedVasInfo)

            if (vasType == VasType.HIGHLIGHT) {
                sendEvent(VasEvent.ShowVasInfo(response.vasItems.first().getVasInfo()))
                return@launch
            }

            // When a preselected item was found, the list is copied with only that item flagged;
            // otherwise the list is used as received.
            val products = selectedVas?.let { response.vasItems.markSelected(it) } ?: response.vasItems

            mutableState.value = VasScreenState(
                showLoading = false,
                vasType = vasType,
                adId = adId,
                comesFrom = comesFrom,
                discounts = response.discounts,
                vasItems = products,
                tipItem = response.tipItem,
                vasPromocodeBanner = response.vasPromocodeBanner,
                selectedVas = selectedVas,
                showConfirmButton = response.isPackageOrMixed()
            )

            // The flag is true if there is a banner or if any single item has a promocode, e.g. no
            // banner and one of three items with a promocode gives true.
            val hasPromocode = response.vasPromocodeBanner != null || products.any { it.hasPromocode }
            trackVasItems(
                vasType = vasType,
                adId = adId,
                comesFrom = comesFrom,
                vasItems = products,
                subCategory = response.subCategoryId,
                hasPromocode = hasPromocode
            )
            // This runs after the state is set, so selection tracking reads the adId and comesFrom
            // of this load, not the previous one.
            selectVas(selectedVas)
        }
    }

    /**
     * Does nothing for null. Otherwise it emits SelectVasInfo for the item and records a click for
     * it.
     */
    private fun selectVas(vas: VasItem?) {
        if (vas ==  null) return
        val vasInfo = vasInteractor.getVasInfo(vas)
        sendEvent(VasEvent.SelectVasInfo(vasInfo))

        trackVasSelection(vas.type, vas.subType, state.value.adId, state.value.comesFrom)
    }

    /**
     * The clicked item is looked up by id in the re-flagged list. If no item shares its id, find
     * returns null and neither state nor events change.
     */
    private fun updateSelection(vas: VasItem) {
        val products = state.value.vasItems.markSelected(vas)
        val selectedVas = products.find { it.id == vas.id } ?: return
        mutableState.update { it.copy(vasItems = products, selectedVas = selectedVas) }
        selectVas(selectedVas)
    }

    /**
     * Unlike a normal selection, this leaves the selection state untouched and asks the UI to show
     * the info at once.
     */
    private fun purchaseVas(vas: VasItem) {
        val vasInfo = vas.getVasInfo()

        trackVasSelection(vas.type, vas.subType, state.value.adId, state.value.comesFrom)
        sendEvent(VasEvent.ShowVasInfo(vasInfo))
    }

    /**
     * Runs in its own coroutine so that callers on the non-suspending action path can emit.
     */
    private fun sendEvent(event: VasEvent) {
        scope.launch {
            mutableEvents.emit(event)
        }
    }

    /**
     * Ribbon and VIP clicks get 0 in place of a missing adId, while bump and package clicks pass
     * null through. Other types are not tracked.
     */
    private fun trackVasSelection(vasType: VasType?, vasSubtype: String, adId: Long?, comesFrom: ComesFrom?) {
        when (vasType) {
            VasType.BUMP -> tracker.trackBumpClick(vasSubtype, adId, comesFrom)
            VasType.RIBBON -> tracker.trackRibbonClick(vasSubtype, adId ?: 0, comesFrom)
            VasType.VIP -> tracker.trackVipClick(vasSubtype, adId ?: 0, comesFrom)
            VasType.VAS_PACKAGES -> tracker.trackPackagesClick(vasSubtype, adId, comesFrom)
            else -> Unit
        }
    }

    private fun trackVasItems(
        vasType: VasType?,
        adId: Long?,
        comesFrom: ComesFrom?,
        vasItems: List<VasItem>,
        subCategory: Long?,
        hasPromocode: Boolean
    ) {
        // Each shown item becomes one subtype and raw price pair, kept in list order.
        val rudderObjects = vasItems
            .map {
                RudderObject.AnalyticsVasPrice(
                    vas_subtype = it.subType,
                    price = it.rawPrice
                )
            }

        when (vasType) {
            VasType.BUMP -> tracker.trackBumpViewed(adId, comesFrom, rudderObjects, subCategory, hasPromocode)
            VasType.RIBBON -> tracker.trackRibbonViewed(adId, comesFrom, rudderObjects, subCategory, hasPromocode)
            VasType.VIP -> tracker.trackVipViewed(adId, comesFrom, rudderObjects, subCategory, hasPromocode)
            VasType.VAS_PACKAGES -> tracker.trackPackagesViewed(adId, comesFrom, rudderObjects, subCategory, hasPromocode)
            // Limit packages are tracked without the price list or the promocode flag, and other
            // types send no view event.
            VasType.LIMIT_PACKAGES -> tracker.trackVasOptionsViewed(adId, comesFrom, subCategory)
            else -> Unit
        }
    }

    // Copies the list, marking only the item with the same id as [selected] as selected.
    private fun List<VasItem>.markSelected(selected: VasItem): List<VasItem> = this
        .toMutableList()
        .map { vasItem ->
            val isSelected = (vasItem.id == selected.id)
            // This when has no else branch, so each VasItem subtype needs its own copy branch
            // here.
            when (vasItem) {
                is BumpItem -> vasItem.copy(isSelected = isSelected)
                is PackageItem -> vasItem.copy(isSelected = isSelected)
                is RibbonItem -> vasItem.copy(isSelected = isSelected)
                is VipItem -> vasItem.copy(isSelected = isSelected)
                is LimitPackageItem -> vasItem.copy(isSelected = isSelected)
                is MixedItem -> vasItem.copy(isSelected = isSelected)
            }
        }

    /**
     * Does nothing until an item has been selected, either by a load or by a click.
     */
    private fun showSelectedVasInfo() {
        val selectedVas = state.value.selectedVas ?: return
        val vasInfo = selectedVas.getVasInfo()
        sendEvent(VasEvent.ShowVasInfo(vasInfo))
    }

    /**
     * All VasInfo is built by VasInteractor; this only makes the call shorter.
     */
    private fun VasItem.getVasInfo(): VasInfo = vasInteractor.getVasInfo(this)
}

/*
 * Drives a promotion bottom sheet for one advertisement, publishing its progress as State through
 * stateFlow. The assisted bottomSheetType decides what getItems does after looking up the ad in
 * UserAdvertisementsCache. Depending on the type, getItems re-checks the ad's limits and may
 * switch to LimitsExceeded while tracking an analytics event, shows the type as it is, or loads a
 * PromoVO. setPromoVO is the common exit for every PromoVO path. Until getItems or setPromoVO
 * runs, State keeps isLoading true and type null.
 */
package by.zalrezo.newdesign.myads.ui.promote

import analytics.AnalyticsTracker
import events.LimitAlertEvent
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.newdesign.myads.data.GetLimitsUseCase
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import by.zalrezo.newdesign.myads.ui.data.UserAdvertisementsCache
import by.zalrezo.newdesign.myads.ui.promote.domain.GetBookingItemsUseCase
import by.zalrezo.newdesign.myads.ui.promote.domain.GetOtherItemsUseCase
import by.zalrezo.newdesign.myads.ui.promote.domain.GetVasItemsUseCase
import by.zalrezo.newdesign.myads.ui.promote.domain.PromoVO
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PromoteVM @AssistedInject constructor(
    @Assisted private val bottomSheetType: MyAdsBottomSheetType?,
    private val userAdvertisementsCache: UserAdvertisementsCache,
    private val getVasItemsUseCase: GetVasItemsUseCase,
    private val getOtherItemsUseCase: GetOtherItemsUseCase,
    private val getBookingItemsUseCase: GetBookingItemsUseCase,
    private val getLimitsUseCase: GetLimitsUseCase,
    private val tracker: AnalyticsTracker
) : BaseViewModel() {

    /**
     * type holds the sheet type actually shown, which can differ from bottomSheetType after a
     * limit check.
     */
    data class State(
        val isLoading: Boolean = true,
        val promoVO: PromoVO? = null,
        val type: MyAdsBottomSheetType? = null
    )

    @AssistedFactory
    interface Factory {
        fun create(bottomSheetType: MyAdsBottomSheetType?): PromoteVM
    }

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(value = State())
    val stateFlow: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Besides storing promoVO, this resets type to the constructor's bottomSheetType and clears
     * isLoading, so it overwrites any type resolved earlier.
     */
    fun setPromoVO(promoVO: PromoVO?) {
        mutableState.update {
            it.copy(promoVO = promoVO, type = bottomSheetType, isLoading = false)
        }
    }

    fun getItems() {
        scope.launch {
            // Loading is raised again on each call, so a repeated getItems shows progress even
            // after an earlier result.
            mutableState.update { it.copy(isLoading = true) }
            val item = userAdvertisementsCache.getItem(bottomSheetType?.adId)
            when (bottomSheetType) {
                is MyAdsBottomSheetType.ActivateAndBump,
                is MyAdsBottomSheetType.ActivateNoBump -> {
                    if (item == null) return@launch
                    // For example, an ActivateNoBump whose item exceeds its limits becomes
                    // LimitsExceeded with the same adId; otherwise the original type is kept
                    // unchanged.
                    val type = if (getLimitsUseCase.isLimitsExceed(item)) {
                        trackItemEvent(item)
                        MyAdsBottomSheetType.LimitsExceeded(bottomSheetType.adId)
                    } else bottomSheetType
                    mutableState.update { it.copy(type = type, isLoading = false) }
                }
                is MyAdsBottomSheetType.AdvertPutIn -> {
                    if (item == null) return@launch
                    // A null result or a null slotType both count as exceeded limits; a found slot
                    // type is copied into the AdvertPutIn type instead.
                    val slotType = getLimitsUseCase.getLimitsSlotType(item)?.slotType
                    val type = if (slotType == null) {
                        trackItemEvent(item)
                        MyAdsBottomSheetType.LimitsExceeded(bottomSheetType.adId)
                    } else {
                        bottomSheetType.copy(slotType = slotType)
                    }
                    mutableState.update { it.copy(type = type, isLoading = false) }
                }
                is MyAdsBottomSheetType.BookingBlocked,
                is MyAdsBottomSheetType.BookingVerification,
                is MyAdsBottomSheetType.PromoteEnding,
                is MyAdsBottomSheetType.AdvertDown,
                is MyAdsBottomSheetType.ViewsDown,
                is MyAdsBottomSheetType.SelfemployedInfoRequirement,
                is MyAdsBottomSheetType.SelfemployedRetryVerification,
                is MyAdsBottomSheetType.ReDeactivateNoCard -> {
                    // These types need no cached item or loaded data, so they are shown directly.
                    mutableState.update { it.copy(type = bottomSheetType, isLoading = false) }
                }
                is MyAdsBottomSheetType.VAS,
                is MyAdsBottomSheetType.Booking,
                is MyAdsBottomSheetType.Other -> {
                    if (item == null) return@launch
                    // Loaded in a separate coroutine on the view model scope
                    scope.launch {
                        getVasPromoItems(bottomSheetType, item)
                    }
                }
                is MyAdsBottomSheetType.AdInsertionDraft -> loadOtherItems()
                else -> {
                }
            }
        }
    }

    private fun loadOtherItems() {
        setPromoVO(getOtherItemsUseCase.getActionMenu())
    }

    /**
     * The event carries the ad id, its subcategory and the fixed name "limit_alert", sent once per
     * limit failure.
     */
    private fun trackItemEvent(item: MyAdsItem) {
        tracker.track(
            LimitAlertEvent(
                item.adID,
                item.subCategory,
                "limit_alert"
            )
        )
    }

    /**
     * getItems only passes VAS, Booking or Other here, and Other falls into the else branch and is
     * served by getOtherItemsUseCase.
     */
    private suspend fun getVasPromoItems(callSource: MyAdsBottomSheetType?, item: MyAdsItem) =
        setPromoVO(
            when (callSource) {
                is MyAdsBottomSheetType.VAS -> getVasItemsUseCase.getItems(item)
                is MyAdsBottomSheetType.Booking -> getBookingItemsUseCase(item)
                else -> getOtherItemsUseCase(item)
            }
        )
}

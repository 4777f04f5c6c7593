/*
 * Builds the promotion screen state for one advertisement. On creation it reads the ad from the
 * cache, picks one of three item sources by the promote type, and writes each PromoVO that source
 * emits into `state`. The collection runs in viewModelScope, so it stops when the ViewModel is
 * cleared. The ad id and type arrive through the assisted factory when the ViewModel is created,
 * and the rest come from injection.
 */
package by.zalrezo.newdesign.myads.internal.ui.promote

import advertisements.UserAdvertisementsCache
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.newdesign.myads.internal.ui.promote.PromoteBottomSheet.Companion.PromoteType
import by.zalrezo.newdesign.myads.internal.ui.promote.domain.GetBookingTariffRequiredItems
import by.zalrezo.newdesign.myads.internal.ui.promote.domain.GetOtherItems
import by.zalrezo.newdesign.myads.internal.ui.promote.domain.GetVasItems
import by.zalrezo.newdesign.myads.internal.ui.promote.domain.PromoVO
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class PromoteVM @AssistedInject constructor(
    @Assisted private val adID: Long,
    @Assisted private val type: PromoteType,
    private val userAdvertisementsCache: UserAdvertisementsCache,
    private val getVasItems: GetVasItems,
    private val getOtherItems: GetOtherItems,
    private val getBookingTariffRequiredItems: GetBookingTariffRequiredItems
) : BaseViewModel() {

    /**
     * Starts as State(), which means loading with no items. It stays that way until the chosen
     * item source emits for the first time.
     */
    val state = MutableStateFlow(State())

    init {
        // Loads the advertisement and switches to the items matching the promote type
        flow {
            emit(userAdvertisementsCache.getAdvertisement(adID))
        }
            .distinctUntilChanged()
            .flatMapLatest { ad ->
                when (type) {
                    PromoteType.VAS -> {
                        getVasItems(ad)
                    }
                    PromoteType.BOOKING_TARRIF_REQUIRED -> {
                        getBookingTariffRequiredItems(ad)
                    }
                    else -> {
                        // Any type other than VAS and BOOKING_TARRIF_REQUIRED falls through to
                        // this branch, so new enum values get the other items by default.
                        getOtherItems(ad)
                    }
                }
            }
            .onEach(::updateItems)
            .launchIn(viewModelScope)
    }

    private fun updateItems(promoVO: PromoVO) {
        // update applies the copy atomically against the current value. Every emission replaces
        // promoVO and keeps isLoading false from then on.
        state.update {
            it.copy(isLoading = false, promoVO = promoVO)
        }
    }

    data class State(
        val isLoading: Boolean = true,
        val promoVO: PromoVO? = null
    )

    /**
     * The ad id and promote type are known only at runtime, so callers go through this factory
     * instead of injecting PromoteVM directly.
     */
    @AssistedFactory
    interface PromoteVMFactory {
        fun create(
            adID: Long,
            type: PromoteType,
        ): PromoteVM
    }
}

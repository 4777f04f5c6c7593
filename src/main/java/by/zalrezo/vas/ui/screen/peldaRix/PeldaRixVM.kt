/*
 * Loads the user's active ads, finds the one matching adId and turns its ribbon and highlight
 * flags into a promotion menu that is published through a StateFlow. The state starts as loading
 * with no promoVO and is replaced once loadVasItems finishes. sendListingEvent separately reports
 * a promotion click for the same ad.
 */
package by.zalrezo.vas.ui.screen.peldaRix

import app.account.AccountInfo
import analytics.AnalyticsTracker
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.myadsapi.backend.model.MyAdStatus
import by.zalrezo.myadsapi.backend.model.MyAdsResponse
import by.zalrezo.myadsapi.repository.myads.MyAdsRepository
import by.zalrezo.sharedmodels.entity.vas.VasSourceScreen
import by.zalrezo.vas.ui.screen.peldaRix.usecases.GetPeldaRixItemsUseCase
import analytics.events2.BumpAdClickEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.vas.promo.PromoVO

class PeldaRixVM(
    private val adId: Long?,
    private val getPeldaRixItemsUseCase: GetPeldaRixItemsUseCase,
    private val myAdsRepository: MyAdsRepository,
    private val accountInfo: AccountInfo,
    private val tracker: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * Supplies adId at creation; a null adId means no listing event is ever sent.
     */
    interface Factory {
        fun create(adId: Long?): PeldaRixVM
    }

    data class State(
        val isLoading: Boolean = true,
        val promoVO: PromoVO? = null,
    )

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    /**
     * Both branches request page 0 of ACTIVE ads, so only ads on that first page can be matched
     * below.
     */
    private suspend fun loadMyAds(): MyAdsResponse {
        // Paid pro accounts get the statpoints listing while the toggle is enabled
        return if (accountInfo.accountType.isPaidPro() && FeatureToggles.V2_STATPOINTS_FOR_MY_ADS.isEnabled) {
            myAdsRepository.loadMyAdsByStatus(0, MyAdStatus.ACTIVE)
        } else {
            myAdsRepository.loadMyAdsByStatusPage(0, MyAdStatus.ACTIVE)
        }
    }

    fun loadVasItems() {
        viewModelScope.launch {
            val myAds = loadMyAds()
            val ad = myAds.ads
                .firstOrNull { it.adId == adId?.toString() }
            // When no ad matches, both flags stay false and the ribbon and highlight items are
            // both offered.
            val hasRibbon = ad?.isRibbonned() ?: false
            val isHighlight = ad?.isHighlighted ?: false
            // The whole State is replaced in one assignment, so isLoading turns false together
            // with the new promoVO.
            mutableState.value = State(
                isLoading = false,
                promoVO = getPeldaRixItemsUseCase.getVasItems(hasRibbon, isHighlight)
            )
        }
    }

    fun sendListingEvent() {
        // Nothing is tracked without an adId.
        adId?.let { id ->
            tracker.track(
                BumpAdClickEvent(
                    pageName = RudderPage.Name.LISTING.label,
                    vasPageType = VasSourceScreen.MY_ADS.sourceName,
                    adId = id,
                    inPopup = true,
                    clickType = "promotion"
                )
            )
        }
    }
}

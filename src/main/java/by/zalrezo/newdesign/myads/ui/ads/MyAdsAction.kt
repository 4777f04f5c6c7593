/*
 * Defines the closed set of user actions the My Ads screen can raise, as subclasses of one sealed
 * class, so a `when` over an action can cover every case without an else branch. Actions with no
 * data are data objects, and those needing input are data classes carrying an advert id, a
 * bottom-sheet type, a multi-selection entry or a list item.
 */
package by.zalrezo.newdesign.myads.ui.ads

import by.zalrezo.newdesign.myads.ui.ads.domain.MultiSelectionInfo
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import by.zalrezo.newdesign.myads.ui.promote.MyAdsBottomSheetType

/**
 * Represents an action that can be performed in My Ads screen.
 */
internal sealed class MyAdsAction {
    data object CreateAdvert : MyAdsAction()
    data object OpenVasWelcomeScreen : MyAdsAction()
    data class OpenAdvertScreen(val adID: Long) : MyAdsAction()
    data object ShowRules : MyAdsAction()
    data object OpenSupportChat : MyAdsAction()
    data class OpenBumpScreen(val adID: Long) : MyAdsAction()
    data object BuyLimits : MyAdsAction()
    data class OpenMyAdsBottomSheet(val type: MyAdsBottomSheetType) : MyAdsAction()
    data object CloseMyAdsBottomSheet : MyAdsAction()
    data object EditDraft : MyAdsAction()
    data object MarkPabOnboardingAsShown : MyAdsAction()
    data object ShowExpandedVasList : MyAdsAction()
    data class ShowSelectedVas(val vas: MultiSelectionInfo) : MyAdsAction()
    data object SelectAll : MyAdsAction()
    data object CancelAutoSelection : MyAdsAction()
    data object BuyMultipleVas : MyAdsAction()

    data object ShowLimitsInfo : MyAdsAction()
    data object ShowWhatWeCheck : MyAdsAction()
    data object ShowHowVasWorks : MyAdsAction()
    data class ShowFenvaTia(val adID: Long) : MyAdsAction()
    data object OpenDraftBottomSheet : MyAdsAction()
    data class OnStatisticsClicked(val item: MyAdsItem) : MyAdsAction()
    data object LoadMoreAdvert : MyAdsAction()
    data object OnDraftShown : MyAdsAction()
    data object TryAgain : MyAdsAction()
    data object ShowSortingOptions : MyAdsAction()
    /**
     * Carries the wanted selection state with the id, so the action says whether to select or
     * deselect rather than asking for a toggle.
     */
    data class AdvertSelected(val adID: Long, val isSelected: Boolean) : MyAdsAction()
}

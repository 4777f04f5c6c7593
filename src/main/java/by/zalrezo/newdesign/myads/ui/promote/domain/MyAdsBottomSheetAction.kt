/*
 * Enumerates, as one sealed hierarchy, every request the ad management sheet can return, so a
 * `when` expression over it is exhaustive without an else branch, and a new case must be handled
 * by each such `when`. Most cases are data objects, which compare equal by type alone. The data
 * classes compare by their one field, so two Activate values from different screens are not equal.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import android.os.Parcelable
import by.zalrezo.newdesign.myads.data.analytics.EditButtonLocation
import kotlinx.parcelize.Parcelize

/**
 * What a tap in the ad management bottom sheet asks My Ads to do; it travels back to the list in
 * the sheet's result bundle, so it is Parcelable. Actions that are tracked carry the screen the
 * click came from.
 */
sealed class MyAdsBottomSheetAction : Parcelable {

    @Parcelize
    data object Empty : MyAdsBottomSheetAction()

    @Parcelize
    data object CloseMyAdsBottomSheet : MyAdsBottomSheetAction()

    @Parcelize
    data object Edit : MyAdsBottomSheetAction()

    @Parcelize
    data object Installment : MyAdsBottomSheetAction()

    @Parcelize
    data object Delete : MyAdsBottomSheetAction()

    @Parcelize
    data object DeleteDraft : MyAdsBottomSheetAction()

    /**
     * The only case carrying an EditButtonLocation; that value is written into the parcel along
     * with the type.
     */
    @Parcelize
    data class OpenDraft(val editButtonLocation: EditButtonLocation) : MyAdsBottomSheetAction()

    @Parcelize
    data object Deactivate : MyAdsBottomSheetAction()

    @Parcelize
    data object PutInFree : MyAdsBottomSheetAction()

    @Parcelize
    data object PutInPaid : MyAdsBottomSheetAction()

    @Parcelize
    data object BuyLimits : MyAdsBottomSheetAction()

    @Parcelize
    data object BuyHighlight : MyAdsBottomSheetAction()

    @Parcelize
    data object BuyRibbon : MyAdsBottomSheetAction()

    @Parcelize
    data object BuyVip : MyAdsBottomSheetAction()

    @Parcelize
    data object BuyPackages : MyAdsBottomSheetAction()

    /**
     * The only source with a default: BuyBump() stands for AD_MANAGEMENT_POPUP, while the five
     * tracked cases below must be given theirs.
     */
    @Parcelize
    data class BuyBump(
        val clickSourceScreen: ClickSourceScreen = ClickSourceScreen.AD_MANAGEMENT_POPUP,
    ) : MyAdsBottomSheetAction()

    @Parcelize
    data class ActivateAndBuyBump(val clickSourceScreen: ClickSourceScreen) : MyAdsBottomSheetAction()

    @Parcelize
    data class Activate(val clickSourceScreen: ClickSourceScreen) : MyAdsBottomSheetAction()

    @Parcelize
    data class Prolong(val clickSourceScreen: ClickSourceScreen) : MyAdsBottomSheetAction()

    /**
     * A separate type from Activate, so Activate(X) and ActivateNoBump(X) are unequal and match
     * different `when` branches; ProlongNoBump and Prolong differ in the same way.
     */
    @Parcelize
    data class ActivateNoBump(val clickSourceScreen: ClickSourceScreen) : MyAdsBottomSheetAction()

    @Parcelize
    data class ProlongNoBump(val clickSourceScreen: ClickSourceScreen) : MyAdsBottomSheetAction()

    @Parcelize
    data object Review : MyAdsBottomSheetAction()

    @Parcelize
    data object BookingSettings : MyAdsBottomSheetAction()

    @Parcelize
    data object WriteToSupport : MyAdsBottomSheetAction()

    @Parcelize
    data object OnBookingVerificationInfoClicked : MyAdsBottomSheetAction()

    @Parcelize
    data object OnBookingVerificationStartClicked : MyAdsBottomSheetAction()

    @Parcelize
    data object OpenSelfemployedProfileInfo : MyAdsBottomSheetAction()

    @Parcelize
    data object AddCard : MyAdsBottomSheetAction()

    @Parcelize
    data object AddBalance : MyAdsBottomSheetAction()
}

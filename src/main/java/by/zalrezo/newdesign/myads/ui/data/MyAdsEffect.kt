/*
 * Closed set of effects: ShowPromoPopup carries a PromoPopup and ShowErrorSnackbar a Throwable,
 * while the other three carry no data.
 */
package by.zalrezo.newdesign.myads.ui.data

sealed class MyAdsEffect {
    data object ShowTotalSalesDialog : MyAdsEffect()

    data object OpenPersonalDataSettings : MyAdsEffect()

    data class ShowPromoPopup(val promoPopup: PromoPopup) : MyAdsEffect()

    data class ShowErrorSnackbar(val error: Throwable) : MyAdsEffect()

    data object ShowVasWelcomeScreen: MyAdsEffect()
}

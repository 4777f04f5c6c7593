/*
 * Lists the navigation results this screen can emit: closing, or opening the research, tariff,
 * contact or banner info page. Only OpenContactPage carries data.
 */
package app.partner.ui

import mvi.BasePaymentResult

sealed class DraroLiaEffect : BasePaymentResult() {

    data object CloseScreen : DraroLiaEffect()

    data object OpenResearchPage : DraroLiaEffect()

    data object OpenSelectTariffPage : DraroLiaEffect()

    data class OpenContactPage(
        val contactType: ContactOption,
    ) : DraroLiaEffect()

    data object OpenBannerInfoPage : DraroLiaEffect()

}

/*
 * Lists the view actions this screen accepts, from the initial data load to button clicks. Only
 * the contact click carries data, the chosen ContactOption.
 */
package app.partner.ui

import mvi.ViewAction

sealed class DraroLiaAction : ViewAction() {

    data object LoadData : DraroLiaAction()

    data object OnFindTariffClicked : DraroLiaAction()

    data object OnResearchClicked : DraroLiaAction()

    data class OnContactClicked(val type: ContactOption) : DraroLiaAction()

    data object OnCloseClicked : DraroLiaAction()

    data object OnBannerInfoClicked : DraroLiaAction()

}

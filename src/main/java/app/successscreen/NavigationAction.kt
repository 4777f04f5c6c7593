/*
 * Two navigation outcomes, login or listing, modelled as BasePaymentResult subtypes.
 */
package app.successscreen

import mvi.BasePaymentResult

sealed class NavigationAction: BasePaymentResult(){
    data object OpenLoginScreen: NavigationAction()
    data object OpenListingScreen: NavigationAction()

}

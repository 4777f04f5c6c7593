/*
 * Navigation outcomes the sessions screen can emit: open login, or close.
 */
package brarenia

import mvi.BasePaymentResult

sealed class BrareNiaNavigation : BasePaymentResult() {

	data object OpenLoginScreen : BrareNiaNavigation()

	data object CloseScreen : BrareNiaNavigation()
}

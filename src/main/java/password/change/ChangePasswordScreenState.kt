/*
 * Immutable view state of the change-password screen: an optional activation code and a sending
 * flag.
 */
package password.change

import mvi.ViewState

data class ChangePasswordScreenState(
    val activationCode: String? = null,
    val sendLoading: Boolean = false
): ViewState()

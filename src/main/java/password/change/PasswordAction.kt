/*
 * User intents for the change-password screen: start with an optional activation code, or submit
 * the three password fields.
 */
package password.change

import mvi.ViewAction

sealed class PasswordAction: ViewAction() {
    data class Init(val activationCode: String?) : PasswordAction()
    data class ResetPassword(val oldPassword: String, val newPassword: String, val replyNewPassword: String) :
        PasswordAction()
}

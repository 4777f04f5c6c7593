/*
 * Serves FeatureAuthorizationApi by returning an Intent from the factory methods of the auth
 * activities. The caller decides when to start that Intent.
 */
package by.zalrezo.signup

import android.content.Context
import android.content.Intent

import by.zalrezo.re.mediator.api.FeatureAuthorizationApi
import by.zalrezo.auth.ui.auth.AuthActivity
import by.zalrezo.auth.ui.changepassword.ChangePasswordActivity

class SignupFeatureApiImpl : FeatureAuthorizationApi {
    override fun register(context: Context): Intent = AuthActivity.createRegistrationIntent(context)
    override fun login(context: Context): Intent = AuthActivity.createLoginIntent(context)
    override fun changePassword(context: Context): Intent = ChangePasswordActivity.createIntent(context)
    /**
     * A password reset uses the same change-password screen but passes the activation code.
     * changePassword calls the factory without a code.
     */
    override fun resetPassword(context: Context, activationCode: String): Intent =
            ChangePasswordActivity.createIntent(context, activationCode)
}

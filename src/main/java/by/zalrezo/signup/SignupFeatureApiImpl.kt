package by.zalrezo.signup

import android.content.Context
import android.content.Intent

import by.zalrezo.re.mediator.api.FeatureAuthorizationApi
import by.zalrezo.signup.ui.SignupActivity
import by.zalrezo.auth.ui.changepassword.ChangePasswordActivity

/**
 * Maps the authorization API onto signup screens by returning intents without starting them.
 */
class SignupFeatureApiImpl : FeatureAuthorizationApi {
    override fun register(context: Context): Intent = SignupActivity.register(context)
    override fun login(context: Context): Intent = SignupActivity.login(context)
    /**
     * Calls resetPassword without an activation code, so change and reset open the same screen.
     */
    override fun changePassword(context: Context): Intent = ChangePasswordActivity.resetPassword(context)
    override fun resetPassword(context: Context, activationCode: String): Intent =
            ChangePasswordActivity.resetPassword(context, activationCode)
}

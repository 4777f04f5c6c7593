package auth.navigation

import android.content.Context
import android.content.Intent
import app.navigation.ActivationNavigator
import by.zalrezo.auth.ui.auth.AuthActivity
import by.zalrezo.auth.ui.changepassword.ChangePasswordActivity

class AuthNavigatorImpl() : ActivationNavigator {
    // No screen type: AuthActivity opens on its default, the Log in tab (the Profile tab's item, the login flow).
    override fun createIntent(context: Context): Intent {
        return Intent(context, AuthActivity::class.java)
    }

    /**
     * The help intent opens the change-password screen, the same screen used for activation, but
     * without a code.
     */
    override fun createHelpIntent(context: Context): Intent {
        return ChangePasswordActivity.createIntent(context)
    }

    override fun createActivationIntent(context: Context, activationCode: String): Intent {
        return ChangePasswordActivity.createIntent(context, activationCode)
    }

    /**
     * Separate from createIntent so callers can open AuthActivity through its dedicated login
     * intent.
     */
    override fun createLoginIntent(context: Context): Intent {
        return AuthActivity.createLoginIntent(context)
    }
}

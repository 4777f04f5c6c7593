/*
 * Exposes the auth feature's dependencies as read-only properties, so other code can get the
 * repositories, login handler and checker, subscription and qualified preference store from one
 * interface instead of building them.
 */
package auth3

import app.preferences2.PreferencesStore
import by.zalrezo.re.auth.data.ActivationRepository
import by.zalrezo.re.auth.data.AuthRepository
import by.zalrezo.re.auth.data.ResetPasswordRepository
import by.zalrezo.re.auth.data.SocialAuthRepository
import by.zalrezo.re.auth.login.AuthSubscription
import by.zalrezo.re.auth.login.AuthorizationChecker
import auth4.LoginHandler
import account2.AccountObserver
import prefs.keys.AuthKeys

// Api

interface AuthComponent {

    val authSubscription: AuthSubscription
    val featureSet: Set<@JvmSuppressWildcards AccountObserver>

    @get:AuthKeys
    val authLocalStorage: PreferencesStore

    val socialAuthRepository: SocialAuthRepository

    val authorizationApi: LoginHandler
    val loginComponent: AuthorizationChecker

    val resetPasswordRepository: ResetPasswordRepository

    val authRepository: AuthRepository

    val activationRepository: ActivationRepository
}

/*
 * Builds auth objects. Each backend API is created from the provider's default call factory. The
 * session store wraps the AuthKeys-qualified preference store. The LoginHandler is the
 * AuthorizationChecker passed in, and provideSession wraps any LoginHandler it is given in a
 * session adapter.
 */
package auth3

import app.network2.CallFactoryProvider
import app.preferences2.PreferencesStore
import auth4.LoginHandler
import by.zalrezo.re.auth.datasource.backend.backend.api.ActivationApi
import by.zalrezo.re.auth.datasource.backend.backend.api.AuthApi
import by.zalrezo.re.auth.datasource.backend.backend.api.SocialNetworkAuthApi
import by.zalrezo.re.auth.login.AuthorizationChecker
import by.zalrezo.re.auth.session.ZalrezoZalrezoSessionImpl
import by.zalrezo.re.auth.session.AuthSessionAdapter as SessionListener
import challenge.ChallengeStore
import challenge.Listener
import prefs.keys.AuthKeys

class AuthModule {

    fun provideSession(authorizationApi: LoginHandler): Listener {
        return SessionListener(authorizationApi)
    }

    fun provideActivationApi(networkApi: CallFactoryProvider): ActivationApi {
        return ActivationApi.create(networkApi.defaultCallFactory)
    }

    fun provideAuthApi(networkApi: CallFactoryProvider): AuthApi {
        return AuthApi.create(networkApi.defaultCallFactory)
    }

    /**
     * The AuthKeys qualifier selects which PreferencesStore backs the session, so it must match
     * the qualifier on the component's authLocalStorage.
     */
    fun provideZalrezoSession(@AuthKeys authLocalStorage: PreferencesStore): ChallengeStore {
        return ZalrezoZalrezoSessionImpl(authLocalStorage)
    }

    /**
     * Returns the same instance upcast, so checker and handler are one object; this compiles only
     * because AuthorizationChecker is a LoginHandler.
     */
    fun provideAuthorizationApi(authorization: AuthorizationChecker): LoginHandler {
        return authorization
    }

    fun provideSocialNetworkAuthApi(networkApi: CallFactoryProvider): SocialNetworkAuthApi {
        return SocialNetworkAuthApi.create(networkApi.defaultCallFactory)
    }
}

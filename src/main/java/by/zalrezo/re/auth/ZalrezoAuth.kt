/*
 * Setup entry point that prepares auth preferences, stores the app id there, then initialises the
 * default session, in that order.
 */
package by.zalrezo.re.auth

import android.app.Application
import by.zalrezo.re.auth.session.DefaultSessionImpl
import by.zalrezo.re.auth.storage.AuthPreferences

object ZalrezoAuth {
    fun init(app: Application, appId: String) {
        AuthPreferences.init(app)
        AuthPreferences.saveAppId(appId)
        DefaultSessionImpl.init()
    }
}

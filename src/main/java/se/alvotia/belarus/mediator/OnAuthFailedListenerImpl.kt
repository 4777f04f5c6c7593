package se.alvotia.belarus.mediator

import android.app.Application
import android.content.Context
import android.content.Intent

import by.zalrezo.re.auth.session.OnAuthFailedListener
import by.zalrezo.re.mediator.Mediator

class OnAuthFailedListenerImpl constructor(private val context: Context, private val mediator: Mediator) : OnAuthFailedListener {
    /**
     * Logs out first and opens the login screen only after that, so login starts after the session
     * is cleared. The session is cleared by the program's login handler (the application graph's
     * LoginHandler: session, account and auth observers), which is what the older Controller.logout
     * cleared locally.
     */
    override fun onAuthFailed() {
        app.di2.AppComponent.get(context.applicationContext as Application).authorizationApi.clearSession()
        context.startActivity(mediator.authorization().login(context).apply {
            // NEW_TASK is needed because the context may not be an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

}

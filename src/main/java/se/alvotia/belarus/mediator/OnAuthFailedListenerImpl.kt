package se.alvotia.belarus.mediator

import android.content.Context
import android.content.Intent

import by.zalrezo.re.auth.session.OnAuthFailedListener
import by.zalrezo.re.mediator.Mediator

import se.alvotia.belarus.models.SCallback
import se.alvotia.belarus.utils.Controller

class OnAuthFailedListenerImpl constructor(private val context: Context, private val mediator: Mediator) : OnAuthFailedListener {
    /**
     * Logs out first and opens the login screen only from the logout callback, so login starts
     * after the session is cleared.
     */
    override fun onAuthFailed() {
        Controller.logout(context, object : SCallback<Any?>() {
            override fun run(obj: Any?) {
                context.startActivity(mediator.authorization().login(context).apply {
                    // NEW_TASK is needed because the context may not be an activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        })
    }

}

/*
 * Opens the login screen obtained from the mediator and reports its outcome to the caller's
 * onLogin or onCancel lambda. Each login call replaces the single stored AuthorizationCallback.
 * Activity and Fragment sources start the screen for a result with code 1000 and get the outcome
 * through onActivityResult. Other sources start it from the stored context and get the outcome
 * through onLoginSuccess or onLoginCancel. Delivering an outcome clears the callback.
 */
package by.zalrezo.re.auth.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import by.zalrezo.re.auth.session.Session
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.mediator.Mediator

class Authorization(
    private val context: Context,
    private val mediator: Mediator,
    private val session: Session
) : AuthorizationApi {

    /**
     * Pending request of the latest login call; null once its outcome has been delivered.
     */
    private var callback: AuthorizationCallback? = null

    override fun login(onLogin: () -> Unit, onCancel: () -> Unit) {
        startLoginFlow(null, onLogin, onCancel)
    }

    override fun login(activity: Activity, onLogin: () -> Unit, onCancel: () -> Unit) {
        startLoginFlow(activity, onLogin, onCancel)
    }

    override fun login(fragment: Fragment, onLogin: () -> Unit, onCancel: () -> Unit) {
        startLoginFlow(fragment, onLogin, onCancel)
    }

    override fun isSignIn(): Boolean {
        return session.isSignIn
    }

    override fun onLoginSuccess() {
        // With no pending callback, callSource is null and the else branch does nothing.
        when (callback?.callSource) {
            is Activity, is Fragment -> {
                // Result is delivered through onActivityResult
            }
            else -> {
                invokeOnLoginSuccess()
            }
        }
    }

    override fun onLoginCancel() {
        when (callback?.callSource) {
            is Activity, is Fragment -> {
                // Result is delivered through onActivityResult
            }
            else -> {
                invokeOnLoginCancel()
            }
        }
    }

    private fun invokeOnLoginSuccess() {
        callback?.onLogin?.invoke()
        callback = null
    }

    internal fun invokeOnLoginCancel() {
        callback?.onCancel?.invoke()
        callback = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result code other than RESULT_OK, including RESULT_CANCELED, counts as a cancel.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                invokeOnLoginSuccess()
            } else {
                invokeOnLoginCancel()
            }
        }
    }

    private fun setUpIntent(context: Context?): Intent? {
        if (context == null) {
            return null
        }

        val intent = mediator.authorization().login(context)
            .apply {
                // Keeps the login screen out of the back stack and the recents list.
                flags = flags or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            }

        // A non-Activity context can start an activity only in a new task.
        if (context !is Activity) {
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        return intent
    }

    private fun startLoginFlow(
        source: Any?,
        onLogin: () -> Unit,
        onCancel: () -> Unit
    ) {
        callback = AuthorizationCallback(source, this, onLogin, onCancel)

        when (source) {
            is Activity -> source.startActivityForResult(
                setUpIntent(source),
                1000
            )
            is Fragment -> source.activity?.let {
                // If the fragment has no activity, nothing starts and the callback stays pending.
                source.startActivityForResult(
                    setUpIntent(it)!!,
                    1000
                )
            }
            else -> context.startActivity(setUpIntent(context))
        }
    }
}

package by.zalrezo.re.core.auth

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Asks the user to sign in and reports the outcome to the caller (implemented by
 * by.zalrezo.re.auth.login.Authorization).
 */
interface AuthorizationApi {

    /** Starts the login screen from the application context; the outcome comes back through [onLoginSuccess] / [onLoginCancel]. */
    fun login(onLogin: () -> Unit, onCancel: () -> Unit)

    /** Starts the login screen for a result of [activity]; the outcome comes back through [onActivityResult]. */
    fun login(activity: Activity, onLogin: () -> Unit, onCancel: () -> Unit)

    fun login(fragment: Fragment, onLogin: () -> Unit, onCancel: () -> Unit)

    fun isSignIn(): Boolean

    fun onLoginSuccess()

    fun onLoginCancel()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}

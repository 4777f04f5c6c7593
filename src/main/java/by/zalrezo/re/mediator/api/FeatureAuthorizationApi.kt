/*
 * Builds Intents for login, registration and password change, and for password reset, which also
 * needs the activation code.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

interface FeatureAuthorizationApi {
    fun login(context: Context): Intent
    fun register(context: Context): Intent
    fun resetPassword(context: Context, activationCode: String): Intent
    fun changePassword(context: Context): Intent
}

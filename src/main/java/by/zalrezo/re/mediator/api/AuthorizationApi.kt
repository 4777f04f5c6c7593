/*
 * Builds Intents, from a Context, to log in, register or change a password.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

interface AuthorizationApi {

    fun login(context: Context): Intent
    fun register(context: Context): Intent
    fun changePassword(context: Context): Intent
}

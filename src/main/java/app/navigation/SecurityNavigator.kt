/*
 * Builds a security Intent, and isFromDeeplink defaults to false.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface SecurityNavigator {
    fun security(context: Context, isFromDeeplink: Boolean = false): Intent
}

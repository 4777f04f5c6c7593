/*
 * Contract with one method that builds an Intent from a given Context.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface AuthIntents {
    fun createIntent(context: Context): Intent
}

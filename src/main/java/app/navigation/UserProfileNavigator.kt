/*
 * Builds a user profile Intent from either a string user id or a numeric one.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface UserProfileNavigator {
    fun createProfileIntent(context: Context, userId: String): Intent
    fun createIntentForUser(context: Context, userId: Long): Intent
}

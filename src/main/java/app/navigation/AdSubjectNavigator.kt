/*
 * Builds an Intent for an advert from its id, its subject text and an optional parent category id.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface AdSubjectNavigator {
    fun createIntent(
        context: Context,
        adId: Long,
        categoryParent: Long?,
        subject: String
    ): Intent
}

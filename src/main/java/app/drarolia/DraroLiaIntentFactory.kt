/*
 * Gives the profile navigation an intent for DraroLiaActivity, built wholly by that activity's own
 * createIntent.
 */
package app.drarolia

import android.content.Context
import android.content.Intent
import app.navigation.ProfileIntentProvider
import by.zalrezo.drarolia.ui.DraroLiaActivity

class DraroLiaIntentFactory : ProfileIntentProvider {

    override fun createIntent(context: Context): Intent =
        DraroLiaActivity.createIntent(context)
}

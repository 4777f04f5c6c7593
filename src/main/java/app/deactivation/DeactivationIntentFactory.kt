package app.deactivation

import android.content.Context
import android.content.Intent
import app.navigation.AdSubjectNavigator
import by.zalrezo.deactivation.ui.DeactivationActivity

/**
 * An AdSubjectNavigator implementation that creates an Intent for the DeactivationActivity.
 */
class DeactivationIntentFactory : AdSubjectNavigator {
    /**
     * categoryParent may be null and is forwarded unchanged; the Intent comes entirely from
     * DeactivationActivity.createIntent.
     */
    override fun createIntent(context: Context, adId: Long, categoryParent: Long?, subject: String): Intent {
        return DeactivationActivity.createIntent(context, adId, categoryParent, subject)
    }
}

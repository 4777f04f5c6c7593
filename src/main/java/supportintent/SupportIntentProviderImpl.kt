/*
 * Supplies the support screen's Intent by delegating to SupportActivity.createIntent with the
 * caller's context.
 */
package supportintent

import android.content.Context
import android.content.Intent
import app.navigation.SupportIntentProvider
import by.zalrezo.support.ui.SupportActivity

class SupportIntentProviderImpl : SupportIntentProvider {

    override fun createIntent(context: Context): Intent =
        SupportActivity.createIntent(context)
}

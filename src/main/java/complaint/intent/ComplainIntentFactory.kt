/*
 * Implements AdLinkNavigator by handing the context, ad link, ad id and booking flag unchanged to
 * ComplainActivity.createIntent.
 */
package complaint.intent

import android.content.Context
import android.content.Intent
import app.navigation.AdLinkNavigator
import by.zalrezo.complaint.ui.complaint.ComplainActivity

class ComplainIntentFactory : AdLinkNavigator {
    override fun createIntent(
        context: Context,
        adLink: String,
        adId: Long,
        isBooking: Boolean,
    ): Intent = ComplainActivity.createIntent(context, adLink, adId, isBooking = isBooking)
}

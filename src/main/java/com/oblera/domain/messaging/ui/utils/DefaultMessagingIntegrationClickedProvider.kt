/*
 * Opens the integration flow URL in whatever activity handles ACTION_VIEW, and ignores the name
 * and callback.
 */
package com.oblera.domain.messaging.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

open class DefaultMessagingIntegrationClickedProvider : MessagingIntegrationClickedProvider {

    override fun onIntegrationClicked(context: Context, integrationName: String, integrationFlow: String?, integrationCallback: String) {
        // A null flow returns before parsing, so no activity starts.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(integrationFlow ?: return)))
    }
}

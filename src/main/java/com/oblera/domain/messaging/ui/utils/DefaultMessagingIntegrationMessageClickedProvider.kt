/*
 * Opens a link from an integration message through an ACTION_VIEW Intent, using only the flow URL.
 */
package com.oblera.domain.messaging.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

open class DefaultMessagingIntegrationMessageClickedProvider : MessagingIntegrationMessageClickedProvider {

    override fun onIntegrationMessageLinkClicked(context: Context, integrationName: String, integrationFlow: String?, integrationCallback: String) {
        // A null flow leaves nothing to open, so the click does nothing.
        if (integrationFlow == null) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(integrationFlow)))
    }

}

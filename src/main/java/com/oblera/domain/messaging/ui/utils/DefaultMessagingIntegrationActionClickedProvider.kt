package com.oblera.domain.messaging.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * This class is a default instance [MessagingIntegrationActionClickedProvider]. It opens the integration flow URL.
 * @see MessagingIntegrationActionClickedProvider
 */
open class DefaultMessagingIntegrationActionClickedProvider : MessagingIntegrationActionClickedProvider {

    /**
     * Only integrationFlow is used; name and callback are ignored. The flow URL is opened with
     * ACTION_VIEW.
     */
    override fun onIntegrationActionClicked(context: Context, integrationName: String, integrationFlow: String?, integrationCallback: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(integrationFlow ?: return)))
    }

}

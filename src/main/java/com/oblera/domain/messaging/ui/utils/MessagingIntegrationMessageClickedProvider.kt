/*
 * Handles a click on a link inside an integration message.
 */
package com.oblera.domain.messaging.ui.utils

import android.content.Context

interface MessagingIntegrationMessageClickedProvider {
    fun onIntegrationMessageLinkClicked(context: Context, integrationName: String, integrationFlow: String?, integrationCallback: String)
}

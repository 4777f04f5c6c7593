/*
 * Handles a click on an integration, where the flow may be null but the callback may not.
 */
package com.oblera.domain.messaging.ui.utils

import android.content.Context

interface MessagingIntegrationClickedProvider {
    fun onIntegrationClicked(context: Context, integrationName: String, integrationFlow: String?, integrationCallback: String)
}

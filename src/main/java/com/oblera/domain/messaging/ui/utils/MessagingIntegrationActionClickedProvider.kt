package com.oblera.domain.messaging.ui.utils

import android.content.Context

/**
 * This interface should implement to setup the click action of integration actions.
 */
interface MessagingIntegrationActionClickedProvider {

    /**
     * integrationFlow may be null; implementations must handle that.
     */
    fun onIntegrationActionClicked(context: Context, integrationName: String, integrationFlow: String?, integrationCallback: String)
}

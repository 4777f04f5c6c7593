package com.oblera.domain.messaging.ui.utils

import com.oblera.domain.messaging.ui.model.IntegrationIcon

/**
 * This class is a default instance [MessagingIntegrationIconProvider]. It provides no integration icons.
 * @see MessagingIntegrationIconProvider
 */
class DefaultMessagingIntegrationIconProvider : MessagingIntegrationIconProvider{

    /**
     * Null here means no integration icons are supplied.
     */
    override fun getIntegrationIcons(): List<IntegrationIcon>? = null

}

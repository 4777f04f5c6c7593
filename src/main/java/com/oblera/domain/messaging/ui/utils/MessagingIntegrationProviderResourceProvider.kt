package com.oblera.domain.messaging.ui.utils

/**
 * Provides the style, background drawable and height resource of integration provider items.
 */
interface MessagingIntegrationProviderResourceProvider {
    /**
     * The style string selects resources; implementations may ignore it.
     */
    fun getStyle(style: String): Int

    fun getBackgroundDrawable(style: String): Int

    fun getHeight(style: String): Int
}

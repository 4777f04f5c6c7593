package com.oblera.domain.messaging.ui.utils

/**
 * Provides the style, background drawable and height resource of integration action items.
 */
interface MessagingIntegrationActionResourceProvider {
    /**
     * The style string selects resources; implementations may ignore it.
     */
    fun getStyle(style: String): Int

    fun getBackgroundDrawable(style: String): Int

    /**
     * Returns a layout height value such as WRAP_CONTENT.
     */
    fun getHeight(style: String): Int
}

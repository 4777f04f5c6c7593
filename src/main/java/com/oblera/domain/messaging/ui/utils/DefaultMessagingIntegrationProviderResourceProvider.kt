package com.oblera.domain.messaging.ui.utils

import android.widget.LinearLayout
import com.oblera.domain.messaging.ui.R

/**
 * Default instance [MessagingIntegrationProviderResourceProvider]. This setup the style, background drawable and height resource of integration provider items.
 * @see MessagingIntegrationProviderResourceProvider
 */
open class DefaultMessagingIntegrationProviderResourceProvider : MessagingIntegrationProviderResourceProvider {

    /**
     * The style argument is ignored; provider items reuse the action bubble drawable.
     */
    override fun getStyle(style: String): Int {
        return R.style.mcBubbleIntegrationProvider
    }

    override fun getBackgroundDrawable(style: String): Int {
        return R.drawable.mc_conversation_integration_action_bubble
    }

    override fun getHeight(style: String): Int {
        return LinearLayout.LayoutParams.WRAP_CONTENT
    }
}

package com.oblera.domain.messaging.ui.utils

import android.widget.LinearLayout
import com.oblera.domain.messaging.ui.R

/**
 * Default instance [MessagingIntegrationActionResourceProvider]. This setup the style, background drawable and height resource of integration action items.
 * @see MessagingIntegrationActionResourceProvider
 */
open class DefaultMessagingIntegrationActionResourceProvider : MessagingIntegrationActionResourceProvider {

    /**
     * The style argument is ignored; every action item gets the same style, bubble and height.
     */
    override fun getStyle(style: String): Int {
        return R.style.mcBubbleIntegrationAction
    }

    override fun getBackgroundDrawable(style: String): Int {
        return R.drawable.mc_conversation_integration_action_bubble
    }

    override fun getHeight(style: String): Int {
        // Height is WRAP_CONTENT, not a resource id.
        return LinearLayout.LayoutParams.WRAP_CONTENT
    }

}

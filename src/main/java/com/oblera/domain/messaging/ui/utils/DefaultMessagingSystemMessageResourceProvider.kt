package com.oblera.domain.messaging.ui.utils

import com.oblera.domain.messaging.ui.R

/**
 * Default instance [MessagingSystemMessageResourceProvider]. This setup the views and styles of system messages, the same for every sub type.
 * @see MessagingSystemMessageResourceProvider
 */
open class DefaultMessagingSystemMessageResourceProvider : MessagingSystemMessageResourceProvider {

    /**
     * subType is ignored by every method, so all system message sub types render alike.
     */
    override fun getLinearLayoutBackgroundDrawable(subType: String) = R.drawable.mc_conversation_system_message_background

    override fun getHeaderStyle(subType: String) = R.style.mcConversationSystemMessageHeader

    override fun getTextStyle(subType: String) = R.style.mcConversationSystemMessageText

    override fun getSubTextStyle(subType: String) = R.style.mcConversationSystemMessageSubText

    override fun getLinkBackgroundDrawable(subType: String) = R.drawable.mc_conversation_system_message_link_background

    override fun getLinkStyle(subType: String) = R.style.mcConversationSystemMessageLink

    /**
     * Returns a color resource id, not a resolved color.
     */
    override fun getImageColor(subType: String) = R.color.mc_system_message_image_color

}

package com.oblera.domain.messaging.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Default instance [MessagingSystemMessageLinkProvider]. This setup the action when click in the link of system message.
 * @see MessagingSystemMessageLinkProvider
 */
open class DefaultMessagingSystemMessageLinkProvider: MessagingSystemMessageLinkProvider {

    /**
     * The link is parsed as-is and opened with ACTION_VIEW.
     */
    override fun onLinkClicked(context: Context, link: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}

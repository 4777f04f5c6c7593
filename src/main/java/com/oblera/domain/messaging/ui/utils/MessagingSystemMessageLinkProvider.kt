package com.oblera.domain.messaging.ui.utils

import android.content.Context

/**
 * Opens a link that a system message carries (DefaultMessagingSystemMessageLinkProvider opens it
 * with ACTION_VIEW; the app may resolve it to one of its own screens).
 */
interface MessagingSystemMessageLinkProvider {
    fun onLinkClicked(context: Context, link: String)
}

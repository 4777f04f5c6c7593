package com.oblera.domain.messaging.ui.utils

/**
 * Decides which link of a system message may be shown and opened: returns the link to use, or
 * null when the message's link must not be offered (SystemMessagePresenter shows the link only
 * for a valid authorized url).
 */
interface MessagingSystemMessageLinkAuthorizerProvider {
    fun authorizeLink(link: String?): String?
}

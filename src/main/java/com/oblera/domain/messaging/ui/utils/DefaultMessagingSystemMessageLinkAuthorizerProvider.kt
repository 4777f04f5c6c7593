package com.oblera.domain.messaging.ui.utils

/**
 * The library's default: every link a system message carries is authorized as it is (a blank one
 * is none). An app with its own rules overrides provideMessagingSystemMessageLinkAuthorizerProvider.
 */
open class DefaultMessagingSystemMessageLinkAuthorizerProvider : MessagingSystemMessageLinkAuthorizerProvider {
    override fun authorizeLink(link: String?): String? = link?.takeIf { it.isNotBlank() }
}

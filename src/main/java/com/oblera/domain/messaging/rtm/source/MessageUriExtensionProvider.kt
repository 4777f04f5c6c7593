package com.oblera.domain.messaging.rtm.source

import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.xmlpull.v1.XmlPullParser

internal class MessageUriExtensionProvider : ExtensionElementProvider<MessageUriExtension>() {
    /**
     * nextText reads the element's text content and leaves the parser on its end tag.
     */
    override fun parse(xmlparser: XmlPullParser, initialDepth: Int): MessageUriExtension =
            MessageUriExtension(xmlparser.nextText())
}

/*
 * Rebuilds a MessageUriExtension from its element.
 */
package com.oblera.domain.messaging.rtm.source

import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.xml.XmlPullParser

internal class MessageUriExtensionProvider : ExtensionElementProvider<MessageUriExtension>() {
    /**
     * nextText reads the element's text as the URI and leaves the parser on its closing tag.
     */
    override fun parse(xmlparser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): MessageUriExtension =
            MessageUriExtension(xmlparser.nextText())
}

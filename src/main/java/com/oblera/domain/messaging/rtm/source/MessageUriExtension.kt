/*
 * A message extension that carries a single message URI as the text of a messageUri element;
 * MessageUriExtensionProvider reads it back.
 */
package com.oblera.domain.messaging.rtm.source

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.util.StringUtils

internal class MessageUriExtension @JvmOverloads constructor(val messageUri: String? = null) : ExtensionElement {
    companion object {
        const val ELEMENT = "messageUri"
        const val NAMESPACE = "urn:mc:messageURI:2"
    }

    /**
     * The URI is XML-escaped so characters such as < or & cannot break the element.
     */
    override fun toXML(enclosingNamespace: org.jivesoftware.smack.packet.XmlEnvironment?): CharSequence = "<$ELEMENT xmlns='$NAMESPACE'>${StringUtils.escapeForXml(messageUri)}</$ELEMENT>"

    override fun getElementName() = ELEMENT

    override fun getNamespace() = NAMESPACE
}

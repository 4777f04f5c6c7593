/*
 * Models the message-direction extension element. toXML writes the direction as element text, and
 * Provider reads it back, normalizing it with toMessageDirection so parsed values are only in or
 * out.
 */
package com.oblera.domain.messaging.rtm.source

import java.io.IOException

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.xml.XmlPullParser

data class DirectionExtension(val direction: String) : ExtensionElement {
    override fun toXML(enclosingNamespace: org.jivesoftware.smack.packet.XmlEnvironment?): CharSequence = "<direction xmlns=\"$NAMESPACE\">$direction</direction>"

    override fun getElementName(): String = NAME

    override fun getNamespace(): String = NAMESPACE

    class Provider : ExtensionElementProvider<DirectionExtension>() {
        override fun parse(xmlparser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): DirectionExtension {
            return try {
                // nextText reads the element's text. For example, in stays in, while IN or an
                // empty text becomes out.
                DirectionExtension(xmlparser.nextText().toMessageDirection())
            } catch (e: IOException) {
                // A read failure yields out, the same default extractDirection uses when the
                // extension is missing.
                DirectionExtension("out")
            }
        }
    }

    companion object {
        const val NAMESPACE = "urn:mc:direction:2"
        const val NAME = "direction"
    }
}

/*
 * Parses a block IQ into IQBlockUser, taking the partner id from an attribute of the first child
 * element.
 */
package com.oblera.domain.messaging.rtm.source

import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.xml.XmlPullParser

class IQBlockUserProvider : IQProvider<IQBlockUser>() {
    companion object {
        const val NAMESPACE = ""
        const val NAME = "jid"
    }

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): IQBlockUser {
        // Steps from the block start tag to the next event; the attribute read relies on that
        // event being the child's start tag.
        parser.next()
        val partnerId = parser.getAttributeValue(NAMESPACE, NAME)
        return IQBlockUser(partnerId)
    }
}

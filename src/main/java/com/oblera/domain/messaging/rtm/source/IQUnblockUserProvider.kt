/*
 * Turns an incoming unblock IQ into IQUnblockUser by advancing the parser one event and reading
 * the jid attribute there.
 */
package com.oblera.domain.messaging.rtm.source

import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.xml.XmlPullParser

internal class IQUnblockUserProvider : IQProvider<IQUnblockUser>() {
    companion object {
        const val NAME = "jid"
        const val NAMESPACE = ""
    }

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): IQUnblockUser {
        // Steps from the unblock element to the next event, expected to be the child carrying jid;
        // if it has no jid, partnerId is null.
        parser.next()
        val attribute = parser.getAttributeValue(NAMESPACE, NAME)
        return IQUnblockUser(attribute)
    }
}

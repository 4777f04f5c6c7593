package com.oblera.domain.messaging.rtm.source

import org.jivesoftware.smack.provider.IQProvider
import org.xmlpull.v1.XmlPullParser

internal class IQUnblockUserProvider : IQProvider<IQUnblockUser>() {
    companion object {
        const val NAME = "jid"
        const val NAMESPACE = ""
    }

    /**
     * Steps one event past the unblock start tag and reads the unqualified jid attribute there,
     * null if absent.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int): IQUnblockUser {
        parser.next()
        val attribute = parser.getAttributeValue(NAMESPACE, NAME)
        return IQUnblockUser(attribute)
    }
}

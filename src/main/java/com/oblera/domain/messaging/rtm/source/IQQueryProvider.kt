/*
 * Parses a query IQ with the same steps as IQDeleteProvider and also returns IQDeleteConversation.
 * As a result, XmppMessageFactory reports it as a conversation deletion.
 */
package com.oblera.domain.messaging.rtm.source

import java.io.IOException

import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParserException

internal class IQQueryProvider : IQProvider<IQDeleteConversation>() {

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): IQDeleteConversation {
        // nextText needs the parser on a start tag, so this relies on the child element coming
        // directly after the query element.
        parser.next()
        return IQDeleteConversation(parser.nextText())
    }
}

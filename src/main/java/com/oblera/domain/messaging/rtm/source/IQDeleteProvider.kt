/*
 * Reads a delete IQ into IQDeleteConversation, which XmppMessageFactory turns into a
 * delete-conversation message.
 */
package com.oblera.domain.messaging.rtm.source

import java.io.IOException

import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParserException

internal class IQDeleteProvider : IQProvider<IQDeleteConversation>() {

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): IQDeleteConversation {
        // Steps onto the first child's start tag so that nextText returns its text. For example, a
        // child holding abc gives conversationId abc.
        parser.next()
        return IQDeleteConversation(parser.nextText())
    }
}

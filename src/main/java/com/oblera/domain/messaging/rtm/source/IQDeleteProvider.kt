package com.oblera.domain.messaging.rtm.source

import java.io.IOException

import org.jivesoftware.smack.provider.IQProvider
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal class IQDeleteProvider : IQProvider<IQDeleteConversation>() {

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parse(parser: XmlPullParser, initialDepth: Int): IQDeleteConversation {
        // Moves to the first child element; its text content becomes the conversation id.
        parser.next()
        return IQDeleteConversation(parser.nextText())
    }
}

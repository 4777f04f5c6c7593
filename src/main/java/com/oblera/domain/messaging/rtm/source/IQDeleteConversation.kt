/*
 * Carries the conversation id of an incoming delete IQ. With a null child builder, the id is not
 * written out when the IQ is serialized.
 */
package com.oblera.domain.messaging.rtm.source

import org.jivesoftware.smack.packet.IQ

class IQDeleteConversation @JvmOverloads constructor(
    val conversationId: String? = null
) : IQ(ELEMENT, NAMESPACE) {

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder? {
            return null
    }

    companion object {
        const val NAMESPACE = "urn:mc:delete"
        const val ELEMENT = "data"
    }
}

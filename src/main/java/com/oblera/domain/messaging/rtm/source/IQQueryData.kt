/*
 * Carries a conversation id for the jabber:x:data query IQ. With a null child builder the id is
 * not serialized, and XmppMessageFactory has no branch for this type.
 */
package com.oblera.domain.messaging.rtm.source

import org.jivesoftware.smack.packet.IQ

class IQQueryData @JvmOverloads constructor(
        val conversationId: String? = null
) : IQ(ELEMENT, NAMESPACE) {

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder? {
            return null
        }

        companion object {
            const val NAMESPACE = "jabber:x:data"
            const val ELEMENT = "query"
        }
    }

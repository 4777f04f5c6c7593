/*
 * Defines an IQ stanza named unblock in namespace urn:xmpp:blocking that holds an optional partner
 * id, which IQUnblockUserProvider fills from parsed XML.
 */
package com.oblera.domain.messaging.rtm.source

import org.jivesoftware.smack.packet.IQ

internal class IQUnblockUser @JvmOverloads constructor(val partnerId: String? = null)
    : IQ(IQUnblockUser.ELEMENT, IQUnblockUser.NAMESPACE) {
    companion object {
        const val ELEMENT = "unblock"
        const val NAMESPACE = "urn:xmpp:blocking"
    }

    // The request carries no child element
    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder? = null
}

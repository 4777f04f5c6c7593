/*
 * Carries the partner id of an incoming block IQ. Because the child builder is null, Smack writes
 * no child element, so partnerId never appears in the serialized XML.
 */
package com.oblera.domain.messaging.rtm.source

import org.jivesoftware.smack.packet.IQ

class IQBlockUser @JvmOverloads constructor(
        val partnerId: String? = null
) : IQ(ELEMENT, NAMESPACE) {

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder? {
        return null
    }

    companion object {
        const val NAMESPACE = "urn:xmpp:blocking"
        const val ELEMENT = "block"
    }
}

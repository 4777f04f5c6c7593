/*
 * Turns incoming Smack stanzas into the messaging domain's RtmMessage models. create dispatches on
 * the stanza's runtime type and hands messages to extractRtmInMessage. That method picks a model
 * from the extensions present; for receipts and plain messages it also pulls the direction and
 * message URI through extractDirection and extractMessageUri. Every model gets the sender and
 * recipient jids as strings.
 */
package com.oblera.domain.messaging.rtm

import com.oblera.domain.messaging.model.rtm.RtmMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmBlockedUserInMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmComposingInMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmDeleteConversationInMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmInMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmNewInMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmPartnerReceivedInMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmPresenceInMessage
import com.oblera.domain.messaging.rtm.source.DirectionExtension
import com.oblera.domain.messaging.rtm.source.IQBlockUser
import com.oblera.domain.messaging.rtm.source.IQDeleteConversation
import com.oblera.domain.messaging.rtm.source.IQUnblockUser
import com.oblera.domain.messaging.rtm.source.MessageUriExtension

import org.jxmpp.jid.Jid
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension

object XmppMessageFactory {

    /**
     * Stanza types not matched here, such as IQQueryData, fall to the else branch and keep only
     * their from and to addresses.
     */
    fun create(stanza: Stanza): RtmMessage = when (stanza) {
        is Message -> extractRtmInMessage(stanza)
        is Presence -> RtmPresenceInMessage(stanza.from.str(), stanza.to.str(), stanza.isAvailable)
        is IQDeleteConversation -> RtmDeleteConversationInMessage(stanza.from.str(), stanza.to.str(), stanza.conversationId)
        is IQBlockUser -> RtmBlockedUserInMessage(stanza.from.str(), stanza.to.str(), stanza.partnerId, true)
        is IQUnblockUser -> RtmBlockedUserInMessage(stanza.from.str(), stanza.to.str(), stanza.partnerId, false)
        else -> RtmInMessage(stanza.from.str(), stanza.to.str())
    }

    /**
     * Branches are tried in order, so a message with both a composing chat state and a receipt is
     * reported only as composing. Composing gives true and active gives false in the same
     * composing model.
     */
    private fun extractRtmInMessage(message: Message): RtmMessage = when {
        message.hasExtension(ChatState.composing.name, ChatStateExtension.NAMESPACE) ->
            RtmComposingInMessage(message.from.str(), message.to.str(), message.stanzaId, true)
        message.hasExtension(ChatState.active.name, ChatStateExtension.NAMESPACE) ->
            RtmComposingInMessage(message.from.str(), message.to.str(), message.stanzaId, false)
        // This overload matches on namespace alone, whatever the element name. Any message with no
        // composing or active state and no receipt becomes an RtmNewInMessage.
        message.hasExtension("urn:xmpp:receipts") ->
            RtmPartnerReceivedInMessage(message.from.str(), message.to.str(), extractDirection(message), extractMessageUri(message), message.body, message.thread)
        else ->
            RtmNewInMessage(message.from.str(), message.to.str(), extractDirection(message), extractMessageUri(message), message.body, message.thread)
    }

    private fun extractDirection(message: Message): String {
        // The type check guards the cast below. An extension under this namespace that was not
        // parsed into a DirectionExtension falls back to out, the same as a missing one.
        return if (message.hasExtension(DirectionExtension.NAMESPACE)
                && message.getExtension(DirectionExtension.NAMESPACE) is DirectionExtension) {
            val extension = message.getExtension(DirectionExtension.NAMESPACE) as DirectionExtension
            extension.direction
        } else {
            "out"
        }
    }

    internal fun extractMessageUri(message: Message): String {
        // The extension is cast to MessageUriExtension, and a null messageUri becomes an empty
        // string.
        return if (message.hasExtension("urn:mc:messageURI:2")) {
            (message.getExtension("urn:mc:messageURI:2") as MessageUriExtension).messageUri.orEmpty()
        } else {
            ""
        }
    }

    /** A jid as the messaging models keep it (empty when the stanza has none). */
    private fun Jid?.str(): String = this?.toString().orEmpty()
}

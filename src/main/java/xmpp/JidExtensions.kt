package xmpp

import com.oblera.domain.messaging.utils.extractUserIdFromJid

/**
 * The user id part of an XMPP JID (RtmInMessage, RtmBlockedUserInMessage); same rule as
 * extractUserIdFromJid, which the com.oblera twins of these messages call.
 */
fun String?.toUserId(): String = extractUserIdFromJid(this)

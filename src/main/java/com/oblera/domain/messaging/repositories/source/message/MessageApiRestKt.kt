/*
 * Declares string keys, private to this file, for conversation, item, item type, message, partner
 * and user identifiers.
 */
@file:JvmName("MessageApiRestKt")

package com.oblera.domain.messaging.repositories.source.message

private const val CONVERSATION_ID = "conversationId"

private const val ITEM_ID = "itemId"

private const val ITEM_TYPE = "itemType"

private const val MESSAGE_ID = "messageId"

private const val PARTNER_ID = "partnerId"

private const val USER_ID = "userId"

/*
 * Packs a send request into WorkManager input Data: createData stores the request model as a Gson
 * JSON string under one key and each ConversationRequest field under its own key. Every key is the
 * SendMessageWorker class name plus a suffix, so code reading the Data must use these same
 * constants.
 */
@file:JvmName("SendMessageWorkerKt")

package com.oblera.domain.messaging.ui.workers

import androidx.work.Data
import com.google.gson.Gson
import com.oblera.domain.messaging.repositories.source.ConversationRequest

internal val SEND_MESSAGE_WORKER_REQUEST =
    "${SendMessageWorker::class.java.name}.SendMessageRequestModel"
internal val SEND_MESSAGE_WORKER_ITEM_TYPE_REQUEST =
    "${SendMessageWorker::class.java.name}.itemType"
internal val SEND_MESSAGE_WORKER_ITEM_ID_REQUEST =
    "${SendMessageWorker::class.java.name}.itemId"
internal val SEND_MESSAGE_WORKER_PARTNER_ID_REQUEST =
    "${SendMessageWorker::class.java.name}.partnerId"
internal val SEND_MESSAGE_WORKER_CONVERSATION_ID_REQUEST =
    "${SendMessageWorker::class.java.name}.conversationId"
/** Output key of a failed send: the error code (ATTACHMENT_TYPE_MISMATCH), or null. */
internal val SEND_MESSAGE_WORKER_ERROR_CODE =
    "${SendMessageWorker::class.java.name}.errorCode"

/**
 * Serializes the whole model with the given Gson, nested MessageModel included.
 */
internal fun SendMessageRequestModel.toJson(gson: Gson): String = (gson.toJson(this))

internal fun createData(
    sendMessageRequestModel: SendMessageRequestModel,
    conversationRequest: ConversationRequest,
    gson: Gson
): Data {
    // Pairs are typed Any? so the mixed id and type values go through the single put overload;
    // Data.Builder.put accepts only primitives, strings, their arrays and null, and throws on any
    // other type.
    val pairs = arrayOf<Pair<String, Any?>>(
        SEND_MESSAGE_WORKER_REQUEST to sendMessageRequestModel.toJson(gson),
        SEND_MESSAGE_WORKER_ITEM_ID_REQUEST to conversationRequest.itemId,
        SEND_MESSAGE_WORKER_ITEM_TYPE_REQUEST to conversationRequest.itemType,
        SEND_MESSAGE_WORKER_PARTNER_ID_REQUEST to conversationRequest.partnerId,
        SEND_MESSAGE_WORKER_CONVERSATION_ID_REQUEST to conversationRequest.conversationId
    )
    // build rejects Data larger than WorkManager's size limit, so a very long message text in the
    // JSON can make this throw.
    return Data.Builder().apply {
        pairs.forEach {
            put(it.first, it.second)
        }
    }.build()
}

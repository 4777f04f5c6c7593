package com.oblera.domain.messaging.repositories.model.api

import com.google.gson.annotations.SerializedName

/**
 * One message as the API returns it. The API tells whether the message is outgoing; a message that
 * is not marked outgoing = false counts as not incoming.
 */
class MessageApiResult(
    @SerializedName("date")
    val date: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("outgoing")
    val isDirectionOut: Boolean?,
    @SerializedName("partnerRead")
    val isPartnerRead: Boolean?,
    @SerializedName("read")
    val isRead: Boolean?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("attachments")
    val attachments: List<AttachmentApiResult>?,
    val typeAttributes: Map<String, String>?,
    @SerializedName("clientMessageId")
    val clientId: String?
) {
    val isDirectionIn: Boolean
        get() = isDirectionOut == false
}

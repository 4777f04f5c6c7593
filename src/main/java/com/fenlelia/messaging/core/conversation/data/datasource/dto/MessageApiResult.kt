package com.fenlelia.messaging.core.conversation.data.datasource.dto

import com.oblera.domain.messaging.repositories.model.api.AttachmentApiResult
import com.google.gson.annotations.SerializedName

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
    fun hasAttachments() = !attachments.isNullOrEmpty()

    fun isDirectionIn(): Boolean = isDirectionOut == false
}

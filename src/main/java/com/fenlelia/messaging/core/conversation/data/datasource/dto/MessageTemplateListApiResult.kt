package com.fenlelia.messaging.core.conversation.data.datasource.dto

import com.google.gson.annotations.SerializedName

class MessageTemplateListApiResult(
    @SerializedName("followups")
    val results: List<MessageTemplateApiResult>?
)

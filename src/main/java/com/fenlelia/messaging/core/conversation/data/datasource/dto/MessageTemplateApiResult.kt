package com.fenlelia.messaging.core.conversation.data.datasource.dto

class MessageTemplateApiResult(
    val id: String,
    val text: String,
    val type: String,
    val trackingData: Map<String, String>?
)

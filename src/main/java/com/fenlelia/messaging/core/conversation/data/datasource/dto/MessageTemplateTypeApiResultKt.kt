@file:JvmName("MessageTemplateTypeApiResultKt")

package com.fenlelia.messaging.core.conversation.data.datasource.dto

const val SEND_MESSAGE = "message-template"

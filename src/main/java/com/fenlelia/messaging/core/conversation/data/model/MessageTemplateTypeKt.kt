/*
 * Defines the two message template type strings; the facade class is named MessageTemplateTypeKt.
 */
@file:JvmName("MessageTemplateTypeKt")

package com.fenlelia.messaging.core.conversation.data.model

const val MESSAGE_TEMPLATE_TYPE_SEND_MESSAGE = "message-template"
const val MESSAGE_TEMPLATE_TYPE_OTHER = "other"

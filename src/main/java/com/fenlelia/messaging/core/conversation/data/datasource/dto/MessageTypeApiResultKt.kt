@file:JvmName("MessageTypeApiResultKt")

package com.fenlelia.messaging.core.conversation.data.datasource.dto

const val TEXT = "ApiTextMessage"

const val TEMPLATE = "ApiTemplateMessage"

const val LOCATION = "ApiLocationMessage"

const val SYSTEM = "ApiSystemMessage"

const val INTEGRATION = "ApiIntegrationMessage"

package com.fenlelia.messaging.core.conversation.data.datasource.dto

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(TEXT, TEMPLATE, LOCATION, SYSTEM, INTEGRATION)
annotation class MessageTypeApiResult

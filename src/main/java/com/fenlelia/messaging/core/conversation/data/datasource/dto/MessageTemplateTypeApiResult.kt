package com.fenlelia.messaging.core.conversation.data.datasource.dto

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(SEND_MESSAGE)
annotation class MessageTemplateTypeApiResult

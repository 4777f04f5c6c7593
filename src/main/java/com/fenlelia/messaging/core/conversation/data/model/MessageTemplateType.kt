/*
 * Defines a marker annotation for message template types.
 */
package com.fenlelia.messaging.core.conversation.data.model

/**
 * SOURCE retention drops it before bytecode, so reflection never sees it.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MessageTemplateType

/*
 * Defines a source-only marker annotation and the string codes for incoming and outgoing
 * direction.
 */
package com.fenlelia.messaging.core.conversation.data.model.message

@Retention(AnnotationRetention.SOURCE)
annotation class MessageDirection

// Direction values
const val MESSAGE_DIRECTION_IN = "in"

const val MESSAGE_DIRECTION_OUT = "out"

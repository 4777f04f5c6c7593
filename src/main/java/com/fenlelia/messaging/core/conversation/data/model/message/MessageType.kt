/*
 * Defines the string message type codes, with a StringDef annotation so lint can flag type strings
 * outside these eight. Retention is source only, so nothing checks the values at runtime; they are
 * plain strings, like Message.type.
 */
package com.fenlelia.messaging.core.conversation.data.model.message

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    MESSAGE_TYPE_TEXT,
    MESSAGE_TYPE_IMAGE,
    MESSAGE_TYPE_FILE,
    MESSAGE_TYPE_LOCATION,
    MESSAGE_TYPE_INTEGRATION,
    MESSAGE_TYPE_UNREAD_INDICATOR,
    MESSAGE_TYPE_SYSTEM,
    MESSAGE_TYPE_TEMPLATE
)
annotation class MessageType

// Type Values
const val MESSAGE_TYPE_TEXT = "TEXT"

const val MESSAGE_TYPE_IMAGE = "IMAGE"

const val MESSAGE_TYPE_FILE = "FILE"

const val MESSAGE_TYPE_LOCATION = "LOCATION"

const val MESSAGE_TYPE_INTEGRATION = "INTEGRATION"

const val MESSAGE_TYPE_UNREAD_INDICATOR = "UNREAD_INDICATOR"

const val MESSAGE_TYPE_SYSTEM = "SYSTEM"

const val MESSAGE_TYPE_TEMPLATE = "TEMPLATE"

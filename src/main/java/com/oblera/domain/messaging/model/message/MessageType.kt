/*
 * Message type string constants; the StringDef below lets lint flag any other string passed where
 * MessageType is applied.
 */
package com.oblera.domain.messaging.model.message

import androidx.annotation.StringDef

const val MESSAGE_TYPE_TEXT = "TEXT"
const val MESSAGE_TYPE_IMAGE = "IMAGE"
const val MESSAGE_TYPE_FILE = "FILE"
const val MESSAGE_TYPE_LOCATION = "LOCATION"
const val MESSAGE_TYPE_SYSTEM = "SYSTEM"
const val MESSAGE_TYPE_INTEGRATION = "INTEGRATION"
const val MESSAGE_TYPE_TEMPLATE = "TEMPLATE"

@StringDef(MESSAGE_TYPE_TEXT, MESSAGE_TYPE_IMAGE, MESSAGE_TYPE_FILE, MESSAGE_TYPE_LOCATION, MESSAGE_TYPE_SYSTEM,
    MESSAGE_TYPE_INTEGRATION, MESSAGE_TYPE_TEMPLATE)
/**
 * Source retention means no check exists at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MessageType

/*
 * Message direction string constants, restricted by a source-only StringDef annotation.
 */
package com.oblera.domain.messaging.model.message

import androidx.annotation.StringDef

const val MESSAGE_DIRECTION_IN = "in"
const val MESSAGE_DIRECTION_OUT = "out"

@StringDef(MESSAGE_DIRECTION_IN, MESSAGE_DIRECTION_OUT)
@Retention(AnnotationRetention.SOURCE)
annotation class MessageDirection

/*
 * Defines the integer message status codes, with an IntDef annotation so lint can check values
 * against them. Failure is -1, set apart from the codes 0 to 6. Message derives its status flags
 * by comparing against these.
 */
package com.fenlelia.messaging.core.conversation.data.model.message

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    MESSAGE_STATUS_UNDEFINED,
    MESSAGE_STATUS_SENDING,
    MESSAGE_STATUS_COMPLETED,
    MESSAGE_STATUS_READ,
    MESSAGE_STATUS_SENDING_MARK_READ,
    MESSAGE_STATUS_CREATED,
    MESSAGE_STATUS_FAILED,
    MESSAGE_STATUS_LOAD_PREVIOUS
)
annotation class MessageStatus

// Status values
const val MESSAGE_STATUS_UNDEFINED = 0

const val MESSAGE_STATUS_SENDING = 1

const val MESSAGE_STATUS_COMPLETED = 2

const val MESSAGE_STATUS_READ = 3

const val MESSAGE_STATUS_SENDING_MARK_READ = 4

const val MESSAGE_STATUS_CREATED = 5

const val MESSAGE_STATUS_FAILED = -1

const val MESSAGE_STATUS_LOAD_PREVIOUS = 6

package com.oblera.domain.messaging.model.message

import androidx.annotation.IntDef

/**
 * Zero is the default for an unset Int status.
 */
const val MESSAGE_STATUS_UNDEFINED = 0

/**
 * Sending text/images to the server
 */
const val MESSAGE_STATUS_SENDING = 1

/**
 * Message is in the server: delivered
 */
const val MESSAGE_STATUS_COMPLETED = 2

/**
 * Local read
 */
const val MESSAGE_STATUS_READ = 3

/**
 * Sending mark as read (send mark read to backend)
 */
const val MESSAGE_STATUS_SENDING_MARK_READ = 4

/**
 * Drafts message, not committed to server yet
 */
const val MESSAGE_STATUS_CREATED = 5

/**
 * Message loaded from server previous to the first message list
 */
const val MESSAGE_STATUS_LOAD_PREVIOUS = 6

/**
 * Message failed to be sent
 */
const val MESSAGE_STATUS_FAILED = -1

/**
 * Every status constant must be listed here or lint rejects assigning it.
 */
@IntDef(value = [MESSAGE_STATUS_UNDEFINED, MESSAGE_STATUS_SENDING, MESSAGE_STATUS_COMPLETED, MESSAGE_STATUS_READ,
    MESSAGE_STATUS_FAILED, MESSAGE_STATUS_SENDING_MARK_READ, MESSAGE_STATUS_CREATED, MESSAGE_STATUS_LOAD_PREVIOUS])
/**
 * Source retention: nothing enforces the range at runtime, so stored ints may hold other values.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MessageStatus

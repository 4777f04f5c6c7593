/*
 * Single callback that takes the MessageData of a message to retry.
 */
package app.messaging.ui

import app.messaging.model.MessageData

interface RetryListener {
    fun onRetry(data: MessageData)
}

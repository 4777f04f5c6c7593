/*
 * Callback that receives the MessageData of a failed message chosen from its row.
 */
package app.messaging.ui

import app.messaging.model.MessageData

interface MessageRetryActions {
    fun onDataSelected(data: MessageData)
}

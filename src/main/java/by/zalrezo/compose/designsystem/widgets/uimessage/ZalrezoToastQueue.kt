/*
 * Queues toasts into a buffered channel that a collector drains in order; posting never suspends.
 */
package by.zalrezo.compose.designsystem.widgets.uimessage

import app.message.TextHolder
import app.message.Message2 as ToastMessage

import kotlinx.coroutines.channels.Channel

class ZalrezoToastQueue {
    val toasts = Channel<TextHolder>(Channel.BUFFERED)
    fun showToast(toast: ToastMessage) {
        toasts.trySend(toast)
    }
}

package com.oblera.domain.messaging.ui.conversation

import android.net.Uri

/**
 * Contract that the view can call to trigger certain action (open phone app or browser).
 */
interface MessagesActionRouting {

    /**
     * Opens the phone call app.
     * @return {@code true} if was opened, {@code false} otherwise.
     */
    fun openPhone(phone: String): Boolean

    /**
     * Open a browser if the url can be handled. Returns {@code true} if was opened, {@code false} otherwise.
     * @return {@code true} if was opened, {@code false} otherwise.
     */
    fun openUrl(uri: Uri): Boolean

    /**
     * No-op routing that never opens anything, so callers always see false.
     */
    class NullMessagesActionRouting : MessagesActionRouting {
        override fun openPhone(phone: String) = false
        override fun openUrl(uri: Uri) = false
    }
}

package com.oblera.domain.messaging.ui.inbox

import android.content.Context

/**
 * Where the inbox sends the user for what the messaging library does not handle itself.
 */
interface InboxRouting {
    fun goToLoginScreen(context: Context)

    /**
     * Whether the inbox shows its own bar while offline; true unless the host shows one itself.
     */
    fun shouldShowOfflineBar(context: Context): Boolean = true
}

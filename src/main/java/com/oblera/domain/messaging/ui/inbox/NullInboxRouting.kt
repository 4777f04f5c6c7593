/*
 * Inbox routing whose login-screen request only writes a debug log entry.
 */
package com.oblera.domain.messaging.ui.inbox

import android.content.Context

import timber.log.Timber

internal object NullInboxRouting : InboxRouting {
  override fun goToLoginScreen(context: Context) {
    Timber.d("goToLoginScreen")
  }
}

/*
 * Exposes the stored session ID and account ID to the messaging library.
 */
package se.alvotia.belarus.messaging.providers

import com.oblera.domain.messaging.base.session.SessionMessaging

import se.alvotia.belarus.utils.PreferencesUtils

object ZalrezoSessionMessaging : SessionMessaging {
    override val token: String? get() = PreferencesUtils.getSessionID()
    /**
     * Account ID as text, e.g. 42 gives "42"; null or 0 give an empty string.
     */
    override val id: String get() {
        val accountID = PreferencesUtils.getAccountID()
        if (accountID != null && accountID != 0L) {
            return accountID.toString()
        }

        return ""
    }
}

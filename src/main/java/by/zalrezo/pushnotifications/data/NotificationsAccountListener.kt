/*
 * Links account events to push subscription: a changed account subscribes again, while an account
 * id change unsubscribes.
 */
package by.zalrezo.pushnotifications.data

import account2.AccountObserver
import by.zalrezo.pushnotifications.ZalrezoNotifications

class NotificationsAccountListener(private val notifications: ZalrezoNotifications) : AccountObserver {

    override fun onAccountChanged(account: account2.Account) {
        notifications.subscribe()
    }

    override fun onAccountIdChanged(id: Long) {
        notifications.unsubscribe()
    }
}

/*
 * Syncs conversations through the inbox syncer, but only while the mcEnabled preference is on;
 * otherwise sync does nothing.
 */
package by.zalrezo.messaging.base.data

import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer
import sync.SyncAction

internal class InboxPaginationSyncAction(
    private val inboxPaginationSyncer: InboxPaginationSyncer,
    private val appPreferences: AppPreferences
) : SyncAction {

    override fun sync() {
        if (appPreferences.mcEnabled) {
            inboxPaginationSyncer.syncConversations()
        }
    }
}

/*
 * Exposes the unread count as a Flow of Int values for collectors.
 */
package by.zalrezo.messaging.base.data

import kotlinx.coroutines.flow.Flow

interface UnreadCountSource {
    fun observeUnreadCount(): Flow<Int>
}

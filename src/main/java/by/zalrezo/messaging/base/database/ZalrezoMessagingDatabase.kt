/*
 * Room database declaring the messaging DAOs as abstract properties, covering ads, conversations,
 * messages, attachments and their joined views.
 */
package by.zalrezo.messaging.base.database

import androidx.room.RoomDatabase
import by.zalrezo.messaging.base.database.dao.AdDao
import by.zalrezo.messaging.base.database.dao.AttachmentDAO
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import by.zalrezo.messaging.base.database.dao.ConversationWithAdAndUserDAO
import by.zalrezo.messaging.base.database.dao.ConversationWithMessagesDAO
import by.zalrezo.messaging.base.database.dao.MessageDAO
import by.zalrezo.messaging.base.database.dao.MessageWithAttachmentsDAO
import by.zalrezo.messaging.base.database.dao.MessageWithConversationAndAttachmentsDAO
import by.zalrezo.messaging.base.database.dao.MessageWithConversationDAO

abstract class ZalrezoMessagingDatabase : RoomDatabase() {

    /**
     * An empty companion object lets other code add extension functions such as factories on
     * ZalrezoMessagingDatabase.Companion.
     */
    companion object {}

    /**
     * Named syncDAO but typed as AdDao.
     */
    abstract val syncDAO: AdDao
    /**
     * InboxSyncDataApplier applies delta and force syncs through this dao type.
     */
    abstract val conversationWithAdAndUserDAO: ConversationWithAdAndUserDAO
    abstract val conversationWithMessagesDAO: ConversationWithMessagesDAO
    abstract val conversationDAO: ConversationDAO
    abstract val messageWithConversationAndAttachmentsDAO: MessageWithConversationAndAttachmentsDAO
    abstract val messageWithAttachmentsDAO: MessageWithAttachmentsDAO
    abstract val messageDAO: MessageDAO
    abstract val messageWithConversationDAO: MessageWithConversationDAO
    abstract val attachmentDAO: AttachmentDAO
}

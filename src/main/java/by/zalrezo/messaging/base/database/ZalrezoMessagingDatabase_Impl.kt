/*
 * Implements the messaging Room database on SQLite. It creates four tables (Ads, Conversations,
 * Messages, Attachments), checks on open that an existing file still has that exact shape, and
 * gives out one DAO object per DAO type. Room drives the work through createOpenDelegate. The
 * delegate creates tables on a fresh install, turns on foreign keys and starts invalidation
 * tracking on each open, and validates the schema table by table. Messages hang off Conversations
 * and Attachments off Messages through cascading foreign keys, so deleting one conversation row
 * removes its messages and then their attachments.
 */
package by.zalrezo.messaging.base.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import by.zalrezo.messaging.base.database.dao.AdDao
import by.zalrezo.messaging.base.database.dao.AdDao_Impl
import by.zalrezo.messaging.base.database.dao.AttachmentDAO
import by.zalrezo.messaging.base.database.dao.AttachmentDAO_Impl
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import by.zalrezo.messaging.base.database.dao.ConversationDAO_Impl
import by.zalrezo.messaging.base.database.dao.ConversationWithAdAndUserDAO
import by.zalrezo.messaging.base.database.dao.ConversationWithAdAndUserDAO_Impl
import by.zalrezo.messaging.base.database.dao.ConversationWithMessagesDAO
import by.zalrezo.messaging.base.database.dao.ConversationWithMessagesDAO_Impl
import by.zalrezo.messaging.base.database.dao.MessageDAO
import by.zalrezo.messaging.base.database.dao.MessageDaoImpl
import by.zalrezo.messaging.base.database.dao.MessageWithAttachmentsDAO
import by.zalrezo.messaging.base.database.dao.MessageWithAttachmentsDAO_Impl
import by.zalrezo.messaging.base.database.dao.MessageWithConversationAndAttachmentsDAO
import by.zalrezo.messaging.base.database.dao.MessageWithConversationAndAttachmentsDAO_Impl
import by.zalrezo.messaging.base.database.dao.MessageWithConversationDAO
import by.zalrezo.messaging.base.database.dao.MessageWithConversationDAO_Impl
import kotlin.reflect.KClass

/**
 * Concrete database behind ZalrezoMessagingDatabase. Room instantiates it and calls the overrides
 * below: the open delegate, clearAllTables, the invalidation tracker, the converter map and the
 * migration hooks. DAO objects are not built here up front; each is created on first use through
 * the lazy fields that follow.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class ZalrezoMessagingDatabase_Impl : ZalrezoMessagingDatabase() {
    /**
     * Each DAO field uses Kotlin's default lazy mode, which is synchronized. Two threads asking
     * for the same DAO at the same moment still get one shared instance. Each implementation
     * receives this database object, so its queries and observers run against these tables and
     * this tracker.
     */
    private val _conversationWithAdAndUserDAO: Lazy<ConversationWithAdAndUserDAO> = lazy {
        ConversationWithAdAndUserDAO_Impl(this)
    }

    private val _messageWithAttachmentsDAO: Lazy<MessageWithAttachmentsDAO> = lazy {
        MessageWithAttachmentsDAO_Impl(this)
    }

    private val _attachmentDAO: Lazy<AttachmentDAO> = lazy {
        AttachmentDAO_Impl(this)
    }

    private val _adDAO: Lazy<AdDao> = lazy {
        AdDao_Impl(this)
    }

    private val _conversationDAO: Lazy<ConversationDAO> = lazy {
        ConversationDAO_Impl(this)
    }

    private val _messageDAO: Lazy<MessageDAO> = lazy {
        MessageDaoImpl(this)
    }

    private val _messageWithConversationDAO: Lazy<MessageWithConversationDAO> = lazy {
        MessageWithConversationDAO_Impl(this)
    }

    private val _messageWithConversationAndAttachmentsDAO: Lazy<MessageWithConversationAndAttachmentsDAO> = lazy {
        MessageWithConversationAndAttachmentsDAO_Impl(this)
    }

    private val _conversationWithMessagesDAO: Lazy<ConversationWithMessagesDAO> = lazy {
        ConversationWithMessagesDAO_Impl(this)
    }

    /**
     * Room calls this to get the object that owns table creation, the open hooks and schema
     * validation. None of the SQL inside runs until Room actually opens the database file.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        // The first argument is the schema version; Room compares it with the version stored in
        // the file to choose between creating, migrating or plainly opening. The second is the
        // identity hash that createAllTables writes into room_master_table, and Room compares the
        // stored hash against it on later opens, so the two literals must stay identical. The
        // third is a legacy hash that Room also accepts in that comparison.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(23, "e4105d6fa64234e1c68b8f064f04de62", "a49dddb0ddf256db2d6457357fbfca64") {
            // Runs only when the file has no schema yet. IF NOT EXISTS keeps a repeated run from
            // failing on tables that are already there. Parent tables are created before the
            // tables whose foreign keys point at them.
            override fun createAllTables(connection: SQLiteConnection) {
                // Ads is keyed by its integer id, which has no autoincrement, so callers supply
                // it. Ads has no foreign keys, and Conversations.ad_id refers to it only by value,
                // so deleting an ad leaves conversation rows untouched.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Ads` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `price_byn` TEXT, `price_eur` TEXT, `price_usd` TEXT, `remuneration_type` TEXT, `status` TEXT, `show_price` INTEGER NOT NULL, `showSendFeedback` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Conversations are keyed by the text local_id, while id is nullable. Data about
                // the last message and about the other participant lives directly on the
                // conversation row in the last_message_* and participant_* columns. It is not
                // joined from Messages.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Conversations` (`local_id` TEXT NOT NULL, `id` TEXT, `ad_id` INTEGER, `unread_message_count` INTEGER NOT NULL, `conversation_status` TEXT NOT NULL, `type` TEXT NOT NULL, `local_update_timestamp` TEXT NOT NULL, `last_sync_timestamp` TEXT NOT NULL, `oldest_message_id` TEXT, `oldest_messages_ts` TEXT, `marked_as_unread` INTEGER NOT NULL, `old_messages_loaded` INTEGER NOT NULL, `created_at` TEXT, `is_blocked` INTEGER NOT NULL, `last_message_id` TEXT, `last_message_preview` TEXT, `last_message_timestamp` TEXT, `last_message_status` TEXT NOT NULL, `last_message_attachments_count` INTEGER NOT NULL, `last_message_is_mine` INTEGER NOT NULL, `last_message_read` INTEGER NOT NULL, `rejected` INTEGER NOT NULL, `participant_id` TEXT NOT NULL, `participant_name` TEXT NOT NULL, `participant_avatar_url` TEXT, `participant_is_blocked` INTEGER NOT NULL, `participant_is_me_blocked` INTEGER NOT NULL, PRIMARY KEY(`local_id`))")
                // SQLite treats NULLs as distinct in a unique index, so any number of
                // conversations can have id NULL at once. A second row with the same non-null id
                // violates the index, and the DAO's conflict strategy decides whether that insert
                // fails or replaces the row.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Conversations_id` ON `Conversations` (`id`)")
                // The timestamp is stored as TEXT, so this descending index orders by string
                // comparison, not by numeric value. For example, "9" sorts above "10".
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Conversations_last_message_timestamp` ON `Conversations` (`last_message_timestamp` DESC)")
                // Messages.conversation_id references Conversations.local_id, not
                // Conversations.id, so a message is linked through the local key even before any
                // id is known. ON DELETE CASCADE removes a conversation's messages with it. ON
                // UPDATE NO ACTION makes SQLite reject a local_id change while messages still
                // point at the old value. Both rules apply only while foreign_keys is on; see
                // onOpen.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Messages` (`local_id` TEXT NOT NULL, `id` TEXT, `conversation_id` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `message` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `extra_tracking_params` TEXT, `is_mine` INTEGER NOT NULL, `read` INTEGER NOT NULL, `warning` TEXT, `reject_reason` TEXT, `system_message_label` TEXT, `system_message_header` TEXT, `system_message_text` TEXT, `system_message_sub_text` TEXT, `system_message_link` TEXT, PRIMARY KEY(`local_id`), FOREIGN KEY(`conversation_id`) REFERENCES `Conversations`(`local_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // The same NULL rule as index_Conversations_id applies: many messages may have id
                // NULL, but each non-null id may appear once.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Messages_id` ON `Messages` (`id`)")
                // This is a text-ordered descending index like the one on conversations. Message
                // order follows string comparison of timestamp.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Messages_timestamp` ON `Messages` (`timestamp` DESC)")
                // Attachments reference Messages.local_id with a cascade. Deleting a conversation
                // therefore chains two cascades: Conversations to Messages to Attachments. The
                // position column is NOT NULL, so every attachment row must carry one.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Attachments` (`local_id` TEXT NOT NULL, `message_id` TEXT NOT NULL, `local_uri` TEXT, `id` TEXT, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `status` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `type` TEXT NOT NULL, `download_link` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`local_id`), FOREIGN KEY(`message_id`) REFERENCES `Messages`(`local_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // room_master_table holds the identity hash that Room checks on every later open.
                // It is not among the tables dropAllTables removes.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE at a fixed id keeps a single row. A rerun overwrites the
                // stored hash instead of adding a second one.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4105d6fa64234e1c68b8f064f04de62')")
            }

            // Room calls this when it rebuilds the database instead of migrating it, and then runs
            // createAllTables again. Every row in the four tables is lost.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `Ads`")
                connection.execSQL("DROP TABLE IF EXISTS `Conversations`")
                connection.execSQL("DROP TABLE IF EXISTS `Messages`")
                connection.execSQL("DROP TABLE IF EXISTS `Attachments`")
            }

            // This hook runs after createAllTables on a fresh file. It does nothing, so a new
            // install starts with four empty tables.
            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Runs on every open of the database, not just the first one.
            public override fun onOpen(connection: SQLiteConnection) {
                connection.execSQL("PRAGMA foreign_keys = ON")
                // Prepares the invalidation tracker on this connection. After this, writes to the
                // tables named in createInvalidationTracker reach observers.
                internalInitInvalidationTracker(connection)
            }

            // Called before any migration step runs on an older file.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes the triggers Room keeps for FTS content sync from the connection before
                // migrations change tables.
                dropFtsSyncTriggers(connection)
            }

            // Does no extra work after migrations. Whether the migrated file is correct is still
            // decided in onValidateSchema.
            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // For each table it builds the expected shape, reads the real shape from the file with
            // TableInfo.read, and compares them with equals. The tables are checked in the order
            // Ads, Conversations, Messages, Attachments. The first mismatch returns false with a
            // message that holds both descriptions. True comes back only when all four tables
            // match. For example, a file whose Ads table lacks showSendFeedback fails at the Ads
            // step, and Conversations is never read.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // Keys are column names, so each column appears once. A column in the file that is
                // missing from this map, or the reverse, makes equals fail.
                val _columnsAds: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
                // primaryKeyPosition is 1 for the single primary-key column and 0 for every other
                // column. For example, declaring image_url notNull = true here while the table
                // allows NULL would report a mismatch on every open.
                _columnsAds.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAds.put("name", TableInfo.Column(name = "name", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAds.put("image_url", TableInfo.Column(name = "image_url", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAds.put("price_byn", TableInfo.Column(name = "price_byn", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAds.put("price_eur", TableInfo.Column(name = "price_eur", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAds.put("price_usd", TableInfo.Column(name = "price_usd", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAds.put("remuneration_type", TableInfo.Column(name = "remuneration_type", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAds.put("status", TableInfo.Column(name = "status", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAds.put("show_price", TableInfo.Column(name = "show_price", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAds.put("showSendFeedback", TableInfo.Column(name = "showSendFeedback", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                // Ads expects no foreign keys and no indices. An index added to the file's Ads
                // table by some other path would make validation fail.
                val _foreignKeysAds: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesAds: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
                val _infoAds: TableInfo = TableInfo("Ads", _columnsAds, _foreignKeysAds, _indicesAds)
                // Reads the live table's columns, foreign keys and indices through this
                // connection. That result is what "Found" shows in the failure message.
                val _existingAds: TableInfo = TableInfo.Companion.read(connection, "Ads")
                // On any difference the method returns at once. The message contains the table
                // name, the entity class, then the expected and found descriptions.
                if (!_infoAds.equals(_existingAds)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                     |Ads(by.zalrezo.messaging.base.database.entities.AdEntity).
                     | Expected:
                     |""".trimMargin() + _infoAds + """
                     |
                     | Found:
                     |""".trimMargin() + _existingAds)
                }
                // This check is reached only after Ads matched. These entries must mirror the
                // Conversations CREATE statement column for column, including nullability.
                val _columnsConversations: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
                _columnsConversations.put("local_id", TableInfo.Column(name = "local_id", type = "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("id", TableInfo.Column(name = "id", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("ad_id", TableInfo.Column(name = "ad_id", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("unread_message_count", TableInfo.Column(name = "unread_message_count", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("conversation_status", TableInfo.Column(name = "conversation_status", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("type", TableInfo.Column(name = "type", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("local_update_timestamp", TableInfo.Column(name = "local_update_timestamp", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("last_sync_timestamp", TableInfo.Column(name = "last_sync_timestamp", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("oldest_message_id", TableInfo.Column(name = "oldest_message_id", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("oldest_messages_ts", TableInfo.Column(name = "oldest_messages_ts", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("marked_as_unread", TableInfo.Column(name = "marked_as_unread", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("old_messages_loaded", TableInfo.Column(name = "old_messages_loaded", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("created_at", TableInfo.Column(name = "created_at", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("is_blocked", TableInfo.Column(name = "is_blocked", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("last_message_id", TableInfo.Column(name = "last_message_id", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("last_message_preview", TableInfo.Column(name = "last_message_preview", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("last_message_timestamp", TableInfo.Column(name = "last_message_timestamp", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("last_message_status", TableInfo.Column(name = "last_message_status", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("last_message_attachments_count", TableInfo.Column(name = "last_message_attachments_count", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("last_message_is_mine", TableInfo.Column(name = "last_message_is_mine", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("last_message_read", TableInfo.Column(name = "last_message_read", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("rejected", TableInfo.Column(name = "rejected", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("participant_id", TableInfo.Column(name = "participant_id", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("participant_name", TableInfo.Column(name = "participant_name", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("participant_avatar_url", TableInfo.Column(name = "participant_avatar_url", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("participant_is_blocked", TableInfo.Column(name = "participant_is_blocked", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsConversations.put("participant_is_me_blocked", TableInfo.Column(name = "participant_is_me_blocked", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                // Conversations expects no foreign keys, so ad_id stays a plain column here as it
                // does in the CREATE statement.
                val _foreignKeysConversations: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesConversations: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
                // The bare column in the CREATE INDEX for id yields ascending order, which is why
                // "ASC" is expected. The timestamp index must be listed as "DESC" to match the
                // DESC in its CREATE INDEX.
                _indicesConversations.add(TableInfo.Index(name = "index_Conversations_id", unique = true, columns = listOf("id"), orders = listOf("ASC")))
                _indicesConversations.add(TableInfo.Index(name = "index_Conversations_last_message_timestamp", unique = false, columns = listOf("last_message_timestamp"), orders = listOf("DESC")))
                val _infoConversations: TableInfo = TableInfo("Conversations", _columnsConversations, _foreignKeysConversations, _indicesConversations)
                // If this read finds a different column set or a missing index, the open fails
                // with both shapes in the message.
                val _existingConversations: TableInfo = TableInfo.Companion.read(connection, "Conversations")
                if (!_infoConversations.equals(_existingConversations)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                     |Conversations(by.zalrezo.messaging.base.database.entities.ConversationEntity).
                     | Expected:
                     |""".trimMargin() + _infoConversations + """
                     |
                     | Found:
                     |""".trimMargin() + _existingConversations)
                }
                // Messages is checked only after Ads and Conversations both matched.
                val _columnsMessages: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
                _columnsMessages.put("local_id", TableInfo.Column(name = "local_id", type = "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("id", TableInfo.Column(name = "id", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                // conversation_id is NOT NULL, so every message must belong to a conversation row.
                // With foreign keys on, that row must exist.
                _columnsMessages.put("conversation_id", TableInfo.Column(name = "conversation_id", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("timestamp", TableInfo.Column(name = "timestamp", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("message", TableInfo.Column(name = "message", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("type", TableInfo.Column(name = "type", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("status", TableInfo.Column(name = "status", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("extra_tracking_params", TableInfo.Column(name = "extra_tracking_params", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("is_mine", TableInfo.Column(name = "is_mine", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("read", TableInfo.Column(name = "read", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("warning", TableInfo.Column(name = "warning", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("reject_reason", TableInfo.Column(name = "reject_reason", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("system_message_label", TableInfo.Column(name = "system_message_label", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("system_message_header", TableInfo.Column(name = "system_message_header", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("system_message_text", TableInfo.Column(name = "system_message_text", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("system_message_sub_text", TableInfo.Column(name = "system_message_sub_text", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("system_message_link", TableInfo.Column(name = "system_message_link", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMessages: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
                // The expected foreign key must carry the same actions as createAllTables: CASCADE
                // on delete and NO ACTION on update. Changing either in one place without the
                // other makes every open report a mismatch.
                _foreignKeysMessages.add(TableInfo.ForeignKey(referenceTable = "Conversations", onDelete = "CASCADE", onUpdate = "NO ACTION", columnNames = listOf("conversation_id"), referenceColumnNames = listOf("local_id")))
                val _indicesMessages: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
                // The index expectations match the unique ascending id index and the descending
                // timestamp index created above.
                _indicesMessages.add(TableInfo.Index(name = "index_Messages_id", unique = true, columns = listOf("id"), orders = listOf("ASC")))
                _indicesMessages.add(TableInfo.Index(name = "index_Messages_timestamp", unique = false, columns = listOf("timestamp"), orders = listOf("DESC")))
                val _infoMessages: TableInfo = TableInfo("Messages", _columnsMessages, _foreignKeysMessages, _indicesMessages)
                // Reads the current Messages definition, including its foreign key, so a file that
                // lost the cascade fails here.
                val _existingMessages: TableInfo = TableInfo.Companion.read(connection, "Messages")
                if (!_infoMessages.equals(_existingMessages)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                     |Messages(by.zalrezo.messaging.base.database.entities.MessageEntity).
                     | Expected:
                     |""".trimMargin() + _infoMessages + """
                     |
                     | Found:
                     |""".trimMargin() + _existingMessages)
                }
                // Attachments is checked last, once the three other tables matched.
                val _columnsAttachments: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
                _columnsAttachments.put("local_id", TableInfo.Column(name = "local_id", type = "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAttachments.put("message_id", TableInfo.Column(name = "message_id", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAttachments.put("local_uri", TableInfo.Column(name = "local_uri", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAttachments.put("id", TableInfo.Column(name = "id", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAttachments.put("name", TableInfo.Column(name = "name", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAttachments.put("size", TableInfo.Column(name = "size", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAttachments.put("status", TableInfo.Column(name = "status", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAttachments.put("mime_type", TableInfo.Column(name = "mime_type", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAttachments.put("type", TableInfo.Column(name = "type", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAttachments.put("download_link", TableInfo.Column(name = "download_link", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAttachments.put("position", TableInfo.Column(name = "position", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysAttachments: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
                // This mirrors the Attachments foreign key to Messages.local_id, with CASCADE on
                // delete and NO ACTION on update.
                _foreignKeysAttachments.add(TableInfo.ForeignKey(referenceTable = "Messages", onDelete = "CASCADE", onUpdate = "NO ACTION", columnNames = listOf("message_id"), referenceColumnNames = listOf("local_id")))
                // Attachments expects no indices, so the file must have none on this table either.
                val _indicesAttachments: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
                val _infoAttachments: TableInfo = TableInfo("Attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments)
                val _existingAttachments: TableInfo = TableInfo.Companion.read(connection, "Attachments")
                if (!_infoAttachments.equals(_existingAttachments)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                     |Attachments(by.zalrezo.messaging.base.database.entities.AttachmentEntity).
                     | Expected:
                     |""".trimMargin() + _infoAttachments + """
                     |
                     | Found:
                     |""".trimMargin() + _existingAttachments)
                }
                // Reached only when all four tables matched. A null message marks success.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * Deletes every row from the four tables but keeps the schema and room_master_table. The true
     * argument tells Room that these tables have foreign keys. Room must then handle the parent
     * and child references while it clears Conversations, Messages and Attachments.
     */
    override fun clearAllTables() {
        super.performClear(true, "Ads", "Conversations", "Messages", "Attachments")
    }

    /**
     * Builds the tracker that tells observers when one of the four tables changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // The shadow-table map is empty because no table here is an FTS table with shadow tables.
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
        // The view map is empty because the schema declares no views.
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
        // The names must match the real table names exactly. An observer registered on a misnamed
        // table would never be notified.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "Ads", "Conversations", "Messages", "Attachments")
    }

    /**
     * Maps each DAO interface to the type-converter classes that its implementation lists. Room
     * uses this map to check that every required converter is available for that DAO. Each DAO
     * type has its own entry, so adding a DAO means adding a line here as well.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = buildMap<KClass<*>, List<KClass<*>>> {
        put(ConversationWithAdAndUserDAO::class, ConversationWithAdAndUserDAO_Impl.getRequiredConverters())
        put(MessageWithAttachmentsDAO::class, MessageWithAttachmentsDAO_Impl.getRequiredConverters())
        put(AttachmentDAO::class, AttachmentDAO_Impl.getDependencies())
        put(AdDao::class, AdDao_Impl.getRequiredConverters())
        put(ConversationDAO::class, ConversationDAO_Impl.emptyList())
        put(MessageDAO::class, MessageDaoImpl.getSupportedClasses())
        put(MessageWithConversationDAO::class, MessageWithConversationDAO_Impl.getRequiredConverters())
        put(MessageWithConversationAndAttachmentsDAO::class, MessageWithConversationAndAttachmentsDAO_Impl.getRequiredConverters())
        put(ConversationWithMessagesDAO::class, ConversationWithMessagesDAO_Impl.getRequiredConverters())
    }

    /**
     * No DAO or entity needs an auto-migration spec, so the set returned is empty.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list whatever autoMigrationSpecs contains. This database adds no automatic
     * migrations of its own.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Reading .value builds the DAO on first access and returns that same instance every time
     * after. The same holds for each property below.
     */
    public override val conversationWithAdAndUserDAO: ConversationWithAdAndUserDAO get() = _conversationWithAdAndUserDAO.value

    public override val messageWithAttachmentsDAO: MessageWithAttachmentsDAO get() = _messageWithAttachmentsDAO.value

    public override val attachmentDAO: AttachmentDAO get() = _attachmentDAO.value

    /**
     * syncDAO exposes the AdDao instance held in _adDAO. It shares that object with nothing else
     * in this class.
     */
    public override val syncDAO: AdDao get() = _adDAO.value

    public override val conversationDAO: ConversationDAO get() = _conversationDAO.value

    public override val messageDAO: MessageDAO get() = _messageDAO.value

    public override val messageWithConversationDAO: MessageWithConversationDAO get() = _messageWithConversationDAO.value

    public override val messageWithConversationAndAttachmentsDAO: MessageWithConversationAndAttachmentsDAO get() = _messageWithConversationAndAttachmentsDAO.value

    /**
     * This is the last lazily created DAO. Like the others, it keeps a reference to this database
     * for its queries.
     */
    public override val conversationWithMessagesDAO: ConversationWithMessagesDAO get() = _conversationWithMessagesDAO.value
}

/*
 * Stores and reads conversations in the `Conversations` table of a Room database, mapping each row
 * to a ConversationEntity that nests a LastMessageEntity and a UserEntity. Writes go through two
 * adapters built in init: one inserts and skips conflicts, the other updates by local_id. Other
 * writes are single UPDATE or DELETE statements, with IN lists sized to the argument by
 * appendPlaceholders. Reads use a read-only connection without a transaction, writes use a writer
 * connection inside one, and three methods wrap the interface's default bodies in
 * performInTransactionSuspending. Enums and dates are stored as text through shared converters and
 * the status mapping pair at the end.
 */
package by.zalrezo.messaging.base.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending

import app.di.factories.ConversationTypeConverter
import app.di.factories.MessageStatusConverter
import app.di.factories.DateTimeConverter

import by.zalrezo.messaging.base.database.entities.ConversationEntity
import by.zalrezo.messaging.base.database.entities.LastMessageEntity
import by.zalrezo.messaging.base.database.entities.MessageEntity
import by.zalrezo.messaging.base.database.entities.UserEntity

import java.time.ZonedDateTime

import kotlin.reflect.KClass

import androidx.sqlite.SQLiteStatement

/**
 * Implements ConversationDAO over the `Conversations` table. Each instance holds the database, two
 * statement adapters and three converters. All of them are `val`s set during construction and
 * never reassigned. The suppression silences deprecation and unchecked-cast warnings across the
 * whole class.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
class ConversationDAO_Impl(db: RoomDatabase) : ConversationDAO {
    /**
     * Source of every connection used below. It is declared without an initializer and assigned
     * once in init.
     */
    private val db: RoomDatabase

    /**
     * Binds a ConversationEntity into an INSERT OR IGNORE over all 27 columns. insertAll and
     * insertConversation use it.
     */
    private val insertionAdapter: EntityInsertAdapter<ConversationEntity>

    /**
     * Overwrites all 27 columns of the row whose local_id equals the entity's local_id. Only
     * updateConversation uses it.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<ConversationEntity>

    /**
     * Converts ConversationEntity.Type to text for the type column and back. The adapters and
     * every reader share this one instance, so both directions always use the same converter.
     */
    private val typeConverter = ConversationTypeConverter()

    /**
     * Formats ZonedDateTime values into nullable text for the four timestamp columns and parses
     * that text back. A null formatted value is written as SQL NULL.
     */
    private val dateTimeConverter = DateTimeConverter()

    /**
     * Converts the last message's MessageEntity.Status to and from the text stored in
     * last_message_status.
     */
    private val statusConverter = MessageStatusConverter()

    /**
     * The property initializers above run before this block. The adapters only touch the
     * converters and convertStatus when bind is called, so those are ready by then.
     */
    init {
        // The constructor parameter has the same name as the property, so `this.` is needed to
        // store it in the field.
        this.db = db
        // Room prepares the SQL from createQuery and calls bind once per entity. The order of the
        // `?` marks in the SQL must therefore match the bind indices exactly, or values land in
        // the wrong columns without any error.
        this.insertionAdapter = object : EntityInsertAdapter<ConversationEntity>() {
            // OR IGNORE means that a row breaking a uniqueness or primary-key constraint is
            // skipped without an error. Inserting a conversation that already exists leaves the
            // stored row as it was and does not throw.
            override fun createQuery(): String =
                "INSERT OR IGNORE INTO `Conversations` (`local_id`,`id`,`ad_id`,`unread_message_count`,`conversation_status`,`type`,`local_update_timestamp`,`last_sync_timestamp`,`oldest_message_id`,`oldest_messages_ts`,`marked_as_unread`,`old_messages_loaded`,`created_at`,`is_blocked`,`last_message_id`,`last_message_preview`,`last_message_timestamp`,`last_message_status`,`last_message_attachments_count`,`last_message_is_mine`,`last_message_read`,`rejected`,`participant_id`,`participant_name`,`participant_avatar_url`,`participant_is_blocked`,`participant_is_me_blocked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Indices are 1-based and follow the column list, from 1 for local_id to 27 for
            // participant_is_me_blocked. Nullable fields are checked first and bound with
            // bindNull, because bindText and bindLong take non-null values.
            override fun bind(statement: SQLiteStatement, entity: ConversationEntity) {
                // local_id is bound without a null check. It is also the value that the update
                // adapter's WHERE clause and getConversationByLocalId match on.
                statement.bindText(1, entity.localId)
                // For example, an entity with id = null stores NULL in the id column. Such a row
                // can then never be found by getConversationByServerId or the `id in (...)`
                // methods.
                if (entity.id == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.id)
                }
                if (entity.adId == null) {
                    statement.bindNull(3)
                } else {
                    // ad_id is bound as an integer, so a present adId keeps its Long value and a
                    // missing one becomes NULL.
                    statement.bindLong(3, entity.adId)
                }
                // Widening Int to Long loses nothing. Readers narrow the value back with
                // getLong().toInt().
                statement.bindLong(4, entity.unreadMessageCount.toLong())
                // The status is stored as its name text: ACTIVE becomes "ACTIVE".
                // __ConversationStatus_stringToStatus turns that text back into the enum when rows
                // are read.
                statement.bindText(5, convertStatus(entity.conversationStatus))
                statement.bindText(6, typeConverter.toText(entity.type))
                // If the converter formats this timestamp to null, column 7 gets NULL. Every
                // reader rejects a NULL here by throwing, so such a row is written successfully
                // but cannot be read back through the select methods.
                val tmp = dateTimeConverter.format(entity.localUpdateTimestamp)
                if (tmp == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, tmp)
                }
                // lastSyncTS is bound with bindText and no null branch, so it is treated as
                // non-null text. Readers use getText without a null check to match.
                statement.bindText(8, entity.lastSyncTS)
                if (entity.oldestMessageId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, entity.oldestMessageId)
                }
                // oldestMessageTS is stored in the column spelled oldest_messages_ts. Readers look
                // the column up by that exact spelling.
                val _tmp = dateTimeConverter.format(entity.oldestMessageTS)
                if (_tmp == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp)
                }
                // Booleans are stored as 1 or 0. Readers treat any non-zero value as true.
                statement.bindLong(11, if (entity.markedAsUnread) 1 else 0)
                statement.bindLong(12, if (entity.oldMessagesLoaded) 1 else 0)
                val _tmp_1 = dateTimeConverter.format(entity.createdAt)
                if (_tmp_1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmp_1)
                }
                statement.bindLong(14, if (entity.isBlocked) 1 else 0)
                // The embedded last message fills columns 15 to 22. All of them carry the
                // last_message_ prefix except `rejected`.
                val _tmp_2 = entity.lastMessage
                if (_tmp_2.id == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmp_2.id)
                }
                if (_tmp_2.preview == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmp_2.preview)
                }
                // A null formatted timestamp here is stored as NULL. Unlike column 7, readers
                // accept NULL in this column and yield a null timestamp.
                val _tmp_3 = dateTimeConverter.format(_tmp_2.timestamp)
                if (_tmp_3 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmp_3)
                }
                // There is no null branch, so statusConverter.toText must return text. Readers
                // pass this text straight to statusConverter.fromString.
                statement.bindText(18, statusConverter.toText(_tmp_2.status))
                statement.bindLong(19, _tmp_2.attachmentsCount.toLong())
                statement.bindLong(20, if (_tmp_2.mine) 1 else 0)
                statement.bindLong(21, if (_tmp_2.read) 1 else 0)
                statement.bindLong(22, if (_tmp_2.rejected) 1 else 0)
                // The participant fills columns 23 to 27. Its id and name are bound as non-null
                // text.
                val _tmp_4 = entity.user
                statement.bindText(23, _tmp_4.id)
                statement.bindText(24, _tmp_4.name)
                if (_tmp_4.avatarUrl == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, _tmp_4.avatarUrl)
                }
                // participant_is_blocked and participant_is_me_blocked are separate flags.
                // Different single-purpose methods below change each one.
                statement.bindLong(26, if (_tmp_4.isBlocked) 1 else 0)
                statement.bindLong(27, if (_tmp_4.isMeBlocked) 1 else 0)
            }
        }
        // Uses the same 27 bindings as the insert adapter and adds a 28th for the WHERE clause.
        this.updateAdapter = object : EntityDeleteOrUpdateAdapter<ConversationEntity>() {
            // With UPDATE OR REPLACE, if the new values would break a uniqueness constraint,
            // SQLite deletes the other conflicting rows and completes the update instead of
            // failing. A local_id that matches no row updates nothing.
            override fun createQuery(): String =
                "UPDATE OR REPLACE `Conversations` SET `local_id` = ?,`id` = ?,`ad_id` = ?,`unread_message_count` = ?,`conversation_status` = ?,`type` = ?,`local_update_timestamp` = ?,`last_sync_timestamp` = ?,`oldest_message_id` = ?,`oldest_messages_ts` = ?,`marked_as_unread` = ?,`old_messages_loaded` = ?,`created_at` = ?,`is_blocked` = ?,`last_message_id` = ?,`last_message_preview` = ?,`last_message_timestamp` = ?,`last_message_status` = ?,`last_message_attachments_count` = ?,`last_message_is_mine` = ?,`last_message_read` = ?,`rejected` = ?,`participant_id` = ?,`participant_name` = ?,`participant_avatar_url` = ?,`participant_is_blocked` = ?,`participant_is_me_blocked` = ? WHERE `local_id` = ?"

            // Indices 1 to 27 must stay identical to the insert adapter's bind. A column added to
            // the table must be added to both adapters and to every row reader.
            override fun bind(statement: SQLiteStatement, entity: ConversationEntity) {
                statement.bindText(1, entity.localId)
                if (entity.id == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.id)
                }
                if (entity.adId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, entity.adId)
                }
                statement.bindLong(4, entity.unreadMessageCount.toLong())
                statement.bindText(5, convertStatus(entity.conversationStatus))
                statement.bindText(6, typeConverter.toText(entity.type))
                val tmp = dateTimeConverter.format(entity.localUpdateTimestamp)
                if (tmp == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, tmp)
                }
                statement.bindText(8, entity.lastSyncTS)
                if (entity.oldestMessageId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, entity.oldestMessageId)
                }
                val _tmp = dateTimeConverter.format(entity.oldestMessageTS)
                if (_tmp == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp)
                }
                statement.bindLong(11, if (entity.markedAsUnread) 1 else 0)
                statement.bindLong(12, if (entity.oldMessagesLoaded) 1 else 0)
                val _tmp_1 = dateTimeConverter.format(entity.createdAt)
                if (_tmp_1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmp_1)
                }
                statement.bindLong(14, if (entity.isBlocked) 1 else 0)
                val _tmp_2 = entity.lastMessage
                if (_tmp_2.id == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmp_2.id)
                }
                if (_tmp_2.preview == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmp_2.preview)
                }
                val _tmp_3 = dateTimeConverter.format(_tmp_2.timestamp)
                if (_tmp_3 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmp_3)
                }
                statement.bindText(18, statusConverter.toText(_tmp_2.status))
                statement.bindLong(19, _tmp_2.attachmentsCount.toLong())
                statement.bindLong(20, if (_tmp_2.mine) 1 else 0)
                statement.bindLong(21, if (_tmp_2.read) 1 else 0)
                statement.bindLong(22, if (_tmp_2.rejected) 1 else 0)
                val _tmp_4 = entity.user
                statement.bindText(23, _tmp_4.id)
                statement.bindText(24, _tmp_4.name)
                if (_tmp_4.avatarUrl == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, _tmp_4.avatarUrl)
                }
                statement.bindLong(26, if (_tmp_4.isBlocked) 1 else 0)
                statement.bindLong(27, if (_tmp_4.isMeBlocked) 1 else 0)
                // Index 28 feeds `WHERE local_id = ?`. The same local_id is written again at index
                // 1, so the row keeps its key while every other column is overwritten.
                statement.bindText(28, entity.localId)
            }
        }
    }

    /**
     * Returns the row whose local_id matches, or null when none does. The arguments (db, true,
     * false) mean a read-only connection and no transaction. The statement is prepared inside the
     * lambda and closed in finally, even when mapping throws.
     */
    override suspend fun getConversationByLocalId(localId: String): ConversationEntity? {
        val _sql: String = "SELECT * FROM Conversations WHERE local_id = ?"
        return performSuspending(
            db, true, false,
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // The single parameter is bound before the first step, as SQLite requires.
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, localId)
                    // Columns are found by name rather than position, so the column order of
                    // SELECT * does not matter. A missing column throws before any row is read.
                    val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmt, "ad_id")
                    val _columnIndexOfUnreadMessageCount: Int =
                        getColumnIndexOrThrow(_stmt, "unread_message_count")
                    val _columnIndexOfConversationStatus: Int =
                        getColumnIndexOrThrow(_stmt, "conversation_status")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfLocalUpdateTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "local_update_timestamp")
                    val _columnIndexOfLastSyncTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "last_sync_timestamp")
                    val _columnIndexOfOldestMessageId: Int =
                        getColumnIndexOrThrow(_stmt, "oldest_message_id")
                    // The column name is plural, oldest_messages_ts. It must match the spelling in
                    // both adapters' SQL.
                    val _columnIndexOfOldestMessagesTs: Int =
                        getColumnIndexOrThrow(_stmt, "oldest_messages_ts")
                    val _columnIndexOfMarkedAsUnread: Int =
                        getColumnIndexOrThrow(_stmt, "marked_as_unread")
                    val _columnIndexOfOldMessagesLoaded: Int =
                        getColumnIndexOrThrow(_stmt, "old_messages_loaded")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_stmt, "is_blocked")
                    // Three column names collide with others once their prefix is dropped, so
                    // their indices carry suffixes. _Id_1 is last_message_id, _Id_2 is
                    // participant_id, and _IsBlocked_1 is participant_is_blocked, which is
                    // separate from the conversation's own is_blocked.
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "last_message_id")
                    val _columnIndexOfPreview: Int =
                        getColumnIndexOrThrow(_stmt, "last_message_preview")
                    val _columnIndexOfTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "last_message_timestamp")
                    val _columnIndexOfStatus: Int =
                        getColumnIndexOrThrow(_stmt, "last_message_status")
                    val _columnIndexOfAttachmentsCount: Int =
                        getColumnIndexOrThrow(_stmt, "last_message_attachments_count")
                    val _columnIndexOfIsMine: Int = getColumnIndexOrThrow(_stmt, "last_message_is_mine")
                    val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "last_message_read")
                    val _columnIndexOfRejected: Int = getColumnIndexOrThrow(_stmt, "rejected")
                    val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "participant_id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "participant_name")
                    val _columnIndexOfAvatarUrl: Int =
                        getColumnIndexOrThrow(_stmt, "participant_avatar_url")
                    val _columnIndexOfIsBlocked_1: Int =
                        getColumnIndexOrThrow(_stmt, "participant_is_blocked")
                    val _columnIndexOfIsMeBlocked: Int =
                        getColumnIndexOrThrow(_stmt, "participant_is_me_blocked")
                    val _result: ConversationEntity?
                    if (_stmt.step()) {
                        val _tmpLocalId: String
                        // local_id is read without a NULL check, matching the non-null String
                        // field.
                        _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
                        val _tmpId: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpAdId: Long?
                        if (_stmt.isNull(_columnIndexOfAdId)) {
                            _tmpAdId = null
                        } else {
                            _tmpAdId = _stmt.getLong(_columnIndexOfAdId)
                        }
                        val _tmpUnreadMessageCount: Int
                        // getLong followed by toInt keeps only the low 32 bits. A stored value
                        // outside the Int range would wrap instead of failing.
                        _tmpUnreadMessageCount =
                            _stmt.getLong(_columnIndexOfUnreadMessageCount).toInt()
                        val _tmpConversationStatus: ConversationEntity.ConversationStatus
                        // Status text other than the three known names throws
                        // IllegalArgumentException. The whole call then fails instead of returning
                        // a partial entity.
                        _tmpConversationStatus =
                            __ConversationStatus_stringToStatus(_stmt.getText(_columnIndexOfConversationStatus))
                        val _tmpType: ConversationEntity.Type
                        _tmpType = typeConverter.fromString(_stmt.getText(_columnIndexOfType))
                        val _tmpLocalUpdateTimestamp: ZonedDateTime
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfLocalUpdateTimestamp)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfLocalUpdateTimestamp)
                        }
                        // localUpdateTimestamp is non-null in the entity. If the column is NULL or
                        // the converter parses the text to null, error() throws
                        // IllegalStateException with this message and the row cannot be loaded.
                        val _tmp_1: ZonedDateTime? = dateTimeConverter.parse(_tmp)
                        if (_tmp_1 == null) {
                            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        } else {
                            _tmpLocalUpdateTimestamp = _tmp_1
                        }
                        val _tmpLastSyncTimestamp: String
                        _tmpLastSyncTimestamp = _stmt.getText(_columnIndexOfLastSyncTimestamp)
                        val _tmpOldestMessageId: String?
                        if (_stmt.isNull(_columnIndexOfOldestMessageId)) {
                            _tmpOldestMessageId = null
                        } else {
                            _tmpOldestMessageId = _stmt.getText(_columnIndexOfOldestMessageId)
                        }
                        val _tmpOldestMessagesTs: ZonedDateTime?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfOldestMessagesTs)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfOldestMessagesTs)
                        }
                        // Unlike the local update timestamp, a null parse result here is accepted
                        // and stored as null in the entity.
                        _tmpOldestMessagesTs = dateTimeConverter.parse(_tmp_2)
                        val _tmpMarkedAsUnread: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfMarkedAsUnread).toInt()
                        // Any non-zero integer counts as true: 1 and 2 both give true, and only 0
                        // gives false.
                        _tmpMarkedAsUnread = _tmp_3 != 0
                        val _tmpOldMessagesLoaded: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfOldMessagesLoaded).toInt()
                        _tmpOldMessagesLoaded = _tmp_4 != 0
                        val _tmpCreatedAt: ZonedDateTime?
                        val _tmp_5: String?
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt)
                        }
                        _tmpCreatedAt = dateTimeConverter.parse(_tmp_5)
                        val _tmpIsBlocked: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfIsBlocked).toInt()
                        _tmpIsBlocked = _tmp_6 != 0
                        val _tmpId_1: String?
                        if (_stmt.isNull(_columnIndexOfId_1)) {
                            _tmpId_1 = null
                        } else {
                            _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
                        }
                        val _tmpPreview: String?
                        if (_stmt.isNull(_columnIndexOfPreview)) {
                            _tmpPreview = null
                        } else {
                            _tmpPreview = _stmt.getText(_columnIndexOfPreview)
                        }
                        val _tmpTimestamp: ZonedDateTime?
                        val _tmp_7: String?
                        if (_stmt.isNull(_columnIndexOfTimestamp)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _stmt.getText(_columnIndexOfTimestamp)
                        }
                        _tmpTimestamp = dateTimeConverter.parse(_tmp_7)
                        val _tmpLastMessageStatus: MessageEntity.Status
                        _tmpLastMessageStatus = statusConverter.fromString(_stmt.getText(_columnIndexOfStatus))
                        val _tmpAttachmentsCount: Int
                        _tmpAttachmentsCount =
                            _stmt.getLong(_columnIndexOfAttachmentsCount).toInt()
                        val _tmpIsMine: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _stmt.getLong(_columnIndexOfIsMine).toInt()
                        _tmpIsMine = _tmp_8 != 0
                        val _tmpIsRead: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _stmt.getLong(_columnIndexOfIsRead).toInt()
                        _tmpIsRead = _tmp_9 != 0
                        val _tmpRejected: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _stmt.getLong(_columnIndexOfRejected).toInt()
                        _tmpRejected = _tmp_10 != 0
                        val _tmpLastMessage: LastMessageEntity
                        // The eight last-message values are passed by position in the
                        // constructor's order: id, preview, timestamp, status, attachment count,
                        // then the mine, read and rejected flags.
                        _tmpLastMessage =
                            LastMessageEntity(_tmpId_1, _tmpPreview, _tmpTimestamp, _tmpLastMessageStatus, _tmpAttachmentsCount, _tmpIsMine, _tmpIsRead, _tmpRejected)
                        val _tmpId_2: String
                        _tmpId_2 = _stmt.getText(_columnIndexOfId_2)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpAvatarUrl: String?
                        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
                            _tmpAvatarUrl = null
                        } else {
                            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
                        }
                        val _tmpIsBlocked_1: Boolean
                        val _tmp_11: Int
                        _tmp_11 = _stmt.getLong(_columnIndexOfIsBlocked_1).toInt()
                        _tmpIsBlocked_1 = _tmp_11 != 0
                        val _tmpIsMeBlocked: Boolean
                        val _tmp_12: Int
                        _tmp_12 = _stmt.getLong(_columnIndexOfIsMeBlocked).toInt()
                        _tmpIsMeBlocked = _tmp_12 != 0
                        val _tmpParticipant: UserEntity
                        // The five participant columns become the UserEntity given to the
                        // conversation, again by position: id, name, avatar URL, then the two
                        // block flags.
                        _tmpParticipant =
                            UserEntity(_tmpId_2, _tmpName, _tmpAvatarUrl, _tmpIsBlocked_1, _tmpIsMeBlocked)
                        // Arguments are passed by position. If ConversationEntity's parameters
                        // were reordered, values of the same type, such as the markedAsUnread and
                        // oldMessagesLoaded Booleans, would swap silently instead of failing to
                        // compile.
                        _result =
                            ConversationEntity(_tmpLocalId, _tmpId, _tmpAdId, _tmpUnreadMessageCount, _tmpConversationStatus, _tmpType, _tmpLocalUpdateTimestamp, _tmpLastSyncTimestamp, _tmpOldestMessageId, _tmpOldestMessagesTs, _tmpMarkedAsUnread, _tmpOldMessagesLoaded, _tmpCreatedAt, _tmpIsBlocked, _tmpLastMessage, _tmpParticipant)
                    } else {
                        _result = null
                    }
                    // The labeled return hands the value to performSuspending. The finally block
                    // still runs and closes the statement first.
                    return@performSuspending _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Uses the same row mapping as getConversationByLocalId but matches on the id column. A null
     * serverId is bound as NULL, and `id = NULL` is never true in SQL, so that call returns null
     * even when rows with a NULL id exist.
     */
    override suspend fun getConversationByServerId(serverId: String?): ConversationEntity? {
        val _sql: String = "SELECT * FROM Conversations WHERE id = ?"
        return performSuspending(
            db, true, false,
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    if (serverId == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, serverId)
                    }
                    val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmt, "ad_id")
                    val _columnIndexOfUnreadMessageCount: Int =
                        getColumnIndexOrThrow(_stmt, "unread_message_count")
                    val _columnIndexOfConversationStatus: Int =
                        getColumnIndexOrThrow(_stmt, "conversation_status")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfLocalUpdateTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "local_update_timestamp")
                    val _columnIndexOfLastSyncTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "last_sync_timestamp")
                    val _columnIndexOfOldestMessageId: Int =
                        getColumnIndexOrThrow(_stmt, "oldest_message_id")
                    val _columnIndexOfOldestMessagesTs: Int =
                        getColumnIndexOrThrow(_stmt, "oldest_messages_ts")
                    val _columnIndexOfMarkedAsUnread: Int =
                        getColumnIndexOrThrow(_stmt, "marked_as_unread")
                    val _columnIndexOfOldMessagesLoaded: Int =
                        getColumnIndexOrThrow(_stmt, "old_messages_loaded")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_stmt, "is_blocked")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "last_message_id")
                    val _columnIndexOfPreview: Int =
                        getColumnIndexOrThrow(_stmt, "last_message_preview")
                    val _columnIndexOfTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "last_message_timestamp")
                    val _columnIndexOfStatus: Int =
                        getColumnIndexOrThrow(_stmt, "last_message_status")
                    val _columnIndexOfAttachmentsCount: Int =
                        getColumnIndexOrThrow(_stmt, "last_message_attachments_count")
                    val _columnIndexOfIsMine: Int = getColumnIndexOrThrow(_stmt, "last_message_is_mine")
                    val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "last_message_read")
                    val _columnIndexOfRejected: Int = getColumnIndexOrThrow(_stmt, "rejected")
                    val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "participant_id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "participant_name")
                    val _columnIndexOfAvatarUrl: Int =
                        getColumnIndexOrThrow(_stmt, "participant_avatar_url")
                    val _columnIndexOfIsBlocked_1: Int =
                        getColumnIndexOrThrow(_stmt, "participant_is_blocked")
                    val _columnIndexOfIsMeBlocked: Int =
                        getColumnIndexOrThrow(_stmt, "participant_is_me_blocked")
                    val _result: ConversationEntity?
                    if (_stmt.step()) {
                        val _tmpLocalId: String
                        _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
                        val _tmpId: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpAdId: Long?
                        if (_stmt.isNull(_columnIndexOfAdId)) {
                            _tmpAdId = null
                        } else {
                            _tmpAdId = _stmt.getLong(_columnIndexOfAdId)
                        }
                        val _tmpUnreadMessageCount: Int
                        _tmpUnreadMessageCount =
                            _stmt.getLong(_columnIndexOfUnreadMessageCount).toInt()
                        val _tmpConversationStatus: ConversationEntity.ConversationStatus
                        _tmpConversationStatus =
                            __ConversationStatus_stringToStatus(_stmt.getText(_columnIndexOfConversationStatus))
                        val _tmpType: ConversationEntity.Type
                        _tmpType = typeConverter.fromString(_stmt.getText(_columnIndexOfType))
                        val _tmpLocalUpdateTimestamp: ZonedDateTime
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfLocalUpdateTimestamp)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfLocalUpdateTimestamp)
                        }
                        val _tmp_1: ZonedDateTime? = dateTimeConverter.parse(_tmp)
                        if (_tmp_1 == null) {
                            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        } else {
                            _tmpLocalUpdateTimestamp = _tmp_1
                        }
                        val _tmpLastSyncTimestamp: String
                        _tmpLastSyncTimestamp = _stmt.getText(_columnIndexOfLastSyncTimestamp)
                        val _tmpOldestMessageId: String?
                        if (_stmt.isNull(_columnIndexOfOldestMessageId)) {
                            _tmpOldestMessageId = null
                        } else {
                            _tmpOldestMessageId = _stmt.getText(_columnIndexOfOldestMessageId)
                        }
                        val _tmpOldestMessagesTs: ZonedDateTime?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfOldestMessagesTs)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfOldestMessagesTs)
                        }
                        _tmpOldestMessagesTs = dateTimeConverter.parse(_tmp_2)
                        val _tmpMarkedAsUnread: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfMarkedAsUnread).toInt()
                        _tmpMarkedAsUnread = _tmp_3 != 0
                        val _tmpOldMessagesLoaded: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfOldMessagesLoaded).toInt()
                        _tmpOldMessagesLoaded = _tmp_4 != 0
                        val _tmpCreatedAt: ZonedDateTime?
                        val _tmp_5: String?
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt)
                        }
                        _tmpCreatedAt = dateTimeConverter.parse(_tmp_5)
                        val _tmpIsBlocked: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfIsBlocked).toInt()
                        _tmpIsBlocked = _tmp_6 != 0
                        val _tmpId_1: String?
                        if (_stmt.isNull(_columnIndexOfId_1)) {
                            _tmpId_1 = null
                        } else {
                            _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
                        }
                        val _tmpPreview: String?
                        if (_stmt.isNull(_columnIndexOfPreview)) {
                            _tmpPreview = null
                        } else {
                            _tmpPreview = _stmt.getText(_columnIndexOfPreview)
                        }
                        val _tmpTimestamp: ZonedDateTime?
                        val _tmp_7: String?
                        if (_stmt.isNull(_columnIndexOfTimestamp)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _stmt.getText(_columnIndexOfTimestamp)
                        }
                        _tmpTimestamp = dateTimeConverter.parse(_tmp_7)
                        val _tmpLastMessageStatus: MessageEntity.Status
                        _tmpLastMessageStatus = statusConverter.fromString(_stmt.getText(_columnIndexOfStatus))
                        val _tmpAttachmentsCount: Int
                        _tmpAttachmentsCount =
                            _stmt.getLong(_columnIndexOfAttachmentsCount).toInt()
                        val _tmpIsMine: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _stmt.getLong(_columnIndexOfIsMine).toInt()
                        _tmpIsMine = _tmp_8 != 0
                        val _tmpIsRead: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _stmt.getLong(_columnIndexOfIsRead).toInt()
                        _tmpIsRead = _tmp_9 != 0
                        val _tmpRejected: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _stmt.getLong(_columnIndexOfRejected).toInt()
                        _tmpRejected = _tmp_10 != 0
                        val _tmpLastMessage: LastMessageEntity
                        _tmpLastMessage =
                            LastMessageEntity(_tmpId_1, _tmpPreview, _tmpTimestamp, _tmpLastMessageStatus, _tmpAttachmentsCount, _tmpIsMine, _tmpIsRead, _tmpRejected)
                        val _tmpId_2: String
                        _tmpId_2 = _stmt.getText(_columnIndexOfId_2)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpAvatarUrl: String?
                        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
                            _tmpAvatarUrl = null
                        } else {
                            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
                        }
                        val _tmpIsBlocked_1: Boolean
                        val _tmp_11: Int
                        _tmp_11 = _stmt.getLong(_columnIndexOfIsBlocked_1).toInt()
                        _tmpIsBlocked_1 = _tmp_11 != 0
                        val _tmpIsMeBlocked: Boolean
                        val _tmp_12: Int
                        _tmp_12 = _stmt.getLong(_columnIndexOfIsMeBlocked).toInt()
                        _tmpIsMeBlocked = _tmp_12 != 0
                        val _tmpParticipant: UserEntity
                        _tmpParticipant =
                            UserEntity(_tmpId_2, _tmpName, _tmpAvatarUrl, _tmpIsBlocked_1, _tmpIsMeBlocked)
                        _result =
                            ConversationEntity(_tmpLocalId, _tmpId, _tmpAdId, _tmpUnreadMessageCount, _tmpConversationStatus, _tmpType, _tmpLocalUpdateTimestamp, _tmpLastSyncTimestamp, _tmpOldestMessageId, _tmpOldestMessagesTs, _tmpMarkedAsUnread, _tmpOldMessagesLoaded, _tmpCreatedAt, _tmpIsBlocked, _tmpLastMessage, _tmpParticipant)
                    } else {
                        _result = null
                    }
                    return@performSuspending _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * The arguments (db, false, true) give a writer connection inside a transaction, so the whole
     * list is inserted as one unit. If a bind or step throws partway, rows already inserted by
     * this call are rolled back. Conflicting rows are skipped by OR IGNORE, and an empty list
     * inserts nothing.
     */
    override suspend fun insertAll(conversations: List<ConversationEntity>): Unit = performSuspending(
        db, false, true,
        { _connection ->
            insertionAdapter.insert(_connection, conversations)
        },
    )

    // Runs the interface's default implementation inside a transaction.
    override suspend fun markConversationsAsDeleted(localIds: List<String>): List<ConversationEntity> =
        performInTransactionSuspending(db) {
            // Any DAO queries made by the default body run inside this one transaction. They
            // either all commit when the body returns or are all rolled back if it throws, and the
            // returned list is exactly what the body produced.
            super@ConversationDAO_Impl.markConversationsAsDeleted(localIds)
        }

    /**
     * Changes participant_is_blocked, not the conversation's is_blocked, for one local_id. A
     * local_id with no row changes nothing and raises no error.
     */
    override suspend fun setBlockedByLocalId(localId: String, isBlocked: Boolean): Unit = performSuspending(
        db, false, true,
        { _connection ->
            val _sql: String =
                "UPDATE Conversations SET participant_is_blocked = ? WHERE local_id = ?"
            // The statement is prepared on the connection that performSuspending lends. Closing it
            // in finally keeps a failed step from leaking it.
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The Boolean becomes 1 or 0, the same encoding the adapters use for every flag
                // column.
                val _tmp: Int = if (isBlocked) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, localId)
                // A single step() runs the UPDATE. Its return value is ignored because an UPDATE
                // yields no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * Writes participant_is_me_blocked for every row whose server id is in serverIds. The flag
     * comes first, then one placeholder per id. For serverIds = ["a","b"] and isBlocked = true,
     * the SQL ends in `= ? WHERE id in (?,?)`, with 1 bound at index 1, "a" at 2 and "b" at 3.
     */
    override suspend fun setBlockedByServerIds(serverIds: List<String>, isBlocked: Boolean): Unit =
        performSuspending(
            db, false, true,
            { _connection ->
                val _stringBuilder: StringBuilder = StringBuilder()
                _stringBuilder.append("UPDATE Conversations SET participant_is_me_blocked = ")
                _stringBuilder.append("?")
                _stringBuilder.append(" WHERE id in (")
                val _inputSize: Int = serverIds.size
                // appendPlaceholders writes inputSize comma-separated `?` marks. An empty list
                // writes none, which gives `IN ()`. SQLite accepts that and treats it as false, so
                // nothing is updated. A very long list can exceed SQLite's host parameter limit,
                // and prepare then throws.
                appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    val _tmp: Int = if (isBlocked) 1 else 0
                    _stmt.bindLong(_argIndex, _tmp.toLong())
                    // Ids start at index 2 because index 1 holds the flag. Each id advances the
                    // index by one, in list order.
                    _argIndex = 2
                    for (_item: String in serverIds) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    // One step updates every matched row at once.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )

    /**
     * Returns every conversation whose status text equals convertStatus(status), in no guaranteed
     * order because the query has no ORDER BY. When nothing matches, the result is an empty list,
     * never null.
     */
    override suspend fun getConversationsByStatus(status: ConversationEntity.ConversationStatus):
        List<ConversationEntity> {
        val _sql: String =
            "SELECT * FROM Conversations WHERE conversation_status = ?"
        return performSuspending(
            db, true, false,
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, convertStatus(status))
                    val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmt, "ad_id")
                    val _columnIndexOfUnreadMessageCount: Int =
                        getColumnIndexOrThrow(_stmt, "unread_message_count")
                    val _columnIndexOfConversationStatus: Int =
                        getColumnIndexOrThrow(_stmt, "conversation_status")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfLocalUpdateTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "local_update_timestamp")
                    val _columnIndexOfLastSyncTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "last_sync_timestamp")
                    val _columnIndexOfOldestMessageId: Int =
                        getColumnIndexOrThrow(_stmt, "oldest_message_id")
                    val _columnIndexOfOldestMessagesTs: Int =
                        getColumnIndexOrThrow(_stmt, "oldest_messages_ts")
                    val _columnIndexOfMarkedAsUnread: Int =
                        getColumnIndexOrThrow(_stmt, "marked_as_unread")
                    val _columnIndexOfOldMessagesLoaded: Int =
                        getColumnIndexOrThrow(_stmt, "old_messages_loaded")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_stmt, "is_blocked")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "last_message_id")
                    val _columnIndexOfPreview: Int =
                        getColumnIndexOrThrow(_stmt, "last_message_preview")
                    val _columnIndexOfTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "last_message_timestamp")
                    val _columnIndexOfStatus: Int =
                        getColumnIndexOrThrow(_stmt, "last_message_status")
                    val _columnIndexOfAttachmentsCount: Int =
                        getColumnIndexOrThrow(_stmt, "last_message_attachments_count")
                    val _columnIndexOfIsMine: Int = getColumnIndexOrThrow(_stmt, "last_message_is_mine")
                    val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "last_message_read")
                    val _columnIndexOfRejected: Int = getColumnIndexOrThrow(_stmt, "rejected")
                    val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "participant_id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "participant_name")
                    val _columnIndexOfAvatarUrl: Int =
                        getColumnIndexOrThrow(_stmt, "participant_avatar_url")
                    val _columnIndexOfIsBlocked_1: Int =
                        getColumnIndexOrThrow(_stmt, "participant_is_blocked")
                    val _columnIndexOfIsMeBlocked: Int =
                        getColumnIndexOrThrow(_stmt, "participant_is_me_blocked")
                    // A new ArrayList is built for each call. Each pass of the loop maps one row
                    // using the same rules as getConversationByLocalId.
                    val _result: MutableList<ConversationEntity> = ArrayList<ConversationEntity>()
                    // step() moves to the next row and returns false after the last one, which
                    // ends the loop. An empty result skips the body entirely.
                    while (_stmt.step()) {
                        val _item: ConversationEntity
                        val _tmpLocalId: String
                        _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
                        val _tmpId: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpAdId: Long?
                        if (_stmt.isNull(_columnIndexOfAdId)) {
                            _tmpAdId = null
                        } else {
                            _tmpAdId = _stmt.getLong(_columnIndexOfAdId)
                        }
                        val _tmpUnreadMessageCount: Int
                        _tmpUnreadMessageCount =
                            _stmt.getLong(_columnIndexOfUnreadMessageCount).toInt()
                        val _tmpConversationStatus: ConversationEntity.ConversationStatus
                        _tmpConversationStatus =
                            __ConversationStatus_stringToStatus(_stmt.getText(_columnIndexOfConversationStatus))
                        val _tmpType: ConversationEntity.Type
                        _tmpType = typeConverter.fromString(_stmt.getText(_columnIndexOfType))
                        val _tmpLocalUpdateTimestamp: ZonedDateTime
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfLocalUpdateTimestamp)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfLocalUpdateTimestamp)
                        }
                        val _tmp_1: ZonedDateTime? = dateTimeConverter.parse(_tmp)
                        if (_tmp_1 == null) {
                            // One unreadable row makes the whole call throw. Rows already
                            // collected into the list are discarded along with it.
                            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        } else {
                            _tmpLocalUpdateTimestamp = _tmp_1
                        }
                        val _tmpLastSyncTimestamp: String
                        _tmpLastSyncTimestamp = _stmt.getText(_columnIndexOfLastSyncTimestamp)
                        val _tmpOldestMessageId: String?
                        if (_stmt.isNull(_columnIndexOfOldestMessageId)) {
                            _tmpOldestMessageId = null
                        } else {
                            _tmpOldestMessageId = _stmt.getText(_columnIndexOfOldestMessageId)
                        }
                        val _tmpOldestMessagesTs: ZonedDateTime?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfOldestMessagesTs)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfOldestMessagesTs)
                        }
                        _tmpOldestMessagesTs = dateTimeConverter.parse(_tmp_2)
                        val _tmpMarkedAsUnread: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfMarkedAsUnread).toInt()
                        _tmpMarkedAsUnread = _tmp_3 != 0
                        val _tmpOldMessagesLoaded: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfOldMessagesLoaded).toInt()
                        _tmpOldMessagesLoaded = _tmp_4 != 0
                        val _tmpCreatedAt: ZonedDateTime?
                        val _tmp_5: String?
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt)
                        }
                        _tmpCreatedAt = dateTimeConverter.parse(_tmp_5)
                        val _tmpIsBlocked: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfIsBlocked).toInt()
                        _tmpIsBlocked = _tmp_6 != 0
                        val _tmpId_1: String?
                        if (_stmt.isNull(_columnIndexOfId_1)) {
                            _tmpId_1 = null
                        } else {
                            _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
                        }
                        val _tmpPreview: String?
                        if (_stmt.isNull(_columnIndexOfPreview)) {
                            _tmpPreview = null
                        } else {
                            _tmpPreview = _stmt.getText(_columnIndexOfPreview)
                        }
                        val _tmpTimestamp: ZonedDateTime?
                        val _tmp_7: String?
                        if (_stmt.isNull(_columnIndexOfTimestamp)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _stmt.getText(_columnIndexOfTimestamp)
                        }
                        _tmpTimestamp = dateTimeConverter.parse(_tmp_7)
                        val _tmpLastMessageStatus: MessageEntity.Status
                        _tmpLastMessageStatus = statusConverter.fromString(_stmt.getText(_columnIndexOfStatus))
                        val _tmpAttachmentsCount: Int
                        _tmpAttachmentsCount =
                            _stmt.getLong(_columnIndexOfAttachmentsCount).toInt()
                        val _tmpIsMine: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _stmt.getLong(_columnIndexOfIsMine).toInt()
                        _tmpIsMine = _tmp_8 != 0
                        val _tmpIsRead: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _stmt.getLong(_columnIndexOfIsRead).toInt()
                        _tmpIsRead = _tmp_9 != 0
                        val _tmpRejected: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _stmt.getLong(_columnIndexOfRejected).toInt()
                        _tmpRejected = _tmp_10 != 0
                        val _tmpLastMessage: LastMessageEntity
                        _tmpLastMessage =
                            LastMessageEntity(_tmpId_1, _tmpPreview, _tmpTimestamp, _tmpLastMessageStatus, _tmpAttachmentsCount, _tmpIsMine, _tmpIsRead, _tmpRejected)
                        val _tmpId_2: String
                        _tmpId_2 = _stmt.getText(_columnIndexOfId_2)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpAvatarUrl: String?
                        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
                            _tmpAvatarUrl = null
                        } else {
                            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
                        }
                        val _tmpIsBlocked_1: Boolean
                        val _tmp_11: Int
                        _tmp_11 = _stmt.getLong(_columnIndexOfIsBlocked_1).toInt()
                        _tmpIsBlocked_1 = _tmp_11 != 0
                        val _tmpIsMeBlocked: Boolean
                        val _tmp_12: Int
                        _tmp_12 = _stmt.getLong(_columnIndexOfIsMeBlocked).toInt()
                        _tmpIsMeBlocked = _tmp_12 != 0
                        val _tmpParticipant: UserEntity
                        _tmpParticipant =
                            UserEntity(_tmpId_2, _tmpName, _tmpAvatarUrl, _tmpIsBlocked_1, _tmpIsMeBlocked)
                        _item =
                            ConversationEntity(_tmpLocalId, _tmpId, _tmpAdId, _tmpUnreadMessageCount, _tmpConversationStatus, _tmpType, _tmpLocalUpdateTimestamp, _tmpLastSyncTimestamp, _tmpOldestMessageId, _tmpOldestMessagesTs, _tmpMarkedAsUnread, _tmpOldMessagesLoaded, _tmpCreatedAt, _tmpIsBlocked, _tmpLastMessage, _tmpParticipant)
                        _result.add(_item)
                    }
                    // The list is returned as built, in the order SQLite produced the rows.
                    return@performSuspending _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    // Runs the interface's default implementation inside a transaction.
    override suspend fun upsert(conversation: ConversationEntity): ConversationEntity =
        performInTransactionSuspending(db) {
            // The caller receives whatever ConversationEntity the default body returns. If that
            // body throws, every write it made in this transaction is undone and the exception
            // reaches the caller.
            super@ConversationDAO_Impl.upsert(conversation)
        }

    /**
     * Targets the conversation's own is_blocked column and matches by server id. The other
     * single-row setters change the participant flags and match by local_id.
     */
    override suspend fun setBlockedByConversationId(conversationId: String, isBlocked: Boolean):
        Unit = performSuspending(
        db, false, true,
        { _connection ->
            val _sql: String = "UPDATE Conversations SET is_blocked = ? WHERE id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Int = if (isBlocked) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, conversationId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * Deletes the rows whose local_id is listed. A repeated id just binds the same value twice,
     * and an empty list gives `IN ()`, which deletes nothing.
     */
    override suspend fun deleteByLocalIds(localIds: List<String>): Unit = performSuspending(
        db, false, true,
        { _connection ->
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("DELETE FROM Conversations WHERE local_id in (")
            val _inputSize: Int = localIds.size
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: String in localIds) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * Sets one status on all listed local_ids. For example, LOCALLY_DELETED with localIds
     * ["x","y"] binds "LOCALLY_DELETED" at index 1, "x" at 2 and "y" at 3.
     */
    override suspend fun updateStatusByLocalIds(
        status: ConversationEntity.ConversationStatus,
        localIds: List<String>,
    ): Unit = performSuspending(
        db, false, true,
        { _connection ->
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("UPDATE Conversations SET conversation_status = ")
            _stringBuilder.append("?")
            _stringBuilder.append(" WHERE local_id in (")
            val _inputSize: Int = localIds.size
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, convertStatus(status))
                _argIndex = 2
                for (_item: String in localIds) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        },
    )

    // Runs the interface's default implementation inside a transaction.
    override suspend fun deleteAndGetUnreadCountersSum(serverIds: List<String>): Int =
        performInTransactionSuspending(db) {
            // Returns the Int computed by the default body unchanged. This method adds only the
            // surrounding transaction.
            super@ConversationDAO_Impl.deleteAndGetUnreadCountersSum(serverIds)
        }

    /**
     * Deletes rows by server id. Rows whose id is NULL never match `id in (...)`, so they are
     * kept.
     */
    override suspend fun deleteByServerIds(serverIds: List<String>): Unit = performSuspending(
        db, false, true,
        { _connection ->
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("DELETE FROM Conversations WHERE id in (")
            val _inputSize: Int = serverIds.size
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: String in serverIds) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * Inserts one entity through the OR IGNORE adapter in a write transaction. It returns the Long
     * that insertAndReturnId reports for that statement.
     */
    override suspend fun insertConversation(entity: ConversationEntity): Long = performSuspending(
        db, false, true,
        { _connection ->
            val _result: Long = insertionAdapter.insertAndReturnId(_connection, entity)
            _result
        },
    )

    /**
     * Adds up unread_message_count over the listed server ids. An aggregate without GROUP BY
     * always yields exactly one row. When nothing matches, SUM is NULL and SQLite reads a NULL
     * column as 0 through getLong. For example, counts 3 and 4 for two matched ids give 7.
     */
    override suspend fun sumUnreadCounters(serverIds: List<String>): Int = performSuspending(
        db, true, false,
        { _connection ->
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("SELECT SUM(unread_message_count) FROM Conversations WHERE id in (")
            val _inputSize: Int = serverIds.size
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: String in serverIds) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Long
                    // Index 0 is the only result column, the SUM.
                    _tmp = _stmt.getLong(0)
                    // toInt truncates a total above Int.MAX_VALUE instead of failing.
                    _result = _tmp.toInt()
                } else {
                    // This is the fallback used if step() returns false.
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * Loads full rows by local_id, with no condition on conversation_status. Listed ids that have
     * no row are simply missing from the result. The SQL is built before a connection is taken
     * because its text depends only on the list size.
     */
    override suspend fun getDeletedConversationsByLocalIds(localIds: List<String>):
        List<ConversationEntity> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM Conversations WHERE local_id in (")
        val _inputSize: Int = localIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(
            db, true, false,
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // Ids bind from index 1 here because no other parameter comes before them.
                    for (_item: String in localIds) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmt, "ad_id")
                    val _columnIndexOfUnreadMessageCount: Int =
                        getColumnIndexOrThrow(_stmt, "unread_message_count")
                    val _columnIndexOfConversationStatus: Int =
                        getColumnIndexOrThrow(_stmt, "conversation_status")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfLocalUpdateTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "local_update_timestamp")
                    val _columnIndexOfLastSyncTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "last_sync_timestamp")
                    val _columnIndexOfOldestMessageId: Int =
                        getColumnIndexOrThrow(_stmt, "oldest_message_id")
                    val _columnIndexOfOldestMessagesTs: Int =
                        getColumnIndexOrThrow(_stmt, "oldest_messages_ts")
                    val _columnIndexOfMarkedAsUnread: Int =
                        getColumnIndexOrThrow(_stmt, "marked_as_unread")
                    val _columnIndexOfOldMessagesLoaded: Int =
                        getColumnIndexOrThrow(_stmt, "old_messages_loaded")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_stmt, "is_blocked")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "last_message_id")
                    val _columnIndexOfPreview: Int =
                        getColumnIndexOrThrow(_stmt, "last_message_preview")
                    val _columnIndexOfTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "last_message_timestamp")
                    val _columnIndexOfStatus: Int =
                        getColumnIndexOrThrow(_stmt, "last_message_status")
                    val _columnIndexOfAttachmentsCount: Int =
                        getColumnIndexOrThrow(_stmt, "last_message_attachments_count")
                    val _columnIndexOfIsMine: Int = getColumnIndexOrThrow(_stmt, "last_message_is_mine")
                    val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "last_message_read")
                    val _columnIndexOfRejected: Int = getColumnIndexOrThrow(_stmt, "rejected")
                    val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "participant_id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "participant_name")
                    val _columnIndexOfAvatarUrl: Int =
                        getColumnIndexOrThrow(_stmt, "participant_avatar_url")
                    val _columnIndexOfIsBlocked_1: Int =
                        getColumnIndexOrThrow(_stmt, "participant_is_blocked")
                    val _columnIndexOfIsMeBlocked: Int =
                        getColumnIndexOrThrow(_stmt, "participant_is_me_blocked")
                    val _result: MutableList<ConversationEntity> = ArrayList<ConversationEntity>()
                    while (_stmt.step()) {
                        // Each row is mapped exactly as in getConversationsByStatus. Only the
                        // WHERE clause differs.
                        val _item_1: ConversationEntity
                        val _tmpLocalId: String
                        _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
                        val _tmpId: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpAdId: Long?
                        if (_stmt.isNull(_columnIndexOfAdId)) {
                            _tmpAdId = null
                        } else {
                            _tmpAdId = _stmt.getLong(_columnIndexOfAdId)
                        }
                        val _tmpUnreadMessageCount: Int
                        _tmpUnreadMessageCount =
                            _stmt.getLong(_columnIndexOfUnreadMessageCount).toInt()
                        val _tmpConversationStatus: ConversationEntity.ConversationStatus
                        _tmpConversationStatus =
                            __ConversationStatus_stringToStatus(_stmt.getText(_columnIndexOfConversationStatus))
                        val _tmpType: ConversationEntity.Type
                        _tmpType = typeConverter.fromString(_stmt.getText(_columnIndexOfType))
                        val _tmpLocalUpdateTimestamp: ZonedDateTime
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfLocalUpdateTimestamp)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfLocalUpdateTimestamp)
                        }
                        val _tmp_1: ZonedDateTime? = dateTimeConverter.parse(_tmp)
                        if (_tmp_1 == null) {
                            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        } else {
                            _tmpLocalUpdateTimestamp = _tmp_1
                        }
                        val _tmpLastSyncTimestamp: String
                        _tmpLastSyncTimestamp = _stmt.getText(_columnIndexOfLastSyncTimestamp)
                        val _tmpOldestMessageId: String?
                        if (_stmt.isNull(_columnIndexOfOldestMessageId)) {
                            _tmpOldestMessageId = null
                        } else {
                            _tmpOldestMessageId = _stmt.getText(_columnIndexOfOldestMessageId)
                        }
                        val _tmpOldestMessagesTs: ZonedDateTime?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfOldestMessagesTs)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfOldestMessagesTs)
                        }
                        _tmpOldestMessagesTs = dateTimeConverter.parse(_tmp_2)
                        val _tmpMarkedAsUnread: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfMarkedAsUnread).toInt()
                        _tmpMarkedAsUnread = _tmp_3 != 0
                        val _tmpOldMessagesLoaded: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfOldMessagesLoaded).toInt()
                        _tmpOldMessagesLoaded = _tmp_4 != 0
                        val _tmpCreatedAt: ZonedDateTime?
                        val _tmp_5: String?
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt)
                        }
                        _tmpCreatedAt = dateTimeConverter.parse(_tmp_5)
                        val _tmpIsBlocked: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfIsBlocked).toInt()
                        _tmpIsBlocked = _tmp_6 != 0
                        val _tmpId_1: String?
                        if (_stmt.isNull(_columnIndexOfId_1)) {
                            _tmpId_1 = null
                        } else {
                            _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
                        }
                        val _tmpPreview: String?
                        if (_stmt.isNull(_columnIndexOfPreview)) {
                            _tmpPreview = null
                        } else {
                            _tmpPreview = _stmt.getText(_columnIndexOfPreview)
                        }
                        val _tmpTimestamp: ZonedDateTime?
                        val _tmp_7: String?
                        if (_stmt.isNull(_columnIndexOfTimestamp)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _stmt.getText(_columnIndexOfTimestamp)
                        }
                        _tmpTimestamp = dateTimeConverter.parse(_tmp_7)
                        val _tmpLastMessageStatus: MessageEntity.Status
                        _tmpLastMessageStatus = statusConverter.fromString(_stmt.getText(_columnIndexOfStatus))
                        val _tmpAttachmentsCount: Int
                        _tmpAttachmentsCount =
                            _stmt.getLong(_columnIndexOfAttachmentsCount).toInt()
                        val _tmpIsMine: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _stmt.getLong(_columnIndexOfIsMine).toInt()
                        _tmpIsMine = _tmp_8 != 0
                        val _tmpIsRead: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _stmt.getLong(_columnIndexOfIsRead).toInt()
                        _tmpIsRead = _tmp_9 != 0
                        val _tmpRejected: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _stmt.getLong(_columnIndexOfRejected).toInt()
                        _tmpRejected = _tmp_10 != 0
                        val _tmpLastMessage: LastMessageEntity
                        _tmpLastMessage =
                            LastMessageEntity(_tmpId_1, _tmpPreview, _tmpTimestamp, _tmpLastMessageStatus, _tmpAttachmentsCount, _tmpIsMine, _tmpIsRead, _tmpRejected)
                        val _tmpId_2: String
                        _tmpId_2 = _stmt.getText(_columnIndexOfId_2)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpAvatarUrl: String?
                        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
                            _tmpAvatarUrl = null
                        } else {
                            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
                        }
                        val _tmpIsBlocked_1: Boolean
                        val _tmp_11: Int
                        _tmp_11 = _stmt.getLong(_columnIndexOfIsBlocked_1).toInt()
                        _tmpIsBlocked_1 = _tmp_11 != 0
                        val _tmpIsMeBlocked: Boolean
                        val _tmp_12: Int
                        _tmp_12 = _stmt.getLong(_columnIndexOfIsMeBlocked).toInt()
                        _tmpIsMeBlocked = _tmp_12 != 0
                        val _tmpParticipant: UserEntity
                        _tmpParticipant =
                            UserEntity(_tmpId_2, _tmpName, _tmpAvatarUrl, _tmpIsBlocked_1, _tmpIsMeBlocked)
                        _item_1 =
                            ConversationEntity(_tmpLocalId, _tmpId, _tmpAdId, _tmpUnreadMessageCount, _tmpConversationStatus, _tmpType, _tmpLocalUpdateTimestamp, _tmpLastSyncTimestamp, _tmpOldestMessageId, _tmpOldestMessagesTs, _tmpMarkedAsUnread, _tmpOldMessagesLoaded, _tmpCreatedAt, _tmpIsBlocked, _tmpLastMessage, _tmpParticipant)
                        _result.add(_item_1)
                    }
                    return@performSuspending _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Returns the listed server ids whose rows exist and have unread_message_count below 1, that
     * is, zero or less. For example, ids ["a","b"] with counts 0 and 2 yield ["a"]. Each row is
     * returned at most once, so a repeated input id does not repeat in the output.
     */
    override suspend fun getServerIdsByConversationIds(conversationIds: List<String>): List<String> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT id FROM Conversations WHERE id in (")
        val _inputSize: Int = conversationIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        // The count condition follows the IN list and uses a literal, so it adds no parameter.
        _stringBuilder.append(") AND unread_message_count < 1")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(
            db, true, false,
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    for (_item: String in conversationIds) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    val _result: MutableList<String> = ArrayList<String>()
                    while (_stmt.step()) {
                        val _item_1: String
                        val _tmp: String
                        // Column 0 is id, the only selected column. It is read without a NULL
                        // check, which is sound because `id in (...)` never matches NULL.
                        _tmp = _stmt.getText(0)
                        _item_1 = _tmp
                        _result.add(_item_1)
                    }
                    return@performSuspending _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Passes the entity to the OR REPLACE update adapter inside a write transaction. An entity
     * whose local_id has no row leaves the table unchanged.
     */
    override suspend fun updateConversation(entity: ConversationEntity): Unit = performSuspending(
        db, false, true,
        { _connection ->
            updateAdapter.handle(_connection, entity)
        },
    )

    /**
     * Deletes every row whose server id is not in serverIds. With a non-empty list, rows with a
     * NULL id survive, because `NULL NOT IN (...)` is NULL rather than true. An empty list
     * produces `NOT IN ()`, which SQLite treats as true for every row, including NULL ids, so the
     * whole table is emptied.
     */
    override suspend fun clearDeletedByServerIds(serverIds: List<String>): Unit = performSuspending(
        db, false, true,
        { _connection ->
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("DELETE FROM Conversations WHERE id not in (")
            val _inputSize: Int = serverIds.size
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: String in serverIds) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * Sets participant_is_me_blocked for one local_id. setBlockedByServerIds writes the same
     * column for many server ids.
     */
    override suspend fun updateBlockedByLocalId(localId: String, isBlocked: Boolean): Unit = performSuspending(
        db, false, true,
        { _connection ->
            val _sql: String =
                "UPDATE Conversations SET participant_is_me_blocked = ? WHERE local_id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Int = if (isBlocked) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, localId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * Writes the given status text into conversation_status for every row with a non-null server
     * id. Rows whose id is NULL keep their current status, and no row is removed.
     */
    override suspend fun deleteByStatus(status: ConversationEntity.ConversationStatus): Unit =
        performSuspending(
            db, false, true,
            { _connection ->
                val _sql: String =
                    "UPDATE Conversations SET conversation_status = ? WHERE id IS NOT NULL"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, convertStatus(status))
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )

    /**
     * Counts how many listed conversations have marked_as_unread set by adding up the stored 1 and
     * 0 values. Three matched rows flagged 1, 0 and 1 give 2. No match gives a NULL SUM, which is
     * read as 0.
     */
    override suspend fun countByConversationIds(conversationIds: List<String>): Int = performSuspending(
        db, true, false,
        { _connection ->
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("SELECT SUM(marked_as_unread) FROM Conversations WHERE id in (")
            val _inputSize: Int = conversationIds.size
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: String in conversationIds) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Long
                    _tmp = _stmt.getLong(0)
                    _result = _tmp.toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * Sets marked_as_unread to 1 for each listed server id. The 1 is a literal in the SQL, so the
     * only parameters are the ids, starting at index 1.
     */
    override suspend fun deleteByConversationIds(conversationIds: List<String>): Unit = performSuspending(
        db, false, true,
        { _connection ->
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("UPDATE Conversations SET marked_as_unread = 1 WHERE id in (")
            val _inputSize: Int = conversationIds.size
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: String in conversationIds) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * Writes participant_is_blocked for many server ids, with the same flag-then-ids layout as
     * setBlockedByServerIds, which writes participant_is_me_blocked instead.
     */
    override suspend fun updateBlockedByServerIds(serverIds: List<String>, isBlocked: Boolean):
        Unit = performSuspending(
        db, false, true,
        { _connection ->
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("UPDATE Conversations SET participant_is_blocked = ")
            _stringBuilder.append("?")
            _stringBuilder.append(" WHERE id in (")
            val _inputSize: Int = serverIds.size
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Int = if (isBlocked) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                for (_item: String in serverIds) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * The when covers all three statuses without an else. Adding an enum constant makes this fail
     * to compile until it gets a text, and that text must also be added to
     * __ConversationStatus_stringToStatus.
     */
    private fun convertStatus(status: ConversationEntity.ConversationStatus): String =
        when (status) {
            ConversationEntity.ConversationStatus.LOCALLY_DELETED -> "LOCALLY_DELETED"
            ConversationEntity.ConversationStatus.ACTIVE -> "ACTIVE"
            ConversationEntity.ConversationStatus.LOCALLY_CREATED -> "LOCALLY_CREATED"
        }

    /**
     * Reverses convertStatus by exact, case-sensitive matching. "active", or any text not written
     * by convertStatus, throws IllegalArgumentException, and the message includes the value.
     */
    private fun __ConversationStatus_stringToStatus(value: String):
        ConversationEntity.ConversationStatus {
        val _tmp: ConversationEntity.ConversationStatus
        when (value) {
            "LOCALLY_CREATED" -> _tmp = ConversationEntity.ConversationStatus.LOCALLY_CREATED
            "ACTIVE" -> _tmp = ConversationEntity.ConversationStatus.ACTIVE
            "LOCALLY_DELETED" -> _tmp = ConversationEntity.ConversationStatus.LOCALLY_DELETED
            else -> throw IllegalArgumentException("Can't convert value to enum, " + "unknown " + "value: $value")
        }
        return _tmp
    }

    companion object {
        /**
         * The call is fully qualified so that it reaches the standard library function. An
         * unqualified emptyList() here would resolve to this member and call itself forever.
         */
        fun emptyList(): List<KClass<*>> = kotlin.collections.emptyList()
    }
}

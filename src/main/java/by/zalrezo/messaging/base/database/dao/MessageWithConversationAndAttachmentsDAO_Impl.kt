/*
 * Reads the messages of one conversation as a live list, joins each message with its conversation
 * and its attachments, and wraps combined upserts in a transaction. observeMessages hands
 * queryMessagesWithRelations to a Room flow, which runs it again whenever the Conversations,
 * Attachments or Messages table changes. Each run walks the message rows twice. The first pass
 * gathers conversation ids and message local ids into two ArrayMaps, and the two fetch helpers
 * then fill those maps with one IN query each, or several for large key sets. The second pass
 * builds each MessageEntity and picks up its relations from the maps by key. The converter fields
 * are shared by every query run on one instance.
 */
package by.zalrezo.messaging.base.database.dao

import app.analytics9.AnalyticsData
import android.net.Uri
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase
import by.zalrezo.messaging.base.database.entities.AttachmentEntity
import by.zalrezo.messaging.base.database.entities.ConversationEntity
import by.zalrezo.messaging.base.database.entities.LastMessageEntity
import by.zalrezo.messaging.base.database.entities.MessageEntity
import by.zalrezo.messaging.base.database.entities.SystemMessageParametersEntity
import by.zalrezo.messaging.base.database.entities.UserEntity
import app.di.factories.AttachmentStatusConverter
import app.di.factories.ConversationTypeConverter
import app.di.factories.DataConverter
import app.di.factories.DateTimeConverter
import app.di.factories.MessageStatusConverter
import app.di.factories.MessageTypeConverter
import app.di.factories.UriConverter
import java.time.ZonedDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import app.messaging.MessageWithConversationAndAttachments

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "DEPRECATION",
)
/**
 * Adds the query and transaction code to the abstract DAO; the same database object goes to the
 * base class and to the __db field used here for flows and transactions.
 */
public class MessageWithConversationAndAttachmentsDAO_Impl(
    __db: ZalrezoMessagingDatabase,
) : MessageWithConversationAndAttachmentsDAO(__db) {
    private val __db: RoomDatabase = __db

    /**
     * One converter of each kind is created with the DAO and reused for every row of every query
     * this instance runs.
     */
    private val __conversationTypeConverter: ConversationTypeConverter =
            ConversationTypeConverter()

    private val __dateTimeConverter: DateTimeConverter = DateTimeConverter()

    private val __messageStatusConverter: MessageStatusConverter = MessageStatusConverter()

    private val __uriConverter: UriConverter = UriConverter()

    private val __attachmentStatusConverter: AttachmentStatusConverter =
            AttachmentStatusConverter()

    private val __messageTypeConverter: MessageTypeConverter = MessageTypeConverter()

    private val __dataConverter: DataConverter = DataConverter()

    override public fun observeMessages(localConversationId: String):
            Flow<List<MessageWithConversationAndAttachments>> {
        // The single ? is bound to localConversationId; DESC puts the newest timestamp first, and
        // rows with equal timestamps come back in no fixed order.
        val _sql: String = "SELECT * FROM Messages WHERE conversation_id = ? order by timestamp DESC"
        // The true argument runs the query inside a transaction, so the message read and both
        // relation reads see one consistent state; a change to any table in the array makes the
        // flow query again and emit a fresh list.
        return androidx.room.coroutines.createFlow(__db, true, arrayOf("Conversations", "Attachments", "Messages")) {
            _connection ->
            queryMessagesWithRelations(_connection, _sql, localConversationId)
        }
    }

    /**
     * Runs the message query on the given connection and returns fully joined rows; throws
     * IllegalStateException if a message timestamp converts to null or its conversation row is
     * missing, and the statement is closed either way.
     */
    private fun queryMessagesWithRelations(
        _connection: SQLiteConnection,
        query: String,
        localConversationId: String,
    ): List<MessageWithConversationAndAttachments> {
        val _stmt: SQLiteStatement = _connection.prepare(query)
        return try {
            var _argIndex: Int = 1
            // The query has exactly one parameter, so index 1 is the only binding.
            _stmt.bindText(_argIndex, localConversationId)
            // Indices are looked up by name because the query uses SELECT *; a missing column
            // throws here instead of reading the wrong slot later.
            val _cursorIndexLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
            val _cursorIndexId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _cursorIndexConversationId: Int = getColumnIndexOrThrow(_stmt, "conversation_id")
            val _cursorIndexTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
            val _cursorIndexMessage: Int = getColumnIndexOrThrow(_stmt, "message")
            val _cursorIndexType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _cursorIndexStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _cursorIndexExtraTrackingParams: Int =
                    getColumnIndexOrThrow(_stmt, "extra_tracking_params")
            val _cursorIndexIsMine: Int = getColumnIndexOrThrow(_stmt, "is_mine")
            val _cursorIndexRead: Int = getColumnIndexOrThrow(_stmt, "read")
            val _cursorIndexWarning: Int = getColumnIndexOrThrow(_stmt, "warning")
            val _cursorIndexRejectReason: Int = getColumnIndexOrThrow(_stmt, "reject_reason")
            val _cursorIndexSystemMessageLabel: Int = getColumnIndexOrThrow(_stmt, "system_message_label")
            val _cursorIndexSystemMessageHeader: Int = getColumnIndexOrThrow(_stmt, "system_message_header")
            val _cursorIndexSystemMessageText: Int = getColumnIndexOrThrow(_stmt, "system_message_text")
            val _cursorIndexSystemMessageSubText: Int = getColumnIndexOrThrow(_stmt, "system_message_sub_text")
            val _cursorIndexSystemMessageLink: Int = getColumnIndexOrThrow(_stmt, "system_message_link")
            // Keys are conversation ids and values start as null until the conversation fetch
            // fills them; duplicates collapse, so ten messages in one conversation cost a single
            // bound parameter.
            val _collectionConversation: ArrayMap<String, ConversationEntity?> = ArrayMap()
            // Keys are message local ids, each seeded with an empty list, so a message without
            // attachments still ends up with a list.
            val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> =
                    ArrayMap()
            // The first pass only collects keys, because relations must be loaded before the
            // second pass can attach them to entities.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_cursorIndexConversationId)
                _collectionConversation.put(_key, null)
                val _key_1: String = _stmt.getText(_cursorIndexLocalId)
                // The containsKey check keeps the existing list rather than replacing it if the
                // same local id shows up twice.
                if (!_collectionAttachments.containsKey(_key_1)) {
                    _collectionAttachments.put(_key_1, mutableListOf())
                }
            }
            // reset rewinds the statement so the second loop steps over the same rows again, with
            // the bound conversation id still in place.
            _stmt.reset()
            // Both fetches must finish before the second pass, which reads its relations only out
            // of these maps.
            __fetchRelationshipConversationsAsConversationEntity(_connection, _collectionConversation)
            __fetchRelationshipAttachmentsAsAttachmentEntity(_connection, _collectionAttachments)
            val _result: MutableList<MessageWithConversationAndAttachments> = mutableListOf()
            while (_stmt.step()) {
                val _item_1: MessageEntity
                val _tmpLocalId: String
                _tmpLocalId = _stmt.getText(_cursorIndexLocalId)
                // Nullable columns are tested with isNull before reading; NOT NULL columns such as
                // local_id are read directly.
                val _tmpId: String?
                if (_stmt.isNull(_cursorIndexId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getText(_cursorIndexId)
                }
                val _tmpConversationId: String
                _tmpConversationId = _stmt.getText(_cursorIndexConversationId)
                val _tmp: String?
                if (_stmt.isNull(_cursorIndexTimestamp)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_cursorIndexTimestamp)
                }
                val _tmpTimestamp: ZonedDateTime
                // A null result from the converter aborts the whole query with
                // IllegalStateException instead of emitting a message without a time.
                val _tmp_1: ZonedDateTime? = __dateTimeConverter.parse(_tmp)
                if (_tmp_1 == null) {
                    error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                } else {
                    _tmpTimestamp = _tmp_1
                }
                val _tmpMessage: String
                _tmpMessage = _stmt.getText(_cursorIndexMessage)
                val _tmp_2: String
                _tmp_2 = _stmt.getText(_cursorIndexType)
                val _tmpType: MessageEntity.Type
                // Type and status text go through their converter fields; how unknown text is
                // handled is up to those converters.
                _tmpType = __messageTypeConverter.fromString(_tmp_2)
                val _tmp_3: String
                _tmp_3 = _stmt.getText(_cursorIndexStatus)
                val _tmpStatus: MessageEntity.Status
                _tmpStatus = __messageStatusConverter.fromString(_tmp_3)
                val _tmp_4: String?
                if (_stmt.isNull(_cursorIndexExtraTrackingParams)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getText(_cursorIndexExtraTrackingParams)
                }
                val _tmpExtraTrackingParams: AnalyticsData?
                _tmpExtraTrackingParams = __dataConverter.fromString(_tmp_4)
                val _tmpIsMine: Boolean
                val _tmp_5: Int
                // Booleans are stored as integers: 0 is false and any other value, such as 1 or 2,
                // is true.
                _tmp_5 = _stmt.getLong(_cursorIndexIsMine).toInt()
                _tmpIsMine = _tmp_5 != 0
                val _tmpRead: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_cursorIndexRead).toInt()
                _tmpRead = _tmp_6 != 0
                val _tmpWarning: String?
                if (_stmt.isNull(_cursorIndexWarning)) {
                    _tmpWarning = null
                } else {
                    _tmpWarning = _stmt.getText(_cursorIndexWarning)
                }
                val _tmpRejectReason: String?
                if (_stmt.isNull(_cursorIndexRejectReason)) {
                    _tmpRejectReason = null
                } else {
                    _tmpRejectReason = _stmt.getText(_cursorIndexRejectReason)
                }
                val _tmpSystemMessageParameters: SystemMessageParametersEntity?
                if (
                    _stmt.isNull(_cursorIndexSystemMessageLabel) &&
                    _stmt.isNull(_cursorIndexSystemMessageHeader) &&
                    _stmt.isNull(_cursorIndexSystemMessageText) &&
                    _stmt.isNull(_cursorIndexSystemMessageSubText) &&
                    _stmt.isNull(_cursorIndexSystemMessageLink)
                ) {
                    _tmpSystemMessageParameters = null
                } else {
                    val _tmpLabel: String?
                    if (_stmt.isNull(_cursorIndexSystemMessageLabel)) {
                        _tmpLabel = null
                    } else {
                        _tmpLabel = _stmt.getText(_cursorIndexSystemMessageLabel)
                    }
                    val _tmpHeader: String?
                    if (_stmt.isNull(_cursorIndexSystemMessageHeader)) {
                        _tmpHeader = null
                    } else {
                        _tmpHeader = _stmt.getText(_cursorIndexSystemMessageHeader)
                    }
                    val _tmpText: String?
                    if (_stmt.isNull(_cursorIndexSystemMessageText)) {
                        _tmpText = null
                    } else {
                        _tmpText = _stmt.getText(_cursorIndexSystemMessageText)
                    }
                    val _tmpSubText: String?
                    if (_stmt.isNull(_cursorIndexSystemMessageSubText)) {
                        _tmpSubText = null
                    } else {
                        _tmpSubText = _stmt.getText(_cursorIndexSystemMessageSubText)
                    }
                    val _tmpLink: String?
                    if (_stmt.isNull(_cursorIndexSystemMessageLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_cursorIndexSystemMessageLink)
                    }
                    _tmpSystemMessageParameters = SystemMessageParametersEntity(_tmpLabel,_tmpHeader,_tmpText,_tmpSubText,_tmpLink)
                }
                // Values are passed by position, so their order must match the MessageEntity
                // constructor exactly.
                _item_1 = MessageEntity(_tmpLocalId,_tmpId,_tmpConversationId,_tmpTimestamp,_tmpMessage,_tmpType,_tmpStatus,_tmpExtraTrackingParams,_tmpIsMine,_tmpRead,_tmpWarning,_tmpRejectReason,_tmpSystemMessageParameters)
                val _tmpConversation: ConversationEntity?
                val _key_2: String = _stmt.getText(_cursorIndexConversationId)
                _tmpConversation = _collectionConversation.get(_key_2)
                if (_tmpConversation == null) {
                    error("Relationship item 'conversation' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'conversation_id' and entityColumn named 'local_id'.")
                }
                val _tmpAttachmentsCollection: MutableList<AttachmentEntity>
                val _key_3: String = _stmt.getText(_cursorIndexLocalId)
                // getValue throws on a missing key, but the first pass seeded every local id, so a
                // message with no attachment rows gets its empty list.
                _tmpAttachmentsCollection = _collectionAttachments.getValue(_key_3)
                // The attachment list in the result is the same mutable instance the fetch
                // appended to.
                _result.add(MessageWithConversationAndAttachments(_item_1,_tmpConversation,_tmpAttachmentsCollection))
            }
            _result
        } finally {
            // Closing in finally releases the statement even when a converter or error() throws
            // partway through a row.
            _stmt.close()
        }
    }

    /**
     * Runs the base class upsert inside one suspending transaction, so all of its writes commit
     * together or roll back together if it throws.
     */
    public override suspend fun upsert(entity: MessageWithConversationAndAttachments):
            Unit = performInTransactionSuspending(__db) {
        super@MessageWithConversationAndAttachmentsDAO_Impl.upsert(entity)
    }

    /**
     * Like upsert, but the whole list shares a single transaction, so a failure on any element
     * rolls back every element.
     */
    public override suspend fun upsertAll(entity: List<MessageWithConversationAndAttachments>):
            Unit = performInTransactionSuspending(__db) {
        super@MessageWithConversationAndAttachmentsDAO_Impl.upsertAll(entity)
    }

    /**
     * Replaces each null value in the map with the Conversations row whose local_id equals its
     * key; keys without a matching row stay null.
     */
    private fun __fetchRelationshipConversationsAsConversationEntity(_connection: SQLiteConnection, _map: ArrayMap<String, ConversationEntity?>) {
        // An empty map means there were no messages, so no query is built, since an empty IN ()
        // list is not valid SQL.
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                __fetchRelationshipConversationsAsConversationEntity(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The column order of this SELECT fixes the numeric indices 0 to 26 used below, so adding
        // or moving a column means renumbering them.
        _stringBuilder.append("SELECT `local_id`,`id`,`ad_id`,`unread_message_count`,`conversation_status`,`type`,`local_update_timestamp`,`last_sync_timestamp`,`oldest_message_id`,`oldest_messages_ts`,`marked_as_unread`,`old_messages_loaded`,`created_at`,`is_blocked`,`last_message_id`,`last_message_preview`,`last_message_timestamp`,`last_message_status`,`last_message_attachments_count`,`last_message_is_mine`,`last_message_read`,`rejected`,`participant_id`,`participant_name`,`participant_avatar_url`,`participant_is_blocked`,`participant_is_me_blocked` FROM `Conversations` WHERE `local_id` IN (")
        val _inputSize: Int = _map.size
        // Adds one ? per key; three keys, for example, give IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in the map's iteration order starting at 1, matching the placeholders one
        // to one.
        for (_item: String in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "local_id")
            // Without a local_id column no row can be matched, so the map is left as it is and the
            // caller later fails on the null conversation.
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed positions follow the SELECT list; 22 to 26 are the participant_ columns,
            // which become the UserEntity and carry _1 where their names clash with conversation
            // fields.
            val _cursorIndexLocalId: Int = 0
            val _cursorIndexId: Int = 1
            val _cursorIndexAdId: Int = 2
            val _cursorIndexUnreadMessageCount: Int = 3
            val _cursorIndexConversationStatus: Int = 4
            val _cursorIndexType: Int = 5
            val _cursorIndexLocalUpdateTimestamp: Int = 6
            val _cursorIndexLastSyncTimestamp: Int = 7
            val _cursorIndexOldestMessageId: Int = 8
            val _cursorIndexOldestMessagesTs: Int = 9
            val _cursorIndexMarkedAsUnread: Int = 10
            val _cursorIndexOldMessagesLoaded: Int = 11
            val _cursorIndexCreatedAt: Int = 12
            val _cursorIndexIsBlocked: Int = 13
            val _cursorIndexLastMessageId: Int = 14
            val _cursorIndexLastMessagePreview: Int = 15
            val _cursorIndexLastMessageTimestamp: Int = 16
            val _cursorIndexLastMessageStatus: Int = 17
            val _cursorIndexLastMessageAttachmentsCount: Int = 18
            val _cursorIndexLastMessageIsMine: Int = 19
            val _cursorIndexLastMessageRead: Int = 20
            val _cursorIndexRejected: Int = 21
            val _cursorIndexId_1: Int = 22
            val _cursorIndexName: Int = 23
            val _cursorIndexAvatarUrl: Int = 24
            val _cursorIndexIsBlocked_1: Int = 25
            val _cursorIndexIsMeBlocked: Int = 26
            // Every matching row builds a new ConversationEntity; if two rows share a local_id,
            // the last one read wins.
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // Rows whose key was not requested are skipped; for a requested key, put replaces
                // the null placeholder.
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: ConversationEntity
                    val _tmpLastMessage: LastMessageEntity
                    val _tmpLocalId: String
                    _tmpLocalId = _stmt.getText(_cursorIndexLocalId)
                    val _tmpId: String?
                    if (_stmt.isNull(_cursorIndexId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getText(_cursorIndexId)
                    }
                    val _tmpAdId: Long?
                    if (_stmt.isNull(_cursorIndexAdId)) {
                        _tmpAdId = null
                    } else {
                        _tmpAdId = _stmt.getLong(_cursorIndexAdId)
                    }
                    val _tmpUnreadMessageCount: Int
                    // toInt narrows the 64-bit column value and keeps only its low 32 bits.
                    _tmpUnreadMessageCount = _stmt.getLong(_cursorIndexUnreadMessageCount).toInt()
                    val _tmp: String
                    _tmp = _stmt.getText(_cursorIndexConversationStatus)
                    val _tmpConversationStatus: ConversationEntity.ConversationStatus
                    // Status text is matched by toConversationStatus in this class rather than by
                    // a converter field.
                    _tmpConversationStatus = toConversationStatus(_tmp)
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_cursorIndexType)
                    val _tmpType: ConversationEntity.Type
                    _tmpType = __conversationTypeConverter.fromString(_tmp_1)
                    val _tmp_2: String?
                    if (_stmt.isNull(_cursorIndexLocalUpdateTimestamp)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_cursorIndexLocalUpdateTimestamp)
                    }
                    val _tmpLocalUpdateTimestamp: ZonedDateTime
                    val _tmp_3: ZonedDateTime? = __dateTimeConverter.parse(_tmp_2)
                    // local_update_timestamp must convert to a value; a null result throws
                    // IllegalStateException for the whole query.
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    } else {
                        _tmpLocalUpdateTimestamp = _tmp_3
                    }
                    val _tmpLastSyncTimestamp: String
                    // last_sync_timestamp is kept as raw text and is not parsed.
                    _tmpLastSyncTimestamp = _stmt.getText(_cursorIndexLastSyncTimestamp)
                    val _tmpOldestMessageId: String?
                    if (_stmt.isNull(_cursorIndexOldestMessageId)) {
                        _tmpOldestMessageId = null
                    } else {
                        _tmpOldestMessageId = _stmt.getText(_cursorIndexOldestMessageId)
                    }
                    val _tmp_4: String?
                    if (_stmt.isNull(_cursorIndexOldestMessagesTs)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(_cursorIndexOldestMessagesTs)
                    }
                    val _tmpOldestMessagesTs: ZonedDateTime?
                    _tmpOldestMessagesTs = __dateTimeConverter.parse(_tmp_4)
                    val _tmpMarkedAsUnread: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_cursorIndexMarkedAsUnread).toInt()
                    _tmpMarkedAsUnread = _tmp_5 != 0
                    val _tmpOldMessagesLoaded: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_cursorIndexOldMessagesLoaded).toInt()
                    _tmpOldMessagesLoaded = _tmp_6 != 0
                    val _tmp_7: String?
                    if (_stmt.isNull(_cursorIndexCreatedAt)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _stmt.getText(_cursorIndexCreatedAt)
                    }
                    val _tmpCreatedAt: ZonedDateTime?
                    _tmpCreatedAt = __dateTimeConverter.parse(_tmp_7)
                    val _tmpIsBlocked: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_cursorIndexIsBlocked).toInt()
                    _tmpIsBlocked = _tmp_8 != 0
                    // Columns 14 to 21 make up the embedded LastMessageEntity; its id, preview and
                    // timestamp are nullable, and the rest are read directly.
                    val _tmpId_1: String?
                    if (_stmt.isNull(_cursorIndexLastMessageId)) {
                        _tmpId_1 = null
                    } else {
                        _tmpId_1 = _stmt.getText(_cursorIndexLastMessageId)
                    }
                    val _tmpPreview: String?
                    if (_stmt.isNull(_cursorIndexLastMessagePreview)) {
                        _tmpPreview = null
                    } else {
                        _tmpPreview = _stmt.getText(_cursorIndexLastMessagePreview)
                    }
                    val _tmpTimestamp: ZonedDateTime?
                    val _tmp_9: String?
                    if (_stmt.isNull(_cursorIndexLastMessageTimestamp)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _stmt.getText(_cursorIndexLastMessageTimestamp)
                    }
                    _tmpTimestamp = __dateTimeConverter.parse(_tmp_9)
                    val _tmpStatus: MessageEntity.Status
                    val _tmp_10: String
                    _tmp_10 = _stmt.getText(_cursorIndexLastMessageStatus)
                    _tmpStatus = __messageStatusConverter.fromString(_tmp_10)
                    val _tmpAttachmentsCount: Int
                    _tmpAttachmentsCount = _stmt.getLong(_cursorIndexLastMessageAttachmentsCount).toInt()
                    val _tmpIsMine: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(_cursorIndexLastMessageIsMine).toInt()
                    _tmpIsMine = _tmp_11 != 0
                    val _tmpRead: Boolean
                    val _tmp_12: Int
                    _tmp_12 = _stmt.getLong(_cursorIndexLastMessageRead).toInt()
                    _tmpRead = _tmp_12 != 0
                    val _tmpRejected: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _stmt.getLong(_cursorIndexRejected).toInt()
                    _tmpRejected = _tmp_13 != 0
                    _tmpLastMessage = LastMessageEntity(_tmpId_1,_tmpPreview,_tmpTimestamp,_tmpStatus,_tmpAttachmentsCount,_tmpIsMine,_tmpRead,_tmpRejected)
                    val _tmpParticipant: UserEntity
                    val _tmpId_2: String
                    // Participant id and name are read as NOT NULL; only the avatar URL is checked
                    // for NULL.
                    _tmpId_2 = _stmt.getText(_cursorIndexId_1)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexName)
                    val _tmpAvatarUrl: String?
                    if (_stmt.isNull(_cursorIndexAvatarUrl)) {
                        _tmpAvatarUrl = null
                    } else {
                        _tmpAvatarUrl = _stmt.getText(_cursorIndexAvatarUrl)
                    }
                    val _tmpIsBlocked_1: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _stmt.getLong(_cursorIndexIsBlocked_1).toInt()
                    _tmpIsBlocked_1 = _tmp_14 != 0
                    val _tmpIsMeBlocked: Boolean
                    val _tmp_15: Int
                    _tmp_15 = _stmt.getLong(_cursorIndexIsMeBlocked).toInt()
                    _tmpIsMeBlocked = _tmp_15 != 0
                    _tmpParticipant = UserEntity(_tmpId_2,_tmpName,_tmpAvatarUrl,_tmpIsBlocked_1,_tmpIsMeBlocked)
                    _item_1 = ConversationEntity(_tmpLocalId,_tmpId,_tmpAdId,_tmpUnreadMessageCount,_tmpConversationStatus,_tmpType,_tmpLocalUpdateTimestamp,_tmpLastSyncTimestamp,_tmpOldestMessageId,_tmpOldestMessagesTs,_tmpMarkedAsUnread,_tmpOldMessagesLoaded,_tmpCreatedAt,_tmpIsBlocked,_tmpLastMessage,_tmpParticipant)
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps stored status text to the enum by exact, case-sensitive match: "ACTIVE" gives ACTIVE,
     * while "active" throws IllegalArgumentException and aborts the query.
     */
    private fun toConversationStatus(__value: String): ConversationEntity.ConversationStatus = when(__value) {
            "ACTIVE" -> ConversationEntity.ConversationStatus.ACTIVE
            "LOCALLY_DELETED" -> ConversationEntity.ConversationStatus.LOCALLY_DELETED
            "LOCALLY_CREATED" -> ConversationEntity.ConversationStatus.LOCALLY_CREATED
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${__value}")
        }


    /**
     * Appends to each key's list every Attachments row whose message_id equals that key; keys
     * without rows keep their empty list.
     */
    private fun __fetchRelationshipAttachmentsAsAttachmentEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AttachmentEntity>>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                __fetchRelationshipAttachmentsAsAttachmentEntity(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The column order here fixes indices 0 to 10 below; there is no ORDER BY, so each list
        // follows the order SQLite returns rows in, and position is only read, never used for
        // sorting.
        _stringBuilder.append("SELECT `local_id`,`message_id`,`local_uri`,`id`,`name`,`size`,`status`,`mime_type`,`type`,`download_link`,`position` FROM `Attachments` WHERE `message_id` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_id")
            // Without a message_id column no row can be matched, so every list stays empty.
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexLocalId: Int = 0
            val _cursorIndexMessageId: Int = 1
            val _cursorIndexLocalUri: Int = 2
            val _cursorIndexId: Int = 3
            val _cursorIndexName: Int = 4
            val _cursorIndexSize: Int = 5
            val _cursorIndexStatus: Int = 6
            val _cursorIndexMimeType: Int = 7
            val _cursorIndexType: Int = 8
            val _cursorIndexDownloadLink: Int = 9
            val _cursorIndexPosition: Int = 10
            // There is one row per attachment, and rows that share a message_id all land in the
            // same list.
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // A null lookup means the row belongs to a message outside this map or chunk, so
                // the row is skipped.
                val _tmpRelation: MutableList<AttachmentEntity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: AttachmentEntity
                    val _tmpLocalId: String
                    _tmpLocalId = _stmt.getText(_cursorIndexLocalId)
                    val _tmpMessageId: String
                    _tmpMessageId = _stmt.getText(_cursorIndexMessageId)
                    val _tmpLocalUri: Uri?
                    val _tmp: String?
                    if (_stmt.isNull(_cursorIndexLocalUri)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_cursorIndexLocalUri)
                    }
                    // A NULL local_uri reaches the URI converter as null, and the converter
                    // decides the resulting Uri?.
                    _tmpLocalUri = __uriConverter.parse(_tmp)
                    val _tmpId: String?
                    if (_stmt.isNull(_cursorIndexId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getText(_cursorIndexId)
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexName)
                    val _tmpSize: Int
                    // toInt narrows the stored size, so a value above 2147483647 would wrap to a
                    // negative number.
                    _tmpSize = _stmt.getLong(_cursorIndexSize).toInt()
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_cursorIndexStatus)
                    val _tmpStatus: AttachmentEntity.Status
                    _tmpStatus = __attachmentStatusConverter.fromString(_tmp_1)
                    val _tmpMimeType: String
                    _tmpMimeType = _stmt.getText(_cursorIndexMimeType)
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_cursorIndexType)
                    val _tmpType: AttachmentEntity.Type
                    // Type is matched by toAttachmentType below, while status goes through the
                    // converter field.
                    _tmpType = toAttachmentType(_tmp_2)
                    val _tmpDownloadLink: String?
                    if (_stmt.isNull(_cursorIndexDownloadLink)) {
                        _tmpDownloadLink = null
                    } else {
                        _tmpDownloadLink = _stmt.getText(_cursorIndexDownloadLink)
                    }
                    val _tmpPosition: Int
                    _tmpPosition = _stmt.getLong(_cursorIndexPosition).toInt()
                    _item_1 = AttachmentEntity(_tmpLocalId,_tmpMessageId,_tmpLocalUri,_tmpId,_tmpName,_tmpSize,_tmpStatus,_tmpMimeType,_tmpType,_tmpDownloadLink,_tmpPosition)
                    // Appends to the list shared with the caller's map, which is how results reach
                    // the message rows without a return value.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Exact, case-sensitive match of the stored type text; any text other than IMAGE, UNKNOWN or
     * DOCUMENT throws IllegalArgumentException and aborts the query.
     */
    private fun toAttachmentType(__value: String): AttachmentEntity.Type = when(__value) {
            "IMAGE" -> AttachmentEntity.Type.IMAGE
            "UNKNOWN" -> AttachmentEntity.Type.UNKNOWN
            "DOCUMENT" -> AttachmentEntity.Type.DOCUMENT
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${__value}")
        }

    public companion object {
        /**
         * Returns an empty list: this DAO builds its own converters in its fields and needs none
         * supplied from outside.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

/*
 * Reads rows of the Conversations table, where last-message and participant fields sit in the same
 * row, and turns each into a ConversationWithAd that pairs a ConversationEntity with its AdEntity
 * from the Ads table. Every read runs one prepared statement twice. The first pass gathers the
 * distinct ad_id values, and fillAds loads those ads with one IN query on the same connection. The
 * statement is then reset and stepped again to build results and attach each ad by key. Observe
 * methods return flows that re-run when Ads or Conversations change, and the write methods wrap
 * the parent class's logic in one transaction each.
 */
package by.zalrezo.messaging.base.database.dao

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import by.zalrezo.messaging.base.backend.entity.AdInfoStatus
import by.zalrezo.messaging.base.backend.entity.ConversationTypeResponse
import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase
import by.zalrezo.messaging.base.database.entities.AdEntity
import by.zalrezo.messaging.base.database.entities.ConversationEntity
import by.zalrezo.messaging.base.database.entities.ConversationEntity.ConversationStatus
import by.zalrezo.messaging.base.database.entities.LastMessageEntity
import by.zalrezo.messaging.base.database.entities.MessageEntity
import by.zalrezo.messaging.base.database.entities.UserEntity
import app.di.factories.ConversationTypeConverter
import app.di.factories.DateTimeConverter
import app.di.factories.MessageStatusConverter
import java.time.ZonedDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import app.messaging.ConversationWithAd

/**
 * Takes the concrete database and hands it to the parent DAO, whose own implementations hold the
 * write logic. This class adds the SQL reads and the transaction wrapping around those parent
 * calls.
 */
public class ConversationWithAdAndUserDAO_Impl(
  __db: ZalrezoMessagingDatabase,
) : ConversationWithAdAndUserDAO(__db) {
  /**
   * Stored as the plain RoomDatabase type. It is passed to every performSuspending,
   * performInTransactionSuspending and createFlow call, so all work goes through this database's
   * connections.
   */
  private val __db: RoomDatabase

  /**
   * Turns the stored `type` text of a conversation into ConversationEntity.Type when rows are read
   * back. It is not used to bind the type filter in getByIdAndType; that filter uses
   * typeResponseToString instead.
   */
  private val typeConverter: ConversationTypeConverter = ConversationTypeConverter()

  /**
   * Parses every timestamp column except last_sync_timestamp, which is kept as raw text. Here it
   * serves local_update_timestamp, oldest_messages_ts, created_at and last_message_timestamp.
   */
  private val dateTimeConverter: DateTimeConverter = DateTimeConverter()

  /**
   * Handles only the last message's status column (MessageEntity.Status). The conversation's own
   * status goes through the private statusFromString and statusToString helpers, so the two are
   * separate mappings.
   */
  private val statusConverter: MessageStatusConverter = MessageStatusConverter()
  /**
   * The property is declared without an initializer, so the constructor argument is assigned here
   * before any query can run.
   */
  init {
    this.__db = __db
  }

  /**
   * Calls the parent's applyDelta for the updates and deletes inside one transaction. If that call
   * throws, nothing it wrote stays committed.
   */
  public override suspend fun applyDelta(updates: List<ConversationWithAd>, deletes: List<String>): List<ConversationWithAd> = performInTransactionSuspending(__db, {
    super@ConversationWithAdAndUserDAO_Impl.applyDelta(updates, deletes)
  })

  /**
   * Runs the parent's creation logic for the given ad and user as one transaction, so the ad, user
   * and conversation writes it makes succeed or fail together.
   */
  public override suspend fun createConversation(adEntity: AdEntity, userEntity: UserEntity):
      ConversationWithAd = performInTransactionSuspending(__db, {
    super@ConversationWithAdAndUserDAO_Impl.createConversation(adEntity, userEntity)
  })

  /**
   * Delegates to the parent's deleteByIds inside a single transaction. All ids in the list are
   * removed together, or none are if the call fails.
   */
  public override suspend fun deleteByIds(ids: List<String>): Unit = performInTransactionSuspending(__db, {
    super@ConversationWithAdAndUserDAO_Impl.deleteByIds(ids)
  })

  /**
   * Looks up by the `id` column, not local_id. If several rows match, ads are still loaded for all
   * of them, but only the first row stepped is returned. If no row matches, the result is null.
   */
  public override suspend fun getById(id: String): ConversationWithAd? {
    val _sql: String = "SELECT * FROM Conversations WHERE id = ?"
    // The two true flags make this a read-only call inside a transaction. Both passes over the
    // statement and the Ads lookup in fillAds therefore run on the same connection within that one
    // transaction.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQLite parameter indexes start at 1, so the single `?` in the query is index 1.
        _stmt.bindText(_argIndex, id)
        // Each index is resolved once by name before stepping. If the table lacks any of these
        // columns, the call throws here instead of reading the wrong field later.
        val _localIdCol: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _idCol: Int = getColumnIndexOrThrow(_stmt, "id")
        val _adIdCol: Int = getColumnIndexOrThrow(_stmt, "ad_id")
        val _unreadMessageCountCol: Int = getColumnIndexOrThrow(_stmt, "unread_message_count")
        val _conversationStatusCol: Int = getColumnIndexOrThrow(_stmt, "conversation_status")
        val _typeCol: Int = getColumnIndexOrThrow(_stmt, "type")
        val _localUpdateTimestampCol: Int = getColumnIndexOrThrow(_stmt, "local_update_timestamp")
        val _lastSyncTimestampCol: Int = getColumnIndexOrThrow(_stmt, "last_sync_timestamp")
        val _oldestMessageIdCol: Int = getColumnIndexOrThrow(_stmt, "oldest_message_id")
        val _oldestMessagesTsCol: Int = getColumnIndexOrThrow(_stmt, "oldest_messages_ts")
        val _markedAsUnreadCol: Int = getColumnIndexOrThrow(_stmt, "marked_as_unread")
        val _oldMessagesLoadedCol: Int = getColumnIndexOrThrow(_stmt, "old_messages_loaded")
        val _createdAtCol: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _isBlockedCol: Int = getColumnIndexOrThrow(_stmt, "is_blocked")
        val _lastMessageIdCol: Int = getColumnIndexOrThrow(_stmt, "last_message_id")
        val _lastMessagePreviewCol: Int = getColumnIndexOrThrow(_stmt, "last_message_preview")
        val _lastMessageTimestampCol: Int = getColumnIndexOrThrow(_stmt, "last_message_timestamp")
        val _lastMessageStatusCol: Int = getColumnIndexOrThrow(_stmt, "last_message_status")
        val _lastMessageAttachmentsCol: Int = getColumnIndexOrThrow(_stmt, "last_message_attachments_count")
        val _lastMessageIsMineCol: Int = getColumnIndexOrThrow(_stmt, "last_message_is_mine")
        val _lastMessageReadCol: Int = getColumnIndexOrThrow(_stmt, "last_message_read")
        val _rejectedCol: Int = getColumnIndexOrThrow(_stmt, "rejected")
        val _participantIdCol: Int = getColumnIndexOrThrow(_stmt, "participant_id")
        val _participantNameCol: Int = getColumnIndexOrThrow(_stmt, "participant_name")
        val _participantAvatarUrlCol: Int = getColumnIndexOrThrow(_stmt, "participant_avatar_url")
        val _participantIsBlockedCol: Int = getColumnIndexOrThrow(_stmt, "participant_is_blocked")
        val _participantIsMeBlockedCol: Int = getColumnIndexOrThrow(_stmt, "participant_is_me_blocked")
        val _result: ConversationWithAd?
        val _adsMap: LongSparseArray<AdEntity?> = LongSparseArray<AdEntity?>()
        // First pass over the result: only ad_id is read, to learn which ads must be fetched. Rows
        // with a null ad_id add nothing.
        while (_stmt.step()) {
          val _key: Long?
          if (_stmt.isNull(_adIdCol)) {
            _key = null
          } else {
            _key = _stmt.getLong(_adIdCol)
          }
          if (_key != null) {
            // The null value is a placeholder that fillAds later replaces. Keys in a
            // LongSparseArray are unique, so rows with ad_id 7, 7 and 9 leave two keys, and the
            // Ads query binds two parameters.
            _adsMap.put(_key, null)
          }
        }
        // The reset rewinds the statement so the same query can be stepped again from the first
        // row. SQLite keeps bound parameters across a reset, so the id binding still applies to
        // the second pass.
        _stmt.reset()
        // Must run after the first pass and before the second: the second pass looks each ad up in
        // the map that this call fills.
        fillAds(_connection, _adsMap)
        // A single step takes only the first matching row; any further matches are ignored for the
        // result.
        if (_stmt.step()) {
          val _tmpLocalId: String
          _tmpLocalId = _stmt.getText(_localIdCol)
          val _tmpId: String?
          if (_stmt.isNull(_idCol)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_idCol)
          }
          val _tmpAdId: Long?
          if (_stmt.isNull(_adIdCol)) {
            _tmpAdId = null
          } else {
            _tmpAdId = _stmt.getLong(_adIdCol)
          }
          val _tmpUnreadMessageCount: Int
          // The column is read as a Long and narrowed with toInt, which keeps the low 32 bits.
          // Values above Int.MAX_VALUE therefore wrap instead of failing.
          _tmpUnreadMessageCount = _stmt.getLong(_unreadMessageCountCol).toInt()
          val _tmpConversationStatus: ConversationStatus
          val _tmp: String
          _tmp = _stmt.getText(_conversationStatusCol)
          // Any stored text other than the three known names throws IllegalArgumentException
          // inside statusFromString, which aborts the whole read.
          _tmpConversationStatus = statusFromString(_tmp)
          val _tmpType: ConversationEntity.Type
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_typeCol)
          _tmpType = typeConverter.fromString(_tmp_1)
          val _tmpLocalUpdateTimestamp: ZonedDateTime
          val _tmp_2: String?
          if (_stmt.isNull(_localUpdateTimestampCol)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_localUpdateTimestampCol)
          }
          // local_update_timestamp must yield a timestamp. A null column, or a parse that returns
          // null, reaches error() and throws IllegalStateException, so no ConversationWithAd is
          // built for that row.
          val _tmp_3: ZonedDateTime? = dateTimeConverter.parse(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          } else {
            _tmpLocalUpdateTimestamp = _tmp_3
          }
          val _tmpLastSyncTimestamp: String
          // Unlike the other timestamps, this value is kept as the stored string and handed to
          // ConversationEntity.lastSyncTS without parsing.
          _tmpLastSyncTimestamp = _stmt.getText(_lastSyncTimestampCol)
          val _tmpOldestMessageId: String?
          if (_stmt.isNull(_oldestMessageIdCol)) {
            _tmpOldestMessageId = null
          } else {
            _tmpOldestMessageId = _stmt.getText(_oldestMessageIdCol)
          }
          val _tmpOldestMessagesTs: ZonedDateTime?
          val _tmp_4: String?
          if (_stmt.isNull(_oldestMessagesTsCol)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_oldestMessagesTsCol)
          }
          _tmpOldestMessagesTs = dateTimeConverter.parse(_tmp_4)
          val _tmpMarkedAsUnread: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_markedAsUnreadCol).toInt()
          // Booleans are stored as integers; any nonzero value reads as true. For example, 1 or 2
          // gives true and 0 gives false. The same rule applies to every flag below.
          _tmpMarkedAsUnread = _tmp_5 != 0
          val _tmpOldMessagesLoaded: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_oldMessagesLoadedCol).toInt()
          _tmpOldMessagesLoaded = _tmp_6 != 0
          val _tmpCreatedAt: ZonedDateTime?
          val _tmp_7: String?
          if (_stmt.isNull(_createdAtCol)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_createdAtCol)
          }
          _tmpCreatedAt = dateTimeConverter.parse(_tmp_7)
          val _tmpIsBlocked: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_isBlockedCol).toInt()
          _tmpIsBlocked = _tmp_8 != 0
          val _tmpLastMessageId: String?
          if (_stmt.isNull(_lastMessageIdCol)) {
            _tmpLastMessageId = null
          } else {
            _tmpLastMessageId = _stmt.getText(_lastMessageIdCol)
          }
          val _tmpLastMessagePreview: String?
          if (_stmt.isNull(_lastMessagePreviewCol)) {
            _tmpLastMessagePreview = null
          } else {
            _tmpLastMessagePreview = _stmt.getText(_lastMessagePreviewCol)
          }
          val _tmpLastMessageTimestamp: ZonedDateTime?
          val _tmp_9: String?
          if (_stmt.isNull(_lastMessageTimestampCol)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_lastMessageTimestampCol)
          }
          _tmpLastMessageTimestamp = dateTimeConverter.parse(_tmp_9)
          val _tmpLastMessageStatus: MessageEntity.Status
          val _tmp_10: String
          _tmp_10 = _stmt.getText(_lastMessageStatusCol)
          // The last message's status text goes through the injected converter, not the local enum
          // helpers, so its accepted names depend on MessageStatusConverter.
          _tmpLastMessageStatus = statusConverter.fromString(_tmp_10)
          val _tmpLastMessageAttachmentsCount: Int
          _tmpLastMessageAttachmentsCount = _stmt.getLong(_lastMessageAttachmentsCol).toInt()
          val _tmpLastMessageIsMine: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_lastMessageIsMineCol).toInt()
          _tmpLastMessageIsMine = _tmp_11 != 0
          val _tmpLastMessageRead: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_lastMessageReadCol).toInt()
          _tmpLastMessageRead = _tmp_12 != 0
          val _tmpRejected: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_rejectedCol).toInt()
          _tmpRejected = _tmp_13 != 0
          // The last message is rebuilt from flattened last_message_* columns of the same row,
          // plus the `rejected` column; no messages table is queried.
          val _tmpLastMessage: LastMessageEntity = LastMessageEntity(id = _tmpLastMessageId,
              preview = _tmpLastMessagePreview, timestamp = _tmpLastMessageTimestamp, status =
              _tmpLastMessageStatus, attachmentsCount = _tmpLastMessageAttachmentsCount, mine =
              _tmpLastMessageIsMine, read = _tmpLastMessageRead, rejected = _tmpRejected)
          val _tmpParticipant: UserEntity
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_participantIdCol)
          val _tmpName: String
          _tmpName = _stmt.getText(_participantNameCol)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_participantAvatarUrlCol)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_participantAvatarUrlCol)
          }
          val _tmpIsBlocked_1: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_participantIsBlockedCol).toInt()
          _tmpIsBlocked_1 = _tmp_14 != 0
          val _tmpIsMeBlocked: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_participantIsMeBlockedCol).toInt()
          _tmpIsMeBlocked = _tmp_15 != 0
          // The participant also comes from columns of this row (participant_*). The UserEntity is
          // built from them without any lookup in another table.
          _tmpParticipant =
              UserEntity(id = _tmpId_1, name = _tmpName, avatarUrl = _tmpAvatarUrl,
              isBlocked = _tmpIsBlocked_1, isMeBlocked = _tmpIsMeBlocked)
          // Each column value gathered above is passed by name, so the column-to-field pairing is
          // visible here; lastMessage and user take the two nested objects built just before.
          val _tmpConversation: ConversationEntity = ConversationEntity(localId = _tmpLocalId, id =
              _tmpId, adId = _tmpAdId, unreadMessageCount = _tmpUnreadMessageCount,
              conversationStatus = _tmpConversationStatus, type = _tmpType, localUpdateTimestamp =
              _tmpLocalUpdateTimestamp, lastSyncTS = _tmpLastSyncTimestamp,
              oldestMessageId = _tmpOldestMessageId, oldestMessageTS = _tmpOldestMessagesTs,
              markedAsUnread = _tmpMarkedAsUnread, oldMessagesLoaded = _tmpOldMessagesLoaded,
              createdAt = _tmpCreatedAt, isBlocked = _tmpIsBlocked, lastMessage = _tmpLastMessage,
              user = _tmpParticipant)
          val _tmpAd: AdEntity?
          val _key_1: Long?
          if (_stmt.isNull(_adIdCol)) {
            _key_1 = null
          } else {
            _key_1 = _stmt.getLong(_adIdCol)
          }
          // The advert is null when ad_id is null. It is also null when no Ads row has that id,
          // because fillAds then leaves the placeholder null.
          _tmpAd = if (_key_1 != null) _adsMap.get(_key_1) else null
          _result = ConversationWithAd(conversation = _tmpConversation, advert = _tmpAd)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup, a converter or
        // error() throws during reading.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every conversation with no filter and no ORDER BY, so list order is whatever SQLite
   * yields. An empty table gives an empty list.
   */
  public override suspend fun getAll(): List<ConversationWithAd> {
    val _sql: String = "SELECT * FROM Conversations"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _localIdCol: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _idCol: Int = getColumnIndexOrThrow(_stmt, "id")
        val _adIdCol: Int = getColumnIndexOrThrow(_stmt, "ad_id")
        val _unreadMessageCountCol: Int = getColumnIndexOrThrow(_stmt, "unread_message_count")
        val _conversationStatusCol: Int = getColumnIndexOrThrow(_stmt, "conversation_status")
        val _typeCol: Int = getColumnIndexOrThrow(_stmt, "type")
        val _localUpdateTimestampCol: Int = getColumnIndexOrThrow(_stmt, "local_update_timestamp")
        val _lastSyncTimestampCol: Int = getColumnIndexOrThrow(_stmt, "last_sync_timestamp")
        val _oldestMessageIdCol: Int = getColumnIndexOrThrow(_stmt, "oldest_message_id")
        val _oldestMessagesTsCol: Int = getColumnIndexOrThrow(_stmt, "oldest_messages_ts")
        val _markedAsUnreadCol: Int = getColumnIndexOrThrow(_stmt, "marked_as_unread")
        val _oldMessagesLoadedCol: Int = getColumnIndexOrThrow(_stmt, "old_messages_loaded")
        val _createdAtCol: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _isBlockedCol: Int = getColumnIndexOrThrow(_stmt, "is_blocked")
        val _lastMessageIdCol: Int = getColumnIndexOrThrow(_stmt, "last_message_id")
        val _lastMessagePreviewCol: Int = getColumnIndexOrThrow(_stmt, "last_message_preview")
        val _lastMessageTimestampCol: Int = getColumnIndexOrThrow(_stmt, "last_message_timestamp")
        val _lastMessageStatusCol: Int = getColumnIndexOrThrow(_stmt, "last_message_status")
        val _lastMessageAttachmentsCol: Int = getColumnIndexOrThrow(_stmt, "last_message_attachments_count")
        val _lastMessageIsMineCol: Int = getColumnIndexOrThrow(_stmt, "last_message_is_mine")
        val _lastMessageReadCol: Int = getColumnIndexOrThrow(_stmt, "last_message_read")
        val _rejectedCol: Int = getColumnIndexOrThrow(_stmt, "rejected")
        val _participantIdCol: Int = getColumnIndexOrThrow(_stmt, "participant_id")
        val _participantNameCol: Int = getColumnIndexOrThrow(_stmt, "participant_name")
        val _participantAvatarUrlCol: Int = getColumnIndexOrThrow(_stmt, "participant_avatar_url")
        val _participantIsBlockedCol: Int = getColumnIndexOrThrow(_stmt, "participant_is_blocked")
        val _participantIsMeBlockedCol: Int = getColumnIndexOrThrow(_stmt, "participant_is_me_blocked")
        // Collects the ad keys of all conversations first, so the ads for the whole list are
        // loaded with as few Ads queries as possible instead of one per row.
        val _adsMap: LongSparseArray<AdEntity?> = LongSparseArray<AdEntity?>()
        while (_stmt.step()) {
          val _key: Long?
          if (_stmt.isNull(_adIdCol)) {
            _key = null
          } else {
            _key = _stmt.getLong(_adIdCol)
          }
          if (_key != null) {
            _adsMap.put(_key, null)
          }
        }
        // Rewinds to the first row for the building pass. This query has no bindings, so nothing
        // needs to be rebound.
        _stmt.reset()
        fillAds(_connection, _adsMap)
        val _result: MutableList<ConversationWithAd> = mutableListOf<ConversationWithAd>()
        // The second pass builds one item per row in step order. Each item reuses the same map of
        // already loaded ads.
        while (_stmt.step()) {
          val _item: ConversationWithAd
          val _tmpLocalId: String
          _tmpLocalId = _stmt.getText(_localIdCol)
          val _tmpId: String?
          if (_stmt.isNull(_idCol)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_idCol)
          }
          val _tmpAdId: Long?
          if (_stmt.isNull(_adIdCol)) {
            _tmpAdId = null
          } else {
            _tmpAdId = _stmt.getLong(_adIdCol)
          }
          val _tmpUnreadMessageCount: Int
          _tmpUnreadMessageCount = _stmt.getLong(_unreadMessageCountCol).toInt()
          val _tmpConversationStatus: ConversationStatus
          val _tmp: String
          _tmp = _stmt.getText(_conversationStatusCol)
          _tmpConversationStatus = statusFromString(_tmp)
          val _tmpType: ConversationEntity.Type
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_typeCol)
          _tmpType = typeConverter.fromString(_tmp_1)
          val _tmpLocalUpdateTimestamp: ZonedDateTime
          val _tmp_2: String?
          if (_stmt.isNull(_localUpdateTimestampCol)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_localUpdateTimestampCol)
          }
          // A single row with a missing or unparsable local_update_timestamp throws here. That
          // fails the whole list, not just that row.
          val _tmp_3: ZonedDateTime? = dateTimeConverter.parse(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          } else {
            _tmpLocalUpdateTimestamp = _tmp_3
          }
          // The last-sync value is copied as stored text, the same as in the single-row reads.
          val _tmpLastSyncTimestamp: String
          _tmpLastSyncTimestamp = _stmt.getText(_lastSyncTimestampCol)
          val _tmpOldestMessageId: String?
          if (_stmt.isNull(_oldestMessageIdCol)) {
            _tmpOldestMessageId = null
          } else {
            _tmpOldestMessageId = _stmt.getText(_oldestMessageIdCol)
          }
          val _tmpOldestMessagesTs: ZonedDateTime?
          val _tmp_4: String?
          if (_stmt.isNull(_oldestMessagesTsCol)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_oldestMessagesTsCol)
          }
          _tmpOldestMessagesTs = dateTimeConverter.parse(_tmp_4)
          val _tmpMarkedAsUnread: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_markedAsUnreadCol).toInt()
          _tmpMarkedAsUnread = _tmp_5 != 0
          val _tmpOldMessagesLoaded: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_oldMessagesLoadedCol).toInt()
          _tmpOldMessagesLoaded = _tmp_6 != 0
          val _tmpCreatedAt: ZonedDateTime?
          val _tmp_7: String?
          if (_stmt.isNull(_createdAtCol)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_createdAtCol)
          }
          _tmpCreatedAt = dateTimeConverter.parse(_tmp_7)
          val _tmpIsBlocked: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_isBlockedCol).toInt()
          _tmpIsBlocked = _tmp_8 != 0
          val _tmpLastMessageId: String?
          if (_stmt.isNull(_lastMessageIdCol)) {
            _tmpLastMessageId = null
          } else {
            _tmpLastMessageId = _stmt.getText(_lastMessageIdCol)
          }
          val _tmpLastMessagePreview: String?
          if (_stmt.isNull(_lastMessagePreviewCol)) {
            _tmpLastMessagePreview = null
          } else {
            _tmpLastMessagePreview = _stmt.getText(_lastMessagePreviewCol)
          }
          val _tmpLastMessageTimestamp: ZonedDateTime?
          val _tmp_9: String?
          if (_stmt.isNull(_lastMessageTimestampCol)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_lastMessageTimestampCol)
          }
          _tmpLastMessageTimestamp = dateTimeConverter.parse(_tmp_9)
          val _tmpLastMessageStatus: MessageEntity.Status
          val _tmp_10: String
          _tmp_10 = _stmt.getText(_lastMessageStatusCol)
          _tmpLastMessageStatus = statusConverter.fromString(_tmp_10)
          val _tmpLastMessageAttachmentsCount: Int
          _tmpLastMessageAttachmentsCount = _stmt.getLong(_lastMessageAttachmentsCol).toInt()
          val _tmpLastMessageIsMine: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_lastMessageIsMineCol).toInt()
          _tmpLastMessageIsMine = _tmp_11 != 0
          val _tmpLastMessageRead: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_lastMessageReadCol).toInt()
          _tmpLastMessageRead = _tmp_12 != 0
          val _tmpRejected: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_rejectedCol).toInt()
          _tmpRejected = _tmp_13 != 0
          val _tmpLastMessage: LastMessageEntity = LastMessageEntity(id = _tmpLastMessageId,
              preview = _tmpLastMessagePreview, timestamp = _tmpLastMessageTimestamp, status =
              _tmpLastMessageStatus, attachmentsCount = _tmpLastMessageAttachmentsCount, mine =
              _tmpLastMessageIsMine, read = _tmpLastMessageRead, rejected = _tmpRejected)
          val _tmpParticipant: UserEntity
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_participantIdCol)
          val _tmpName: String
          _tmpName = _stmt.getText(_participantNameCol)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_participantAvatarUrlCol)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_participantAvatarUrlCol)
          }
          val _tmpIsBlocked_1: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_participantIsBlockedCol).toInt()
          _tmpIsBlocked_1 = _tmp_14 != 0
          val _tmpIsMeBlocked: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_participantIsMeBlockedCol).toInt()
          _tmpIsMeBlocked = _tmp_15 != 0
          _tmpParticipant =
              UserEntity(id = _tmpId_1, name = _tmpName, avatarUrl = _tmpAvatarUrl,
              isBlocked = _tmpIsBlocked_1, isMeBlocked = _tmpIsMeBlocked)
          val _tmpConversation: ConversationEntity = ConversationEntity(localId = _tmpLocalId, id =
              _tmpId, adId = _tmpAdId, unreadMessageCount = _tmpUnreadMessageCount,
              conversationStatus = _tmpConversationStatus, type = _tmpType, localUpdateTimestamp =
              _tmpLocalUpdateTimestamp, lastSyncTS = _tmpLastSyncTimestamp,
              oldestMessageId = _tmpOldestMessageId, oldestMessageTS = _tmpOldestMessagesTs,
              markedAsUnread = _tmpMarkedAsUnread, oldMessagesLoaded = _tmpOldMessagesLoaded,
              createdAt = _tmpCreatedAt, isBlocked = _tmpIsBlocked, lastMessage = _tmpLastMessage,
              user = _tmpParticipant)
          val _tmpAd: AdEntity?
          val _key_1: Long?
          if (_stmt.isNull(_adIdCol)) {
            _key_1 = null
          } else {
            _key_1 = _stmt.getLong(_adIdCol)
          }
          _tmpAd = if (_key_1 != null) _adsMap.get(_key_1) else null
          _item = ConversationWithAd(conversation = _tmpConversation, advert = _tmpAd)
          // Items are appended in the order rows are stepped. Conversations with no ad are kept,
          // with a null advert.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The SQL text is built once per call from the size of statuses. The returned flow binds the
   * same captured list each time it re-runs.
   */
  public override fun observeByStatuses(statuses: List<ConversationStatus>): Flow<List<ConversationWithAd>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM Conversations WHERE conversation_status in (")
    val _inputSize: Int = statuses.size
    // Adds one placeholder per status. For two statuses the clause becomes `in (?,?)`, and the
    // loop below binds them in list order.
    appendPlaceholders(_stringBuilder, _inputSize)
    // Sorts by the stored last_message_timestamp values, newest first as SQLite compares them.
    // SQLite orders NULL below every other value, so rows without a last message come last.
    _stringBuilder.append(") order by last_message_timestamp DESC ")
    val _sql: String = _stringBuilder.toString()
    // Room re-runs this block and emits a fresh list whenever the Ads or Conversations table
    // changes. An ad update therefore refreshes the list too.
    return createFlow(__db, true, arrayOf<String>("Ads", "Conversations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: ConversationStatus in statuses) {
          val _tmp: String
          // Each enum is written as its exact name, matching what statusFromString reads back. A
          // duplicate status in the list is bound twice and matches the same rows.
          _tmp = statusToString(_item)
          _stmt.bindText(_argIndex, _tmp)
          _argIndex++
        }
        val _localIdCol: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _idCol: Int = getColumnIndexOrThrow(_stmt, "id")
        val _adIdCol: Int = getColumnIndexOrThrow(_stmt, "ad_id")
        val _unreadMessageCountCol: Int = getColumnIndexOrThrow(_stmt, "unread_message_count")
        val _conversationStatusCol: Int = getColumnIndexOrThrow(_stmt, "conversation_status")
        val _typeCol: Int = getColumnIndexOrThrow(_stmt, "type")
        val _localUpdateTimestampCol: Int = getColumnIndexOrThrow(_stmt, "local_update_timestamp")
        val _lastSyncTimestampCol: Int = getColumnIndexOrThrow(_stmt, "last_sync_timestamp")
        val _oldestMessageIdCol: Int = getColumnIndexOrThrow(_stmt, "oldest_message_id")
        val _oldestMessagesTsCol: Int = getColumnIndexOrThrow(_stmt, "oldest_messages_ts")
        val _markedAsUnreadCol: Int = getColumnIndexOrThrow(_stmt, "marked_as_unread")
        val _oldMessagesLoadedCol: Int = getColumnIndexOrThrow(_stmt, "old_messages_loaded")
        val _createdAtCol: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _isBlockedCol: Int = getColumnIndexOrThrow(_stmt, "is_blocked")
        val _lastMessageIdCol: Int = getColumnIndexOrThrow(_stmt, "last_message_id")
        val _lastMessagePreviewCol: Int = getColumnIndexOrThrow(_stmt, "last_message_preview")
        val _lastMessageTimestampCol: Int = getColumnIndexOrThrow(_stmt, "last_message_timestamp")
        val _lastMessageStatusCol: Int = getColumnIndexOrThrow(_stmt, "last_message_status")
        val _lastMessageAttachmentsCol: Int = getColumnIndexOrThrow(_stmt, "last_message_attachments_count")
        val _lastMessageIsMineCol: Int = getColumnIndexOrThrow(_stmt, "last_message_is_mine")
        val _lastMessageReadCol: Int = getColumnIndexOrThrow(_stmt, "last_message_read")
        val _rejectedCol: Int = getColumnIndexOrThrow(_stmt, "rejected")
        val _participantIdCol: Int = getColumnIndexOrThrow(_stmt, "participant_id")
        val _participantNameCol: Int = getColumnIndexOrThrow(_stmt, "participant_name")
        val _participantAvatarUrlCol: Int = getColumnIndexOrThrow(_stmt, "participant_avatar_url")
        val _participantIsBlockedCol: Int = getColumnIndexOrThrow(_stmt, "participant_is_blocked")
        val _participantIsMeBlockedCol: Int = getColumnIndexOrThrow(_stmt, "participant_is_me_blocked")
        val _adsMap: LongSparseArray<AdEntity?> = LongSparseArray<AdEntity?>()
        while (_stmt.step()) {
          val _key: Long?
          if (_stmt.isNull(_adIdCol)) {
            _key = null
          } else {
            _key = _stmt.getLong(_adIdCol)
          }
          if (_key != null) {
            _adsMap.put(_key, null)
          }
        }
        // Ads are filled once per emission, so each emitted list carries the ad data as it was
        // when this run queried it.
        _stmt.reset()
        fillAds(_connection, _adsMap)
        val _result: MutableList<ConversationWithAd> = mutableListOf<ConversationWithAd>()
        // Rows are consumed in the query's ORDER BY order, so the emitted list keeps the
        // newest-first sort.
        while (_stmt.step()) {
          val _item_1: ConversationWithAd
          val _tmpLocalId: String
          _tmpLocalId = _stmt.getText(_localIdCol)
          val _tmpId: String?
          if (_stmt.isNull(_idCol)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_idCol)
          }
          val _tmpAdId: Long?
          if (_stmt.isNull(_adIdCol)) {
            _tmpAdId = null
          } else {
            _tmpAdId = _stmt.getLong(_adIdCol)
          }
          val _tmpUnreadMessageCount: Int
          _tmpUnreadMessageCount = _stmt.getLong(_unreadMessageCountCol).toInt()
          val _tmpConversationStatus: ConversationStatus
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_conversationStatusCol)
          _tmpConversationStatus = statusFromString(_tmp_1)
          val _tmpType: ConversationEntity.Type
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_typeCol)
          _tmpType = typeConverter.fromString(_tmp_2)
          val _tmpLocalUpdateTimestamp: ZonedDateTime
          val _tmp_3: String?
          if (_stmt.isNull(_localUpdateTimestampCol)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_localUpdateTimestampCol)
          }
          val _tmp_4: ZonedDateTime? = dateTimeConverter.parse(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          } else {
            _tmpLocalUpdateTimestamp = _tmp_4
          }
          val _tmpLastSyncTimestamp: String
          _tmpLastSyncTimestamp = _stmt.getText(_lastSyncTimestampCol)
          val _tmpOldestMessageId: String?
          if (_stmt.isNull(_oldestMessageIdCol)) {
            _tmpOldestMessageId = null
          } else {
            _tmpOldestMessageId = _stmt.getText(_oldestMessageIdCol)
          }
          val _tmpOldestMessagesTs: ZonedDateTime?
          val _tmp_5: String?
          if (_stmt.isNull(_oldestMessagesTsCol)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_oldestMessagesTsCol)
          }
          _tmpOldestMessagesTs = dateTimeConverter.parse(_tmp_5)
          val _tmpMarkedAsUnread: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_markedAsUnreadCol).toInt()
          _tmpMarkedAsUnread = _tmp_6 != 0
          val _tmpOldMessagesLoaded: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_oldMessagesLoadedCol).toInt()
          _tmpOldMessagesLoaded = _tmp_7 != 0
          val _tmpCreatedAt: ZonedDateTime?
          val _tmp_8: String?
          if (_stmt.isNull(_createdAtCol)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_createdAtCol)
          }
          _tmpCreatedAt = dateTimeConverter.parse(_tmp_8)
          val _tmpIsBlocked: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_isBlockedCol).toInt()
          _tmpIsBlocked = _tmp_9 != 0
          val _tmpLastMessageId: String?
          if (_stmt.isNull(_lastMessageIdCol)) {
            _tmpLastMessageId = null
          } else {
            _tmpLastMessageId = _stmt.getText(_lastMessageIdCol)
          }
          val _tmpLastMessagePreview: String?
          if (_stmt.isNull(_lastMessagePreviewCol)) {
            _tmpLastMessagePreview = null
          } else {
            _tmpLastMessagePreview = _stmt.getText(_lastMessagePreviewCol)
          }
          val _tmpLastMessageTimestamp: ZonedDateTime?
          val _tmp_10: String?
          if (_stmt.isNull(_lastMessageTimestampCol)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_lastMessageTimestampCol)
          }
          _tmpLastMessageTimestamp = dateTimeConverter.parse(_tmp_10)
          val _tmpLastMessageStatus: MessageEntity.Status
          val _tmp_11: String
          _tmp_11 = _stmt.getText(_lastMessageStatusCol)
          _tmpLastMessageStatus = statusConverter.fromString(_tmp_11)
          val _tmpLastMessageAttachmentsCount: Int
          _tmpLastMessageAttachmentsCount = _stmt.getLong(_lastMessageAttachmentsCol).toInt()
          val _tmpLastMessageIsMine: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_lastMessageIsMineCol).toInt()
          _tmpLastMessageIsMine = _tmp_12 != 0
          val _tmpLastMessageRead: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_lastMessageReadCol).toInt()
          _tmpLastMessageRead = _tmp_13 != 0
          val _tmpRejected: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_rejectedCol).toInt()
          _tmpRejected = _tmp_14 != 0
          val _tmpLastMessage: LastMessageEntity = LastMessageEntity(id = _tmpLastMessageId,
              preview = _tmpLastMessagePreview, timestamp = _tmpLastMessageTimestamp, status =
              _tmpLastMessageStatus, attachmentsCount = _tmpLastMessageAttachmentsCount, mine =
              _tmpLastMessageIsMine, read = _tmpLastMessageRead, rejected = _tmpRejected)
          val _tmpParticipant: UserEntity
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_participantIdCol)
          val _tmpName: String
          _tmpName = _stmt.getText(_participantNameCol)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_participantAvatarUrlCol)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_participantAvatarUrlCol)
          }
          val _tmpIsBlocked_1: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_participantIsBlockedCol).toInt()
          _tmpIsBlocked_1 = _tmp_15 != 0
          val _tmpIsMeBlocked: Boolean
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(_participantIsMeBlockedCol).toInt()
          _tmpIsMeBlocked = _tmp_16 != 0
          _tmpParticipant =
              UserEntity(id = _tmpId_1, name = _tmpName, avatarUrl = _tmpAvatarUrl,
              isBlocked = _tmpIsBlocked_1, isMeBlocked = _tmpIsMeBlocked)
          val _tmpConversation: ConversationEntity = ConversationEntity(localId = _tmpLocalId, id =
              _tmpId, adId = _tmpAdId, unreadMessageCount = _tmpUnreadMessageCount,
              conversationStatus = _tmpConversationStatus, type = _tmpType, localUpdateTimestamp =
              _tmpLocalUpdateTimestamp, lastSyncTS = _tmpLastSyncTimestamp,
              oldestMessageId = _tmpOldestMessageId, oldestMessageTS = _tmpOldestMessagesTs,
              markedAsUnread = _tmpMarkedAsUnread, oldMessagesLoaded = _tmpOldMessagesLoaded,
              createdAt = _tmpCreatedAt, isBlocked = _tmpIsBlocked, lastMessage = _tmpLastMessage,
              user = _tmpParticipant)
          val _tmpAd: AdEntity?
          val _key_1: Long?
          if (_stmt.isNull(_adIdCol)) {
            _key_1 = null
          } else {
            _key_1 = _stmt.getLong(_adIdCol)
          }
          _tmpAd = if (_key_1 != null) _adsMap.get(_key_1) else null
          _item_1 = ConversationWithAd(conversation = _tmpConversation, advert = _tmpAd)
          _result.add(_item_1)
        }
        // Each emission is a new list. An empty list is emitted when no row has any of the given
        // statuses.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Despite the parameter name, `id` is matched against the ad_id column, together with the
   * conversation type. Only the first matching row is returned, or null if none match.
   */
  public override suspend fun getByIdAndType(id: Long, type: ConversationTypeResponse):
      ConversationWithAd? {
    // Two placeholders: the first takes the ad id as an integer, the second the type as text.
    val _sql: String = "SELECT * FROM Conversations WHERE ad_id = ? AND type = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // The argument index moves to 2 for the type placeholder. Binding the type at index 1
        // would overwrite the ad id.
        _argIndex = 2
        val _tmp: String
        // The request enum is turned into its exact name, for example COMMON into "COMMON". Rows
        // match only if their type column holds that same text.
        _tmp = typeResponseToString(type)
        _stmt.bindText(_argIndex, _tmp)
        val _localIdCol: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _idCol: Int = getColumnIndexOrThrow(_stmt, "id")
        val _adIdCol: Int = getColumnIndexOrThrow(_stmt, "ad_id")
        val _unreadMessageCountCol: Int = getColumnIndexOrThrow(_stmt, "unread_message_count")
        val _conversationStatusCol: Int = getColumnIndexOrThrow(_stmt, "conversation_status")
        val _typeCol: Int = getColumnIndexOrThrow(_stmt, "type")
        val _localUpdateTimestampCol: Int = getColumnIndexOrThrow(_stmt, "local_update_timestamp")
        val _lastSyncTimestampCol: Int = getColumnIndexOrThrow(_stmt, "last_sync_timestamp")
        val _oldestMessageIdCol: Int = getColumnIndexOrThrow(_stmt, "oldest_message_id")
        val _oldestMessagesTsCol: Int = getColumnIndexOrThrow(_stmt, "oldest_messages_ts")
        val _markedAsUnreadCol: Int = getColumnIndexOrThrow(_stmt, "marked_as_unread")
        val _oldMessagesLoadedCol: Int = getColumnIndexOrThrow(_stmt, "old_messages_loaded")
        val _createdAtCol: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _isBlockedCol: Int = getColumnIndexOrThrow(_stmt, "is_blocked")
        val _lastMessageIdCol: Int = getColumnIndexOrThrow(_stmt, "last_message_id")
        val _lastMessagePreviewCol: Int = getColumnIndexOrThrow(_stmt, "last_message_preview")
        val _lastMessageTimestampCol: Int = getColumnIndexOrThrow(_stmt, "last_message_timestamp")
        val _lastMessageStatusCol: Int = getColumnIndexOrThrow(_stmt, "last_message_status")
        val _lastMessageAttachmentsCol: Int = getColumnIndexOrThrow(_stmt, "last_message_attachments_count")
        val _lastMessageIsMineCol: Int = getColumnIndexOrThrow(_stmt, "last_message_is_mine")
        val _lastMessageReadCol: Int = getColumnIndexOrThrow(_stmt, "last_message_read")
        val _rejectedCol: Int = getColumnIndexOrThrow(_stmt, "rejected")
        val _participantIdCol: Int = getColumnIndexOrThrow(_stmt, "participant_id")
        val _participantNameCol: Int = getColumnIndexOrThrow(_stmt, "participant_name")
        val _participantAvatarUrlCol: Int = getColumnIndexOrThrow(_stmt, "participant_avatar_url")
        val _participantIsBlockedCol: Int = getColumnIndexOrThrow(_stmt, "participant_is_blocked")
        val _participantIsMeBlockedCol: Int = getColumnIndexOrThrow(_stmt, "participant_is_me_blocked")
        val _result: ConversationWithAd?
        val _adsMap: LongSparseArray<AdEntity?> = LongSparseArray<AdEntity?>()
        // Even for a single-row result, the first pass walks every matching row, so the ads of all
        // matches are loaded before the first row is taken.
        while (_stmt.step()) {
          val _key: Long?
          if (_stmt.isNull(_adIdCol)) {
            _key = null
          } else {
            _key = _stmt.getLong(_adIdCol)
          }
          if (_key != null) {
            _adsMap.put(_key, null)
          }
        }
        _stmt.reset()
        fillAds(_connection, _adsMap)
        // Only the first row after the reset is used; any other row with the same ad id and type
        // is dropped.
        if (_stmt.step()) {
          val _tmpLocalId: String
          _tmpLocalId = _stmt.getText(_localIdCol)
          val _tmpId: String?
          if (_stmt.isNull(_idCol)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_idCol)
          }
          val _tmpAdId: Long?
          if (_stmt.isNull(_adIdCol)) {
            _tmpAdId = null
          } else {
            _tmpAdId = _stmt.getLong(_adIdCol)
          }
          val _tmpUnreadMessageCount: Int
          _tmpUnreadMessageCount = _stmt.getLong(_unreadMessageCountCol).toInt()
          val _tmpConversationStatus: ConversationStatus
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_conversationStatusCol)
          _tmpConversationStatus = statusFromString(_tmp_1)
          val _tmpType: ConversationEntity.Type
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_typeCol)
          _tmpType = typeConverter.fromString(_tmp_2)
          val _tmpLocalUpdateTimestamp: ZonedDateTime
          val _tmp_3: String?
          if (_stmt.isNull(_localUpdateTimestampCol)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_localUpdateTimestampCol)
          }
          val _tmp_4: ZonedDateTime? = dateTimeConverter.parse(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          } else {
            _tmpLocalUpdateTimestamp = _tmp_4
          }
          val _tmpLastSyncTimestamp: String
          _tmpLastSyncTimestamp = _stmt.getText(_lastSyncTimestampCol)
          val _tmpOldestMessageId: String?
          if (_stmt.isNull(_oldestMessageIdCol)) {
            _tmpOldestMessageId = null
          } else {
            _tmpOldestMessageId = _stmt.getText(_oldestMessageIdCol)
          }
          val _tmpOldestMessagesTs: ZonedDateTime?
          val _tmp_5: String?
          if (_stmt.isNull(_oldestMessagesTsCol)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_oldestMessagesTsCol)
          }
          _tmpOldestMessagesTs = dateTimeConverter.parse(_tmp_5)
          val _tmpMarkedAsUnread: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_markedAsUnreadCol).toInt()
          _tmpMarkedAsUnread = _tmp_6 != 0
          val _tmpOldMessagesLoaded: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_oldMessagesLoadedCol).toInt()
          _tmpOldMessagesLoaded = _tmp_7 != 0
          val _tmpCreatedAt: ZonedDateTime?
          val _tmp_8: String?
          if (_stmt.isNull(_createdAtCol)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_createdAtCol)
          }
          _tmpCreatedAt = dateTimeConverter.parse(_tmp_8)
          val _tmpIsBlocked: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_isBlockedCol).toInt()
          _tmpIsBlocked = _tmp_9 != 0
          val _tmpLastMessageId: String?
          if (_stmt.isNull(_lastMessageIdCol)) {
            _tmpLastMessageId = null
          } else {
            _tmpLastMessageId = _stmt.getText(_lastMessageIdCol)
          }
          val _tmpLastMessagePreview: String?
          if (_stmt.isNull(_lastMessagePreviewCol)) {
            _tmpLastMessagePreview = null
          } else {
            _tmpLastMessagePreview = _stmt.getText(_lastMessagePreviewCol)
          }
          val _tmpLastMessageTimestamp: ZonedDateTime?
          val _tmp_10: String?
          if (_stmt.isNull(_lastMessageTimestampCol)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_lastMessageTimestampCol)
          }
          _tmpLastMessageTimestamp = dateTimeConverter.parse(_tmp_10)
          val _tmpLastMessageStatus: MessageEntity.Status
          val _tmp_11: String
          _tmp_11 = _stmt.getText(_lastMessageStatusCol)
          _tmpLastMessageStatus = statusConverter.fromString(_tmp_11)
          val _tmpLastMessageAttachmentsCount: Int
          _tmpLastMessageAttachmentsCount = _stmt.getLong(_lastMessageAttachmentsCol).toInt()
          val _tmpLastMessageIsMine: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_lastMessageIsMineCol).toInt()
          _tmpLastMessageIsMine = _tmp_12 != 0
          val _tmpLastMessageRead: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_lastMessageReadCol).toInt()
          _tmpLastMessageRead = _tmp_13 != 0
          val _tmpRejected: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_rejectedCol).toInt()
          _tmpRejected = _tmp_14 != 0
          val _tmpLastMessage: LastMessageEntity = LastMessageEntity(id = _tmpLastMessageId,
              preview = _tmpLastMessagePreview, timestamp = _tmpLastMessageTimestamp, status =
              _tmpLastMessageStatus, attachmentsCount = _tmpLastMessageAttachmentsCount, mine =
              _tmpLastMessageIsMine, read = _tmpLastMessageRead, rejected = _tmpRejected)
          val _tmpParticipant: UserEntity
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_participantIdCol)
          val _tmpName: String
          _tmpName = _stmt.getText(_participantNameCol)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_participantAvatarUrlCol)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_participantAvatarUrlCol)
          }
          val _tmpIsBlocked_1: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_participantIsBlockedCol).toInt()
          _tmpIsBlocked_1 = _tmp_15 != 0
          val _tmpIsMeBlocked: Boolean
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(_participantIsMeBlockedCol).toInt()
          _tmpIsMeBlocked = _tmp_16 != 0
          _tmpParticipant =
              UserEntity(id = _tmpId_1, name = _tmpName, avatarUrl = _tmpAvatarUrl,
              isBlocked = _tmpIsBlocked_1, isMeBlocked = _tmpIsMeBlocked)
          val _tmpConversation: ConversationEntity = ConversationEntity(localId = _tmpLocalId, id =
              _tmpId, adId = _tmpAdId, unreadMessageCount = _tmpUnreadMessageCount,
              conversationStatus = _tmpConversationStatus, type = _tmpType, localUpdateTimestamp =
              _tmpLocalUpdateTimestamp, lastSyncTS = _tmpLastSyncTimestamp,
              oldestMessageId = _tmpOldestMessageId, oldestMessageTS = _tmpOldestMessagesTs,
              markedAsUnread = _tmpMarkedAsUnread, oldMessagesLoaded = _tmpOldMessagesLoaded,
              createdAt = _tmpCreatedAt, isBlocked = _tmpIsBlocked, lastMessage = _tmpLastMessage,
              user = _tmpParticipant)
          val _tmpAd: AdEntity?
          val _key_1: Long?
          if (_stmt.isNull(_adIdCol)) {
            _key_1 = null
          } else {
            _key_1 = _stmt.getLong(_adIdCol)
          }
          _tmpAd = if (_key_1 != null) _adsMap.get(_key_1) else null
          _result = ConversationWithAd(conversation = _tmpConversation, advert = _tmpAd)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Despite its name, this method filters on the local_id column. It therefore runs the same query
   * text as observeByLocalId, but once instead of as a flow.
   */
  public override suspend fun getByServerId(id: String): ConversationWithAd? {
    val _sql: String = "SELECT * FROM Conversations WHERE local_id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _localIdCol: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _idCol: Int = getColumnIndexOrThrow(_stmt, "id")
        val _adIdCol: Int = getColumnIndexOrThrow(_stmt, "ad_id")
        val _unreadMessageCountCol: Int = getColumnIndexOrThrow(_stmt, "unread_message_count")
        val _conversationStatusCol: Int = getColumnIndexOrThrow(_stmt, "conversation_status")
        val _typeCol: Int = getColumnIndexOrThrow(_stmt, "type")
        val _localUpdateTimestampCol: Int = getColumnIndexOrThrow(_stmt, "local_update_timestamp")
        val _lastSyncTimestampCol: Int = getColumnIndexOrThrow(_stmt, "last_sync_timestamp")
        val _oldestMessageIdCol: Int = getColumnIndexOrThrow(_stmt, "oldest_message_id")
        val _oldestMessagesTsCol: Int = getColumnIndexOrThrow(_stmt, "oldest_messages_ts")
        val _markedAsUnreadCol: Int = getColumnIndexOrThrow(_stmt, "marked_as_unread")
        val _oldMessagesLoadedCol: Int = getColumnIndexOrThrow(_stmt, "old_messages_loaded")
        val _createdAtCol: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _isBlockedCol: Int = getColumnIndexOrThrow(_stmt, "is_blocked")
        val _lastMessageIdCol: Int = getColumnIndexOrThrow(_stmt, "last_message_id")
        val _lastMessagePreviewCol: Int = getColumnIndexOrThrow(_stmt, "last_message_preview")
        val _lastMessageTimestampCol: Int = getColumnIndexOrThrow(_stmt, "last_message_timestamp")
        val _lastMessageStatusCol: Int = getColumnIndexOrThrow(_stmt, "last_message_status")
        val _lastMessageAttachmentsCol: Int = getColumnIndexOrThrow(_stmt, "last_message_attachments_count")
        val _lastMessageIsMineCol: Int = getColumnIndexOrThrow(_stmt, "last_message_is_mine")
        val _lastMessageReadCol: Int = getColumnIndexOrThrow(_stmt, "last_message_read")
        val _rejectedCol: Int = getColumnIndexOrThrow(_stmt, "rejected")
        val _participantIdCol: Int = getColumnIndexOrThrow(_stmt, "participant_id")
        val _participantNameCol: Int = getColumnIndexOrThrow(_stmt, "participant_name")
        val _participantAvatarUrlCol: Int = getColumnIndexOrThrow(_stmt, "participant_avatar_url")
        val _participantIsBlockedCol: Int = getColumnIndexOrThrow(_stmt, "participant_is_blocked")
        val _participantIsMeBlockedCol: Int = getColumnIndexOrThrow(_stmt, "participant_is_me_blocked")
        val _result: ConversationWithAd?
        val _adsMap: LongSparseArray<AdEntity?> = LongSparseArray<AdEntity?>()
        while (_stmt.step()) {
          val _key: Long?
          if (_stmt.isNull(_adIdCol)) {
            _key = null
          } else {
            _key = _stmt.getLong(_adIdCol)
          }
          if (_key != null) {
            _adsMap.put(_key, null)
          }
        }
        _stmt.reset()
        fillAds(_connection, _adsMap)
        // No row for the given local_id gives null. Otherwise the first row is mapped in full,
        // including its advert.
        if (_stmt.step()) {
          val _tmpLocalId: String
          _tmpLocalId = _stmt.getText(_localIdCol)
          val _tmpId: String?
          if (_stmt.isNull(_idCol)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_idCol)
          }
          val _tmpAdId: Long?
          if (_stmt.isNull(_adIdCol)) {
            _tmpAdId = null
          } else {
            _tmpAdId = _stmt.getLong(_adIdCol)
          }
          val _tmpUnreadMessageCount: Int
          _tmpUnreadMessageCount = _stmt.getLong(_unreadMessageCountCol).toInt()
          val _tmpConversationStatus: ConversationStatus
          val _tmp: String
          _tmp = _stmt.getText(_conversationStatusCol)
          _tmpConversationStatus = statusFromString(_tmp)
          val _tmpType: ConversationEntity.Type
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_typeCol)
          _tmpType = typeConverter.fromString(_tmp_1)
          val _tmpLocalUpdateTimestamp: ZonedDateTime
          val _tmp_2: String?
          if (_stmt.isNull(_localUpdateTimestampCol)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_localUpdateTimestampCol)
          }
          val _tmp_3: ZonedDateTime? = dateTimeConverter.parse(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          } else {
            _tmpLocalUpdateTimestamp = _tmp_3
          }
          val _tmpLastSyncTimestamp: String
          _tmpLastSyncTimestamp = _stmt.getText(_lastSyncTimestampCol)
          val _tmpOldestMessageId: String?
          if (_stmt.isNull(_oldestMessageIdCol)) {
            _tmpOldestMessageId = null
          } else {
            _tmpOldestMessageId = _stmt.getText(_oldestMessageIdCol)
          }
          val _tmpOldestMessagesTs: ZonedDateTime?
          val _tmp_4: String?
          if (_stmt.isNull(_oldestMessagesTsCol)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_oldestMessagesTsCol)
          }
          _tmpOldestMessagesTs = dateTimeConverter.parse(_tmp_4)
          val _tmpMarkedAsUnread: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_markedAsUnreadCol).toInt()
          _tmpMarkedAsUnread = _tmp_5 != 0
          val _tmpOldMessagesLoaded: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_oldMessagesLoadedCol).toInt()
          _tmpOldMessagesLoaded = _tmp_6 != 0
          val _tmpCreatedAt: ZonedDateTime?
          val _tmp_7: String?
          if (_stmt.isNull(_createdAtCol)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_createdAtCol)
          }
          _tmpCreatedAt = dateTimeConverter.parse(_tmp_7)
          val _tmpIsBlocked: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_isBlockedCol).toInt()
          _tmpIsBlocked = _tmp_8 != 0
          val _tmpLastMessageId: String?
          if (_stmt.isNull(_lastMessageIdCol)) {
            _tmpLastMessageId = null
          } else {
            _tmpLastMessageId = _stmt.getText(_lastMessageIdCol)
          }
          val _tmpLastMessagePreview: String?
          if (_stmt.isNull(_lastMessagePreviewCol)) {
            _tmpLastMessagePreview = null
          } else {
            _tmpLastMessagePreview = _stmt.getText(_lastMessagePreviewCol)
          }
          val _tmpLastMessageTimestamp: ZonedDateTime?
          val _tmp_9: String?
          if (_stmt.isNull(_lastMessageTimestampCol)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_lastMessageTimestampCol)
          }
          _tmpLastMessageTimestamp = dateTimeConverter.parse(_tmp_9)
          val _tmpLastMessageStatus: MessageEntity.Status
          val _tmp_10: String
          _tmp_10 = _stmt.getText(_lastMessageStatusCol)
          _tmpLastMessageStatus = statusConverter.fromString(_tmp_10)
          val _tmpLastMessageAttachmentsCount: Int
          _tmpLastMessageAttachmentsCount = _stmt.getLong(_lastMessageAttachmentsCol).toInt()
          val _tmpLastMessageIsMine: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_lastMessageIsMineCol).toInt()
          _tmpLastMessageIsMine = _tmp_11 != 0
          val _tmpLastMessageRead: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_lastMessageReadCol).toInt()
          _tmpLastMessageRead = _tmp_12 != 0
          val _tmpRejected: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_rejectedCol).toInt()
          _tmpRejected = _tmp_13 != 0
          val _tmpLastMessage: LastMessageEntity = LastMessageEntity(id = _tmpLastMessageId,
              preview = _tmpLastMessagePreview, timestamp = _tmpLastMessageTimestamp, status =
              _tmpLastMessageStatus, attachmentsCount = _tmpLastMessageAttachmentsCount, mine =
              _tmpLastMessageIsMine, read = _tmpLastMessageRead, rejected = _tmpRejected)
          val _tmpParticipant: UserEntity
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_participantIdCol)
          val _tmpName: String
          _tmpName = _stmt.getText(_participantNameCol)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_participantAvatarUrlCol)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_participantAvatarUrlCol)
          }
          val _tmpIsBlocked_1: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_participantIsBlockedCol).toInt()
          _tmpIsBlocked_1 = _tmp_14 != 0
          val _tmpIsMeBlocked: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_participantIsMeBlockedCol).toInt()
          _tmpIsMeBlocked = _tmp_15 != 0
          _tmpParticipant =
              UserEntity(id = _tmpId_1, name = _tmpName, avatarUrl = _tmpAvatarUrl,
              isBlocked = _tmpIsBlocked_1, isMeBlocked = _tmpIsMeBlocked)
          val _tmpConversation: ConversationEntity = ConversationEntity(localId = _tmpLocalId, id =
              _tmpId, adId = _tmpAdId, unreadMessageCount = _tmpUnreadMessageCount,
              conversationStatus = _tmpConversationStatus, type = _tmpType, localUpdateTimestamp =
              _tmpLocalUpdateTimestamp, lastSyncTS = _tmpLastSyncTimestamp,
              oldestMessageId = _tmpOldestMessageId, oldestMessageTS = _tmpOldestMessagesTs,
              markedAsUnread = _tmpMarkedAsUnread, oldMessagesLoaded = _tmpOldMessagesLoaded,
              createdAt = _tmpCreatedAt, isBlocked = _tmpIsBlocked, lastMessage = _tmpLastMessage,
              user = _tmpParticipant)
          val _tmpAd: AdEntity?
          val _key_1: Long?
          if (_stmt.isNull(_adIdCol)) {
            _key_1 = null
          } else {
            _key_1 = _stmt.getLong(_adIdCol)
          }
          _tmpAd = if (_key_1 != null) _adsMap.get(_key_1) else null
          _result = ConversationWithAd(conversation = _tmpConversation, advert = _tmpAd)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The flow emits null while no row has this local_id. It emits the mapped conversation again
   * after any change to the Ads or Conversations table, including changes to other rows.
   */
  public override fun observeByLocalId(localId: String): Flow<ConversationWithAd?> {
    val _sql: String = "SELECT * FROM Conversations WHERE local_id = ?"
    // Both table names are listed, so an edit to the linked ad alone is enough to trigger a new
    // emission.
    return createFlow(__db, true, arrayOf<String>("Ads", "Conversations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, localId)
        val _localIdCol: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _idCol: Int = getColumnIndexOrThrow(_stmt, "id")
        val _adIdCol: Int = getColumnIndexOrThrow(_stmt, "ad_id")
        val _unreadMessageCountCol: Int = getColumnIndexOrThrow(_stmt, "unread_message_count")
        val _conversationStatusCol: Int = getColumnIndexOrThrow(_stmt, "conversation_status")
        val _typeCol: Int = getColumnIndexOrThrow(_stmt, "type")
        val _localUpdateTimestampCol: Int = getColumnIndexOrThrow(_stmt, "local_update_timestamp")
        val _lastSyncTimestampCol: Int = getColumnIndexOrThrow(_stmt, "last_sync_timestamp")
        val _oldestMessageIdCol: Int = getColumnIndexOrThrow(_stmt, "oldest_message_id")
        val _oldestMessagesTsCol: Int = getColumnIndexOrThrow(_stmt, "oldest_messages_ts")
        val _markedAsUnreadCol: Int = getColumnIndexOrThrow(_stmt, "marked_as_unread")
        val _oldMessagesLoadedCol: Int = getColumnIndexOrThrow(_stmt, "old_messages_loaded")
        val _createdAtCol: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _isBlockedCol: Int = getColumnIndexOrThrow(_stmt, "is_blocked")
        val _lastMessageIdCol: Int = getColumnIndexOrThrow(_stmt, "last_message_id")
        val _lastMessagePreviewCol: Int = getColumnIndexOrThrow(_stmt, "last_message_preview")
        val _lastMessageTimestampCol: Int = getColumnIndexOrThrow(_stmt, "last_message_timestamp")
        val _lastMessageStatusCol: Int = getColumnIndexOrThrow(_stmt, "last_message_status")
        val _lastMessageAttachmentsCol: Int = getColumnIndexOrThrow(_stmt, "last_message_attachments_count")
        val _lastMessageIsMineCol: Int = getColumnIndexOrThrow(_stmt, "last_message_is_mine")
        val _lastMessageReadCol: Int = getColumnIndexOrThrow(_stmt, "last_message_read")
        val _rejectedCol: Int = getColumnIndexOrThrow(_stmt, "rejected")
        val _participantIdCol: Int = getColumnIndexOrThrow(_stmt, "participant_id")
        val _participantNameCol: Int = getColumnIndexOrThrow(_stmt, "participant_name")
        val _participantAvatarUrlCol: Int = getColumnIndexOrThrow(_stmt, "participant_avatar_url")
        val _participantIsBlockedCol: Int = getColumnIndexOrThrow(_stmt, "participant_is_blocked")
        val _participantIsMeBlockedCol: Int = getColumnIndexOrThrow(_stmt, "participant_is_me_blocked")
        val _result: ConversationWithAd?
        val _adsMap: LongSparseArray<AdEntity?> = LongSparseArray<AdEntity?>()
        while (_stmt.step()) {
          val _key: Long?
          if (_stmt.isNull(_adIdCol)) {
            _key = null
          } else {
            _key = _stmt.getLong(_adIdCol)
          }
          if (_key != null) {
            _adsMap.put(_key, null)
          }
        }
        _stmt.reset()
        fillAds(_connection, _adsMap)
        // Each emission builds its result from a fresh statement. Nothing from an earlier run of
        // the flow block is reused.
        if (_stmt.step()) {
          val _tmpLocalId: String
          _tmpLocalId = _stmt.getText(_localIdCol)
          val _tmpId: String?
          if (_stmt.isNull(_idCol)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_idCol)
          }
          val _tmpAdId: Long?
          if (_stmt.isNull(_adIdCol)) {
            _tmpAdId = null
          } else {
            _tmpAdId = _stmt.getLong(_adIdCol)
          }
          val _tmpUnreadMessageCount: Int
          _tmpUnreadMessageCount = _stmt.getLong(_unreadMessageCountCol).toInt()
          val _tmpConversationStatus: ConversationStatus
          val _tmp: String
          _tmp = _stmt.getText(_conversationStatusCol)
          _tmpConversationStatus = statusFromString(_tmp)
          val _tmpType: ConversationEntity.Type
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_typeCol)
          _tmpType = typeConverter.fromString(_tmp_1)
          val _tmpLocalUpdateTimestamp: ZonedDateTime
          val _tmp_2: String?
          if (_stmt.isNull(_localUpdateTimestampCol)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_localUpdateTimestampCol)
          }
          val _tmp_3: ZonedDateTime? = dateTimeConverter.parse(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          } else {
            _tmpLocalUpdateTimestamp = _tmp_3
          }
          val _tmpLastSyncTimestamp: String
          _tmpLastSyncTimestamp = _stmt.getText(_lastSyncTimestampCol)
          val _tmpOldestMessageId: String?
          if (_stmt.isNull(_oldestMessageIdCol)) {
            _tmpOldestMessageId = null
          } else {
            _tmpOldestMessageId = _stmt.getText(_oldestMessageIdCol)
          }
          val _tmpOldestMessagesTs: ZonedDateTime?
          val _tmp_4: String?
          if (_stmt.isNull(_oldestMessagesTsCol)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_oldestMessagesTsCol)
          }
          _tmpOldestMessagesTs = dateTimeConverter.parse(_tmp_4)
          val _tmpMarkedAsUnread: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_markedAsUnreadCol).toInt()
          _tmpMarkedAsUnread = _tmp_5 != 0
          val _tmpOldMessagesLoaded: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_oldMessagesLoadedCol).toInt()
          _tmpOldMessagesLoaded = _tmp_6 != 0
          val _tmpCreatedAt: ZonedDateTime?
          val _tmp_7: String?
          if (_stmt.isNull(_createdAtCol)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_createdAtCol)
          }
          _tmpCreatedAt = dateTimeConverter.parse(_tmp_7)
          val _tmpIsBlocked: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_isBlockedCol).toInt()
          _tmpIsBlocked = _tmp_8 != 0
          val _tmpLastMessageId: String?
          if (_stmt.isNull(_lastMessageIdCol)) {
            _tmpLastMessageId = null
          } else {
            _tmpLastMessageId = _stmt.getText(_lastMessageIdCol)
          }
          val _tmpLastMessagePreview: String?
          if (_stmt.isNull(_lastMessagePreviewCol)) {
            _tmpLastMessagePreview = null
          } else {
            _tmpLastMessagePreview = _stmt.getText(_lastMessagePreviewCol)
          }
          val _tmpLastMessageTimestamp: ZonedDateTime?
          val _tmp_9: String?
          if (_stmt.isNull(_lastMessageTimestampCol)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_lastMessageTimestampCol)
          }
          _tmpLastMessageTimestamp = dateTimeConverter.parse(_tmp_9)
          val _tmpLastMessageStatus: MessageEntity.Status
          val _tmp_10: String
          _tmp_10 = _stmt.getText(_lastMessageStatusCol)
          _tmpLastMessageStatus = statusConverter.fromString(_tmp_10)
          val _tmpLastMessageAttachmentsCount: Int
          _tmpLastMessageAttachmentsCount = _stmt.getLong(_lastMessageAttachmentsCol).toInt()
          val _tmpLastMessageIsMine: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_lastMessageIsMineCol).toInt()
          _tmpLastMessageIsMine = _tmp_11 != 0
          val _tmpLastMessageRead: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_lastMessageReadCol).toInt()
          _tmpLastMessageRead = _tmp_12 != 0
          val _tmpRejected: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_rejectedCol).toInt()
          _tmpRejected = _tmp_13 != 0
          val _tmpLastMessage: LastMessageEntity = LastMessageEntity(id = _tmpLastMessageId,
              preview = _tmpLastMessagePreview, timestamp = _tmpLastMessageTimestamp, status =
              _tmpLastMessageStatus, attachmentsCount = _tmpLastMessageAttachmentsCount, mine =
              _tmpLastMessageIsMine, read = _tmpLastMessageRead, rejected = _tmpRejected)
          val _tmpParticipant: UserEntity
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_participantIdCol)
          val _tmpName: String
          _tmpName = _stmt.getText(_participantNameCol)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_participantAvatarUrlCol)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_participantAvatarUrlCol)
          }
          val _tmpIsBlocked_1: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_participantIsBlockedCol).toInt()
          _tmpIsBlocked_1 = _tmp_14 != 0
          val _tmpIsMeBlocked: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_participantIsMeBlockedCol).toInt()
          _tmpIsMeBlocked = _tmp_15 != 0
          _tmpParticipant =
              UserEntity(id = _tmpId_1, name = _tmpName, avatarUrl = _tmpAvatarUrl,
              isBlocked = _tmpIsBlocked_1, isMeBlocked = _tmpIsMeBlocked)
          val _tmpConversation: ConversationEntity = ConversationEntity(localId = _tmpLocalId, id =
              _tmpId, adId = _tmpAdId, unreadMessageCount = _tmpUnreadMessageCount,
              conversationStatus = _tmpConversationStatus, type = _tmpType, localUpdateTimestamp =
              _tmpLocalUpdateTimestamp, lastSyncTS = _tmpLastSyncTimestamp,
              oldestMessageId = _tmpOldestMessageId, oldestMessageTS = _tmpOldestMessagesTs,
              markedAsUnread = _tmpMarkedAsUnread, oldMessagesLoaded = _tmpOldMessagesLoaded,
              createdAt = _tmpCreatedAt, isBlocked = _tmpIsBlocked, lastMessage = _tmpLastMessage,
              user = _tmpParticipant)
          val _tmpAd: AdEntity?
          val _key_1: Long?
          if (_stmt.isNull(_adIdCol)) {
            _key_1 = null
          } else {
            _key_1 = _stmt.getLong(_adIdCol)
          }
          _tmpAd = if (_key_1 != null) _adsMap.get(_key_1) else null
          _result = ConversationWithAd(conversation = _tmpConversation, advert = _tmpAd)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the parent's insert for one item inside a transaction and returns whatever that call
   * returns.
   */
  public override suspend fun insert(item: ConversationWithAd): ConversationWithAd = performInTransactionSuspending(__db, {
    super@ConversationWithAdAndUserDAO_Impl.insert(item)
  })

  /**
   * The whole list is written in one transaction through the parent's list insert, so a failure
   * midway leaves none of it committed.
   */
  public override suspend fun insert(list: List<ConversationWithAd>): List<ConversationWithAd> = performInTransactionSuspending(__db, {
    super@ConversationWithAdAndUserDAO_Impl.insert(list)
  })

  /**
   * The parent's delete-then-insert logic runs as a single transaction. Readers in other
   * transactions therefore never see the table after the delete but before the insert.
   */
  public override suspend fun insertWithDeleteAllExceptFirstPage(list: List<ConversationWithAd>): List<ConversationWithAd> = performInTransactionSuspending(__db, {
    super@ConversationWithAdAndUserDAO_Impl.insertWithDeleteAllExceptFirstPage(list)
  })

  /**
   * Delegates removal by ad to the parent inside one transaction, so its related deletes commit
   * together.
   */
  public override suspend fun deleteByAd(adEntity: AdEntity): Unit = performInTransactionSuspending(__db, {
    super@ConversationWithAdAndUserDAO_Impl.deleteByAd(adEntity)
  })

  /**
   * Maps the Ads `status` text to AdInfoStatus. Only "ACTIVE" and "INACTIVE" are accepted; any
   * other text throws, which aborts the fillAds call and with it the whole read.
   */
  private fun adInfoStatusFromString(_value: String): AdInfoStatus {
    when (_value) {
      "ACTIVE" -> return AdInfoStatus.ACTIVE
      "INACTIVE" -> return AdInfoStatus.INACTIVE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * The `when` covers every ConversationStatus constant with no else branch. Adding a constant to
   * the enum stops this from compiling until a name is given here.
   */
  private fun statusToString(_value: ConversationStatus): String = when (_value) {
    ConversationStatus.LOCALLY_DELETED ->     "LOCALLY_DELETED"
    ConversationStatus.ACTIVE ->     "ACTIVE"
    ConversationStatus.LOCALLY_CREATED ->     "LOCALLY_CREATED"
  }

  /**
   * This is the reverse of statusToString and must accept exactly the names it writes. Unknown
   * text throws IllegalArgumentException and fails the read that hit it.
   */
  private fun statusFromString(_value: String): ConversationStatus {
    when (_value) {
      "LOCALLY_CREATED" -> return ConversationStatus.LOCALLY_CREATED
      "LOCALLY_DELETED" -> return ConversationStatus.LOCALLY_DELETED
      "ACTIVE" -> return ConversationStatus.ACTIVE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Writes the exact constant name of each ConversationTypeResponse, used only for the type filter
   * in getByIdAndType.
   */
  private fun typeResponseToString(_value: ConversationTypeResponse): String = when (_value) {
    ConversationTypeResponse.SYSTEM ->     "SYSTEM"
    ConversationTypeResponse.SYSTEM_WITH_AD ->     "SYSTEM_WITH_AD"
    ConversationTypeResponse.COMMON ->     "COMMON"
    ConversationTypeResponse.UNKNOWN ->     "UNKNOWN"
  }

  /**
   * Replaces each placeholder in the map with the Ads row that has that id. Keys with no Ads row
   * stay null, which is how a conversation ends up with no advert.
   */
  private fun fillAds(_connection: SQLiteConnection, _map: LongSparseArray<AdEntity?>) {
    // With no keys there is nothing to look up. Returning early also avoids building an IN clause
    // with no placeholders.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are loaded in chunks to stay within SQLite's bound-parameter limit.
    if (_map.size() > 999) {
      // Each batch the helper passes in comes back through fillAds, so the same 999 check applies
      // again. For example, 1000 keys is over the limit, while 999 keys runs as one query.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap -> fillAds(_connection, _tmpMap) }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns are listed explicitly in a fixed order. The hard-coded read positions below
    // depend on this order, so it must change together with them.
    _stringBuilder.append("SELECT `id`,`name`,`image_url`,`price_byn`,`price_eur`,`price_usd`,`remuneration_type`,`status`,`show_price`,`showSendFeedback` FROM `Ads` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // One placeholder per key in the map. With keys 7 and 9 the clause ends as `IN (?,?)`.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    var _argIndex: Int = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Keys are bound in the map's index order, starting at parameter 1. The count matches the
    // placeholders added above because both use _map.size().
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key column is located by name, while the other fields use fixed positions.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      // If no id column is found, the method returns before stepping. Every placeholder then stays
      // null, and the finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions match the SELECT list order: id 0, name 1, through showSendFeedback 9.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfName: Int = 1
      val _cursorIndexOfImageUrl: Int = 2
      val _cursorIndexOfPriceByn: Int = 3
      val _cursorIndexOfPriceEur: Int = 4
      val _cursorIndexOfPriceUsd: Int = 5
      val _cursorIndexOfRemunerationType: Int = 6
      val _cursorIndexOfStatus: Int = 7
      val _cursorIndexOfShowPrice: Int = 8
      val _cursorIndexOfShowSendFeedback: Int = 9
      while (_stmt.step()) {
        // The row's id is the map key. A later row with the same id would overwrite the earlier
        // entry.
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Only ids that were requested are stored, so the map keeps exactly the keys it was given.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: AdEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_cursorIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_cursorIndexOfName)
          val _tmpImageUrl: String?
          if (_stmt.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
          }
          val _tmpPriceByn: String?
          if (_stmt.isNull(_cursorIndexOfPriceByn)) {
            _tmpPriceByn = null
          } else {
            _tmpPriceByn = _stmt.getText(_cursorIndexOfPriceByn)
          }
          val _tmpPriceEur: String?
          if (_stmt.isNull(_cursorIndexOfPriceEur)) {
            _tmpPriceEur = null
          } else {
            _tmpPriceEur = _stmt.getText(_cursorIndexOfPriceEur)
          }
          val _tmpPriceUsd: String?
          if (_stmt.isNull(_cursorIndexOfPriceUsd)) {
            _tmpPriceUsd = null
          } else {
            _tmpPriceUsd = _stmt.getText(_cursorIndexOfPriceUsd)
          }
          val _tmpRemunerationType: String?
          if (_stmt.isNull(_cursorIndexOfRemunerationType)) {
            _tmpRemunerationType = null
          } else {
            _tmpRemunerationType = _stmt.getText(_cursorIndexOfRemunerationType)
          }
          // A NULL status stays null. Otherwise the text must be a known AdInfoStatus name, or the
          // conversion throws.
          val _tmpStatus: AdInfoStatus?
          if (_stmt.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_cursorIndexOfStatus)
            _tmpStatus = adInfoStatusFromString(_tmp)
          }
          // The show_price and showSendFeedback flags use the nonzero-is-true rule: 0 reads as
          // false, and anything else reads as true.
          val _tmpShowPrice: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfShowPrice).toInt()
          _tmpShowPrice = _tmp_1 != 0
          val _tmpShowSendFeedback: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_cursorIndexOfShowSendFeedback).toInt()
          _tmpShowSendFeedback = _tmp_2 != 0
          // Prices are kept as the stored text in all three currencies, with null where a column
          // is NULL. No numeric parsing happens here.
          _item_1 = AdEntity(id = _tmpId, name = _tmpName, imageUrl = _tmpImageUrl, priceByn =
              _tmpPriceByn, priceEur = _tmpPriceEur, priceUsd = _tmpPriceUsd, remunerationType =
              _tmpRemunerationType, status = _tmpStatus, showPrice = _tmpShowPrice,
              showSendFeedback = _tmpShowSendFeedback)
          // Writing into the same map the caller passed is how results reach the caller; the
          // method itself returns nothing.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      // The IN statement is closed whether reading finishes, returns early, or throws partway
      // through.
      _stmt.close()
    }
  }

  /**
   * The companion gives the database a way to ask which converter classes this DAO needs.
   */
  public companion object {
    /**
     * The empty list means no converter classes are declared as required; the three converters
     * used here are built directly in this class's fields.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

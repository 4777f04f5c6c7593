/*
 * Persists chat messages in the SQLite `Messages` table through Room and turns rows back into
 * `MessageEntity` objects. Each public operation runs its SQL inside `performSuspending` on the
 * shared `RoomDatabase`. Reads hold the connection read-only, and writes take a writable
 * connection inside a transaction. Whole-entity insert, update and delete go through three adapter
 * objects built once in the constructor. The query methods bind their arguments and step a
 * prepared statement by hand. Both paths use the same converter instances to turn timestamps,
 * type, status and tracking data into text columns and back, so a value written by one path reads
 * back through the other.
 */
package by.zalrezo.messaging.base.database.dao

import app.analytics9.AnalyticsData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import by.zalrezo.messaging.base.database.entities.MessageEntity
import by.zalrezo.messaging.base.database.entities.SystemMessageParametersEntity
import app.di.factories.DataConverter
import app.di.factories.DateTimeConverter
import app.di.factories.MessageStatusConverter
import app.di.factories.MessageTypeConverter
import kotlin.reflect.KClass

/**
 * Implements `MessageDAO` over one `RoomDatabase`. The class itself holds no mutable state: only
 * the database handle, four converters and three adapters, all assigned once at construction.
 */
public class MessageDaoImpl(
  __db: RoomDatabase,
) : MessageDAO {
  /**
   * Passed to every `performSuspending` call, which borrows a connection from it for the length of
   * one block.
   */
  private val __db: RoomDatabase

  /**
   * Turns `ZonedDateTime` into the text stored in `timestamp` and back. Reading needs `parse` to
   * give a non-null value for every row, or the read fails.
   */
  private val __dateTimeConverter: DateTimeConverter = DateTimeConverter()

  /**
   * Maps `MessageEntity.Type` to and from the `type` text column. The insert and update adapters
   * and every reader share this one instance.
   */
  private val __messageTypeConverter: MessageTypeConverter = MessageTypeConverter()

  /**
   * Maps `MessageEntity.Status` to and from text. The status filters in `hasMessagesWithStatus`,
   * `updateMessagesStatus` and `updateAllStatuses` only match stored rows because they encode
   * through this same instance.
   */
  private val __messageStatusConverter: MessageStatusConverter = MessageStatusConverter()

  /**
   * Serialises `AnalyticsData` into `extra_tracking_params`. Either direction may produce null,
   * and null is stored as SQL NULL.
   */
  private val __dataConverter: DataConverter = DataConverter()

  /**
   * Writes a whole entity with INSERT OR IGNORE. It is used only by `insertMessage`.
   */
  private val __insertAdapterOfMessageEntity: EntityInsertAdapter<MessageEntity>

  /**
   * Deletes by `local_id`. It is used only by `deleteMessage`.
   */
  private val __deleteAdapterOfMessageEntity: EntityDeleteOrUpdateAdapter<MessageEntity>

  /**
   * Rewrites every column of the row whose `local_id` matches the entity. It is used only by
   * `updateMessage`.
   */
  private val __updateAdapterOfMessageEntity: EntityDeleteOrUpdateAdapter<MessageEntity>

  init {
    this.__db = __db
    // Only `local_id` is bound, so the other fields of the entity play no part in which row is
    // deleted.
    this.__deleteAdapterOfMessageEntity = object : EntityDeleteOrUpdateAdapter<MessageEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `Messages` WHERE `local_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
        statement.bindText(1, entity.localId)
      }
    }
    // The seventeen placeholders follow the column list in order. `bind` below must fill positions
    // 1 to 17 in exactly that order, so adding a column means changing both places.
    this.__insertAdapterOfMessageEntity = object : EntityInsertAdapter<MessageEntity>() {
      // OR IGNORE makes a constraint conflict, such as a `local_id` already in the table, skip the
      // row instead of throwing. The existing row stays unchanged.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `Messages` (`local_id`,`id`,`conversation_id`,`timestamp`,`message`,`type`,`status`,`extra_tracking_params`,`is_mine`,`read`,`warning`,`reject_reason`,`system_message_label`,`system_message_header`,`system_message_text`,`system_message_sub_text`,`system_message_link`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable fields are bound with `bindNull` and non-null fields with `bindText` or
      // `bindLong`. Every one of the 17 positions is bound on every call, so no value from an
      // earlier entity remains on the statement.
      protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
        statement.bindText(1, entity.localId)
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpId)
        }
        statement.bindText(3, entity.localConversationId)
        // The column accepts NULL when `format` gives null. The readers, however, reject such a
        // row with an error, so an entity written with a null formatted timestamp cannot be read
        // back.
        val _tmpTimestamp: String? = __dateTimeConverter.format(entity.timestamp)
        if (_tmpTimestamp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTimestamp)
        }
        statement.bindText(5, entity.message)
        // Type and status always reach the table as non-null text. The readers rely on this and
        // call `getText` on these columns without a NULL check.
        val _tmpType: String = __messageTypeConverter.toText(entity.type)
        statement.bindText(6, _tmpType)
        val _tmpStatus: String = __messageStatusConverter.toText(entity.status)
        statement.bindText(7, _tmpStatus)
        val _tmpExtraTrackingParams: String? =
            __dataConverter.toText(entity.extraTrackingParams)
        if (_tmpExtraTrackingParams == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpExtraTrackingParams)
        }
        // Booleans are stored as integers. For example, `mine = true, read = false` binds 1 at
        // position 9 and 0 at position 10.
        val _tmp: Int = if (entity.mine) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: Int = if (entity.read) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        val _tmpWarning: String? = entity.warning
        if (_tmpWarning == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpWarning)
        }
        val _tmpRejectReason: String? = entity.rejectReason
        if (_tmpRejectReason == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpRejectReason)
        }
        // The nested parameters object is flattened into five columns, 13 to 17. Inside it, each
        // field is nullable on its own.
        val _tmpSystemMessageParameters: SystemMessageParametersEntity? =
            entity.systemMessageParams
        if (_tmpSystemMessageParameters != null) {
          val _tmpLabel: String? = _tmpSystemMessageParameters.label
          if (_tmpLabel == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpLabel)
          }
          val _tmpHeader: String? = _tmpSystemMessageParameters.header
          if (_tmpHeader == null) {
            statement.bindNull(14)
          } else {
            statement.bindText(14, _tmpHeader)
          }
          val _tmpText: String? = _tmpSystemMessageParameters.text
          if (_tmpText == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpText)
          }
          val _tmpSubText: String? = _tmpSystemMessageParameters.subText
          if (_tmpSubText == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpSubText)
          }
          val _tmpLink: String? = _tmpSystemMessageParameters.link
          if (_tmpLink == null) {
            statement.bindNull(17)
          } else {
            statement.bindText(17, _tmpLink)
          }
        } else {
          // A missing parameters object is stored as five NULLs. The readers turn five NULLs back
          // into a null object, so a parameters object whose five fields are all null also reads
          // back as null rather than as an empty object.
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
        }
      }
    }
    // Binds the same 17 column values as the insert adapter, plus an 18th placeholder for the
    // WHERE key.
    this.__updateAdapterOfMessageEntity = object : EntityDeleteOrUpdateAdapter<MessageEntity>() {
      // UPDATE OR REPLACE means that if the new values break a uniqueness constraint, SQLite
      // deletes the conflicting rows and then applies the update. If no row has this `local_id`,
      // nothing changes.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `Messages` SET `local_id` = ?,`id` = ?,`conversation_id` = ?,`timestamp` = ?,`message` = ?,`type` = ?,`status` = ?,`extra_tracking_params` = ?,`is_mine` = ?,`read` = ?,`warning` = ?,`reject_reason` = ?,`system_message_label` = ?,`system_message_header` = ?,`system_message_text` = ?,`system_message_sub_text` = ?,`system_message_link` = ? WHERE `local_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
        // `local_id` is set to the value it is already matched on, so the key of the row stays the
        // same.
        statement.bindText(1, entity.localId)
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpId)
        }
        statement.bindText(3, entity.localConversationId)
        val _tmpTimestamp: String? = __dateTimeConverter.format(entity.timestamp)
        if (_tmpTimestamp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTimestamp)
        }
        statement.bindText(5, entity.message)
        val _tmpType: String = __messageTypeConverter.toText(entity.type)
        statement.bindText(6, _tmpType)
        val _tmpStatus: String = __messageStatusConverter.toText(entity.status)
        statement.bindText(7, _tmpStatus)
        val _tmpExtraTrackingParams: String? =
            __dataConverter.toText(entity.extraTrackingParams)
        if (_tmpExtraTrackingParams == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpExtraTrackingParams)
        }
        val _tmp: Int = if (entity.mine) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: Int = if (entity.read) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        val _tmpWarning: String? = entity.warning
        if (_tmpWarning == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpWarning)
        }
        val _tmpRejectReason: String? = entity.rejectReason
        if (_tmpRejectReason == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpRejectReason)
        }
        val _tmpSystemMessageParameters: SystemMessageParametersEntity? =
            entity.systemMessageParams
        if (_tmpSystemMessageParameters != null) {
          val _tmpLabel: String? = _tmpSystemMessageParameters.label
          if (_tmpLabel == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpLabel)
          }
          val _tmpHeader: String? = _tmpSystemMessageParameters.header
          if (_tmpHeader == null) {
            statement.bindNull(14)
          } else {
            statement.bindText(14, _tmpHeader)
          }
          val _tmpText: String? = _tmpSystemMessageParameters.text
          if (_tmpText == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpText)
          }
          val _tmpSubText: String? = _tmpSystemMessageParameters.subText
          if (_tmpSubText == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpSubText)
          }
          val _tmpLink: String? = _tmpSystemMessageParameters.link
          if (_tmpLink == null) {
            statement.bindNull(17)
          } else {
            statement.bindText(17, _tmpLink)
          }
        } else {
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
        }
        // Position 18 is the WHERE `local_id` key. It uses the same `localId` as position 1.
        statement.bindText(18, entity.localId)
      }
    }
  }

  /**
   * Returns the single row whose `local_id` equals the argument, built into an entity, or null
   * when no row matches.
   */
  public override suspend fun getMessageByLocalId(localId: String?): MessageEntity? {
    val _sql: String = "SELECT * FROM Messages WHERE local_id = ?"
    // The arguments are the database, read-only = true and in-transaction = false. The block's
    // return value becomes the method's result.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null argument binds SQL NULL. In SQLite, `local_id = NULL` is never true, so a null id
        // always gives a null result.
        if (localId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, localId)
        }
        // Columns are looked up by name because the query uses `SELECT *`. A column missing from
        // the table makes this throw before any row is read.
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversation_id")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfExtraTrackingParams: Int = getColumnIndexOrThrow(_stmt, "extra_tracking_params")
        val _columnIndexOfIsMine: Int = getColumnIndexOrThrow(_stmt, "is_mine")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfWarning: Int = getColumnIndexOrThrow(_stmt, "warning")
        val _columnIndexOfRejectReason: Int = getColumnIndexOrThrow(_stmt, "reject_reason")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "system_message_label")
        val _columnIndexOfHeader: Int = getColumnIndexOrThrow(_stmt, "system_message_header")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "system_message_text")
        val _columnIndexOfSubText: Int = getColumnIndexOrThrow(_stmt, "system_message_sub_text")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "system_message_link")
        val _result: MessageEntity?
        if (_stmt.step()) {
          val _tmpLocalId: String
          // `local_id`, `conversation_id`, `message`, `type` and `status` are read with no NULL
          // check, so they are expected to always hold text.
          _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpConversationId: String
          _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          val _tmpTimestamp: java.time.ZonedDateTime?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfTimestamp)
          }
          // The stored text is handed to `parse` even when it is null. Only a null result aborts
          // the read: `error` throws `IllegalStateException`, and the `finally` below still closes
          // the statement.
          val _tmp_1: java.time.ZonedDateTime? = __dateTimeConverter.parse(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          } else {
            _tmpTimestamp = _tmp_1
          }
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmpType: MessageEntity.Type
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfType)
          // The stored text goes to the converters without a check, so whatever `fromString` does
          // with an unknown value decides the outcome here.
          _tmpType = __messageTypeConverter.fromString(_tmp_2)
          val _tmpStatus: MessageEntity.Status
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __messageStatusConverter.fromString(_tmp_3)
          val _tmpExtraTrackingParams: AnalyticsData?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfExtraTrackingParams)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfExtraTrackingParams)
          }
          // Unlike the timestamp, a null result is accepted and stored on the entity as is.
          _tmpExtraTrackingParams = __dataConverter.fromString(_tmp_4)
          val _tmpIsMine: Boolean
          val _tmp_5: Int
          // Any non-zero stored value reads as true. For example, 1 gives true and 0 gives false.
          _tmp_5 = _stmt.getLong(_columnIndexOfIsMine).toInt()
          _tmpIsMine = _tmp_5 != 0
          val _tmpRead: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfRead).toInt()
          _tmpRead = _tmp_6 != 0
          val _tmpWarning: String?
          if (_stmt.isNull(_columnIndexOfWarning)) {
            _tmpWarning = null
          } else {
            _tmpWarning = _stmt.getText(_columnIndexOfWarning)
          }
          val _tmpRejectReason: String?
          if (_stmt.isNull(_columnIndexOfRejectReason)) {
            _tmpRejectReason = null
          } else {
            _tmpRejectReason = _stmt.getText(_columnIndexOfRejectReason)
          }
          // The nested object is null only when all five columns are NULL. For example, only
          // `system_message_link` set gives an object with a link and four null fields.
          val _tmpSystemMessageParameters: SystemMessageParametersEntity?
          if (
            _stmt.isNull(_columnIndexOfLabel) && _stmt.isNull(_columnIndexOfHeader) &&
                _stmt.isNull(_columnIndexOfText) && _stmt.isNull(_columnIndexOfSubText) &&
                _stmt.isNull(_columnIndexOfLink)
          ) {
            _tmpSystemMessageParameters = null
          } else {
            val _tmpLabel: String?
            if (_stmt.isNull(_columnIndexOfLabel)) {
              _tmpLabel = null
            } else {
              _tmpLabel = _stmt.getText(_columnIndexOfLabel)
            }
            val _tmpHeader: String?
            if (_stmt.isNull(_columnIndexOfHeader)) {
              _tmpHeader = null
            } else {
              _tmpHeader = _stmt.getText(_columnIndexOfHeader)
            }
            val _tmpText: String?
            if (_stmt.isNull(_columnIndexOfText)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.getText(_columnIndexOfText)
            }
            val _tmpSubText: String?
            if (_stmt.isNull(_columnIndexOfSubText)) {
              _tmpSubText = null
            } else {
              _tmpSubText = _stmt.getText(_columnIndexOfSubText)
            }
            val _tmpLink: String?
            if (_stmt.isNull(_columnIndexOfLink)) {
              _tmpLink = null
            } else {
              _tmpLink = _stmt.getText(_columnIndexOfLink)
            }
            _tmpSystemMessageParameters = SystemMessageParametersEntity(_tmpLabel, _tmpHeader, _tmpText,
                _tmpSubText, _tmpLink)
          }
          // All thirteen fields are passed by name, so the constructor's parameter order does not
          // matter here.
          _result = MessageEntity(
            localId = _tmpLocalId,
            id = _tmpId,
            localConversationId = _tmpConversationId,
            timestamp = _tmpTimestamp,
            message = _tmpMessage,
            type = _tmpType,
            status = _tmpStatus,
            extraTrackingParams = _tmpExtraTrackingParams,
            mine = _tmpIsMine,
            read = _tmpRead,
            warning = _tmpWarning,
            rejectReason = _tmpRejectReason,
            systemMessageParams = _tmpSystemMessageParameters,
          )
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // Closing in `finally` releases the statement on the normal return and on the `error`
        // throw alike.
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row with this `local_id`. No matching row is not an error, and nothing is
   * returned.
   */
  public override suspend fun deleteMessageByLocalId(localId: String) {
    val _sql: String = "DELETE FROM Messages WHERE local_id = ?"
    // The arguments are read-only = false and in-transaction = true, because this statement
    // writes.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, localId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same row mapping as `getMessageByLocalId`, but matched on the `id` column. A null `id` also
   * binds NULL and so matches no row.
   */
  public override suspend fun getMessageById(id: String?): MessageEntity? {
    val _sql: String = "SELECT * FROM Messages WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, id)
        }
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversation_id")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfExtraTrackingParams: Int = getColumnIndexOrThrow(_stmt, "extra_tracking_params")
        val _columnIndexOfIsMine: Int = getColumnIndexOrThrow(_stmt, "is_mine")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfWarning: Int = getColumnIndexOrThrow(_stmt, "warning")
        val _columnIndexOfRejectReason: Int = getColumnIndexOrThrow(_stmt, "reject_reason")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "system_message_label")
        val _columnIndexOfHeader: Int = getColumnIndexOrThrow(_stmt, "system_message_header")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "system_message_text")
        val _columnIndexOfSubText: Int = getColumnIndexOrThrow(_stmt, "system_message_sub_text")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "system_message_link")
        val _result: MessageEntity?
        if (_stmt.step()) {
          val _tmpLocalId: String
          _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpConversationId: String
          _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          val _tmpTimestamp: java.time.ZonedDateTime?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfTimestamp)
          }
          val _tmp_1: java.time.ZonedDateTime? = __dateTimeConverter.parse(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          } else {
            _tmpTimestamp = _tmp_1
          }
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmpType: MessageEntity.Type
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfType)
          _tmpType = __messageTypeConverter.fromString(_tmp_2)
          val _tmpStatus: MessageEntity.Status
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __messageStatusConverter.fromString(_tmp_3)
          val _tmpExtraTrackingParams: AnalyticsData?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfExtraTrackingParams)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfExtraTrackingParams)
          }
          _tmpExtraTrackingParams = __dataConverter.fromString(_tmp_4)
          val _tmpIsMine: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsMine).toInt()
          _tmpIsMine = _tmp_5 != 0
          val _tmpRead: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfRead).toInt()
          _tmpRead = _tmp_6 != 0
          val _tmpWarning: String?
          if (_stmt.isNull(_columnIndexOfWarning)) {
            _tmpWarning = null
          } else {
            _tmpWarning = _stmt.getText(_columnIndexOfWarning)
          }
          val _tmpRejectReason: String?
          if (_stmt.isNull(_columnIndexOfRejectReason)) {
            _tmpRejectReason = null
          } else {
            _tmpRejectReason = _stmt.getText(_columnIndexOfRejectReason)
          }
          val _tmpSystemMessageParameters: SystemMessageParametersEntity?
          if (
            _stmt.isNull(_columnIndexOfLabel) && _stmt.isNull(_columnIndexOfHeader) &&
                _stmt.isNull(_columnIndexOfText) && _stmt.isNull(_columnIndexOfSubText) &&
                _stmt.isNull(_columnIndexOfLink)
          ) {
            _tmpSystemMessageParameters = null
          } else {
            val _tmpLabel: String?
            if (_stmt.isNull(_columnIndexOfLabel)) {
              _tmpLabel = null
            } else {
              _tmpLabel = _stmt.getText(_columnIndexOfLabel)
            }
            val _tmpHeader: String?
            if (_stmt.isNull(_columnIndexOfHeader)) {
              _tmpHeader = null
            } else {
              _tmpHeader = _stmt.getText(_columnIndexOfHeader)
            }
            val _tmpText: String?
            if (_stmt.isNull(_columnIndexOfText)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.getText(_columnIndexOfText)
            }
            val _tmpSubText: String?
            if (_stmt.isNull(_columnIndexOfSubText)) {
              _tmpSubText = null
            } else {
              _tmpSubText = _stmt.getText(_columnIndexOfSubText)
            }
            val _tmpLink: String?
            if (_stmt.isNull(_columnIndexOfLink)) {
              _tmpLink = null
            } else {
              _tmpLink = _stmt.getText(_columnIndexOfLink)
            }
            _tmpSystemMessageParameters = SystemMessageParametersEntity(_tmpLabel, _tmpHeader, _tmpText,
                _tmpSubText, _tmpLink)
          }
          _result = MessageEntity(
            localId = _tmpLocalId,
            id = _tmpId,
            localConversationId = _tmpConversationId,
            timestamp = _tmpTimestamp,
            message = _tmpMessage,
            type = _tmpType,
            status = _tmpStatus,
            extraTrackingParams = _tmpExtraTrackingParams,
            mine = _tmpIsMine,
            read = _tmpRead,
            warning = _tmpWarning,
            rejectReason = _tmpRejectReason,
            systemMessageParams = _tmpSystemMessageParameters,
          )
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * True when at least one message in the conversation has the given status. For example, a count
   * of 3 gives true and a count of 0 gives false.
   */
  public override suspend fun hasMessagesWithStatus(localConversationId: String,
      status: MessageEntity.Status): Boolean {
    val _sql: String = "SELECT COUNT(*) FROM Messages WHERE conversation_id = ? AND status = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, localConversationId)
        _argIndex = 2
        // The status is encoded the same way as on insert, so the text comparison matches the
        // stored values.
        val _tmp: String = __messageStatusConverter.toText(status)
        _stmt.bindText(_argIndex, _tmp)
        val _result: Boolean
        // `COUNT(*)` always returns exactly one row, so the false branch is only a guard. Column 0
        // is the count.
        if (_stmt.step()) {
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(0).toInt()
          _result = _tmp_1 != 0
        } else {
          _result = false
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Moves every message in one conversation from `fromStatus` to `toStatus`, and marks those same
   * messages read in the same statement.
   */
  public override suspend fun updateMessagesStatus(
    localConversationId: String,
    fromStatus: MessageEntity.Status,
    toStatus: MessageEntity.Status,
  ) {
    // Placeholders are bound in SQL order: 1 is the new status, 2 the old status and 3 the
    // conversation. For example, in a conversation with two rows in `fromStatus` and one in
    // another status, only the two change, and both get `read = 1`.
    val _sql: String = "UPDATE Messages SET status = ?, read = 1 WHERE status = ? and conversation_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = __messageStatusConverter.toText(toStatus)
        _stmt.bindText(_argIndex, _tmp)
        _argIndex = 2
        val _tmp_1: String = __messageStatusConverter.toText(fromStatus)
        _stmt.bindText(_argIndex, _tmp_1)
        _argIndex = 3
        _stmt.bindText(_argIndex, localConversationId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts through the OR IGNORE adapter and returns the new row id. When the insert is ignored
   * because of a conflict, Room's `insertAndReturnId` returns -1 instead.
   */
  public override suspend fun insertMessage(entity: MessageEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfMessageEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * Deletes the row with the entity's local_id; no matching row is not an error.
   */
  public override suspend fun deleteMessage(entity: MessageEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfMessageEntity.handle(_connection, entity)
  }

  /**
   * Writes every column of the entity onto the row with the same `local_id`. No matching row is
   * not an error.
   */
  public override suspend fun updateMessage(entity: MessageEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfMessageEntity.handle(_connection, entity)
  }

  /**
   * Changes the status of matching rows in every conversation. Unlike `updateMessagesStatus`, it
   * leaves `read` unchanged.
   */
  public override suspend fun updateAllStatuses(fromStatus: MessageEntity.Status,
      toStatus: MessageEntity.Status) {
    // Placeholder 1 is the new status and 2 the old one. If `fromStatus` equals `toStatus`, the
    // rows are rewritten with the same values.
    val _sql: String = "UPDATE Messages SET status = ? WHERE status = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = __messageStatusConverter.toText(toStatus)
        _stmt.bindText(_argIndex, _tmp)
        _argIndex = 2
        val _tmp_1: String = __messageStatusConverter.toText(fromStatus)
        _stmt.bindText(_argIndex, _tmp_1)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every message of one conversation. The list is empty when none match, including when a
   * null argument binds SQL NULL.
   */
  public override suspend fun getMessagesByConversation(localConversationId: String?):
      List<MessageEntity> {
    // There is no ORDER BY, so the list order is whatever SQLite returns. Callers that need order
    // must sort the list themselves.
    val _sql: String = "SELECT * FROM Messages WHERE conversation_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (localConversationId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, localConversationId)
        }
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversation_id")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfExtraTrackingParams: Int = getColumnIndexOrThrow(_stmt, "extra_tracking_params")
        val _columnIndexOfIsMine: Int = getColumnIndexOrThrow(_stmt, "is_mine")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfWarning: Int = getColumnIndexOrThrow(_stmt, "warning")
        val _columnIndexOfRejectReason: Int = getColumnIndexOrThrow(_stmt, "reject_reason")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "system_message_label")
        val _columnIndexOfHeader: Int = getColumnIndexOrThrow(_stmt, "system_message_header")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "system_message_text")
        val _columnIndexOfSubText: Int = getColumnIndexOrThrow(_stmt, "system_message_sub_text")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "system_message_link")
        val _result: MutableList<MessageEntity> = mutableListOf()
        // Each step that returns a row adds one entity. The row mapping is the same as in the
        // single-row readers.
        while (_stmt.step()) {
          val _item: MessageEntity
          val _tmpLocalId: String
          _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpConversationId: String
          _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          val _tmpTimestamp: java.time.ZonedDateTime?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfTimestamp)
          }
          val _tmp_1: java.time.ZonedDateTime? = __dateTimeConverter.parse(_tmp)
          if (_tmp_1 == null) {
            // One row whose timestamp parses to null throws here. The whole call then fails, and
            // no partial list is returned.
            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          } else {
            _tmpTimestamp = _tmp_1
          }
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmpType: MessageEntity.Type
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfType)
          _tmpType = __messageTypeConverter.fromString(_tmp_2)
          val _tmpStatus: MessageEntity.Status
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __messageStatusConverter.fromString(_tmp_3)
          val _tmpExtraTrackingParams: AnalyticsData?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfExtraTrackingParams)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfExtraTrackingParams)
          }
          _tmpExtraTrackingParams = __dataConverter.fromString(_tmp_4)
          val _tmpIsMine: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsMine).toInt()
          _tmpIsMine = _tmp_5 != 0
          val _tmpRead: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfRead).toInt()
          _tmpRead = _tmp_6 != 0
          val _tmpWarning: String?
          if (_stmt.isNull(_columnIndexOfWarning)) {
            _tmpWarning = null
          } else {
            _tmpWarning = _stmt.getText(_columnIndexOfWarning)
          }
          val _tmpRejectReason: String?
          if (_stmt.isNull(_columnIndexOfRejectReason)) {
            _tmpRejectReason = null
          } else {
            _tmpRejectReason = _stmt.getText(_columnIndexOfRejectReason)
          }
          val _tmpSystemMessageParameters: SystemMessageParametersEntity?
          if (
            _stmt.isNull(_columnIndexOfLabel) && _stmt.isNull(_columnIndexOfHeader) &&
                _stmt.isNull(_columnIndexOfText) && _stmt.isNull(_columnIndexOfSubText) &&
                _stmt.isNull(_columnIndexOfLink)
          ) {
            _tmpSystemMessageParameters = null
          } else {
            val _tmpLabel: String?
            if (_stmt.isNull(_columnIndexOfLabel)) {
              _tmpLabel = null
            } else {
              _tmpLabel = _stmt.getText(_columnIndexOfLabel)
            }
            val _tmpHeader: String?
            if (_stmt.isNull(_columnIndexOfHeader)) {
              _tmpHeader = null
            } else {
              _tmpHeader = _stmt.getText(_columnIndexOfHeader)
            }
            val _tmpText: String?
            if (_stmt.isNull(_columnIndexOfText)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.getText(_columnIndexOfText)
            }
            val _tmpSubText: String?
            if (_stmt.isNull(_columnIndexOfSubText)) {
              _tmpSubText = null
            } else {
              _tmpSubText = _stmt.getText(_columnIndexOfSubText)
            }
            val _tmpLink: String?
            if (_stmt.isNull(_columnIndexOfLink)) {
              _tmpLink = null
            } else {
              _tmpLink = _stmt.getText(_columnIndexOfLink)
            }
            _tmpSystemMessageParameters = SystemMessageParametersEntity(_tmpLabel, _tmpHeader, _tmpText,
                _tmpSubText, _tmpLink)
          }
          _item = MessageEntity(
            localId = _tmpLocalId,
            id = _tmpId,
            localConversationId = _tmpConversationId,
            timestamp = _tmpTimestamp,
            message = _tmpMessage,
            type = _tmpType,
            status = _tmpStatus,
            extraTrackingParams = _tmpExtraTrackingParams,
            mine = _tmpIsMine,
            read = _tmpRead,
            warning = _tmpWarning,
            rejectReason = _tmpRejectReason,
            systemMessageParams = _tmpSystemMessageParameters,
          )
          // Rows are appended in the order they were read.
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns an empty list on every call.
   */
  public companion object {
    public fun getSupportedClasses(): List<KClass<*>> = emptyList()
  }
}

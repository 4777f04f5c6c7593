/*
 * Reads one message row from Messages by its local id, together with every Attachments row that
 * points at it, and also wraps the inherited delete operations in transactions. getByLocalId makes
 * two passes over its statement. The first pass gathers local ids into an ArrayMap of empty lists.
 * loadAttachments then fills those lists with an IN query, splitting large maps into chunks. The
 * second pass turns the first row into a MessageEntity and pairs it with its filled list. Column
 * text becomes typed values through the converter instances held as fields and through
 * toAttachmentType.
 */
package by.zalrezo.messaging.base.database.dao

import android.net.Uri
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase
import by.zalrezo.messaging.base.database.entities.AttachmentEntity
import by.zalrezo.messaging.base.database.entities.MessageEntity
import by.zalrezo.messaging.base.database.entities.SystemMessageParametersEntity
import app.di.factories.AttachmentStatusConverter
import app.di.factories.DataConverter
import app.di.factories.DateTimeConverter
import app.di.factories.MessageStatusConverter
import app.di.factories.MessageTypeConverter
import app.di.factories.UriConverter
import java.time.ZonedDateTime
import kotlin.reflect.KClass
import app.messaging.MessageWithAttachments
import app.analytics9.AnalyticsData

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class MessageWithAttachmentsDAO_Impl(
    __db: ZalrezoMessagingDatabase,
) : MessageWithAttachmentsDAO(__db) {

    /**
     * Set once from the constructor argument in init; every transaction and query in this class
     * runs against it.
     */
    private val __db: RoomDatabase

    /**
     * Turns the nullable local_uri text of an attachment row into a Uri inside loadAttachments.
     */
    private val __uriConverter = UriConverter()

    /**
     * Maps the attachment status column text to AttachmentEntity.Status for each attachment row.
     */
    private val __attachmentStatusConverter = AttachmentStatusConverter()

    /**
     * Parses the message timestamp text; a null result from it makes getByLocalId throw.
     */
    private val __zonedDateTimeConverter = DateTimeConverter()

    private val __messageTypeConverter = MessageTypeConverter()

    private val __messageStatusConverter = MessageStatusConverter()

    /**
     * Turns the nullable extra_tracking_params text into AnalyticsData.
     */
    private val __trackingParamsConverter = DataConverter()

    init {
        this.__db = __db
    }

    /**
     * Runs the inherited delete body inside one suspending transaction, so all statements it
     * issues commit together, or roll back together if it throws.
     */
    override suspend fun delete(localMessageId: String): Unit = performInTransactionSuspending(
        __db
    ) {
        super@MessageWithAttachmentsDAO_Impl.delete(localMessageId)
    }

    /**
     * Same transactional wrapping as delete, applied to the inherited removal of one attachment of
     * one message.
     */
    override suspend fun deleteAttachment(localMessageId: String, attachmentId: String): Unit =
        performInTransactionSuspending(__db) {
            super@MessageWithAttachmentsDAO_Impl.deleteAttachment(localMessageId, attachmentId)
        }

    /**
     * Returns null when no Messages row has this local id; otherwise pairs the first matching row
     * with its attachments, which is an empty list when none exist.
     */
    override suspend fun getByLocalId(
        localId: String,
    ): MessageWithAttachments? {
        val _sql: String = "SELECT * FROM Messages WHERE local_id = ?"
        // Runs on a read-only connection inside a transaction, so the message row and its
        // attachment rows come from one consistent state of the database.
        return performSuspending(__db,
            true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, localId)
                // Indices are looked up by name before any step; a missing column throws here,
                // before any row is read.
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
                val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> =
                    ArrayMap<String, MutableList<AttachmentEntity>>()
                // First pass collects the message keys so attachments can be loaded in one batch.
                while (_stmt.step()) {
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_columnIndexOfLocalId)
                    // The containsKey check keeps one list per distinct id, so a repeated id
                    // reuses the existing list instead of replacing it.
                    if (!_collectionAttachments.containsKey(_tmpKey)) {
                        _collectionAttachments.put(_tmpKey, mutableListOf<AttachmentEntity>())
                    }
                }
                // Rewinds the statement so the second pass reads the same rows again; reset leaves
                // the bound localId in place.
                _stmt.reset()
                // Must run before the second pass, because the getValue lookup below expects every
                // key to be present in the map already, filled or empty.
                loadAttachments(_connection, _collectionAttachments)
                // Example: localId m1 with two Attachments rows whose message_id is m1 gives {m1:
                // []} after the first pass and {m1: [a, b]} after loadAttachments, so the result
                // holds the message and both attachments. With no matching row the map stays
                // empty, loadAttachments returns at once, and _result stays null.
                var _result: MessageWithAttachments? = null
                // Only the first row is turned into a result, even if the query yields more.
                if (_stmt.step()) {
                    val _tmpMessage: MessageEntity
                    val _tmpLocalId_1: String
                    _tmpLocalId_1 = _stmt.getText(_columnIndexOfLocalId)
                    val _tmpId_1: String?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId_1 = null
                    } else {
                        _tmpId_1 = _stmt.getText(_columnIndexOfId)
                    }
                    val _tmpConversationId: String
                    _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
                    val _tmpTimestamp: ZonedDateTime?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfTimestamp)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfTimestamp)
                    }
                    // A NULL column reaches the converter as null; the check below turns a null
                    // result into an IllegalStateException, so only a non-null timestamp reaches
                    // MessageEntity.
                    _tmpTimestamp = __zonedDateTimeConverter.parse(_tmp_3)
                    if (_tmpTimestamp == null) {
                        error(
                            "Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL."
                        )
                    }
                    val _tmpMessage_1: String
                    _tmpMessage_1 = _stmt.getText(_columnIndexOfMessage)
                    val _tmpType_1: MessageEntity.Type
                    val _tmp_4: String
                    _tmp_4 = _stmt.getText(_columnIndexOfType)
                    // The type and status columns are read as text and mapped to enums by their
                    // converters.
                    _tmpType_1 = __messageTypeConverter.fromString(_tmp_4)
                    val _tmpStatus_1: MessageEntity.Status
                    val _tmp_5: String
                    _tmp_5 = _stmt.getText(_columnIndexOfStatus)
                    _tmpStatus_1 = __messageStatusConverter.fromString(_tmp_5)
                    val _tmpExtraTrackingParams: AnalyticsData?
                    val _tmp_6: String?
                    if (_stmt.isNull(_columnIndexOfExtraTrackingParams)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getText(_columnIndexOfExtraTrackingParams)
                    }
                    _tmpExtraTrackingParams = __trackingParamsConverter.fromString(_tmp_6)
                    val _tmpIsMine: Boolean
                    val _tmp_7: Int
                    // SQLite has no boolean type: the integer is narrowed to Int, and any non-zero
                    // value such as 1 counts as true, while 0 is false.
                    _tmp_7 = _stmt.getLong(_columnIndexOfIsMine).toInt()
                    _tmpIsMine = _tmp_7 != 0
                    val _tmpRead: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfRead).toInt()
                    _tmpRead = _tmp_8 != 0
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
                    if (_stmt.isNull(_columnIndexOfLabel) &&
                        _stmt.isNull(_columnIndexOfHeader) &&
                        _stmt.isNull(_columnIndexOfText) &&
                        _stmt.isNull(_columnIndexOfSubText) &&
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
                        _tmpSystemMessageParameters =
                            SystemMessageParametersEntity(_tmpLabel,_tmpHeader,_tmpText,_tmpSubText,_tmpLink)
                    }
                    _tmpMessage =
                        MessageEntity(_tmpLocalId_1,_tmpId_1,_tmpConversationId,_tmpTimestamp,_tmpMessage_1,_tmpType_1,_tmpStatus_1,_tmpExtraTrackingParams,_tmpIsMine,_tmpRead,_tmpWarning,_tmpRejectReason,_tmpSystemMessageParameters)
                    val _tmpAttachments: MutableList<AttachmentEntity>
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_columnIndexOfLocalId)
                    // getValue cannot miss here, because the first pass put this same key into the
                    // map before loadAttachments ran.
                    _tmpAttachments = _collectionAttachments.getValue(_tmpKey_1)
                    _result = MessageWithAttachments(_tmpMessage,_tmpAttachments)
                }
                _result
            } finally {
                // Closed in finally so the statement is released even when a converter or the
                // timestamp check throws.
                _stmt.close()
            }
        }
    }

    /**
     * Maps the stored type name to AttachmentEntity.Type by exact, case-sensitive match; any other
     * text, including lowercase image, throws IllegalStateException.
     */
    fun toAttachmentType(_value: String): AttachmentEntity.Type {
        when (_value) {
            "IMAGE" ->
                return AttachmentEntity.Type.IMAGE

            "DOCUMENT" ->
                return AttachmentEntity.Type.DOCUMENT

            "UNKNOWN" ->
                return AttachmentEntity.Type.UNKNOWN
        }
        error("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Fills each list in the map with the Attachments rows whose message_id equals its key. Keys
     * with no rows keep their empty list. Rows are appended in the order SQLite returns them,
     * since the query has no ORDER BY.
     */
    fun loadAttachments(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<AttachmentEntity>>,
    ) {
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay within SQLite's bind-variable limit.
        if (_map.size > 999) {
            // Calls this function again on sub-maps below the size limit, and each sub-map is
            // handled by the non-chunked path below.
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadAttachments(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        // The explicit column list fixes positions 0 to 10 used by the getText and getLong calls
        // below; reordering the list means updating those indices.
        _stringBuilder.append("SELECT `local_id`,`message_id`,`local_uri`,`id`,`name`,`size`,`status`,`mime_type`,`type`,`download_link`,`position` FROM `Attachments` WHERE `message_id` IN (")
        val _inputSize = _keySet.size
        // Adds one ? per key, comma-separated; three keys give IN (?,?,?), bound in key-set
        // iteration order from index 1.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = _connection.prepare(_sql)
        var _argIndex = 1
        for (_item in _keySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // If the result has no message_id column, no attachment is added; finally still closes
            // the statement.
            val _itemKeyIndex = getColumnIndex(_stmt, "message_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey = _stmt.getText(_itemKeyIndex)
                // Rows whose message_id is not a key in this map are skipped.
                val _tmpRelation = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: AttachmentEntity
                    val _tmpLocalId: String
                    _tmpLocalId = _stmt.getText(0)
                    val _tmpMessageId: String
                    _tmpMessageId = _stmt.getText(1)
                    val _tmpLocalUri: Uri?
                    val _tmp: String?
                    if (_stmt.isNull(2)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(2)
                    }
                    // A NULL local_uri is passed to the converter as null.
                    _tmpLocalUri = __uriConverter.parse(_tmp)
                    val _tmpId: String?
                    if (_stmt.isNull(3)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getText(3)
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(4)
                    val _tmpSize: Int
                    // size and, below, position are stored as SQLite integers and narrowed to Int.
                    _tmpSize = _stmt.getLong(5).toInt()
                    val _tmpStatus: AttachmentEntity.Status
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(6)
                    _tmpStatus = __attachmentStatusConverter.fromString(_tmp_1)
                    val _tmpMimeType: String
                    _tmpMimeType = _stmt.getText(7)
                    val _tmpType: AttachmentEntity.Type
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(8)
                    _tmpType = toAttachmentType(_tmp_2)
                    val _tmpDownloadLink: String?
                    if (_stmt.isNull(9)) {
                        _tmpDownloadLink = null
                    } else {
                        _tmpDownloadLink = _stmt.getText(9)
                    }
                    val _tmpPosition: Int
                    _tmpPosition = _stmt.getLong(10).toInt()
                    _item_1 = AttachmentEntity(_tmpLocalId,_tmpMessageId,_tmpLocalUri,_tmpId,_tmpName,_tmpSize,_tmpStatus,_tmpMimeType,_tmpType,_tmpDownloadLink,_tmpPosition)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Reports that no converter classes must be supplied from outside; the converters used
         * here are created as fields.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

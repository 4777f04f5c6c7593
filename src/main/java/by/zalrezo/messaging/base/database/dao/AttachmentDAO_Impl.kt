/*
 * Stores and reads attachment rows in the Attachments SQLite table through Room, turning each row
 * into an AttachmentEntity and back. Writes go through two statement adapters whose bind positions
 * follow the column order of their SQL. Every read prepares a SELECT *, resolves column indices by
 * name and rebuilds entities field by field with the same converters used on write. Reads run on a
 * read-only connection outside a transaction, and single-statement writes run inside one. upsert
 * wraps the interface's lookup-then-write loop in one transaction so a batch is committed as a
 * whole.
 */
package by.zalrezo.messaging.base.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import by.zalrezo.messaging.base.database.entities.AttachmentEntity
import app.di.factories.AttachmentStatusConverter
import app.di.factories.UriConverter
import kotlin.reflect.KClass

class AttachmentDAO_Impl(
    __db: RoomDatabase,
) : AttachmentDAO {

    /**
     * Converts the attachment URI to and from the text in local_uri, and is used the same way by
     * both adapters and by all three reads.
     */
    private val uriConverter = UriConverter()
    /**
     * Maps Status to the text in the status column; updateStatus filters with the same converter,
     * so stored and queried texts stay comparable.
     */
    private val statusConverter = AttachmentStatusConverter()
    private val database: RoomDatabase = __db

    /**
     * INSERT OR IGNORE skips a row that conflicts with an existing key instead of replacing it, so
     * insert never overwrites; upsert reaches existing rows through update instead.
     */
    private val insertAdapter: EntityInsertAdapter<AttachmentEntity> =
        object : EntityInsertAdapter<AttachmentEntity>() {
            override fun createQuery(): String =
                "INSERT OR IGNORE INTO `Attachments` (`local_id`,`message_id`,`local_uri`,`id`,`name`,`size`,`status`,`mime_type`,`type`,`download_link`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            // Parameter indices 1 to 11 must line up with the column list in createQuery;
            // reordering one without the other writes values into the wrong columns.
            override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) {
                // Local id and message id are bound as plain text; the local id is also the key
                // the update adapter matches on.
                statement.bindText(1, entity.localId)
                statement.bindText(2, entity.messageId)
                run {
                    // The converter may return null, which is stored as SQL NULL rather than as
                    // text.
                    val _tmpVal = uriConverter.toText(entity.localUri)
                    when {
                        _tmpVal == null -> statement.bindNull(3)
                        else -> statement.bindText(3, _tmpVal)
                    }
                }
                run {
                    val _tmpVal = entity.id
                    when {
                        _tmpVal == null -> statement.bindNull(4)
                        else -> statement.bindText(4, _tmpVal)
                    }
                }
                statement.bindText(5, entity.name)
                // Int values are widened to Long because SQLite integers are bound as 64-bit; the
                // reads narrow them back with toInt().
                statement.bindLong(6, entity.size.toLong())
                statement.bindText(7, statusConverter.toText(entity.status))
                statement.bindText(8, entity.mimeType)
                // Stores the enum constant's name; parseType reads it back, so both must cover the
                // same constants.
                statement.bindText(9, typeToString(entity.type))
                run {
                    val _tmpVal = entity.downloadLink
                    when {
                        _tmpVal == null -> statement.bindNull(10)
                        else -> statement.bindText(10, _tmpVal)
                    }
                }
                statement.bindLong(11, entity.position.toLong())
            }
        }

    /**
     * Same bindings as insertAdapter plus a twelfth parameter for the WHERE clause; OR ABORT makes
     * a constraint violation fail the statement instead of skipping it.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<AttachmentEntity> =
        object : EntityDeleteOrUpdateAdapter<AttachmentEntity>() {
            override fun createQuery(): String =
                "UPDATE OR ABORT `Attachments` SET `local_id` = ?,`message_id` = ?,`local_uri` = ?,`id` = ?,`name` = ?,`size` = ?,`status` = ?,`mime_type` = ?,`type` = ?,`download_link` = ?,`position` = ? WHERE `local_id` = ?"

            override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) {
                statement.bindText(1, entity.localId)
                statement.bindText(2, entity.messageId)
                run {
                    val _tmpVal = uriConverter.toText(entity.localUri)
                    when {
                        _tmpVal == null -> statement.bindNull(3)
                        else -> statement.bindText(3, _tmpVal)
                    }
                }
                run {
                    val _tmpVal = entity.id
                    when {
                        _tmpVal == null -> statement.bindNull(4)
                        else -> statement.bindText(4, _tmpVal)
                    }
                }
                statement.bindText(5, entity.name)
                statement.bindLong(6, entity.size.toLong())
                statement.bindText(7, statusConverter.toText(entity.status))
                statement.bindText(8, entity.mimeType)
                statement.bindText(9, typeToString(entity.type))
                run {
                    val _tmpVal = entity.downloadLink
                    when {
                        _tmpVal == null -> statement.bindNull(10)
                        else -> statement.bindText(10, _tmpVal)
                    }
                }
                statement.bindLong(11, entity.position.toLong())
                // The row is located by the entity's own local id, so an entity whose local id is
                // not stored updates nothing; upsert copies the stored local id in first for that
                // reason, e.g. incoming local id "new" with stored "a1" becomes WHERE local_id =
                // 'a1'.
                statement.bindText(12, entity.localId)
            }
        }

    /**
     * Returns the first matching row or null. A null argument is bound as NULL, and `local_id =
     * NULL` is never true in SQL, so null always yields null.
     */
    override suspend fun getByLocalId(localId: String?): AttachmentEntity? {

        // The two flags select a read-only connection and no transaction.
        return performSuspending(database, true, false) { _connection ->
            val stmt = _connection.prepare("SELECT * FROM Attachments WHERE local_id = ?")
            try {
                when {
                    localId == null -> stmt.bindNull(1)
                    else -> stmt.bindText(1, localId)
                }
                // Indices are looked up by name because SELECT * gives no fixed column order; a
                // column missing from the table makes getColumnIndexOrThrow throw before any row
                // is read.
                val _columnIndexOfLocalId = getColumnIndexOrThrow(stmt, "local_id")
                val _columnIndexOfMessageId = getColumnIndexOrThrow(stmt, "message_id")
                val _columnIndexOfLocalUri = getColumnIndexOrThrow(stmt, "local_uri")
                val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
                val _columnIndexOfSize = getColumnIndexOrThrow(stmt, "size")
                val _columnIndexOfStatus = getColumnIndexOrThrow(stmt, "status")
                val _columnIndexOfMimeType = getColumnIndexOrThrow(stmt, "mime_type")
                val _columnIndexOfType = getColumnIndexOrThrow(stmt, "type")
                val _columnIndexOfDownloadLink = getColumnIndexOrThrow(stmt, "download_link")
                val _columnIndexOfPosition = getColumnIndexOrThrow(stmt, "position")
                // A single step reads at most one row; the else branch is the no-match case.
                if (stmt.step()) {
                    AttachmentEntity(
                        localId = stmt.getText(_columnIndexOfLocalId),
                        messageId = stmt.getText(_columnIndexOfMessageId),
                        localUri = run {
                            // NULL is checked before getText so an absent URI reaches the
                            // converter as Kotlin null.
                            val _tmpText =
                                if (stmt.isNull(_columnIndexOfLocalUri)) {
                                    null
                                } else {
                                    stmt.getText(_columnIndexOfLocalUri)
                                }
                            uriConverter.parse(_tmpText)
                        },
                        id = run {
                            val _tmpText =
                                if (stmt.isNull(_columnIndexOfId)) {
                                    null
                                } else {
                                    stmt.getText(_columnIndexOfId)
                                }
                            _tmpText
                        },
                        name = stmt.getText(_columnIndexOfName),
                        size = stmt.getLong(_columnIndexOfSize).toInt(),
                        status = stmt.getText(_columnIndexOfStatus).let {
                            statusConverter.fromString(it)
                        },
                        mimeType = stmt.getText(_columnIndexOfMimeType),
                        type = stmt.getText(_columnIndexOfType).let {
                            // parseType throws IllegalArgumentException for any text that is not a
                            // Type name, so one malformed row fails the whole read.
                            parseType(it)
                        },
                        downloadLink = run {
                            val _tmpText =
                                if (stmt.isNull(_columnIndexOfDownloadLink)) {
                                    null
                                } else {
                                    stmt.getText(_columnIndexOfDownloadLink)
                                }
                            _tmpText
                        },
                        position = stmt.getLong(_columnIndexOfPosition).toInt(),
                    )
                } else {
                    null
                }
            } finally {
                // Closing in finally releases the statement even when binding, a column lookup or
                // parsing throws.
                stmt.close()
            }
        }
    }

    /**
     * Exhaustive when over Type: adding a constant fails compilation here until a string is chosen
     * for it.
     */
    private fun typeToString(value: AttachmentEntity.Type): String =
        when (value) {
            AttachmentEntity.Type.DOCUMENT -> "DOCUMENT"
            AttachmentEntity.Type.IMAGE -> "IMAGE"
            AttachmentEntity.Type.UNKNOWN -> "UNKNOWN"
        }

    /**
     * Inverse of typeToString, matched on the exact, case-sensitive constant name; e.g. "IMAGE"
     * gives IMAGE while "image" throws.
     */
    private fun parseType(value: String) =
        when (value) {
            AttachmentEntity.Type.DOCUMENT.name -> AttachmentEntity.Type.DOCUMENT
            AttachmentEntity.Type.IMAGE.name -> AttachmentEntity.Type.IMAGE
            AttachmentEntity.Type.UNKNOWN.name -> AttachmentEntity.Type.UNKNOWN
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

    override suspend fun insert(entity: AttachmentEntity): Long {

        // Runs on a writer connection inside a transaction and returns the row id reported by the
        // insert adapter.
        return performSuspending(database, false, true) { _connection ->
            val _tmp = insertAdapter.insertAndReturnId(_connection, entity)
            _tmp
        }
    }

    /**
     * Looks up by server id; a null id binds NULL and can never match, and if several rows shared
     * an id only the first one stepped is returned.
     */
    override suspend fun getById(id: String?): AttachmentEntity? {

        return performSuspending(database, true, false) { _connection ->
            val stmt = _connection.prepare("SELECT * FROM Attachments WHERE id = ?")
            try {
                when {
                    id == null -> stmt.bindNull(1)
                    else -> stmt.bindText(1, id)
                }
                val _columnIndexOfLocalId = getColumnIndexOrThrow(stmt, "local_id")
                val _columnIndexOfMessageId = getColumnIndexOrThrow(stmt, "message_id")
                val _columnIndexOfLocalUri = getColumnIndexOrThrow(stmt, "local_uri")
                val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
                val _columnIndexOfSize = getColumnIndexOrThrow(stmt, "size")
                val _columnIndexOfStatus = getColumnIndexOrThrow(stmt, "status")
                val _columnIndexOfMimeType = getColumnIndexOrThrow(stmt, "mime_type")
                val _columnIndexOfType = getColumnIndexOrThrow(stmt, "type")
                val _columnIndexOfDownloadLink = getColumnIndexOrThrow(stmt, "download_link")
                val _columnIndexOfPosition = getColumnIndexOrThrow(stmt, "position")
                if (stmt.step()) {
                    AttachmentEntity(
                        localId = stmt.getText(_columnIndexOfLocalId),
                        messageId = stmt.getText(_columnIndexOfMessageId),
                        localUri = run {
                            val _tmpText =
                                if (stmt.isNull(_columnIndexOfLocalUri)) {
                                    null
                                } else {
                                    stmt.getText(_columnIndexOfLocalUri)
                                }
                            uriConverter.parse(_tmpText)
                        },
                        id = run {
                            val _tmpText =
                                if (stmt.isNull(_columnIndexOfId)) {
                                    null
                                } else {
                                    stmt.getText(_columnIndexOfId)
                                }
                            _tmpText
                        },
                        name = stmt.getText(_columnIndexOfName),
                        size = stmt.getLong(_columnIndexOfSize).toInt(),
                        status = stmt.getText(_columnIndexOfStatus).let {
                            statusConverter.fromString(it)
                        },
                        mimeType = stmt.getText(_columnIndexOfMimeType),
                        type = stmt.getText(_columnIndexOfType).let {
                            parseType(it)
                        },
                        downloadLink = run {
                            val _tmpText =
                                if (stmt.isNull(_columnIndexOfDownloadLink)) {
                                    null
                                } else {
                                    stmt.getText(_columnIndexOfDownloadLink)
                                }
                            _tmpText
                        },
                        position = stmt.getLong(_columnIndexOfPosition).toInt(),
                    )
                } else {
                    null
                }
            } finally {
                stmt.close()
            }
        }
    }

    override suspend fun update(entity: AttachmentEntity) {

        // handle binds the entity and runs the UPDATE; its changed-row count is discarded, so a
        // missing row passes silently.
        performSuspending(database, false, true) { _connection ->
            updateAdapter.handle(_connection, entity)
            Unit
        }
    }

    /**
     * Deletes the rows whose local_id equals the argument; no match is not an error.
     */
    override suspend fun deleteByLocalId(localId: String) {

        performSuspending(database, false, true) { _connection ->
            val stmt = _connection.prepare("DELETE FROM Attachments WHERE local_id = ?")
            try {
                stmt.bindText(1, localId)
                stmt.step()
            } finally {
                stmt.close()
            }
            Unit
        }
    }

    /**
     * The argument is compared with message_id, so every attachment of that message is deleted in
     * one statement.
     */
    override suspend fun deleteByMessageId(localId: String) {

        performSuspending(database, false, true) { _connection ->
            val stmt = _connection.prepare("DELETE FROM Attachments WHERE message_id = ?")
            try {
                stmt.bindText(1, localId)
                stmt.step()
            } finally {
                stmt.close()
            }
            Unit
        }
    }

    override suspend fun getByLocalIds(localIds: List<String>): List<AttachmentEntity> {

        // The SQL is built per call with one placeholder per id; e.g. three ids give `local_id in
        // (?,?,?)`.
        val _sql = buildString {
            append("SELECT * FROM Attachments WHERE local_id in (")
            appendPlaceholders(this, localIds.size)
            append(")")
        }
        return performSuspending(database, true, false) { _connection ->
            val stmt = _connection.prepare(_sql)
            try {
                // SQLite parameters are 1-based, hence index + 1.
                localIds.forEachIndexed { index, value ->
                    stmt.bindText(index + 1, value)
                }
                val _columnIndexOfLocalId = getColumnIndexOrThrow(stmt, "local_id")
                val _columnIndexOfMessageId = getColumnIndexOrThrow(stmt, "message_id")
                val _columnIndexOfLocalUri = getColumnIndexOrThrow(stmt, "local_uri")
                val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
                val _columnIndexOfSize = getColumnIndexOrThrow(stmt, "size")
                val _columnIndexOfStatus = getColumnIndexOrThrow(stmt, "status")
                val _columnIndexOfMimeType = getColumnIndexOrThrow(stmt, "mime_type")
                val _columnIndexOfType = getColumnIndexOrThrow(stmt, "type")
                val _columnIndexOfDownloadLink = getColumnIndexOrThrow(stmt, "download_link")
                val _columnIndexOfPosition = getColumnIndexOrThrow(stmt, "position")
                val _tmpRet: MutableList<AttachmentEntity> = ArrayList()
                // Rows come back in whatever order SQLite yields, not the order of localIds, and
                // an id repeated in the list still matches its row once.
                while (stmt.step()) {
                    val _item =
                        AttachmentEntity(
                            localId = stmt.getText(_columnIndexOfLocalId),
                            messageId = stmt.getText(_columnIndexOfMessageId),
                            localUri = run {
                                val _tmpText =
                                    if (stmt.isNull(_columnIndexOfLocalUri)) {
                                        null
                                    } else {
                                        stmt.getText(_columnIndexOfLocalUri)
                                    }
                                uriConverter.parse(_tmpText)
                            },
                            id = run {
                                val _tmpText =
                                    if (stmt.isNull(_columnIndexOfId)) {
                                        null
                                    } else {
                                        stmt.getText(_columnIndexOfId)
                                    }
                                _tmpText
                            },
                            name = stmt.getText(_columnIndexOfName),
                            size = stmt.getLong(_columnIndexOfSize).toInt(),
                            status = stmt.getText(_columnIndexOfStatus).let {
                                statusConverter.fromString(it)
                            },
                            mimeType = stmt.getText(_columnIndexOfMimeType),
                            type = stmt.getText(_columnIndexOfType).let {
                                parseType(it)
                            },
                            downloadLink = run {
                                val _tmpText =
                                    if (stmt.isNull(_columnIndexOfDownloadLink)) {
                                        null
                                    } else {
                                        stmt.getText(_columnIndexOfDownloadLink)
                                    }
                                _tmpText
                            },
                            position = stmt.getLong(_columnIndexOfPosition).toInt(),
                        )
                    _tmpRet.add(_item)
                }
                // The mutable list is returned under its read-only type.
                _tmpRet as List<AttachmentEntity>
            } finally {
                stmt.close()
            }
        }
    }

    /**
     * Moves every attachment currently in fromStatus to toStatus in one statement; rows in other
     * statuses are untouched, and no match changes nothing.
     */
    override suspend fun updateStatus(
        fromStatus: AttachmentEntity.Status,
        toStatus: AttachmentEntity.Status,
    ) {

        performSuspending(database, false, true) { _connection ->
            val stmt = _connection.prepare("UPDATE Attachments SET status = ? WHERE status = ?")
            try {
                // Parameter 1 is the new value in SET and parameter 2 the filter in WHERE;
                // swapping them would reverse the transition.
                stmt.bindText(1, statusConverter.toText(toStatus))
                stmt.bindText(2, statusConverter.toText(fromStatus))
                stmt.step()
            } finally {
                stmt.close()
            }
            Unit
        }
    }

    /**
     * Wraps the interface's default loop in one transaction, so each getById, update and insert
     * for the batch commits together, and an exception rolls back the rows already written.
     */
    override suspend fun upsert(entities: List<AttachmentEntity>) {
        performInTransactionSuspending(database) {
            // super@AttachmentDAO_Impl selects the interface's default body; calling upsert
            // plainly would recurse into this override.
            super@AttachmentDAO_Impl.upsert(entities)
        }
    }

    companion object {
        /**
         * Returns an empty list; the converters used here are created directly in fields rather
         * than supplied from outside.
         */
        fun getDependencies(): List<KClass<*>> = emptyList()
    }
}

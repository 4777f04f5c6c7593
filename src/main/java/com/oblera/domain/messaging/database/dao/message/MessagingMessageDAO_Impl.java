/*
 * Stores MessageModel objects in the SQLite table messages through Room and reads them back. The
 * constructor builds two whole-row adapters and seven shared statements once; each write method
 * acquires one, binds its arguments in placeholder order, runs it and releases it in finally,
 * returning a row count or the new rowid. Attachment status changes read each matching row's
 * attachments column, change the statuses in memory and write the column back. Blocking reads turn
 * cursor rows straight into MessageModel objects. The Flowable and Single variants bind their
 * arguments at call time and run the query on subscription; the Flowables run it again whenever a
 * watched table changes.
 */
package com.oblera.domain.messaging.database.dao.message;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblera.domain.messaging.database.model.AttachmentModel;
import com.oblera.domain.messaging.database.model.MessageModel;
import com.oblera.domain.messaging.database.typeconverter.AttachmentListConverter;
import com.oblera.domain.messaging.database.typeconverter.DateTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.MapTypeConverter;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Room DAO for the messages table. It maps MessageModel, with its attachments as one JSON list, to
 * the fourteen columns in both directions. Writes and deletes each run in their own transaction and
 * return row counts. Reads either block on the caller's thread or run on subscription through
 * RxJava.
 */
public final class MessagingMessageDAO_Impl extends MessagingMessageDAO {
    /**
     * Every statement, query and transaction in this class goes through this database. Its change
     * tracking also drives the re-runs of the Flowable queries below.
     */
    private final RoomDatabase __db;
    /**
     * Supplies and binds the INSERT OR REPLACE used by insertMessage. It is itself a shared
     * statement, so its compiled form is reused across calls rather than rebuilt per insert.
     */
    private final EntityInsertionAdapter __insertionAdapterOfMessageModel;
    /**
     * Supplies and binds the UPDATE OR REPLACE keyed by id that updateMessage runs through
     * handle().
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessageModel;
    /**
     * A single converter instance serves every Date column: sendDate and message_update_at.
     */
    private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();
    /**
     * Turns the attachment list into the text of the attachments column and back. Both binders,
     * every row reader and __updateAttachmentStatus use it, so a change to its format affects all
     * of them at once.
     */
    private final AttachmentListConverter __attachmentListConverter = new AttachmentListConverter();
    /**
     * Each shared statement hands out its cached compiled statement from acquire when no other
     * caller holds it. Every method that acquires one must release it in finally, or later callers
     * keep getting fresh statements instead.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessages;
    /**
     * Status update keyed by the local id column.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateMessageStatus;
    /**
     * The same status update, keyed by the messageId column, which the binders fill from
     * MessageModel's server id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateMessageStatus_1;
    /**
     * Rewrites one row's attachments column. Only __updateAttachmentStatus uses it, once for each
     * row whose list it changed.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateAttachmentStatus;
    /**
     * Deletes one message by its local id.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;
    /**
     * Deletes all messages of the conversations whose conversationId column equals the bound
     * value.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteMessages;
    /**
     * Deletes all messages of the conversations matched by item id, item type and the partner's
     * user server id.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteMessages_1;
    /**
     * Only wires the adapters and shared statements to the database. Each query text below is
     * compiled when its statement is first acquired, so constructing the DAO runs no SQL.
     */
    public MessagingMessageDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter's query and binder together define how a whole MessageModel becomes
        // one row.
        this.__insertionAdapterOfMessageModel = new EntityInsertionAdapter<MessageModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, and SQLite then assigns a fresh rowid.
                // A new model with getId() 0 is stored under a newly chosen id. A model with
                // getId() 42 is written as row 42, and OR REPLACE first deletes any existing row
                // it conflicts with on a unique key instead of failing.
                return "INSERT OR REPLACE INTO `messages`(`messageId`,`text`,`isDirectionIn`,`type`,`typeAttributes`,`message_status`,`sendDate`,`timestampFromMessageServerId`,`conversation`,`attachments`,`message_update_at`,`clientId`,`id`,`loadPrevious`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
            }

            // Nullable strings and converted values are checked for null before binding, because
            // bindString and bindLong cannot carry a Java null. A null value is bound as NULL
            // instead.
            @Override
            public void bind(SupportSQLiteStatement stmt, MessageModel value) {
                // Column positions 1 to 14 must follow the column list in the INSERT text exactly.
                // Adding a field means updating both the query and this binder.
                if (value.getMessageServerId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMessageServerId());
                }
                if (value.getText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getText());
                }
                final int _tmp;
                // Booleans are stored as 1 or 0. The readers treat any non-zero value as true, so
                // a stored 2 would also read back as true.
                _tmp = (value.isDirectionIn()) ? (1) : (0);
                stmt.bindLong(3, _tmp);
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getType());
                }
                final String _tmp_1;
                // typeAttributes goes through a static MapTypeConverter method, unlike the date
                // and attachment conversions, which use the instances held in fields. A null
                // result is stored as NULL.
                _tmp_1 = MapTypeConverter.stringFromMap(value.getTypeAttributes());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                // status, timestampFromMessageServerId and conversation are primitives bound
                // directly, so this binder never writes NULL into columns 6, 8 or 9.
                stmt.bindLong(6, value.getStatus());
                final Long _tmp_2;
                // The shared date converter turns sendDate into a Long. A null Long is stored as
                // NULL rather than 0, which the readers rely on to give back a null date.
                _tmp_2 = __dateTypeConverter.dateToTimestamp(value.getSendDate());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                stmt.bindLong(8, value.getTimestampFromMessageServerId());
                stmt.bindLong(9, value.getConversation());
                final String _tmp_3;
                // The attachments are stored as one JSON list; no list is stored as NULL.
                _tmp_3 = __attachmentListConverter.stringFromList(value.getAttachments());
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_3);
                }
                final Long _tmp_4;
                // message_update_at holds the model's updateAt, converted the same way as
                // sendDate.
                _tmp_4 = __dateTypeConverter.dateToTimestamp(value.getUpdateAt());
                if (_tmp_4 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_4);
                }
                if (value.getClientId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getClientId());
                }
                // The raw id is bound here. The INSERT text wraps this parameter in nullif, so a
                // value of 0 requests a new rowid.
                stmt.bindLong(13, value.getId());
                final int _tmp_5;
                _tmp_5 = (value.getLoadPrevious()) ? (1) : (0);
                // loadPrevious is stored as 1 or 0 in the last column, position 14.
                stmt.bindLong(14, _tmp_5);
            }
        };
        // handle() binds the model through this binder, runs the UPDATE and returns the number of
        // rows it changed.
        this.__updateAdapterOfMessageModel = new EntityDeletionOrUpdateAdapter<MessageModel>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a unique-key conflict caused by the new values deletes the
                // other row instead of aborting the update. A model whose id matches no row
                // changes nothing, and updateMessage then returns 0.
                return "UPDATE OR REPLACE `messages` SET `messageId` = ?,`text` = ?,`isDirectionIn` = ?,`type` = ?,`typeAttributes` = ?,`message_status` = ?,`sendDate` = ?,`timestampFromMessageServerId` = ?,`conversation` = ?,`attachments` = ?,`message_update_at` = ?,`clientId` = ?,`id` = ?,`loadPrevious` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageModel value) {
                // This binder must keep the same column order as the SET list in the UPDATE text,
                // with parameter 15 as the WHERE key.
                if (value.getMessageServerId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMessageServerId());
                }
                if (value.getText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getText());
                }
                final int _tmp;
                _tmp = (value.isDirectionIn()) ? (1) : (0);
                stmt.bindLong(3, _tmp);
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getType());
                }
                final String _tmp_1;
                _tmp_1 = MapTypeConverter.stringFromMap(value.getTypeAttributes());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                // The primitive columns are bound exactly as in the insert binder, so an update
                // never clears status, timestamp or conversation to NULL.
                stmt.bindLong(6, value.getStatus());
                final Long _tmp_2;
                _tmp_2 = __dateTypeConverter.dateToTimestamp(value.getSendDate());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                stmt.bindLong(8, value.getTimestampFromMessageServerId());
                stmt.bindLong(9, value.getConversation());
                final String _tmp_3;
                // The attachments are stored as one JSON list; no list is stored as NULL.
                _tmp_3 = __attachmentListConverter.stringFromList(value.getAttachments());
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_3);
                }
                final Long _tmp_4;
                _tmp_4 = __dateTypeConverter.dateToTimestamp(value.getUpdateAt());
                if (_tmp_4 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_4);
                }
                if (value.getClientId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getClientId());
                }
                // Column 13 gets the plain id with no nullif here, so an update never asks SQLite
                // for a new rowid. A model with id 0 only updates a row whose id is 0.
                stmt.bindLong(13, value.getId());
                final int _tmp_5;
                _tmp_5 = (value.getLoadPrevious()) ? (1) : (0);
                stmt.bindLong(14, _tmp_5);
                // Parameter 15 is the WHERE id = ? key. It is bound from the same getId() as
                // column 13, so the row is matched by its current id, and that id is written back
                // unchanged.
                stmt.bindLong(15, value.getId());
            }
        };
        // Empties the messages table. The conversations and partners tables are not touched.
        this.__preparedStmtOfDeleteAllMessages = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from messages";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateMessageStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the status and placeholder 2 the id. That is why
                // updateMessageStatus binds status first even though it is the method's second
                // parameter.
                final String _query = "update messages set message_status = ? where id == ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateMessageStatus_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // In SQL, NULL never compares equal, so a null messageId bound here updates no row
                // and the method returns 0.
                final String _query = "update messages set message_status = ? where messageId == ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateAttachmentStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The attachments (and their status) live in one JSON column: a status change
                // rewrites that column of the row (see __updateAttachmentStatus).
                final String _query = "update messages set attachments = ? where id == ?";
                // Only the id parameter chooses the row, so a rewrite touches the one message read
                // by the loop in __updateAttachmentStatus and no other.
                return _query;
            }
        };
        this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the row with this local id. The count is 0 when no such row exists.
                final String _query = "delete from messages where id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteMessages = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The subquery turns the server conversation id into local conversation ids. If it
                // matches no conversation, no message is deleted. The conversation rows themselves
                // are never removed here.
                final String _query = "delete from messages where conversation in (select id from conversations where conversationId = ?)";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteMessages_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders are item id, item type, then the partner's userServerId. That last
                // value is resolved through partners to the local partner ids stored in
                // conversations.partnerId, so two levels of lookup must match before any message
                // goes.
                final String _query = "delete from messages where conversation in (select id from conversations where itemId = ? and itemType = ? and partnerId in (select id from partners where userServerId == ? )) ";
                return _query;
            }
        };
    }

    /**
     * Inserts the row in its own transaction and returns the rowid SQLite reports. For a model
     * with id 0, this return value is the only place the newly assigned id shows up, since the
     * model object itself is not updated.
     */
    @Override
    public long insertMessage(MessageModel message) {
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the transaction back. The caller then sees the exception, not a return
            // value.
            long _result = __insertionAdapterOfMessageModel.insertAndReturnId(message);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows the UPDATE changed: 0 when no row carries the model's id. The
     * count is kept in _total and added to, rather than returned straight from handle().
     */
    @Override
    public int updateMessage(MessageModel message) {
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfMessageModel.handle(message);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns how many rows were removed; an empty table gives 0.
     */
    @Override
    public int deleteAllMessages() {
        // The statement is acquired before the transaction begins and released only after
        // endTransaction. This way no other caller can be handed it while this delete is still
        // using it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMessages.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllMessages.release(_stmt);
        }
    }

    /**
     * Sets message_status on the row with this local id and returns the rows changed, 0 when the
     * id is absent.
     */
    @Override
    public int updateMessageStatus(long messageId, int status) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageStatus.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Binding follows the placeholders, not the parameter list: status goes to ?1 and
            // messageId to ?2. Swapping them would write the id into message_status.
            _stmt.bindLong(_argIndex, status);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, messageId);
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateMessageStatus.release(_stmt);
        }
    }

    /**
     * The same update, keyed by the server id in the messageId column. Every row that shares this
     * messageId value is updated and counted, so the result can exceed 1.
     */
    @Override
    public int updateMessageStatus(String messageId, int status) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageStatus_1.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, status);
            _argIndex = 2;
            // A null server id binds NULL, which matches nothing in 'messageId == ?', so the
            // method returns 0 without error.
            if (messageId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, messageId);
            }
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateMessageStatus_1.release(_stmt);
        }
    }

    /**
     * Sets every attachment of the message with this server id to status, whatever status it had,
     * since no source status is passed. A null id is bound as NULL by SimpleSQLiteQuery, matches
     * no row and yields 0.
     */
    @Override
    public int updateAttachmentStatus(String messageServerId, int status) {
        return __updateAttachmentStatus("messageId == ?", new Object[]{messageServerId}, status, null);
    }

    /**
     * Keyed by the local id. It returns 0 if no such message (with attachments) exists.
     */
    @Override
    public int updateAttachmentStatus(long messageId, int status) {
        // The long id is autoboxed into the argument array. SimpleSQLiteQuery binds it as an
        // integer for 'id == ?'.
        return __updateAttachmentStatus("id == ?", new Object[]{messageId}, status, null);
    }

    /**
     * Returns the number of rows changed: 1 if an attachment of the message had attachmentStatusSrc,
     * otherwise 0. This lets callers detect whether they won the transition.
     */
    @Override
    public int markAttachmentStatusAsIf(long messageId, int attachmentStatusDst, int attachmentStatusSrc) {
        // attachmentStatusSrc is autoboxed into onlyFromStatus. That is what limits the change to
        // attachments currently in the source status, rather than setting all of them.
        return __updateAttachmentStatus("id == ?", new Object[]{messageId}, attachmentStatusDst, attachmentStatusSrc);
    }

    /**
     * Moves every attachment in the source status to the destination status. The returned count is
     * the number of messages moved.
     */
    @Override
    public int markAttachmentStatusAsIf(int attachmentStatusDst, int attachmentStatusSrc) {
        // A null where clause and an empty argument array make the scan cover every message whose
        // attachments column is not NULL. The result is therefore the number of such messages that
        // had at least one attachment in the source status.
        return __updateAttachmentStatus(null, new Object[0], attachmentStatusDst, attachmentStatusSrc);
    }

    /**
     * Sets the status of the attachments of the matching messages (only of those in
     * onlyFromStatus when it is given) and rewrites their attachments column, in one transaction.
     * Messages without attachments are not counted. Returns the number of messages changed.
     */
    private int __updateAttachmentStatus(String _where, Object[] _args, int status, Integer onlyFromStatus) {
        // With _where "id == ?" the SQL becomes "select id, attachments from messages where
        // attachments is not null and id == ?". With a null _where, the only filter is the
        // not-null check. _args must hold exactly one value per placeholder in _where.
        final String _sql = "select id, attachments from messages where attachments is not null"
                + (_where == null ? "" : " and " + _where);
        // Acquired before the transaction and released after it ends, like the other shared
        // statements. It is bound again for each rewritten row inside the loop.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttachmentStatus.acquire();
        // The read and every rewrite share one transaction. An exception anywhere in the loop
        // rolls back the rows already rewritten, and the caller gets the exception instead of a
        // count.
        __db.beginTransaction();
        try {
            int _result = 0;
            // SimpleSQLiteQuery binds each argument by its runtime type: Long as an integer,
            // String as text, null as NULL. The cursor stays open while rows of the same table are
            // rewritten below.
            final Cursor _cursor = __db.query(new SimpleSQLiteQuery(_sql, _args));
            try {
                while (_cursor.moveToNext()) {
                    final long _id = _cursor.getLong(0);
                    // Index 0 is id and index 1 is attachments, following the select list order.
                    // The list is parsed fresh for each row and then changed in place.
                    final List<AttachmentModel> _attachments = __attachmentListConverter.listFromString(_cursor.getString(1));
                    // A row whose text the converter turns into null is skipped. It is neither
                    // rewritten nor counted.
                    if (_attachments == null) {
                        continue;
                    }
                    boolean _changed = false;
                    for (AttachmentModel _attachment : _attachments) {
                        // Without onlyFromStatus every attachment is set. Example: statuses [S, T,
                        // S] with onlyFromStatus S and status U become [U, T, U], and the row is
                        // rewritten. A list without S writes nothing and adds 0. An empty list
                        // never sets _changed. If status equals onlyFromStatus, matching rows are
                        // still rewritten and counted.
                        if (onlyFromStatus == null || _attachment.getStatus() == onlyFromStatus) {
                            _attachment.setStatus(status);
                            _changed = true;
                        }
                    }
                    if (_changed) {
                        // The whole list, including attachments that did not change, is serialised
                        // and written back. The column always holds the full list, never a partial
                        // one.
                        final String _tmp = __attachmentListConverter.stringFromList(_attachments);
                        if (_tmp == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindString(1, _tmp);
                        }
                        // ?2 is the id read from this same cursor row, so only that message is
                        // rewritten.
                        _stmt.bindLong(2, _id);
                        // executeUpdateDelete returns the rows this single UPDATE changed. _result
                        // therefore counts messages, not attachments: three attachments moved in
                        // one message add 1.
                        _result += _stmt.executeUpdateDelete();
                    }
                }
            } finally {
                // The cursor is closed whether or not the loop threw, and before
                // setTransactionSuccessful is reached.
                _cursor.close();
            }
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Releasing after endTransaction keeps the statement out of other callers' hands until
            // the transaction is over.
            __preparedStmtOfUpdateAttachmentStatus.release(_stmt);
        }
    }

    /**
     * Deletes one message by local id and returns 0 or the number of rows removed.
     */
    @Override
    public int deleteMessage(long messageId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // The local id is the only argument. No subquery is involved, so related conversation
            // rows are not touched.
            _stmt.bindLong(_argIndex, messageId);
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteMessage.release(_stmt);
        }
    }

    /**
     * Deletes by server conversation id. A null id binds NULL, matches no conversation and deletes
     * nothing.
     */
    @Override
    public int deleteMessages(String conversationServerId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessages.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (conversationServerId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, conversationServerId);
            }
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteMessages.release(_stmt);
        }
    }

    /**
     * Arguments are bound in the order itemId, itemType, partnerId to match this query. The read
     * queries further down put itemType before itemId, so the order must be checked for each query
     * separately.
     */
    @Override
    public int deleteMessages(String itemId, String itemType, String partnerId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessages_1.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (itemId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, itemId);
            }
            _argIndex = 2;
            if (itemType == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, itemType);
            }
            _argIndex = 3;
            // partnerId is compared with partners.userServerId, not with conversations.partnerId
            // directly, so the caller passes a user server id here.
            if (partnerId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, partnerId);
            }
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteMessages_1.release(_stmt);
        }
    }

    /**
     * Returns a Flowable that runs the query when subscribed and again each time Room reports a
     * change to messages or conversations. Each emission is a new list, newest timestamp first. It
     * is empty when the conversation is unknown.
     */
    @Override
    public Flowable<List<MessageModel>> getMessagesFromConversationIdFlowable(
            String conversationServerId) {
        final String _sql = "select * from messages where conversation in  (select id from conversations where conversationId == ?)  order by timestampFromMessageServerId desc";
        // Arguments are bound once, here, before anyone subscribes. The same bound query is reused
        // on every later run of call(), so the filter cannot change for this Flowable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationServerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationServerId);
        }
        // conversations is watched as well because the subquery reads it. A conversation row that
        // gains or changes its conversationId makes the emitted list change even when messages
        // itself did not.
        return RxRoom.createFlowable(__db, new String[]{"messages","conversations"}, new Callable<List<MessageModel>>() {
            @Override
            public List<MessageModel> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are found by name once per run, before the loop. A missing
                    // column throws IllegalArgumentException from getColumnIndexOrThrow, and the
                    // run fails instead of emitting.
                    final int _cursorIndexOfMessageServerId = _cursor.getColumnIndexOrThrow("messageId");
                    final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
                    final int _cursorIndexOfDirectionIn = _cursor.getColumnIndexOrThrow("isDirectionIn");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfTypeAttributes = _cursor.getColumnIndexOrThrow("typeAttributes");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("message_status");
                    final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sendDate");
                    final int _cursorIndexOfTimestampFromMessageServerId = _cursor.getColumnIndexOrThrow("timestampFromMessageServerId");
                    final int _cursorIndexOfConversation = _cursor.getColumnIndexOrThrow("conversation");
                    final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("message_update_at");
                    final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfLoadPrevious = _cursor.getColumnIndexOrThrow("loadPrevious");
                    final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("attachments");
                    // getCount() only sizes the list. moveToNext starts before the first row, so
                    // the first call lands on row 0 and the loop ends after the last row.
                    final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final List<AttachmentModel> _tmpAttachments;
                        // The attachments column holds the JSON list (NULL: no attachments).
                        _tmpAttachments = __attachmentListConverter.listFromString(_cursor.getString(_cursorIndexOfAttachments));
                        final MessageModel _item;
                        _item = new MessageModel();
                        // The messageId column fills the model's server id, the reverse of the
                        // binders' mapping.
                        _item.setMessageServerId(_cursor.getString(_cursorIndexOfMessageServerId));
                        _item.setText(_cursor.getString(_cursorIndexOfText));
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDirectionIn) != 0;
                        _item.setDirectionIn(_tmp_1);
                        _item.setType(_cursor.getString(_cursorIndexOfType));
                        final Map<String, String> _tmp_2;
                        _tmp_2 = MapTypeConverter.mapFromString(_cursor.getString(_cursorIndexOfTypeAttributes));
                        _item.setTypeAttributes(_tmp_2);
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmp_3);
                        final Long _tmp_4;
                        // isNull is checked first because getLong returns a primitive and cannot
                        // represent NULL. A missing date thus reaches fromTimestamp as null.
                        if (_cursor.isNull(_cursorIndexOfSendDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfSendDate);
                        }
                        _item.setSendDate(__dateTypeConverter.fromTimestamp(_tmp_4));
                        final long _tmp_5;
                        // timestampFromMessageServerId, conversation and id are read as primitives
                        // with no NULL check, matching the binders, which always write numbers
                        // there.
                        _tmp_5 = _cursor.getLong(_cursorIndexOfTimestampFromMessageServerId);
                        _item.setTimestampFromMessageServerId(_tmp_5);
                        final long _tmp_6;
                        _tmp_6 = _cursor.getLong(_cursorIndexOfConversation);
                        _item.setConversation(_tmp_6);
                        final Long _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getLong(_cursorIndexOfUpdateAt);
                        }
                        _item.setUpdateAt(__dateTypeConverter.fromTimestamp(_tmp_8));
                        final String _tmp_9;
                        _tmp_9 = _cursor.getString(_cursorIndexOfClientId);
                        _item.setClientId(_tmp_9);
                        final long _tmp_10;
                        _tmp_10 = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmp_10);
                        final boolean _tmp_11;
                        // Any non-zero value reads as true, the inverse of the binders' 1 or 0.
                        _tmp_11 = _cursor.getInt(_cursorIndexOfLoadPrevious) != 0;
                        _item.setLoadPrevious(_tmp_11);
                        // The attachments are set last; null when the column was NULL.
                        _item.setAttachments(_tmpAttachments);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Each run closes its own cursor. The bound query stays alive for the next
                    // run.
                    _cursor.close();
                }
            }

            // The pooled RoomSQLiteQuery is given back only when this callable is
            // garbage-collected. It cannot be released after a run, because every later re-run of
            // call() still needs its bound arguments.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The same live list as the method above, but the conversation is found by itemType, itemId
     * and the partner's userServerId. partners is watched too, because the nested subquery reads
     * it.
     */
    @Override
    public Flowable<List<MessageModel>> getMessagesFromConversationInfoFlowable(String itemType,
                                                                                String itemId,
                                                                                String userId) {
        // Placeholders run itemType, itemId, userId, matching the three bind steps below. A null
        // in any of them matches no row, so the Flowable emits empty lists.
        final String _sql = "select * from messages where conversation in  (select id from conversations where itemType == ? and itemId == ? and partnerId in (select id from partners where userServerId = ?))  order by timestampFromMessageServerId desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (itemType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemType);
        }
        _argIndex = 2;
        if (itemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemId);
        }
        _argIndex = 3;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // A change to any of the three watched tables runs call() again and emits a fresh list,
        // even when the change does not affect this conversation.
        return RxRoom.createFlowable(__db, new String[]{"messages","conversations","partners"}, new Callable<List<MessageModel>>() {
            @Override
            public List<MessageModel> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfMessageServerId = _cursor.getColumnIndexOrThrow("messageId");
                    final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
                    final int _cursorIndexOfDirectionIn = _cursor.getColumnIndexOrThrow("isDirectionIn");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfTypeAttributes = _cursor.getColumnIndexOrThrow("typeAttributes");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("message_status");
                    final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sendDate");
                    final int _cursorIndexOfTimestampFromMessageServerId = _cursor.getColumnIndexOrThrow("timestampFromMessageServerId");
                    final int _cursorIndexOfConversation = _cursor.getColumnIndexOrThrow("conversation");
                    final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("message_update_at");
                    final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfLoadPrevious = _cursor.getColumnIndexOrThrow("loadPrevious");
                    final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("attachments");
                    // Rows arrive newest first, so index 0 of the emitted list is the newest
                    // message of the matched conversations.
                    final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final List<AttachmentModel> _tmpAttachments;
                        // The attachments column holds the JSON list (NULL: no attachments).
                        _tmpAttachments = __attachmentListConverter.listFromString(_cursor.getString(_cursorIndexOfAttachments));
                        final MessageModel _item;
                        _item = new MessageModel();
                        _item.setMessageServerId(_cursor.getString(_cursorIndexOfMessageServerId));
                        _item.setText(_cursor.getString(_cursorIndexOfText));
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDirectionIn) != 0;
                        _item.setDirectionIn(_tmp_1);
                        _item.setType(_cursor.getString(_cursorIndexOfType));
                        final Map<String, String> _tmp_2;
                        _tmp_2 = MapTypeConverter.mapFromString(_cursor.getString(_cursorIndexOfTypeAttributes));
                        _item.setTypeAttributes(_tmp_2);
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                        // message_status is copied as read, without any check against a known set
                        // of values.
                        _item.setStatus(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfSendDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfSendDate);
                        }
                        _item.setSendDate(__dateTypeConverter.fromTimestamp(_tmp_4));
                        final long _tmp_5;
                        _tmp_5 = _cursor.getLong(_cursorIndexOfTimestampFromMessageServerId);
                        _item.setTimestampFromMessageServerId(_tmp_5);
                        final long _tmp_6;
                        _tmp_6 = _cursor.getLong(_cursorIndexOfConversation);
                        _item.setConversation(_tmp_6);
                        final Long _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getLong(_cursorIndexOfUpdateAt);
                        }
                        _item.setUpdateAt(__dateTypeConverter.fromTimestamp(_tmp_8));
                        final String _tmp_9;
                        _tmp_9 = _cursor.getString(_cursorIndexOfClientId);
                        _item.setClientId(_tmp_9);
                        final long _tmp_10;
                        _tmp_10 = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfLoadPrevious) != 0;
                        _item.setLoadPrevious(_tmp_11);
                        // Attachments are set from the list parsed at the start of this row, which
                        // is null when the column was NULL.
                        _item.setAttachments(_tmpAttachments);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing here leaves the bound statement for the next run; it is released
                    // only by finalize below.
                    _cursor.close();
                }
            }

            // As in the method above, release is tied to garbage collection of the callable, not
            // to unsubscription.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * A blocking read on the caller's thread, by the local conversation key with no subquery. It
     * returns an empty list, never null, when nothing matches, and it does not follow later
     * changes.
     */
    @Override
    public List<MessageModel> getMessagesFromConversationId(long conversationId) {
        final String _sql = "select * from messages where conversation == ? order by timestampFromMessageServerId desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, conversationId);
        // The query runs immediately, unlike the Flowable and Single methods. Calling this on
        // Android's main thread is subject to Room's main-thread check.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfMessageServerId = _cursor.getColumnIndexOrThrow("messageId");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
            final int _cursorIndexOfDirectionIn = _cursor.getColumnIndexOrThrow("isDirectionIn");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTypeAttributes = _cursor.getColumnIndexOrThrow("typeAttributes");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("message_status");
            final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sendDate");
            final int _cursorIndexOfTimestampFromMessageServerId = _cursor.getColumnIndexOrThrow("timestampFromMessageServerId");
            final int _cursorIndexOfConversation = _cursor.getColumnIndexOrThrow("conversation");
            final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("message_update_at");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLoadPrevious = _cursor.getColumnIndexOrThrow("loadPrevious");
            final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("attachments");
            // The list is ordered newest first by timestampFromMessageServerId. Ties keep whatever
            // order SQLite returns.
            final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final List<AttachmentModel> _tmpAttachments;
                        // The attachments column holds the JSON list (NULL: no attachments).
                        _tmpAttachments = __attachmentListConverter.listFromString(_cursor.getString(_cursorIndexOfAttachments));
                final MessageModel _item;
                _item = new MessageModel();
                _item.setMessageServerId(_cursor.getString(_cursorIndexOfMessageServerId));
                _item.setText(_cursor.getString(_cursorIndexOfText));
                final boolean _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDirectionIn) != 0;
                _item.setDirectionIn(_tmp_1);
                _item.setType(_cursor.getString(_cursorIndexOfType));
                final Map<String, String> _tmp_2;
                _tmp_2 = MapTypeConverter.mapFromString(_cursor.getString(_cursorIndexOfTypeAttributes));
                _item.setTypeAttributes(_tmp_2);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmp_3);
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfSendDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfSendDate);
                }
                _item.setSendDate(__dateTypeConverter.fromTimestamp(_tmp_4));
                final long _tmp_5;
                _tmp_5 = _cursor.getLong(_cursorIndexOfTimestampFromMessageServerId);
                _item.setTimestampFromMessageServerId(_tmp_5);
                final long _tmp_6;
                _tmp_6 = _cursor.getLong(_cursorIndexOfConversation);
                _item.setConversation(_tmp_6);
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfUpdateAt);
                }
                // message_update_at becomes updateAt; a NULL column gives the converter a null
                // Long.
                _item.setUpdateAt(__dateTypeConverter.fromTimestamp(_tmp_8));
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfClientId);
                _item.setClientId(_tmp_9);
                final long _tmp_10;
                _tmp_10 = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmp_10);
                final boolean _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfLoadPrevious) != 0;
                _item.setLoadPrevious(_tmp_11);
                _item.setAttachments(_tmpAttachments);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The query has finished once this method returns, so the cursor and the pooled
            // statement are both released here, not in a finalize method.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads only the newest timestampFromMessageServerId of the conversation, not whole rows.
     */
    @Override
    public long getLastMessageDateFromConversationId(long conversationId) {
        final String _sql = "select timestampFromMessageServerId from messages where conversation == ? order by timestampFromMessageServerId desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, conversationId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final long _result;
            // 0L is returned both for a conversation with no messages and for one whose newest
            // stored timestamp is 0. Callers cannot tell these two cases apart from the value
            // alone.
            if(_cursor.moveToFirst()) {
                // Column 0 is the single selected column, so no name lookup is needed.
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The blocking counterpart of getMessagesFromConversationIdFlowable, with the same SQL. It
     * returns a one-off snapshot taken on the caller's thread.
     */
    @Override
    public List<MessageModel> getMessagesFromConversationServerId(String conversationServerId) {
        final String _sql = "select * from messages where conversation in  (select id from conversations where conversationId == ?)  order by timestampFromMessageServerId desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null server id matches no conversation and yields an empty list.
        if (conversationServerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationServerId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfMessageServerId = _cursor.getColumnIndexOrThrow("messageId");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
            final int _cursorIndexOfDirectionIn = _cursor.getColumnIndexOrThrow("isDirectionIn");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTypeAttributes = _cursor.getColumnIndexOrThrow("typeAttributes");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("message_status");
            final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sendDate");
            final int _cursorIndexOfTimestampFromMessageServerId = _cursor.getColumnIndexOrThrow("timestampFromMessageServerId");
            final int _cursorIndexOfConversation = _cursor.getColumnIndexOrThrow("conversation");
            final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("message_update_at");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLoadPrevious = _cursor.getColumnIndexOrThrow("loadPrevious");
            final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("attachments");
            // The list is sized from the cursor count and filled newest first.
            final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final List<AttachmentModel> _tmpAttachments;
                        // The attachments column holds the JSON list (NULL: no attachments).
                        _tmpAttachments = __attachmentListConverter.listFromString(_cursor.getString(_cursorIndexOfAttachments));
                final MessageModel _item;
                _item = new MessageModel();
                _item.setMessageServerId(_cursor.getString(_cursorIndexOfMessageServerId));
                _item.setText(_cursor.getString(_cursorIndexOfText));
                final boolean _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDirectionIn) != 0;
                _item.setDirectionIn(_tmp_1);
                _item.setType(_cursor.getString(_cursorIndexOfType));
                final Map<String, String> _tmp_2;
                _tmp_2 = MapTypeConverter.mapFromString(_cursor.getString(_cursorIndexOfTypeAttributes));
                _item.setTypeAttributes(_tmp_2);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmp_3);
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfSendDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfSendDate);
                }
                _item.setSendDate(__dateTypeConverter.fromTimestamp(_tmp_4));
                final long _tmp_5;
                _tmp_5 = _cursor.getLong(_cursorIndexOfTimestampFromMessageServerId);
                _item.setTimestampFromMessageServerId(_tmp_5);
                final long _tmp_6;
                _tmp_6 = _cursor.getLong(_cursorIndexOfConversation);
                _item.setConversation(_tmp_6);
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfUpdateAt);
                }
                _item.setUpdateAt(__dateTypeConverter.fromTimestamp(_tmp_8));
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfClientId);
                _item.setClientId(_tmp_9);
                final long _tmp_10;
                _tmp_10 = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmp_10);
                final boolean _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfLoadPrevious) != 0;
                _item.setLoadPrevious(_tmp_11);
                _item.setAttachments(_tmpAttachments);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row with this server id, or null. Because limit 1 has no order by, SQLite
     * chooses among several rows that share a messageId.
     */
    @Override
    public MessageModel getMessageFromServerId(String messageServerId) {
        final String _sql = "select * from messages where messageId == ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (messageServerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, messageServerId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfMessageServerId = _cursor.getColumnIndexOrThrow("messageId");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
            final int _cursorIndexOfDirectionIn = _cursor.getColumnIndexOrThrow("isDirectionIn");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTypeAttributes = _cursor.getColumnIndexOrThrow("typeAttributes");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("message_status");
            final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sendDate");
            final int _cursorIndexOfTimestampFromMessageServerId = _cursor.getColumnIndexOrThrow("timestampFromMessageServerId");
            final int _cursorIndexOfConversation = _cursor.getColumnIndexOrThrow("conversation");
            final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("message_update_at");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLoadPrevious = _cursor.getColumnIndexOrThrow("loadPrevious");
            final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("attachments");
            final MessageModel _result;
            // moveToFirst is false on an empty result, so the method returns null rather than
            // throwing.
            if(_cursor.moveToFirst()) {
                final List<AttachmentModel> _tmpAttachments;
                        // The attachments column holds the JSON list (NULL: no attachments).
                        _tmpAttachments = __attachmentListConverter.listFromString(_cursor.getString(_cursorIndexOfAttachments));
                _result = new MessageModel();
                _result.setMessageServerId(_cursor.getString(_cursorIndexOfMessageServerId));
                _result.setText(_cursor.getString(_cursorIndexOfText));
                final boolean _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDirectionIn) != 0;
                _result.setDirectionIn(_tmp_1);
                _result.setType(_cursor.getString(_cursorIndexOfType));
                final Map<String, String> _tmp_2;
                _tmp_2 = MapTypeConverter.mapFromString(_cursor.getString(_cursorIndexOfTypeAttributes));
                _result.setTypeAttributes(_tmp_2);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmp_3);
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfSendDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfSendDate);
                }
                _result.setSendDate(__dateTypeConverter.fromTimestamp(_tmp_4));
                final long _tmp_5;
                _tmp_5 = _cursor.getLong(_cursorIndexOfTimestampFromMessageServerId);
                _result.setTimestampFromMessageServerId(_tmp_5);
                final long _tmp_6;
                _tmp_6 = _cursor.getLong(_cursorIndexOfConversation);
                _result.setConversation(_tmp_6);
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfUpdateAt);
                }
                _result.setUpdateAt(__dateTypeConverter.fromTimestamp(_tmp_8));
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfClientId);
                _result.setClientId(_tmp_9);
                final long _tmp_10;
                _tmp_10 = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmp_10);
                final boolean _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfLoadPrevious) != 0;
                _result.setLoadPrevious(_tmp_11);
                _result.setAttachments(_tmpAttachments);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The same single-row lookup by clientId. A null clientId matches no row and returns null.
     * Duplicate clientId values are resolved by SQLite, as in the method above.
     */
    @Override
    public MessageModel getMessageFromClientId(String clientId) {
        final String _sql = "select * from messages where clientId == ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (clientId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, clientId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfMessageServerId = _cursor.getColumnIndexOrThrow("messageId");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
            final int _cursorIndexOfDirectionIn = _cursor.getColumnIndexOrThrow("isDirectionIn");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTypeAttributes = _cursor.getColumnIndexOrThrow("typeAttributes");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("message_status");
            final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sendDate");
            final int _cursorIndexOfTimestampFromMessageServerId = _cursor.getColumnIndexOrThrow("timestampFromMessageServerId");
            final int _cursorIndexOfConversation = _cursor.getColumnIndexOrThrow("conversation");
            final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("message_update_at");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLoadPrevious = _cursor.getColumnIndexOrThrow("loadPrevious");
            final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("attachments");
            final MessageModel _result;
            // Only the first row is read; limit 1 already guarantees there is at most one.
            if(_cursor.moveToFirst()) {
                final List<AttachmentModel> _tmpAttachments;
                        // The attachments column holds the JSON list (NULL: no attachments).
                        _tmpAttachments = __attachmentListConverter.listFromString(_cursor.getString(_cursorIndexOfAttachments));
                _result = new MessageModel();
                _result.setMessageServerId(_cursor.getString(_cursorIndexOfMessageServerId));
                _result.setText(_cursor.getString(_cursorIndexOfText));
                final boolean _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDirectionIn) != 0;
                _result.setDirectionIn(_tmp_1);
                _result.setType(_cursor.getString(_cursorIndexOfType));
                final Map<String, String> _tmp_2;
                _tmp_2 = MapTypeConverter.mapFromString(_cursor.getString(_cursorIndexOfTypeAttributes));
                _result.setTypeAttributes(_tmp_2);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmp_3);
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfSendDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfSendDate);
                }
                _result.setSendDate(__dateTypeConverter.fromTimestamp(_tmp_4));
                final long _tmp_5;
                _tmp_5 = _cursor.getLong(_cursorIndexOfTimestampFromMessageServerId);
                _result.setTimestampFromMessageServerId(_tmp_5);
                final long _tmp_6;
                _tmp_6 = _cursor.getLong(_cursorIndexOfConversation);
                _result.setConversation(_tmp_6);
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfUpdateAt);
                }
                _result.setUpdateAt(__dateTypeConverter.fromTimestamp(_tmp_8));
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfClientId);
                _result.setClientId(_tmp_9);
                final long _tmp_10;
                _tmp_10 = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmp_10);
                final boolean _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfLoadPrevious) != 0;
                _result.setLoadPrevious(_tmp_11);
                _result.setAttachments(_tmpAttachments);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * A deferred lookup: the argument is bound now and the query runs on each subscription. An
     * absent row ends the Single with an error instead of a value.
     */
    @Override
    public Single<MessageModel> getMessageFromServerIdSingle(String messageServerId) {
        final String _sql = "select * from messages where messageId == ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (messageServerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, messageServerId);
        }
        // Each subscription runs call() again with the same bound query, so resubscribing reads
        // the current row.
        return Single.fromCallable(new Callable<MessageModel>() {
            @Override
            public MessageModel call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfMessageServerId = _cursor.getColumnIndexOrThrow("messageId");
                    final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
                    final int _cursorIndexOfDirectionIn = _cursor.getColumnIndexOrThrow("isDirectionIn");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfTypeAttributes = _cursor.getColumnIndexOrThrow("typeAttributes");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("message_status");
                    final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sendDate");
                    final int _cursorIndexOfTimestampFromMessageServerId = _cursor.getColumnIndexOrThrow("timestampFromMessageServerId");
                    final int _cursorIndexOfConversation = _cursor.getColumnIndexOrThrow("conversation");
                    final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("message_update_at");
                    final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfLoadPrevious = _cursor.getColumnIndexOrThrow("loadPrevious");
                    final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("attachments");
                    final MessageModel _result;
                    if(_cursor.moveToFirst()) {
                        final List<AttachmentModel> _tmpAttachments;
                        // The attachments column holds the JSON list (NULL: no attachments).
                        _tmpAttachments = __attachmentListConverter.listFromString(_cursor.getString(_cursorIndexOfAttachments));
                        _result = new MessageModel();
                        _result.setMessageServerId(_cursor.getString(_cursorIndexOfMessageServerId));
                        _result.setText(_cursor.getString(_cursorIndexOfText));
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDirectionIn) != 0;
                        _result.setDirectionIn(_tmp_1);
                        _result.setType(_cursor.getString(_cursorIndexOfType));
                        final Map<String, String> _tmp_2;
                        _tmp_2 = MapTypeConverter.mapFromString(_cursor.getString(_cursorIndexOfTypeAttributes));
                        _result.setTypeAttributes(_tmp_2);
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                        _result.setStatus(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfSendDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfSendDate);
                        }
                        _result.setSendDate(__dateTypeConverter.fromTimestamp(_tmp_4));
                        final long _tmp_5;
                        _tmp_5 = _cursor.getLong(_cursorIndexOfTimestampFromMessageServerId);
                        _result.setTimestampFromMessageServerId(_tmp_5);
                        final long _tmp_6;
                        _tmp_6 = _cursor.getLong(_cursorIndexOfConversation);
                        _result.setConversation(_tmp_6);
                        final Long _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getLong(_cursorIndexOfUpdateAt);
                        }
                        _result.setUpdateAt(__dateTypeConverter.fromTimestamp(_tmp_8));
                        final String _tmp_9;
                        _tmp_9 = _cursor.getString(_cursorIndexOfClientId);
                        _result.setClientId(_tmp_9);
                        final long _tmp_10;
                        _tmp_10 = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfLoadPrevious) != 0;
                        _result.setLoadPrevious(_tmp_11);
                        _result.setAttachments(_tmpAttachments);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so an absent row is reported as
                    // EmptyResultSetException. Subscribers must handle this error for unknown ids.
                    if (_result == null) {
                        // The exception message contains the SQL text with its placeholder, not
                        // the bound server id.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is released only when the callable is collected, since any later
            // subscription still uses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the newest message of the conversation that already has a server id, or null when
     * there is none.
     */
    @Override
    public MessageModel getNewestMessageWithServerIdFromConversationServerId(
            String conversationServerId) {
        // Example: messages with timestamps 30 (messageId NULL), 20 and 10 (both with a messageId)
        // give the row with 20. The newer row is skipped by 'messageId is not null'.
        final String _sql = "select * from messages where conversation in  (select id from conversations where conversationId == ?) and messageId is not null order by timestampFromMessageServerId desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationServerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationServerId);
        }
        // Blocking, on the caller's thread; the subquery resolves the conversation before
        // filtering and sorting.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfMessageServerId = _cursor.getColumnIndexOrThrow("messageId");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
            final int _cursorIndexOfDirectionIn = _cursor.getColumnIndexOrThrow("isDirectionIn");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTypeAttributes = _cursor.getColumnIndexOrThrow("typeAttributes");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("message_status");
            final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sendDate");
            final int _cursorIndexOfTimestampFromMessageServerId = _cursor.getColumnIndexOrThrow("timestampFromMessageServerId");
            final int _cursorIndexOfConversation = _cursor.getColumnIndexOrThrow("conversation");
            final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("message_update_at");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLoadPrevious = _cursor.getColumnIndexOrThrow("loadPrevious");
            final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("attachments");
            final MessageModel _result;
            if(_cursor.moveToFirst()) {
                final List<AttachmentModel> _tmpAttachments;
                        // The attachments column holds the JSON list (NULL: no attachments).
                        _tmpAttachments = __attachmentListConverter.listFromString(_cursor.getString(_cursorIndexOfAttachments));
                _result = new MessageModel();
                _result.setMessageServerId(_cursor.getString(_cursorIndexOfMessageServerId));
                _result.setText(_cursor.getString(_cursorIndexOfText));
                final boolean _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDirectionIn) != 0;
                _result.setDirectionIn(_tmp_1);
                _result.setType(_cursor.getString(_cursorIndexOfType));
                final Map<String, String> _tmp_2;
                _tmp_2 = MapTypeConverter.mapFromString(_cursor.getString(_cursorIndexOfTypeAttributes));
                _result.setTypeAttributes(_tmp_2);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmp_3);
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfSendDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfSendDate);
                }
                _result.setSendDate(__dateTypeConverter.fromTimestamp(_tmp_4));
                final long _tmp_5;
                _tmp_5 = _cursor.getLong(_cursorIndexOfTimestampFromMessageServerId);
                _result.setTimestampFromMessageServerId(_tmp_5);
                final long _tmp_6;
                _tmp_6 = _cursor.getLong(_cursorIndexOfConversation);
                _result.setConversation(_tmp_6);
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfUpdateAt);
                }
                _result.setUpdateAt(__dateTypeConverter.fromTimestamp(_tmp_8));
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfClientId);
                _result.setClientId(_tmp_9);
                final long _tmp_10;
                _tmp_10 = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmp_10);
                final boolean _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfLoadPrevious) != 0;
                _result.setLoadPrevious(_tmp_11);
                _result.setAttachments(_tmpAttachments);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The same newest-with-server-id lookup, with the conversation found by itemType, itemId and
     * the partner's userServerId. It returns null when nothing matches.
     */
    @Override
    public MessageModel getNewestMessageWithServerIdFromConversationInfo(String itemType,
                                                                         String itemId,
                                                                         String partnerId) {
        // Placeholder order is itemType, itemId, partnerId, and the bind steps below follow that
        // order. partnerId is compared with partners.userServerId.
        final String _sql = "select * from messages where conversation in  (select id from conversations where itemType == ? and itemId == ? and partnerId in (select id from partners where userServerId = ?))  and messageId is not null order by timestampFromMessageServerId desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (itemType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemType);
        }
        _argIndex = 2;
        if (itemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemId);
        }
        _argIndex = 3;
        if (partnerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, partnerId);
        }
        // The query runs immediately on the caller's thread; limit 1 with the descending sort
        // keeps only the newest qualifying row.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfMessageServerId = _cursor.getColumnIndexOrThrow("messageId");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
            final int _cursorIndexOfDirectionIn = _cursor.getColumnIndexOrThrow("isDirectionIn");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTypeAttributes = _cursor.getColumnIndexOrThrow("typeAttributes");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("message_status");
            final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sendDate");
            final int _cursorIndexOfTimestampFromMessageServerId = _cursor.getColumnIndexOrThrow("timestampFromMessageServerId");
            final int _cursorIndexOfConversation = _cursor.getColumnIndexOrThrow("conversation");
            final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("message_update_at");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLoadPrevious = _cursor.getColumnIndexOrThrow("loadPrevious");
            final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("attachments");
            final MessageModel _result;
            if(_cursor.moveToFirst()) {
                final List<AttachmentModel> _tmpAttachments;
                        // The attachments column holds the JSON list (NULL: no attachments).
                        _tmpAttachments = __attachmentListConverter.listFromString(_cursor.getString(_cursorIndexOfAttachments));
                _result = new MessageModel();
                _result.setMessageServerId(_cursor.getString(_cursorIndexOfMessageServerId));
                _result.setText(_cursor.getString(_cursorIndexOfText));
                final boolean _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDirectionIn) != 0;
                _result.setDirectionIn(_tmp_1);
                _result.setType(_cursor.getString(_cursorIndexOfType));
                final Map<String, String> _tmp_2;
                _tmp_2 = MapTypeConverter.mapFromString(_cursor.getString(_cursorIndexOfTypeAttributes));
                _result.setTypeAttributes(_tmp_2);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmp_3);
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfSendDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfSendDate);
                }
                _result.setSendDate(__dateTypeConverter.fromTimestamp(_tmp_4));
                final long _tmp_5;
                _tmp_5 = _cursor.getLong(_cursorIndexOfTimestampFromMessageServerId);
                _result.setTimestampFromMessageServerId(_tmp_5);
                final long _tmp_6;
                _tmp_6 = _cursor.getLong(_cursorIndexOfConversation);
                _result.setConversation(_tmp_6);
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfUpdateAt);
                }
                _result.setUpdateAt(__dateTypeConverter.fromTimestamp(_tmp_8));
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfClientId);
                _result.setClientId(_tmp_9);
                final long _tmp_10;
                _tmp_10 = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmp_10);
                final boolean _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfLoadPrevious) != 0;
                _result.setLoadPrevious(_tmp_11);
                _result.setAttachments(_tmpAttachments);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * A blocking lookup by local id that returns null when no row exists. getMessage, with the
     * same SQL, reports an absent row as an error instead.
     */
    @Override
    public MessageModel getMessageAtomic(long id) {
        final String _sql = "select * from messages where id == ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Runs at once and releases the pooled query in finally, since nothing outlives this call.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfMessageServerId = _cursor.getColumnIndexOrThrow("messageId");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
            final int _cursorIndexOfDirectionIn = _cursor.getColumnIndexOrThrow("isDirectionIn");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTypeAttributes = _cursor.getColumnIndexOrThrow("typeAttributes");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("message_status");
            final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sendDate");
            final int _cursorIndexOfTimestampFromMessageServerId = _cursor.getColumnIndexOrThrow("timestampFromMessageServerId");
            final int _cursorIndexOfConversation = _cursor.getColumnIndexOrThrow("conversation");
            final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("message_update_at");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLoadPrevious = _cursor.getColumnIndexOrThrow("loadPrevious");
            final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("attachments");
            final MessageModel _result;
            if(_cursor.moveToFirst()) {
                final List<AttachmentModel> _tmpAttachments;
                        // The attachments column holds the JSON list (NULL: no attachments).
                        _tmpAttachments = __attachmentListConverter.listFromString(_cursor.getString(_cursorIndexOfAttachments));
                _result = new MessageModel();
                _result.setMessageServerId(_cursor.getString(_cursorIndexOfMessageServerId));
                _result.setText(_cursor.getString(_cursorIndexOfText));
                final boolean _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDirectionIn) != 0;
                _result.setDirectionIn(_tmp_1);
                _result.setType(_cursor.getString(_cursorIndexOfType));
                final Map<String, String> _tmp_2;
                _tmp_2 = MapTypeConverter.mapFromString(_cursor.getString(_cursorIndexOfTypeAttributes));
                _result.setTypeAttributes(_tmp_2);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmp_3);
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfSendDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfSendDate);
                }
                _result.setSendDate(__dateTypeConverter.fromTimestamp(_tmp_4));
                final long _tmp_5;
                _tmp_5 = _cursor.getLong(_cursorIndexOfTimestampFromMessageServerId);
                _result.setTimestampFromMessageServerId(_tmp_5);
                final long _tmp_6;
                _tmp_6 = _cursor.getLong(_cursorIndexOfConversation);
                _result.setConversation(_tmp_6);
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfUpdateAt);
                }
                _result.setUpdateAt(__dateTypeConverter.fromTimestamp(_tmp_8));
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfClientId);
                _result.setClientId(_tmp_9);
                final long _tmp_10;
                _tmp_10 = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmp_10);
                final boolean _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfLoadPrevious) != 0;
                _result.setLoadPrevious(_tmp_11);
                _result.setAttachments(_tmpAttachments);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The Single version of getMessageAtomic. The query runs at subscription, and an absent id
     * ends the Single with EmptyResultSetException.
     */
    @Override
    public Single<MessageModel> getMessage(long id) {
        final String _sql = "select * from messages where id == ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The id is fixed at bind time; every subscription reads that same id again.
        return Single.fromCallable(new Callable<MessageModel>() {
            @Override
            public MessageModel call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfMessageServerId = _cursor.getColumnIndexOrThrow("messageId");
                    final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
                    final int _cursorIndexOfDirectionIn = _cursor.getColumnIndexOrThrow("isDirectionIn");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfTypeAttributes = _cursor.getColumnIndexOrThrow("typeAttributes");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("message_status");
                    final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sendDate");
                    final int _cursorIndexOfTimestampFromMessageServerId = _cursor.getColumnIndexOrThrow("timestampFromMessageServerId");
                    final int _cursorIndexOfConversation = _cursor.getColumnIndexOrThrow("conversation");
                    final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("message_update_at");
                    final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfLoadPrevious = _cursor.getColumnIndexOrThrow("loadPrevious");
                    final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("attachments");
                    final MessageModel _result;
                    if(_cursor.moveToFirst()) {
                        final List<AttachmentModel> _tmpAttachments;
                        // The attachments column holds the JSON list (NULL: no attachments).
                        _tmpAttachments = __attachmentListConverter.listFromString(_cursor.getString(_cursorIndexOfAttachments));
                        _result = new MessageModel();
                        _result.setMessageServerId(_cursor.getString(_cursorIndexOfMessageServerId));
                        _result.setText(_cursor.getString(_cursorIndexOfText));
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDirectionIn) != 0;
                        _result.setDirectionIn(_tmp_1);
                        _result.setType(_cursor.getString(_cursorIndexOfType));
                        final Map<String, String> _tmp_2;
                        _tmp_2 = MapTypeConverter.mapFromString(_cursor.getString(_cursorIndexOfTypeAttributes));
                        _result.setTypeAttributes(_tmp_2);
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                        _result.setStatus(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfSendDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfSendDate);
                        }
                        _result.setSendDate(__dateTypeConverter.fromTimestamp(_tmp_4));
                        final long _tmp_5;
                        _tmp_5 = _cursor.getLong(_cursorIndexOfTimestampFromMessageServerId);
                        _result.setTimestampFromMessageServerId(_tmp_5);
                        final long _tmp_6;
                        _tmp_6 = _cursor.getLong(_cursorIndexOfConversation);
                        _result.setConversation(_tmp_6);
                        final Long _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getLong(_cursorIndexOfUpdateAt);
                        }
                        _result.setUpdateAt(__dateTypeConverter.fromTimestamp(_tmp_8));
                        final String _tmp_9;
                        _tmp_9 = _cursor.getString(_cursorIndexOfClientId);
                        _result.setClientId(_tmp_9);
                        final long _tmp_10;
                        _tmp_10 = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfLoadPrevious) != 0;
                        _result.setLoadPrevious(_tmp_11);
                        _result.setAttachments(_tmpAttachments);
                    } else {
                        _result = null;
                    }
                    // The null check turns "no row" into an error, because a Single must emit a
                    // value or fail.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is returned to Room's pool only when this callable is
                // garbage-collected.
                _statement.release();
            }
        });
    }

    /**
     * A deferred snapshot of the conversation's messages whose status is in messageStatus. Unlike
     * the other list queries, they are ordered by timestamp ascending, oldest first.
     */
    @Override
    public Single<List<MessageModel>> getIdleMessages(String conversationServerId,
                                                      int[] messageStatus) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select * from messages where conversation in  (select id from conversations where conversationId == ");
        _stringBuilder.append("?");
        _stringBuilder.append(")  and message_status in(");
        // messageStatus must not be null: its length is read while the SQL is built, before any
        // query runs, so a null array throws right here.
        final int _inputSize = messageStatus.length;
        // One placeholder is added per status. Example: {A, B, C} gives "in(?,?,?)" and _argCount
        // 4, and the statuses are bound at 2, 3 and 4. An empty array gives "in()", which SQLite
        // treats as false, so the list comes back empty.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") order by timestampFromMessageServerId");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        // The pooled query is acquired with the total argument count, so it has a slot for the
        // server id and each status.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (conversationServerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationServerId);
        }
        // Status values start at index 2, right after the server conversation id.
        _argIndex = 2;
        for (int _item : messageStatus) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // Unlike the single-message Singles, an empty result is emitted as an empty list, not as
        // an error.
        return Single.fromCallable(new Callable<List<MessageModel>>() {
            @Override
            public List<MessageModel> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfMessageServerId = _cursor.getColumnIndexOrThrow("messageId");
                    final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
                    final int _cursorIndexOfDirectionIn = _cursor.getColumnIndexOrThrow("isDirectionIn");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfTypeAttributes = _cursor.getColumnIndexOrThrow("typeAttributes");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("message_status");
                    final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sendDate");
                    final int _cursorIndexOfTimestampFromMessageServerId = _cursor.getColumnIndexOrThrow("timestampFromMessageServerId");
                    final int _cursorIndexOfConversation = _cursor.getColumnIndexOrThrow("conversation");
                    final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("message_update_at");
                    final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfLoadPrevious = _cursor.getColumnIndexOrThrow("loadPrevious");
                    final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("attachments");
                    // Rows arrive oldest first here, so the last list element is the newest
                    // matching message.
                    final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final List<AttachmentModel> _tmpAttachments;
                        // The attachments column holds the JSON list (NULL: no attachments).
                        _tmpAttachments = __attachmentListConverter.listFromString(_cursor.getString(_cursorIndexOfAttachments));
                        final MessageModel _item;
                        _item = new MessageModel();
                        _item.setMessageServerId(_cursor.getString(_cursorIndexOfMessageServerId));
                        _item.setText(_cursor.getString(_cursorIndexOfText));
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDirectionIn) != 0;
                        _item.setDirectionIn(_tmp_1);
                        _item.setType(_cursor.getString(_cursorIndexOfType));
                        final Map<String, String> _tmp_2;
                        _tmp_2 = MapTypeConverter.mapFromString(_cursor.getString(_cursorIndexOfTypeAttributes));
                        _item.setTypeAttributes(_tmp_2);
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfSendDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfSendDate);
                        }
                        _item.setSendDate(__dateTypeConverter.fromTimestamp(_tmp_4));
                        final long _tmp_5;
                        _tmp_5 = _cursor.getLong(_cursorIndexOfTimestampFromMessageServerId);
                        _item.setTimestampFromMessageServerId(_tmp_5);
                        final long _tmp_6;
                        _tmp_6 = _cursor.getLong(_cursorIndexOfConversation);
                        _item.setConversation(_tmp_6);
                        final Long _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getLong(_cursorIndexOfUpdateAt);
                        }
                        _item.setUpdateAt(__dateTypeConverter.fromTimestamp(_tmp_8));
                        final String _tmp_9;
                        _tmp_9 = _cursor.getString(_cursorIndexOfClientId);
                        _item.setClientId(_tmp_9);
                        final long _tmp_10;
                        _tmp_10 = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfLoadPrevious) != 0;
                        _item.setLoadPrevious(_tmp_11);
                        _item.setAttachments(_tmpAttachments);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound query stays reserved until the callable is collected, because each
                // subscription runs call() again.
                _statement.release();
            }
        });
    }

    /**
     * The same status filter, with the conversation found by itemType, itemId and userServerId.
     * Three fixed placeholders come before the status list.
     */
    @Override
    public Single<List<MessageModel>> getIdleMessages(String itemType, String itemId, String userServerId,
                                                      int[] messageStatus) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select * from messages where conversation in  (select id from conversations where itemType == ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and itemId == ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and partnerId in (select id from partners where userServerId = ");
        _stringBuilder.append("?");
        _stringBuilder.append("))  and message_status in(");
        // As above, messageStatus must be non-null because its length shapes the SQL.
        final int _inputSize = messageStatus.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") order by timestampFromMessageServerId");
        final String _sql = _stringBuilder.toString();
        // Example: two statuses give _argCount 5, with the statuses bound at positions 4 and 5.
        final int _argCount = 3 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (itemType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemType);
        }
        _argIndex = 2;
        if (itemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemId);
        }
        _argIndex = 3;
        if (userServerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userServerId);
        }
        // Status values start at index 4, after the three conversation arguments bound above.
        _argIndex = 4;
        for (int _item : messageStatus) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        return Single.fromCallable(new Callable<List<MessageModel>>() {
            @Override
            public List<MessageModel> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfMessageServerId = _cursor.getColumnIndexOrThrow("messageId");
                    final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
                    final int _cursorIndexOfDirectionIn = _cursor.getColumnIndexOrThrow("isDirectionIn");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfTypeAttributes = _cursor.getColumnIndexOrThrow("typeAttributes");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("message_status");
                    final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sendDate");
                    final int _cursorIndexOfTimestampFromMessageServerId = _cursor.getColumnIndexOrThrow("timestampFromMessageServerId");
                    final int _cursorIndexOfConversation = _cursor.getColumnIndexOrThrow("conversation");
                    final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("message_update_at");
                    final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfLoadPrevious = _cursor.getColumnIndexOrThrow("loadPrevious");
                    final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("attachments");
                    // Each subscription builds a fresh list from a fresh cursor, in ascending
                    // timestamp order.
                    final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final List<AttachmentModel> _tmpAttachments;
                        // The attachments column holds the JSON list (NULL: no attachments).
                        _tmpAttachments = __attachmentListConverter.listFromString(_cursor.getString(_cursorIndexOfAttachments));
                        final MessageModel _item;
                        _item = new MessageModel();
                        _item.setMessageServerId(_cursor.getString(_cursorIndexOfMessageServerId));
                        _item.setText(_cursor.getString(_cursorIndexOfText));
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDirectionIn) != 0;
                        _item.setDirectionIn(_tmp_1);
                        _item.setType(_cursor.getString(_cursorIndexOfType));
                        final Map<String, String> _tmp_2;
                        _tmp_2 = MapTypeConverter.mapFromString(_cursor.getString(_cursorIndexOfTypeAttributes));
                        _item.setTypeAttributes(_tmp_2);
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfSendDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfSendDate);
                        }
                        _item.setSendDate(__dateTypeConverter.fromTimestamp(_tmp_4));
                        final long _tmp_5;
                        _tmp_5 = _cursor.getLong(_cursorIndexOfTimestampFromMessageServerId);
                        _item.setTimestampFromMessageServerId(_tmp_5);
                        final long _tmp_6;
                        _tmp_6 = _cursor.getLong(_cursorIndexOfConversation);
                        _item.setConversation(_tmp_6);
                        final Long _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getLong(_cursorIndexOfUpdateAt);
                        }
                        _item.setUpdateAt(__dateTypeConverter.fromTimestamp(_tmp_8));
                        final String _tmp_9;
                        _tmp_9 = _cursor.getString(_cursorIndexOfClientId);
                        _item.setClientId(_tmp_9);
                        final long _tmp_10;
                        _tmp_10 = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfLoadPrevious) != 0;
                        _item.setLoadPrevious(_tmp_11);
                        _item.setAttachments(_tmpAttachments);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the query is released in finalize below.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}

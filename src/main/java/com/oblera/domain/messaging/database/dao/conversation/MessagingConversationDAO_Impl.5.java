package com.oblera.domain.messaging.database.dao.conversation;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.oblera.domain.messaging.database.model.ConversationModel;
import com.oblera.domain.messaging.database.model.HeaderEmbeddedModel;
import com.oblera.domain.messaging.database.model.RealTimeEmbeddedModel;
import com.oblera.domain.messaging.database.typeconverter.DateTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.IntegrationContextListConverter;
import com.oblera.domain.messaging.database.typeconverter.ListOfStringTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.MessageTemplateListConverter;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessagingConversationDAO_Impl extends MessagingConversationDAO {
    private final RoomDatabase __db;

    private final IntegrationContextListConverter __integrationContextListConverter =
        new IntegrationContextListConverter();

    private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

    private final ListOfStringTypeConverter __listOfStringTypeConverter =
        new ListOfStringTypeConverter();

    private final MessageTemplateListConverter __messageTemplateListConverter =
        new MessageTemplateListConverter();


    @Override
    public List<ConversationModel> getUnsortedConversationListAtomic() {
        // Rows whose initializedStatus is 2 are left out. SQL's != also drops rows where
        // initializedStatus is NULL, since comparing NULL gives NULL rather than true.
        final String _sql = "select * from conversations where initializedStatus != 2 ";
        // The statement comes from a shared pool with no bound arguments. It must be released
        // after the cursor is closed, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        // The finally block closes the cursor and releases the statement even when a column lookup
        // or converter throws. An exception thus leaves neither one held.
        try {
            // Each column index is looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if the table lacks the column, so a renamed column fails
            // here rather than reading the wrong field.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPartnerId = _cursor.getColumnIndexOrThrow("partnerId");
            final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
            final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
            final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("itemPrice");
            final int _cursorIndexOfItemImage = _cursor.getColumnIndexOrThrow("itemImage");
            final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemName");
            final int _cursorIndexOfIntegrationContextList = _cursor.getColumnIndexOrThrow("integrationContextList");
            // The table column conversationId feeds the model's conversationServerId, so the names
            // differ on purpose.
            final int _cursorIndexOfConversationServerId = _cursor.getColumnIndexOrThrow("conversationId");
            final int _cursorIndexOfLastMessagePreview = _cursor.getColumnIndexOrThrow("lastMessagePreview");
            final int _cursorIndexOfLastMessageDate = _cursor.getColumnIndexOrThrow("lastMessageDate");
            final int _cursorIndexOfPageHash = _cursor.getColumnIndexOrThrow("pageHash");
            final int _cursorIndexOfAvailable = _cursor.getColumnIndexOrThrow("isAvailable");
            final int _cursorIndexOfLastMessageAttachmentCount = _cursor.getColumnIndexOrThrow("lastMessageAttachmentCount");
            final int _cursorIndexOfUnreadMessages = _cursor.getColumnIndexOrThrow("unreadMessages");
            final int _cursorIndexOfShouldLoadMoreConversations = _cursor.getColumnIndexOrThrow("shouldLoadMoreConversations");
            final int _cursorIndexOfSelectedToBulkDeletion = _cursor.getColumnIndexOrThrow("selectedToBulkDeletion");
            // The table column itemIntegration holds the string that becomes the
            // itemIntegrationList.
            final int _cursorIndexOfItemIntegrationList = _cursor.getColumnIndexOrThrow("itemIntegration");
            final int _cursorIndexOfInitializedStatus = _cursor.getColumnIndexOrThrow("initializedStatus");
            final int _cursorIndexOfMessageTemplateList = _cursor.getColumnIndexOrThrow("messageTemplateList");
            // Columns with a header_ or realTime_ prefix hold the two embedded objects, flattened
            // into this table.
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("header_title");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("header_content");
            final int _cursorIndexOfShowMoreText = _cursor.getColumnIndexOrThrow("header_showMoreText");
            final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("header_updatedAt");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("realTime_status");
            final int _cursorIndexOfJid = _cursor.getColumnIndexOrThrow("realTime_jid");
            final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("realTime_isTyping");
            // The column name realTime_updateAt is spelled as it stands in the table. Changing it
            // here alone would throw at lookup.
            final int _cursorIndexOfUpdatedAt_1 = _cursor.getColumnIndexOrThrow("realTime_updateAt");
            // The list is presized to the row count. An empty result yields an empty list, never
            // null.
            final List<ConversationModel> _result = new ArrayList<ConversationModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HeaderEmbeddedModel _tmpHeader;
                // The header is null only when all four of its columns are NULL. If any one holds
                // a value, a header is built and the NULL columns become null fields.
                if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfShowMoreText) && _cursor.isNull(_cursorIndexOfUpdatedAt))) {
                    final String _tmpTitle;
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    final String _tmpContent;
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                    final String _tmpShowMoreText;
                    _tmpShowMoreText = _cursor.getString(_cursorIndexOfShowMoreText);
                    final Date _tmpUpdatedAt;
                    // A boxed Long keeps SQL NULL distinct from zero. getLong on a NULL column
                    // would give 0, and the date would become the epoch instead of being passed to
                    // the converter as null.
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    }
                    _tmpUpdatedAt = __dateTypeConverter.fromTimestamp(_tmp);
                    _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_tmpUpdatedAt);
                }  else  {
                    _tmpHeader = null;
                }
                final RealTimeEmbeddedModel _tmpRealTime;
                // The real-time object follows the same rule as the header. It is null only when
                // status, jid, isTyping and the update time are all NULL.
                if (!(_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfJid) && _cursor.isNull(_cursorIndexOfIsTyping) && _cursor.isNull(_cursorIndexOfUpdatedAt_1))) {
                    final String _tmpStatus;
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    final String _tmpJid;
                    _tmpJid = _cursor.getString(_cursorIndexOfJid);
                    final boolean _tmpIsTyping;
                    final int _tmp_1;
                    // A NULL isTyping in an otherwise present real-time row reads as 0, so it
                    // becomes false.
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsTyping);
                    // Booleans are stored as integers, and any nonzero value counts as true. For
                    // example, 1 and 2 both give true.
                    _tmpIsTyping = (_tmp_1 != 0);
                    final Date _tmpUpdatedAt_1;
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt_1);
                    }
                    _tmpUpdatedAt_1 = __dateTypeConverter.fromTimestamp(_tmp_2);
                    _tmpRealTime = new RealTimeEmbeddedModel(_tmpStatus,_tmpJid,_tmpIsTyping,_tmpUpdatedAt_1);
                }  else  {
                    _tmpRealTime = null;
                }
                final ConversationModel _item;
                _item = new ConversationModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpPartnerId;
                _tmpPartnerId = _cursor.getLong(_cursorIndexOfPartnerId);
                _item.setPartnerId(_tmpPartnerId);
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                _item.setItemId(_tmpItemId);
                final String _tmpItemType;
                _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
                _item.setItemType(_tmpItemType);
                final String _tmpItemPrice;
                _tmpItemPrice = _cursor.getString(_cursorIndexOfItemPrice);
                _item.setItemPrice(_tmpItemPrice);
                final String _tmpItemImage;
                _tmpItemImage = _cursor.getString(_cursorIndexOfItemImage);
                _item.setItemImage(_tmpItemImage);
                final String _tmpItemName;
                _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                _item.setItemName(_tmpItemName);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfIntegrationContextList);
                // The stored string is handed straight to the converter, which decides what a NULL
                // column or a malformed value becomes.
                _item.setIntegrationContextList(__integrationContextListConverter.listFromString(_tmp_3));
                final String _tmpConversationServerId;
                _tmpConversationServerId = _cursor.getString(_cursorIndexOfConversationServerId);
                _item.setConversationServerId(_tmpConversationServerId);
                final String _tmpLastMessagePreview;
                _tmpLastMessagePreview = _cursor.getString(_cursorIndexOfLastMessagePreview);
                _item.setLastMessagePreview(_tmpLastMessagePreview);
                final Date _tmpLastMessageDate;
                final Long _tmp_4;
                // lastMessageDate may be NULL. It passes through as null rather than 0, for the
                // same reason as the header date.
                if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfLastMessageDate);
                }
                _tmpLastMessageDate = __dateTypeConverter.fromTimestamp(_tmp_4);
                _item.setLastMessageDate(_tmpLastMessageDate);
                final String _tmpPageHash;
                _tmpPageHash = _cursor.getString(_cursorIndexOfPageHash);
                _item.setPageHash(_tmpPageHash);
                final boolean _tmpIsAvailable;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfAvailable);
                // isAvailable uses the same integer-to-boolean rule: 0 is false and anything else
                // is true.
                _tmpIsAvailable = (_tmp_5 != 0);
                _item.setAvailable(_tmpIsAvailable);
                final int _tmpLastMessageAttachmentCount;
                // Integer columns that are NULL read as 0 here, so the model cannot tell NULL from
                // zero for attachment and unread counts.
                _tmpLastMessageAttachmentCount = _cursor.getInt(_cursorIndexOfLastMessageAttachmentCount);
                _item.setLastMessageAttachmentCount(_tmpLastMessageAttachmentCount);
                final int _tmpUnreadMessages;
                _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
                _item.setUnreadMessages(_tmpUnreadMessages);
                final boolean _tmpShouldLoadMoreConversations;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversations);
                _tmpShouldLoadMoreConversations = (_tmp_6 != 0);
                _item.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversations);
                final boolean _tmpSelectedToBulkDeletion;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfSelectedToBulkDeletion);
                _tmpSelectedToBulkDeletion = (_tmp_7 != 0);
                _item.setSelectedToBulkDeletion(_tmpSelectedToBulkDeletion);
                final List<String> _tmpItemIntegrationList;
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfItemIntegrationList);
                // The item integration list is decoded by the string-list converter, not the one
                // used for integration contexts.
                _tmpItemIntegrationList = __listOfStringTypeConverter.listFromString(_tmp_8);
                _item.setItemIntegrationList(_tmpItemIntegrationList);
                final int _tmpInitializedStatus;
                _tmpInitializedStatus = _cursor.getInt(_cursorIndexOfInitializedStatus);
                _item.setInitializedStatus(_tmpInitializedStatus);
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfMessageTemplateList);
                _item.setMessageTemplateList(__messageTemplateListConverter.listFromString(_tmp_9));
                // The embedded objects are set last. They were built from the same cursor row
                // before the model was created.
                _item.setHeader(_tmpHeader);
                _item.setRealTime(_tmpRealTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled statement is released back.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<List<ConversationModel>> getSingleConversationList() {
        // This runs the same query as getUnsortedConversationListAtomic, with the same filter on
        // initializedStatus. It is wrapped in a Single that defers work until subscription.
        final String _sql = "select * from conversations where initializedStatus != 2 ";
        // The statement is acquired once, when the Single is built, not per subscription. Every
        // subscription re-runs this same statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // fromCallable runs the query on whichever scheduler the subscriber chooses, each time it
        // subscribes. Nothing is read at the moment this method returns.
        return Single.fromCallable(new Callable<List<ConversationModel>>() {
            @Override
            public List<ConversationModel> call() throws Exception {
                // A new cursor is opened on every call. Only the cursor is closed per call; the
                // statement is kept.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfPartnerId = _cursor.getColumnIndexOrThrow("partnerId");
                    final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
                    final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
                    final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("itemPrice");
                    final int _cursorIndexOfItemImage = _cursor.getColumnIndexOrThrow("itemImage");
                    final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemName");
                    final int _cursorIndexOfIntegrationContextList = _cursor.getColumnIndexOrThrow("integrationContextList");
                    final int _cursorIndexOfConversationServerId = _cursor.getColumnIndexOrThrow("conversationId");
                    final int _cursorIndexOfLastMessagePreview = _cursor.getColumnIndexOrThrow("lastMessagePreview");
                    final int _cursorIndexOfLastMessageDate = _cursor.getColumnIndexOrThrow("lastMessageDate");
                    final int _cursorIndexOfPageHash = _cursor.getColumnIndexOrThrow("pageHash");
                    final int _cursorIndexOfAvailable = _cursor.getColumnIndexOrThrow("isAvailable");
                    final int _cursorIndexOfLastMessageAttachmentCount = _cursor.getColumnIndexOrThrow("lastMessageAttachmentCount");
                    final int _cursorIndexOfUnreadMessages = _cursor.getColumnIndexOrThrow("unreadMessages");
                    final int _cursorIndexOfShouldLoadMoreConversations = _cursor.getColumnIndexOrThrow("shouldLoadMoreConversations");
                    final int _cursorIndexOfSelectedToBulkDeletion = _cursor.getColumnIndexOrThrow("selectedToBulkDeletion");
                    final int _cursorIndexOfItemIntegrationList = _cursor.getColumnIndexOrThrow("itemIntegration");
                    final int _cursorIndexOfInitializedStatus = _cursor.getColumnIndexOrThrow("initializedStatus");
                    final int _cursorIndexOfMessageTemplateList = _cursor.getColumnIndexOrThrow("messageTemplateList");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("header_title");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("header_content");
                    final int _cursorIndexOfShowMoreText = _cursor.getColumnIndexOrThrow("header_showMoreText");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("header_updatedAt");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("realTime_status");
                    final int _cursorIndexOfJid = _cursor.getColumnIndexOrThrow("realTime_jid");
                    final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("realTime_isTyping");
                    final int _cursorIndexOfUpdatedAt_1 = _cursor.getColumnIndexOrThrow("realTime_updateAt");
                    // An empty table, or one where every row has initializedStatus 2, emits an
                    // empty list rather than an error.
                    final List<ConversationModel> _result = new ArrayList<ConversationModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HeaderEmbeddedModel _tmpHeader;
                        // The header is null only when all its columns are NULL, as in the atomic
                        // read.
                        if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfShowMoreText) && _cursor.isNull(_cursorIndexOfUpdatedAt))) {
                            final String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            final String _tmpContent;
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                            final String _tmpShowMoreText;
                            _tmpShowMoreText = _cursor.getString(_cursorIndexOfShowMoreText);
                            final Date _tmpUpdatedAt;
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            _tmpUpdatedAt = __dateTypeConverter.fromTimestamp(_tmp);
                            _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_tmpUpdatedAt);
                        }  else  {
                            _tmpHeader = null;
                        }
                        final RealTimeEmbeddedModel _tmpRealTime;
                        // The real-time object is null only when all four realTime_ columns are
                        // NULL.
                        if (!(_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfJid) && _cursor.isNull(_cursorIndexOfIsTyping) && _cursor.isNull(_cursorIndexOfUpdatedAt_1))) {
                            final String _tmpStatus;
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            final String _tmpJid;
                            _tmpJid = _cursor.getString(_cursorIndexOfJid);
                            final boolean _tmpIsTyping;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTyping);
                            _tmpIsTyping = (_tmp_1 != 0);
                            final Date _tmpUpdatedAt_1;
                            final Long _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt_1);
                            }
                            _tmpUpdatedAt_1 = __dateTypeConverter.fromTimestamp(_tmp_2);
                            _tmpRealTime = new RealTimeEmbeddedModel(_tmpStatus,_tmpJid,_tmpIsTyping,_tmpUpdatedAt_1);
                        }  else  {
                            _tmpRealTime = null;
                        }
                        final ConversationModel _item;
                        _item = new ConversationModel();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpPartnerId;
                        _tmpPartnerId = _cursor.getLong(_cursorIndexOfPartnerId);
                        _item.setPartnerId(_tmpPartnerId);
                        final String _tmpItemId;
                        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                        _item.setItemId(_tmpItemId);
                        final String _tmpItemType;
                        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
                        _item.setItemType(_tmpItemType);
                        final String _tmpItemPrice;
                        _tmpItemPrice = _cursor.getString(_cursorIndexOfItemPrice);
                        _item.setItemPrice(_tmpItemPrice);
                        final String _tmpItemImage;
                        _tmpItemImage = _cursor.getString(_cursorIndexOfItemImage);
                        _item.setItemImage(_tmpItemImage);
                        final String _tmpItemName;
                        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                        _item.setItemName(_tmpItemName);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfIntegrationContextList);
                        _item.setIntegrationContextList(__integrationContextListConverter.listFromString(_tmp_3));
                        final String _tmpConversationServerId;
                        _tmpConversationServerId = _cursor.getString(_cursorIndexOfConversationServerId);
                        _item.setConversationServerId(_tmpConversationServerId);
                        final String _tmpLastMessagePreview;
                        _tmpLastMessagePreview = _cursor.getString(_cursorIndexOfLastMessagePreview);
                        _item.setLastMessagePreview(_tmpLastMessagePreview);
                        final Date _tmpLastMessageDate;
                        final Long _tmp_4;
                        // A NULL lastMessageDate reaches the converter as null, not as 0.
                        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfLastMessageDate);
                        }
                        _tmpLastMessageDate = __dateTypeConverter.fromTimestamp(_tmp_4);
                        _item.setLastMessageDate(_tmpLastMessageDate);
                        final String _tmpPageHash;
                        _tmpPageHash = _cursor.getString(_cursorIndexOfPageHash);
                        _item.setPageHash(_tmpPageHash);
                        final boolean _tmpIsAvailable;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfAvailable);
                        _tmpIsAvailable = (_tmp_5 != 0);
                        _item.setAvailable(_tmpIsAvailable);
                        final int _tmpLastMessageAttachmentCount;
                        _tmpLastMessageAttachmentCount = _cursor.getInt(_cursorIndexOfLastMessageAttachmentCount);
                        _item.setLastMessageAttachmentCount(_tmpLastMessageAttachmentCount);
                        final int _tmpUnreadMessages;
                        _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
                        _item.setUnreadMessages(_tmpUnreadMessages);
                        final boolean _tmpShouldLoadMoreConversations;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversations);
                        _tmpShouldLoadMoreConversations = (_tmp_6 != 0);
                        _item.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversations);
                        final boolean _tmpSelectedToBulkDeletion;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfSelectedToBulkDeletion);
                        _tmpSelectedToBulkDeletion = (_tmp_7 != 0);
                        _item.setSelectedToBulkDeletion(_tmpSelectedToBulkDeletion);
                        final List<String> _tmpItemIntegrationList;
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfItemIntegrationList);
                        _tmpItemIntegrationList = __listOfStringTypeConverter.listFromString(_tmp_8);
                        _item.setItemIntegrationList(_tmpItemIntegrationList);
                        final int _tmpInitializedStatus;
                        _tmpInitializedStatus = _cursor.getInt(_cursorIndexOfInitializedStatus);
                        _item.setInitializedStatus(_tmpInitializedStatus);
                        final String _tmp_9;
                        _tmp_9 = _cursor.getString(_cursorIndexOfMessageTemplateList);
                        _item.setMessageTemplateList(__messageTemplateListConverter.listFromString(_tmp_9));
                        _item.setHeader(_tmpHeader);
                        _item.setRealTime(_tmpRealTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement goes back to the pool only when this callable is finalized.
                // It therefore stays held for as long as the Single is reachable, and is not tied
                // to any subscription ending.
                _statement.release();
            }
        });
    }
}

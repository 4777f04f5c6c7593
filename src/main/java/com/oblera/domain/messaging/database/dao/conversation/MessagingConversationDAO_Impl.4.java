package com.oblera.domain.messaging.database.dao.conversation;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import com.oblera.domain.messaging.database.model.ConversationModel;
import com.oblera.domain.messaging.database.model.HeaderEmbeddedModel;
import com.oblera.domain.messaging.database.model.RealTimeEmbeddedModel;
import com.oblera.domain.messaging.database.typeconverter.DateTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.IntegrationContextListConverter;
import com.oblera.domain.messaging.database.typeconverter.ListOfStringTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.MessageTemplateListConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

// Read queries that load conversations from the database and map each row into conversation models.
public final class MessagingConversationDAO_Impl extends MessagingConversationDAO {
    private final RoomDatabase __db;

    private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

    private final IntegrationContextListConverter __integrationContextListConverter = new IntegrationContextListConverter();

    private final ListOfStringTypeConverter __listOfStringTypeConverter = new ListOfStringTypeConverter();

    private final MessageTemplateListConverter __messageTemplateListConverter = new MessageTemplateListConverter();

    @Override
    public Flowable<List<ConversationModel>> getConversationList() {
        // Rows with initializedStatus 2 are left out. A NULL lastMessageDate makes the != test and
        // the ordering use SQLite NULL rules: a NULL initializedStatus fails the filter, and NULL
        // dates sort last in descending order.
        final String _sql = "select * from conversations where initializedStatus != 2 order by lastMessageDate desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flowable re-runs call() each time the "conversations" table changes, so subscribers
        // get a fresh full list after every write to that table.
        return RxRoom.createFlowable(__db, new String[]{"conversations"}, new Callable<List<ConversationModel>>() {
            // The pooled statement is used by every re-run of call(), so it is released only when
            // the Callable is garbage collected, not after each query.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<ConversationModel> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column indexes are looked up once per query, not per row. A missing column
                    // throws IllegalArgumentException before any row is read.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfPartnerId = _cursor.getColumnIndexOrThrow("partnerId");
                    final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
                    final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
                    final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("itemPrice");
                    final int _cursorIndexOfItemImage = _cursor.getColumnIndexOrThrow("itemImage");
                    final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemName");
                    final int _cursorIndexOfIntegrationContextList = _cursor.getColumnIndexOrThrow("integrationContextList");
                    // The "conversationId" column is stored on the model as the conversation
                    // server id, not as its local id.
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
                    final int _cursorIndexOfTyping = _cursor.getColumnIndexOrThrow("realTime_isTyping");
                    final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("realTime_updateAt");
                    // getCount() only presizes the list. An empty result gives an empty list,
                    // never null.
                    final List<ConversationModel> _result = new ArrayList<ConversationModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ConversationModel _item;
                        final HeaderEmbeddedModel _tmpHeader;
                        // The header is null only when all four header_ columns are NULL; if any
                        // one has a value, a header is built and the other fields may still be
                        // null.
                        if (! (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfShowMoreText) && _cursor.isNull(_cursorIndexOfUpdatedAt))) {
                            final String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            final String _tmpContent;
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                            final String _tmpShowMoreText;
                            _tmpShowMoreText = _cursor.getString(_cursorIndexOfShowMoreText);
                            final Date _tmpUpdatedAt;
                            final Long _tmp;
                            // The null check comes before getLong because getLong on NULL would
                            // give 0, which would turn into a real epoch date instead of no date.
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
                        // Same all-NULL rule as the header: one non-null realTime_ column is
                        // enough to create a RealTimeEmbeddedModel.
                        if (! (_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfJid) && _cursor.isNull(_cursorIndexOfTyping) && _cursor.isNull(_cursorIndexOfUpdateAt))) {
                            final String _tmpStatus;
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            final String _tmpJid;
                            _tmpJid = _cursor.getString(_cursorIndexOfJid);
                            final boolean _tmpIsTyping;
                            final int _tmp_1;
                            // getInt on a NULL column returns 0 here, so a row with status or jid
                            // set but realTime_isTyping NULL reads as not typing.
                            _tmp_1 = _cursor.getInt(_cursorIndexOfTyping);
                            _tmpIsTyping = _tmp_1 != 0;
                            final Date _tmpUpdateAt;
                            final Long _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateAt);
                            }
                            _tmpUpdateAt = __dateTypeConverter.fromTimestamp(_tmp_2);
                            _tmpRealTime = new RealTimeEmbeddedModel(_tmpStatus,_tmpJid,_tmpIsTyping,_tmpUpdateAt);
                        }  else  {
                            _tmpRealTime = null;
                        }
                        _item = new ConversationModel();
                        final long _tmpId;
                        // id and partnerId are read as primitive longs, so a NULL in either column
                        // becomes 0.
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
                        // The raw text, possibly null, goes straight to the converter; how null or
                        // empty text is handled is up to IntegrationContextListConverter.
                        _item.setIntegrationContextList(__integrationContextListConverter.listFromString(_tmp_3));
                        final String _tmpConversationServerId;
                        _tmpConversationServerId = _cursor.getString(_cursorIndexOfConversationServerId);
                        _item.setConversationServerId(_tmpConversationServerId);
                        final String _tmpLastMessagePreview;
                        _tmpLastMessagePreview = _cursor.getString(_cursorIndexOfLastMessagePreview);
                        _item.setLastMessagePreview(_tmpLastMessagePreview);
                        final Date _tmpLastMessageDate;
                        final Long _tmp_4;
                        // A NULL lastMessageDate stays null on the model instead of becoming an
                        // epoch date.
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
                        final boolean _tmpAvailable;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfAvailable);
                        // Stored booleans are integers; any non-zero value reads as true and NULL
                        // reads as false.
                        _tmpAvailable = _tmp_5 != 0;
                        _item.setAvailable(_tmpAvailable);
                        final int _tmpLastMessageAttachmentCount;
                        // Counts are read with getInt, so a NULL count becomes 0.
                        _tmpLastMessageAttachmentCount = _cursor.getInt(_cursorIndexOfLastMessageAttachmentCount);
                        _item.setLastMessageAttachmentCount(_tmpLastMessageAttachmentCount);
                        final int _tmpUnreadMessages;
                        _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
                        _item.setUnreadMessages(_tmpUnreadMessages);
                        final boolean _tmpShouldLoadMoreConversations;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversations);
                        _tmpShouldLoadMoreConversations = _tmp_6 != 0;
                        _item.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversations);
                        final boolean _tmpSelectedToBulkDeletion;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfSelectedToBulkDeletion);
                        _tmpSelectedToBulkDeletion = _tmp_7 != 0;
                        _item.setSelectedToBulkDeletion(_tmpSelectedToBulkDeletion);
                        final List<String> _tmpItemIntegrationList;
                        final String _tmp_8;
                        // The "itemIntegration" column feeds the item integration list through the
                        // string-list converter.
                        _tmp_8 = _cursor.getString(_cursorIndexOfItemIntegrationList);
                        _tmpItemIntegrationList = __listOfStringTypeConverter.listFromString(_tmp_8);
                        _item.setItemIntegrationList(_tmpItemIntegrationList);
                        final int _tmpInitializedStatus;
                        // The status is copied as it is; every value except 2 can appear here
                        // because of the query filter.
                        _tmpInitializedStatus = _cursor.getInt(_cursorIndexOfInitializedStatus);
                        _item.setInitializedStatus(_tmpInitializedStatus);
                        final String _tmp_9;
                        _tmp_9 = _cursor.getString(_cursorIndexOfMessageTemplateList);
                        _item.setMessageTemplateList(__messageTemplateListConverter.listFromString(_tmp_9));
                        // The embedded header and real-time parts are attached last and may be
                        // null, following the all-NULL rule above.
                        _item.setHeader(_tmpHeader);
                        _item.setRealTime(_tmpRealTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including a missing column or a
                    // converter that throws, so an exception never leaks it.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public ConversationModel getOldestConversation$messagingagent_release() {
        // Same filter as getConversationList but in ascending order, so this picks the row at the
        // far end of that list. In ascending order SQLite puts NULL lastMessageDate first, so a
        // row with no date wins over dated ones.
        final String _sql = "select * from conversations where initializedStatus != 2 order by lastMessageDate asc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This runs synchronously on the calling thread, unlike the Flowable query above.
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
            final int _cursorIndexOfTyping = _cursor.getColumnIndexOrThrow("realTime_isTyping");
            final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("realTime_updateAt");
            final ConversationModel _result;
            // At most one row comes back because of "limit 1". When no conversation passes the
            // filter, this returns null instead of throwing.
            if(_cursor.moveToFirst()) {
                final ConversationModel _item;
                final HeaderEmbeddedModel _tmpHeader;
                if (! (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfShowMoreText) && _cursor.isNull(_cursorIndexOfUpdatedAt))) {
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
                if (! (_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfJid) && _cursor.isNull(_cursorIndexOfTyping) && _cursor.isNull(_cursorIndexOfUpdateAt))) {
                    final String _tmpStatus;
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    final String _tmpJid;
                    _tmpJid = _cursor.getString(_cursorIndexOfJid);
                    final boolean _tmpIsTyping;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfTyping);
                    _tmpIsTyping = _tmp_1 != 0;
                    final Date _tmpUpdateAt;
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateAt);
                    }
                    _tmpUpdateAt = __dateTypeConverter.fromTimestamp(_tmp_2);
                    _tmpRealTime = new RealTimeEmbeddedModel(_tmpStatus,_tmpJid,_tmpIsTyping,_tmpUpdateAt);
                }  else  {
                    _tmpRealTime = null;
                }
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
                final boolean _tmpAvailable;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfAvailable);
                _tmpAvailable = _tmp_5 != 0;
                _item.setAvailable(_tmpAvailable);
                final int _tmpLastMessageAttachmentCount;
                _tmpLastMessageAttachmentCount = _cursor.getInt(_cursorIndexOfLastMessageAttachmentCount);
                _item.setLastMessageAttachmentCount(_tmpLastMessageAttachmentCount);
                final int _tmpUnreadMessages;
                _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
                _item.setUnreadMessages(_tmpUnreadMessages);
                final boolean _tmpShouldLoadMoreConversations;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversations);
                _tmpShouldLoadMoreConversations = _tmp_6 != 0;
                _item.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversations);
                final boolean _tmpSelectedToBulkDeletion;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfSelectedToBulkDeletion);
                _tmpSelectedToBulkDeletion = _tmp_7 != 0;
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
                _result = _item;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

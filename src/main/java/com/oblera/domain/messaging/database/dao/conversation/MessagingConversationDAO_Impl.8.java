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
import java.util.Date;

// Read queries that load a single conversation row and map its columns, embedded header and
// real-time data, and type-converted fields into a ConversationModel.
public final class MessagingConversationDAO_Impl extends MessagingConversationDAO {
  private final IntegrationContextListConverter __integrationContextListConverter = new IntegrationContextListConverter();

  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  private final ListOfStringTypeConverter __listOfStringTypeConverter = new ListOfStringTypeConverter();

  private final MessageTemplateListConverter __messageTemplateListConverter = new MessageTemplateListConverter();

  private final RoomDatabase __db;

  @Override
  public ConversationModel getConversationByItemIdAndPartnerId$messagingagent_release(String itemId, String userId) {
    // The inner "limit 1" makes the subquery yield at most one partner id, so a user with several
    // partner rows matches only whichever partner SQLite returns first. The outer "limit 1" caps
    // the result at one conversation.
    final String _sql = "select * from conversations where itemId = ? and partnerId in (select id from partners where userServerId = ? " + " limit 1) limit 1";
    // The argument count must equal the number of "?" placeholders in the SQL. Both are 2 here;
    // change them together.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    // A null itemId is bound as SQL NULL. "itemId = NULL" is never true in SQL, so a null argument
    // finds no row and the method returns null.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    _argIndex = 2;
    // A null userId makes the subquery return no ids, so "partnerId in (...)" matches nothing and
    // the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The cursor and the pooled statement are owned here and are released in the finally block on
    // every path, including when mapping throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so their order in the table does not matter. A renamed or
      // missing column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPartnerId = _cursor.getColumnIndexOrThrow("partnerId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("itemPrice");
      final int _cursorIndexOfItemImage = _cursor.getColumnIndexOrThrow("itemImage");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemName");
      final int _cursorIndexOfIntegrationContextList = _cursor.getColumnIndexOrThrow("integrationContextList");
      // The conversationId column fills the conversationServerId property. The local database id
      // is the separate "id" column.
      final int _cursorIndexOfConversationServerId = _cursor.getColumnIndexOrThrow("conversationId");
      final int _cursorIndexOfLastMessagePreview = _cursor.getColumnIndexOrThrow("lastMessagePreview");
      final int _cursorIndexOfLastMessageDate = _cursor.getColumnIndexOrThrow("lastMessageDate");
      final int _cursorIndexOfPageHash = _cursor.getColumnIndexOrThrow("pageHash");
      final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("isAvailable");
      final int _cursorIndexOfLastMessageAttachmentCount = _cursor.getColumnIndexOrThrow("lastMessageAttachmentCount");
      final int _cursorIndexOfUnreadMessages = _cursor.getColumnIndexOrThrow("unreadMessages");
      final int _cursorIndexOfShouldLoadMoreConversations = _cursor.getColumnIndexOrThrow("shouldLoadMoreConversations");
      final int _cursorIndexOfSelectedToBulkDeletion = _cursor.getColumnIndexOrThrow("selectedToBulkDeletion");
      final int _cursorIndexOfItemIntegrationList = _cursor.getColumnIndexOrThrow("itemIntegration");
      final int _cursorIndexOfInitializedStatus = _cursor.getColumnIndexOrThrow("initializedStatus");
      final int _cursorIndexOfMessageTemplateList = _cursor.getColumnIndexOrThrow("messageTemplateList");
      // Columns with the header_ and realTime_ prefixes belong to the two embedded models, which
      // are stored flattened into the conversations table.
      final int _cursorIndexOfHeaderTitle = _cursor.getColumnIndexOrThrow("header_title");
      final int _cursorIndexOfHeaderContent = _cursor.getColumnIndexOrThrow("header_content");
      final int _cursorIndexOfHeaderShowMoreCTA = _cursor.getColumnIndexOrThrow("header_showMoreText");
      final int _cursorIndexOfHeaderDate = _cursor.getColumnIndexOrThrow("header_updatedAt");
      final int _cursorIndexOfRealTimeStatus = _cursor.getColumnIndexOrThrow("realTime_status");
      final int _cursorIndexOfRealTimeJid = _cursor.getColumnIndexOrThrow("realTime_jid");
      final int _cursorIndexOfRealTimeTyping = _cursor.getColumnIndexOrThrow("realTime_isTyping");
      final int _cursorIndexOfRealTimeDate = _cursor.getColumnIndexOrThrow("realTime_updateAt");
      final ConversationModel _result;
      // Only the first row is mapped. An empty result returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final HeaderEmbeddedModel _tmpHeaderEmbeddedModel;
        // The header is null only when all four header columns are null. If any one is set, a
        // HeaderEmbeddedModel is built and the missing fields in it stay null.
        if (_cursor.isNull(_cursorIndexOfHeaderTitle) && _cursor.isNull(_cursorIndexOfHeaderContent) && _cursor.isNull(_cursorIndexOfHeaderShowMoreCTA) && _cursor.isNull(_cursorIndexOfHeaderDate)) {
          _tmpHeaderEmbeddedModel = null;
        } else {
          final String _tmpHeaderTitle;
          if (_cursor.isNull(_cursorIndexOfHeaderTitle)) {
            _tmpHeaderTitle = null;
          } else {
            _tmpHeaderTitle = _cursor.getString(_cursorIndexOfHeaderTitle);
          }
          final String _tmpHeaderContent;
          if (_cursor.isNull(_cursorIndexOfHeaderContent)) {
            _tmpHeaderContent = null;
          } else {
            _tmpHeaderContent = _cursor.getString(_cursorIndexOfHeaderContent);
          }
          final String _tmpHeaderShowMoreCTA;
          if (_cursor.isNull(_cursorIndexOfHeaderShowMoreCTA)) {
            _tmpHeaderShowMoreCTA = null;
          } else {
            _tmpHeaderShowMoreCTA = _cursor.getString(_cursorIndexOfHeaderShowMoreCTA);
          }
          // The timestamp is read into a boxed Long so that a NULL column reaches the converter as
          // null rather than as 0. A 0 would become a real date instead of no date.
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfHeaderDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfHeaderDate);
          }
          final Date _tmpHeaderDate = __dateTypeConverter.fromTimestamp(_tmp);
          _tmpHeaderEmbeddedModel = new HeaderEmbeddedModel(_tmpHeaderTitle,_tmpHeaderContent,_tmpHeaderShowMoreCTA,_tmpHeaderDate);
        }
        final RealTimeEmbeddedModel _tmpRealTimeEmbeddedModel;
        // Same rule as the header: the real-time model exists if at least one of its four columns
        // is non-null.
        if (_cursor.isNull(_cursorIndexOfRealTimeStatus) && _cursor.isNull(_cursorIndexOfRealTimeJid) && _cursor.isNull(_cursorIndexOfRealTimeTyping) && _cursor.isNull(_cursorIndexOfRealTimeDate)) {
          _tmpRealTimeEmbeddedModel = null;
        } else {
          final String _tmpRealTimeStatus;
          if (_cursor.isNull(_cursorIndexOfRealTimeStatus)) {
            _tmpRealTimeStatus = null;
          } else {
            _tmpRealTimeStatus = _cursor.getString(_cursorIndexOfRealTimeStatus);
          }
          final String _tmpRealTimeJid;
          if (_cursor.isNull(_cursorIndexOfRealTimeJid)) {
            _tmpRealTimeJid = null;
          } else {
            _tmpRealTimeJid = _cursor.getString(_cursorIndexOfRealTimeJid);
          }
          final boolean _tmpRealTimeTyping;
          // Typing has no null check. A NULL column is read as 0, so a model built because of
          // another non-null column reports false for typing.
          _tmpRealTimeTyping = _cursor.getInt(_cursorIndexOfRealTimeTyping) != 0;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfRealTimeDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfRealTimeDate);
          }
          final Date _tmpRealTimeDate = __dateTypeConverter.fromTimestamp(_tmp_1);
          _tmpRealTimeEmbeddedModel = new RealTimeEmbeddedModel(_tmpRealTimeStatus,_tmpRealTimeJid,_tmpRealTimeTyping,_tmpRealTimeDate);
        }
        // Both embedded models are built first and attached at the end. Every column read comes
        // from the same current row.
        _result = new ConversationModel();
        final long _tmpId;
        // id and partnerId are read as primitive longs, so a NULL in either column becomes 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpPartnerId;
        _tmpPartnerId = _cursor.getLong(_cursorIndexOfPartnerId);
        _result.setPartnerId(_tmpPartnerId);
        final String _tmpItemId;
        // getString returns null for a NULL column, so plain string fields need no isNull check.
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _result.setItemId(_tmpItemId);
        final String _tmpItemType;
        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        _result.setItemType(_tmpItemType);
        final String _tmpItemPrice;
        _tmpItemPrice = _cursor.getString(_cursorIndexOfItemPrice);
        _result.setItemPrice(_tmpItemPrice);
        final String _tmpItemImage;
        _tmpItemImage = _cursor.getString(_cursorIndexOfItemImage);
        _result.setItemImage(_tmpItemImage);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _result.setItemName(_tmpItemName);
        final String _tmp_2;
        // The raw text is passed to the converter even when it is null, so the converter decides
        // what a NULL integrationContextList becomes.
        _tmp_2 = _cursor.getString(_cursorIndexOfIntegrationContextList);
        _result.setIntegrationContextList(__integrationContextListConverter.listFromString(_tmp_2));
        final String _tmpConversationServerId;
        _tmpConversationServerId = _cursor.getString(_cursorIndexOfConversationServerId);
        _result.setConversationServerId(_tmpConversationServerId);
        final String _tmpLastMessagePreview;
        _tmpLastMessagePreview = _cursor.getString(_cursorIndexOfLastMessagePreview);
        _result.setLastMessagePreview(_tmpLastMessagePreview);
        final Date _tmpLastMessageDate;
        // A NULL lastMessageDate is passed as null, for the same reason as the header date.
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastMessageDate);
        }
        _tmpLastMessageDate = __dateTypeConverter.fromTimestamp(_tmp_3);
        _result.setLastMessageDate(_tmpLastMessageDate);
        final String _tmpPageHash;
        _tmpPageHash = _cursor.getString(_cursorIndexOfPageHash);
        _result.setPageHash(_tmpPageHash);
        final boolean _tmpIsAvailable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAvailable);
        // Booleans are stored as integers. Any non-zero value, not only 1, reads as true, and NULL
        // reads as false.
        _tmpIsAvailable = _tmp_4 != 0;
        _result.setAvailable(_tmpIsAvailable);
        final int _tmpLastMessageAttachmentCount;
        // A NULL count reads as 0.
        _tmpLastMessageAttachmentCount = _cursor.getInt(_cursorIndexOfLastMessageAttachmentCount);
        _result.setLastMessageAttachmentCount(_tmpLastMessageAttachmentCount);
        final int _tmpUnreadMessages;
        _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
        _result.setUnreadMessages(_tmpUnreadMessages);
        final boolean _tmpShouldLoadMoreConversations;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversations);
        _tmpShouldLoadMoreConversations = _tmp_5 != 0;
        _result.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversations);
        final boolean _tmpSelectedToBulkDeletion;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSelectedToBulkDeletion);
        _tmpSelectedToBulkDeletion = _tmp_6 != 0;
        _result.setSelectedToBulkDeletion(_tmpSelectedToBulkDeletion);
        final String _tmp_7;
        // The column is named itemIntegration but fills itemIntegrationList through the
        // string-list converter.
        _tmp_7 = _cursor.getString(_cursorIndexOfItemIntegrationList);
        _result.setItemIntegrationList(__listOfStringTypeConverter.listFromString(_tmp_7));
        final int _tmpInitializedStatus;
        // initializedStatus is copied as a raw int with no range check.
        _tmpInitializedStatus = _cursor.getInt(_cursorIndexOfInitializedStatus);
        _result.setInitializedStatus(_tmpInitializedStatus);
        final String _tmp_8;
        // A NULL template list goes to the converter unchanged.
        _tmp_8 = _cursor.getString(_cursorIndexOfMessageTemplateList);
        _result.setMessageTemplateList(__messageTemplateListConverter.listFromString(_tmp_8));
        _result.setHeader(_tmpHeaderEmbeddedModel);
        _result.setRealTime(_tmpRealTimeEmbeddedModel);
      } else {
        // No matching row gives null. Callers must handle a missing conversation.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to Room's pool. Once released,
      // the statement must not be used again, because the pool may hand it to another query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConversationModel getConversation(String id) {
    // In SQLite, "==" means the same as "=". A null id never matches, so getConversation(null)
    // returns null. conversationId is compared as a string.
    final String _sql = "select * from conversations where conversationId == ? limit 1";
    // One placeholder, so one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Results are handled like the partner lookup: at most one row, mapped field by field, with
    // the cursor and statement released in the finally block.
    final Cursor _cursor = __db.query(_statement);
    try {
      // This column list matches the one in the partner lookup. A schema change has to be
      // reflected in both methods, or one of them throws at column lookup.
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
      final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("isAvailable");
      final int _cursorIndexOfLastMessageAttachmentCount = _cursor.getColumnIndexOrThrow("lastMessageAttachmentCount");
      final int _cursorIndexOfUnreadMessages = _cursor.getColumnIndexOrThrow("unreadMessages");
      final int _cursorIndexOfShouldLoadMoreConversations = _cursor.getColumnIndexOrThrow("shouldLoadMoreConversations");
      final int _cursorIndexOfSelectedToBulkDeletion = _cursor.getColumnIndexOrThrow("selectedToBulkDeletion");
      final int _cursorIndexOfItemIntegrationList = _cursor.getColumnIndexOrThrow("itemIntegration");
      final int _cursorIndexOfInitializedStatus = _cursor.getColumnIndexOrThrow("initializedStatus");
      final int _cursorIndexOfMessageTemplateList = _cursor.getColumnIndexOrThrow("messageTemplateList");
      final int _cursorIndexOfHeaderTitle = _cursor.getColumnIndexOrThrow("header_title");
      final int _cursorIndexOfHeaderContent = _cursor.getColumnIndexOrThrow("header_content");
      final int _cursorIndexOfHeaderShowMoreCTA = _cursor.getColumnIndexOrThrow("header_showMoreText");
      final int _cursorIndexOfHeaderDate = _cursor.getColumnIndexOrThrow("header_updatedAt");
      final int _cursorIndexOfRealTimeStatus = _cursor.getColumnIndexOrThrow("realTime_status");
      final int _cursorIndexOfRealTimeJid = _cursor.getColumnIndexOrThrow("realTime_jid");
      final int _cursorIndexOfRealTimeTyping = _cursor.getColumnIndexOrThrow("realTime_isTyping");
      final int _cursorIndexOfRealTimeDate = _cursor.getColumnIndexOrThrow("realTime_updateAt");
      final ConversationModel _result;
      // Only the first row is used. With no match the method returns null.
      if(_cursor.moveToFirst()) {
        final HeaderEmbeddedModel _tmpHeaderEmbeddedModel;
        // The header is null only when all four header columns are null.
        if (_cursor.isNull(_cursorIndexOfHeaderTitle) && _cursor.isNull(_cursorIndexOfHeaderContent) && _cursor.isNull(_cursorIndexOfHeaderShowMoreCTA) && _cursor.isNull(_cursorIndexOfHeaderDate)) {
          _tmpHeaderEmbeddedModel = null;
        } else {
          final String _tmpHeaderTitle;
          if (_cursor.isNull(_cursorIndexOfHeaderTitle)) {
            _tmpHeaderTitle = null;
          } else {
            _tmpHeaderTitle = _cursor.getString(_cursorIndexOfHeaderTitle);
          }
          final String _tmpHeaderContent;
          if (_cursor.isNull(_cursorIndexOfHeaderContent)) {
            _tmpHeaderContent = null;
          } else {
            _tmpHeaderContent = _cursor.getString(_cursorIndexOfHeaderContent);
          }
          final String _tmpHeaderShowMoreCTA;
          if (_cursor.isNull(_cursorIndexOfHeaderShowMoreCTA)) {
            _tmpHeaderShowMoreCTA = null;
          } else {
            _tmpHeaderShowMoreCTA = _cursor.getString(_cursorIndexOfHeaderShowMoreCTA);
          }
          // A boxed Long keeps a NULL header date distinct from a date at 0.
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfHeaderDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfHeaderDate);
          }
          final Date _tmpHeaderDate = __dateTypeConverter.fromTimestamp(_tmp);
          _tmpHeaderEmbeddedModel = new HeaderEmbeddedModel(_tmpHeaderTitle,_tmpHeaderContent,_tmpHeaderShowMoreCTA,_tmpHeaderDate);
        }
        final RealTimeEmbeddedModel _tmpRealTimeEmbeddedModel;
        // The real-time model is omitted only when all four of its columns are null.
        if (_cursor.isNull(_cursorIndexOfRealTimeStatus) && _cursor.isNull(_cursorIndexOfRealTimeJid) && _cursor.isNull(_cursorIndexOfRealTimeTyping) && _cursor.isNull(_cursorIndexOfRealTimeDate)) {
          _tmpRealTimeEmbeddedModel = null;
        } else {
          final String _tmpRealTimeStatus;
          if (_cursor.isNull(_cursorIndexOfRealTimeStatus)) {
            _tmpRealTimeStatus = null;
          } else {
            _tmpRealTimeStatus = _cursor.getString(_cursorIndexOfRealTimeStatus);
          }
          final String _tmpRealTimeJid;
          if (_cursor.isNull(_cursorIndexOfRealTimeJid)) {
            _tmpRealTimeJid = null;
          } else {
            _tmpRealTimeJid = _cursor.getString(_cursorIndexOfRealTimeJid);
          }
          final boolean _tmpRealTimeTyping;
          // A NULL typing column reads as false.
          _tmpRealTimeTyping = _cursor.getInt(_cursorIndexOfRealTimeTyping) != 0;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfRealTimeDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfRealTimeDate);
          }
          final Date _tmpRealTimeDate = __dateTypeConverter.fromTimestamp(_tmp_1);
          _tmpRealTimeEmbeddedModel = new RealTimeEmbeddedModel(_tmpRealTimeStatus,_tmpRealTimeJid,_tmpRealTimeTyping,_tmpRealTimeDate);
        }
        // The embedded models are attached after all scalar fields have been set.
        _result = new ConversationModel();
        final long _tmpId;
        // NULL ids become 0 because they are read as primitive longs.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpPartnerId;
        _tmpPartnerId = _cursor.getLong(_cursorIndexOfPartnerId);
        _result.setPartnerId(_tmpPartnerId);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _result.setItemId(_tmpItemId);
        final String _tmpItemType;
        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        _result.setItemType(_tmpItemType);
        final String _tmpItemPrice;
        _tmpItemPrice = _cursor.getString(_cursorIndexOfItemPrice);
        _result.setItemPrice(_tmpItemPrice);
        final String _tmpItemImage;
        _tmpItemImage = _cursor.getString(_cursorIndexOfItemImage);
        _result.setItemImage(_tmpItemImage);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _result.setItemName(_tmpItemName);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfIntegrationContextList);
        _result.setIntegrationContextList(__integrationContextListConverter.listFromString(_tmp_2));
        final String _tmpConversationServerId;
        _tmpConversationServerId = _cursor.getString(_cursorIndexOfConversationServerId);
        _result.setConversationServerId(_tmpConversationServerId);
        final String _tmpLastMessagePreview;
        _tmpLastMessagePreview = _cursor.getString(_cursorIndexOfLastMessagePreview);
        _result.setLastMessagePreview(_tmpLastMessagePreview);
        final Date _tmpLastMessageDate;
        final Long _tmp_3;
        // A NULL last-message date reaches the converter as null.
        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastMessageDate);
        }
        _tmpLastMessageDate = __dateTypeConverter.fromTimestamp(_tmp_3);
        _result.setLastMessageDate(_tmpLastMessageDate);
        final String _tmpPageHash;
        _tmpPageHash = _cursor.getString(_cursorIndexOfPageHash);
        _result.setPageHash(_tmpPageHash);
        final boolean _tmpIsAvailable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAvailable);
        // Any non-zero integer means available, and NULL means not available.
        _tmpIsAvailable = _tmp_4 != 0;
        _result.setAvailable(_tmpIsAvailable);
        final int _tmpLastMessageAttachmentCount;
        _tmpLastMessageAttachmentCount = _cursor.getInt(_cursorIndexOfLastMessageAttachmentCount);
        _result.setLastMessageAttachmentCount(_tmpLastMessageAttachmentCount);
        final int _tmpUnreadMessages;
        _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
        _result.setUnreadMessages(_tmpUnreadMessages);
        final boolean _tmpShouldLoadMoreConversations;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversations);
        _tmpShouldLoadMoreConversations = _tmp_5 != 0;
        _result.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversations);
        final boolean _tmpSelectedToBulkDeletion;
        final int _tmp_6;
        // NULL means not selected for bulk deletion.
        _tmp_6 = _cursor.getInt(_cursorIndexOfSelectedToBulkDeletion);
        _tmpSelectedToBulkDeletion = _tmp_6 != 0;
        _result.setSelectedToBulkDeletion(_tmpSelectedToBulkDeletion);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfItemIntegrationList);
        _result.setItemIntegrationList(__listOfStringTypeConverter.listFromString(_tmp_7));
        final int _tmpInitializedStatus;
        _tmpInitializedStatus = _cursor.getInt(_cursorIndexOfInitializedStatus);
        _result.setInitializedStatus(_tmpInitializedStatus);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfMessageTemplateList);
        _result.setMessageTemplateList(__messageTemplateListConverter.listFromString(_tmp_8));
        _result.setHeader(_tmpHeaderEmbeddedModel);
        _result.setRealTime(_tmpRealTimeEmbeddedModel);
      } else {
        // A missing conversation is reported as null, not as an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement avoids handing a pooled statement back
      // while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }
}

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

public final class MessagingConversationDAO_Impl extends MessagingConversationDAO {
  /**
   * There is one converter instance per DAO, and both lookup methods share it.
   */
  private final IntegrationContextListConverter __integrationContextListConverter = new IntegrationContextListConverter();

  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  private final ListOfStringTypeConverter __listOfStringTypeConverter = new ListOfStringTypeConverter();

  private final MessageTemplateListConverter __messageTemplateListConverter = new MessageTemplateListConverter();

  private final RoomDatabase __db;

  @Override
  public ConversationModel getConversation(long id) {
    // "limit 1" and moveToFirst mean at most one row is mapped. If no row has this id, the result
    // is null, not an exception.
    final String _sql = "select * from conversations where id == ? limit 1";
    // The second argument to acquire is the number of bind arguments, and it must equal the number
    // of "?" placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails fast when the table lacks a column the mapping expects. A
      // schema change that renames or drops any of these columns throws here, before any value is
      // read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPartnerId = _cursor.getColumnIndexOrThrow("partnerId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("itemPrice");
      final int _cursorIndexOfItemImage = _cursor.getColumnIndexOrThrow("itemImage");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemName");
      final int _cursorIndexOfIntegrationContextList = _cursor.getColumnIndexOrThrow("integrationContextList");
      // The column is named conversationId, but its value goes into conversationServerId on the
      // model. It is separate from the local numeric id.
      final int _cursorIndexOfConversationServerId = _cursor.getColumnIndexOrThrow("conversationId");
      final int _cursorIndexOfLastMessagePreview = _cursor.getColumnIndexOrThrow("lastMessagePreview");
      final int _cursorIndexOfLastMessageDate = _cursor.getColumnIndexOrThrow("lastMessageDate");
      final int _cursorIndexOfPageHash = _cursor.getColumnIndexOrThrow("pageHash");
      final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("isAvailable");
      final int _cursorIndexOfLastMessageAttachmentCount = _cursor.getColumnIndexOrThrow("lastMessageAttachmentCount");
      final int _cursorIndexOfUnreadMessages = _cursor.getColumnIndexOrThrow("unreadMessages");
      final int _cursorIndexOfShouldLoadMoreConversations = _cursor.getColumnIndexOrThrow("shouldLoadMoreConversations");
      final int _cursorIndexOfSelectedToBulkDeletion = _cursor.getColumnIndexOrThrow("selectedToBulkDeletion");
      final int _cursorIndexOfItemIntegration = _cursor.getColumnIndexOrThrow("itemIntegration");
      final int _cursorIndexOfInitializedStatus = _cursor.getColumnIndexOrThrow("initializedStatus");
      final int _cursorIndexOfMessageTemplateList = _cursor.getColumnIndexOrThrow("messageTemplateList");
      final int _cursorIndexOfHeaderTitle = _cursor.getColumnIndexOrThrow("header_title");
      final int _cursorIndexOfHeaderContent = _cursor.getColumnIndexOrThrow("header_content");
      final int _cursorIndexOfHeaderShowMoreText = _cursor.getColumnIndexOrThrow("header_showMoreText");
      final int _cursorIndexOfHeaderUpdatedAt = _cursor.getColumnIndexOrThrow("header_updatedAt");
      final int _cursorIndexOfRealTimeStatus = _cursor.getColumnIndexOrThrow("realTime_status");
      final int _cursorIndexOfRealTimeJid = _cursor.getColumnIndexOrThrow("realTime_jid");
      final int _cursorIndexOfRealTimeIsTyping = _cursor.getColumnIndexOrThrow("realTime_isTyping");
      // The column name is realTime_updateAt, not realTime_updatedAt. The column name must match
      // the schema exactly.
      final int _cursorIndexOfRealTimeUpdatedAt = _cursor.getColumnIndexOrThrow("realTime_updateAt");
      final ConversationModel _result;
      if(_cursor.moveToFirst()) {
        final HeaderEmbeddedModel _tmpHeader;
        // The header is built only when at least one of its four columns holds a value. A row with
        // all four columns NULL gives a null header rather than an empty HeaderEmbeddedModel, so
        // callers must handle a null header.
        if (!(_cursor.isNull(_cursorIndexOfHeaderTitle) && _cursor.isNull(_cursorIndexOfHeaderContent) && _cursor.isNull(_cursorIndexOfHeaderShowMoreText) && _cursor.isNull(_cursorIndexOfHeaderUpdatedAt))) {
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfHeaderTitle);
          final String _tmpContent;
          _tmpContent = _cursor.getString(_cursorIndexOfHeaderContent);
          final String _tmpShowMoreText;
          _tmpShowMoreText = _cursor.getString(_cursorIndexOfHeaderShowMoreText);
          final Long _tmp;
          // The NULL check must stay. Cursor.getLong returns 0 for NULL, and that would turn an
          // absent timestamp into a Date at epoch 0 instead of null.
          if (_cursor.isNull(_cursorIndexOfHeaderUpdatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfHeaderUpdatedAt);
          }
          final Date _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTypeConverter.fromTimestamp(_tmp);
          _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_tmpUpdatedAt);
        }  else  {
          _tmpHeader = null;
        }
        final RealTimeEmbeddedModel _tmpRealTime;
        // The same rule applies to the real-time group. It becomes null only when status, jid,
        // isTyping and updateAt are all NULL. If any one is set, the others are read as they are,
        // and may be null.
        if (!(_cursor.isNull(_cursorIndexOfRealTimeStatus) && _cursor.isNull(_cursorIndexOfRealTimeJid) && _cursor.isNull(_cursorIndexOfRealTimeIsTyping) && _cursor.isNull(_cursorIndexOfRealTimeUpdatedAt))) {
          final String _tmpStatus;
          _tmpStatus = _cursor.getString(_cursorIndexOfRealTimeStatus);
          final String _tmpJid;
          _tmpJid = _cursor.getString(_cursorIndexOfRealTimeJid);
          final boolean _tmpIsTyping;
          // isTyping is stored as an integer, and any nonzero value counts as true. When this
          // group exists but realTime_isTyping is NULL, getInt reads it as 0, so the flag becomes
          // false rather than null.
          _tmpIsTyping = _cursor.getInt(_cursorIndexOfRealTimeIsTyping) != 0;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfRealTimeUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfRealTimeUpdatedAt);
          }
          final Date _tmpUpdatedAt_1;
          _tmpUpdatedAt_1 = __dateTypeConverter.fromTimestamp(_tmp_1);
          _tmpRealTime = new RealTimeEmbeddedModel(_tmpStatus,_tmpJid,_tmpIsTyping,_tmpUpdatedAt_1);
        }  else  {
          _tmpRealTime = null;
        }
        // The embedded groups are read before the model is created and are attached at the end.
        // The order makes no difference to the result, because each value is read by column index.
        _result = new ConversationModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);

        final long _tmpPartnerId;
        _tmpPartnerId = _cursor.getLong(_cursorIndexOfPartnerId);
        _result.setPartnerId(_tmpPartnerId);

        final String _tmpItemId;
        _tmpItemId= _cursor.getString(_cursorIndexOfItemId);
        _result.setItemId(_tmpItemId);

        final String _tmpItemType;
        _tmpItemType= _cursor.getString(_cursorIndexOfItemType);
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
        // The stored column is a single string that the converter turns into a list. What comes
        // back for a NULL column depends on IntegrationContextListConverter.
        _result.setIntegrationContextList(__integrationContextListConverter.listFromString(_tmp_2));

        final String _tmpConversationServerId;
        _tmpConversationServerId= _cursor.getString(_cursorIndexOfConversationServerId);
        _result.setConversationServerId(_tmpConversationServerId);

        final String _tmpLastMessagePreview;
        _tmpLastMessagePreview= _cursor.getString(_cursorIndexOfLastMessagePreview);
        _result.setLastMessagePreview(_tmpLastMessagePreview);

        final Long _tmp_3;
        // As with the embedded timestamps, a NULL lastMessageDate is passed to the converter as a
        // null Long, not as 0.
        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastMessageDate);
        }
        _result.setLastMessageDate(__dateTypeConverter.fromTimestamp(_tmp_3));

        final String _tmpPageHash;
        _tmpPageHash = _cursor.getString(_cursorIndexOfPageHash);
        _result.setPageHash(_tmpPageHash);

        final boolean _tmpIsAvailable;
        // Booleans are stored as integers, and any nonzero value counts as true. A NULL column
        // reads as 0, which gives false.
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable) != 0;
        _result.setAvailable(_tmpIsAvailable);

        final int _tmpLastMessageAttachmentCount;
        // Counts are read as int. A NULL column reads as 0, so a missing count and a zero count
        // look the same here.
        _tmpLastMessageAttachmentCount = _cursor.getInt(_cursorIndexOfLastMessageAttachmentCount);
        _result.setLastMessageAttachmentCount(_tmpLastMessageAttachmentCount);

        final int _tmpUnreadMessages;
        _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
        _result.setUnreadMessages(_tmpUnreadMessages);

        final boolean _tmpShouldLoadMoreConversations;
        _tmpShouldLoadMoreConversations = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversations) != 0;
        _result.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversations);

        final boolean _tmpSelectedToBulkDeletion;
        _tmpSelectedToBulkDeletion = _cursor.getInt(_cursorIndexOfSelectedToBulkDeletion) != 0;
        _result.setSelectedToBulkDeletion(_tmpSelectedToBulkDeletion);

        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfItemIntegration);
        // The column is named itemIntegration, but its value is stored in the model's
        // itemIntegrationList.
        _result.setItemIntegrationList(__listOfStringTypeConverter.listFromString(_tmp_4));

        final int _tmpInitializedStatus;
        // initializedStatus is passed through as a raw int, with no mapping in this method.
        _tmpInitializedStatus = _cursor.getInt(_cursorIndexOfInitializedStatus);
        _result.setInitializedStatus(_tmpInitializedStatus);

        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfMessageTemplateList);
        // Message templates come back from a single string column through
        // MessageTemplateListConverter.
        _result.setMessageTemplateList(__messageTemplateListConverter.listFromString(_tmp_5));

        _result.setHeader(_tmpHeader);
        _result.setRealTime(_tmpRealTime);
      }  else  {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConversationModel getConversation(String userServerId, String itemType, String itemId) {
    // The placeholders are filled in SQL order: itemId, then itemType, then userServerId. This
    // differs from the method's parameter order, so the bind steps below must keep this sequence.
    final String _sql = "select * from conversations where itemId == ? and itemType == ? and partnerId "
        + "in (select id from partners where userServerId == ? ) limit 1";
    // Three placeholders in the query, so three bind arguments are acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Because "== NULL" is never true in SQL, passing null
    // for any of the three arguments finds no row, and the method returns null.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    _argIndex = 2;
    if (itemType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemType);
    }
    _argIndex = 3;
    if (userServerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userServerId);
    }
    // The query runs directly on __db. This method neither opens nor requires a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // The column mapping here matches getConversation(long) exactly. A schema change has to be
      // applied to both methods.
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
      final int _cursorIndexOfItemIntegration = _cursor.getColumnIndexOrThrow("itemIntegration");
      final int _cursorIndexOfInitializedStatus = _cursor.getColumnIndexOrThrow("initializedStatus");
      final int _cursorIndexOfMessageTemplateList = _cursor.getColumnIndexOrThrow("messageTemplateList");
      final int _cursorIndexOfHeaderTitle = _cursor.getColumnIndexOrThrow("header_title");
      final int _cursorIndexOfHeaderContent = _cursor.getColumnIndexOrThrow("header_content");
      final int _cursorIndexOfHeaderShowMoreText = _cursor.getColumnIndexOrThrow("header_showMoreText");
      final int _cursorIndexOfHeaderUpdatedAt = _cursor.getColumnIndexOrThrow("header_updatedAt");
      final int _cursorIndexOfRealTimeStatus = _cursor.getColumnIndexOrThrow("realTime_status");
      final int _cursorIndexOfRealTimeJid = _cursor.getColumnIndexOrThrow("realTime_jid");
      final int _cursorIndexOfRealTimeIsTyping = _cursor.getColumnIndexOrThrow("realTime_isTyping");
      final int _cursorIndexOfRealTimeUpdatedAt = _cursor.getColumnIndexOrThrow("realTime_updateAt");
      final ConversationModel _result;
      // When no conversation matches the item and user, the method returns null.
      if(_cursor.moveToFirst()) {
        final HeaderEmbeddedModel _tmpHeader;
        if (!(_cursor.isNull(_cursorIndexOfHeaderTitle) && _cursor.isNull(_cursorIndexOfHeaderContent) && _cursor.isNull(_cursorIndexOfHeaderShowMoreText) && _cursor.isNull(_cursorIndexOfHeaderUpdatedAt))) {
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfHeaderTitle);
          final String _tmpContent;
          _tmpContent = _cursor.getString(_cursorIndexOfHeaderContent);
          final String _tmpShowMoreText;
          _tmpShowMoreText = _cursor.getString(_cursorIndexOfHeaderShowMoreText);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfHeaderUpdatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfHeaderUpdatedAt);
          }
          final Date _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTypeConverter.fromTimestamp(_tmp);
          _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_tmpUpdatedAt);
        }  else  {
          _tmpHeader = null;
        }
        final RealTimeEmbeddedModel _tmpRealTime;
        if (!(_cursor.isNull(_cursorIndexOfRealTimeStatus) && _cursor.isNull(_cursorIndexOfRealTimeJid) && _cursor.isNull(_cursorIndexOfRealTimeIsTyping) && _cursor.isNull(_cursorIndexOfRealTimeUpdatedAt))) {
          final String _tmpStatus;
          _tmpStatus = _cursor.getString(_cursorIndexOfRealTimeStatus);
          final String _tmpJid;
          _tmpJid = _cursor.getString(_cursorIndexOfRealTimeJid);
          final boolean _tmpIsTyping;
          _tmpIsTyping = _cursor.getInt(_cursorIndexOfRealTimeIsTyping) != 0;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfRealTimeUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfRealTimeUpdatedAt);
          }
          final Date _tmpUpdatedAt_1;
          _tmpUpdatedAt_1 = __dateTypeConverter.fromTimestamp(_tmp_1);
          _tmpRealTime = new RealTimeEmbeddedModel(_tmpStatus,_tmpJid,_tmpIsTyping,_tmpUpdatedAt_1);
        }  else  {
          _tmpRealTime = null;
        }
        _result = new ConversationModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);

        final long _tmpPartnerId;
        _tmpPartnerId = _cursor.getLong(_cursorIndexOfPartnerId);
        _result.setPartnerId(_tmpPartnerId);

        final String _tmpItemId;
        _tmpItemId= _cursor.getString(_cursorIndexOfItemId);
        _result.setItemId(_tmpItemId);

        final String _tmpItemType;
        _tmpItemType= _cursor.getString(_cursorIndexOfItemType);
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
        _tmpConversationServerId= _cursor.getString(_cursorIndexOfConversationServerId);
        _result.setConversationServerId(_tmpConversationServerId);

        final String _tmpLastMessagePreview;
        _tmpLastMessagePreview= _cursor.getString(_cursorIndexOfLastMessagePreview);
        _result.setLastMessagePreview(_tmpLastMessagePreview);

        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastMessageDate);
        }
        _result.setLastMessageDate(__dateTypeConverter.fromTimestamp(_tmp_3));

        final String _tmpPageHash;
        _tmpPageHash = _cursor.getString(_cursorIndexOfPageHash);
        _result.setPageHash(_tmpPageHash);

        final boolean _tmpIsAvailable;
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable) != 0;
        _result.setAvailable(_tmpIsAvailable);

        final int _tmpLastMessageAttachmentCount;
        _tmpLastMessageAttachmentCount = _cursor.getInt(_cursorIndexOfLastMessageAttachmentCount);
        _result.setLastMessageAttachmentCount(_tmpLastMessageAttachmentCount);

        final int _tmpUnreadMessages;
        _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
        _result.setUnreadMessages(_tmpUnreadMessages);

        final boolean _tmpShouldLoadMoreConversations;
        _tmpShouldLoadMoreConversations = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversations) != 0;
        _result.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversations);

        final boolean _tmpSelectedToBulkDeletion;
        _tmpSelectedToBulkDeletion = _cursor.getInt(_cursorIndexOfSelectedToBulkDeletion) != 0;
        _result.setSelectedToBulkDeletion(_tmpSelectedToBulkDeletion);

        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfItemIntegration);
        _result.setItemIntegrationList(__listOfStringTypeConverter.listFromString(_tmp_4));

        final int _tmpInitializedStatus;
        _tmpInitializedStatus = _cursor.getInt(_cursorIndexOfInitializedStatus);
        _result.setInitializedStatus(_tmpInitializedStatus);

        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfMessageTemplateList);
        _result.setMessageTemplateList(__messageTemplateListConverter.listFromString(_tmp_5));

        _result.setHeader(_tmpHeader);
        _result.setRealTime(_tmpRealTime);
      }  else  {
        _result = null;
      }
      return _result;
    } finally {
      // As above, the cursor is closed and the statement released whether mapping succeeds or
      // fails.
      _cursor.close();
      _statement.release();
    }
  }
}

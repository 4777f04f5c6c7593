package com.oblera.domain.messaging.database.dao.conversation;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.oblera.domain.messaging.database.model.AttachmentEmbeddedModel;
import com.oblera.domain.messaging.database.model.ConversationModel;
import com.oblera.domain.messaging.database.model.HeaderEmbeddedModel;
import com.oblera.domain.messaging.database.model.MessageModel;
import com.oblera.domain.messaging.database.model.RealTimeEmbeddedModel;
import com.oblera.domain.messaging.database.typeconverter.DateTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.IntegrationContextListConverter;
import com.oblera.domain.messaging.database.typeconverter.ListOfStringTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.MapTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.MessageTemplateListConverter;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation that maps rows of the conversations and messages tables onto
 * ConversationModel and MessageModel. Column names are looked up by string, so renaming an entity
 * field or its column without updating these lookups makes getColumnIndexOrThrow fail at query
 * time rather than at compile time.
 */
public final class MessagingConversationDAO_Impl extends MessagingConversationDAO {
  private final IntegrationContextListConverter __integrationContextListConverter = new IntegrationContextListConverter();
  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();
  private final ListOfStringTypeConverter __listOfStringTypeConverter = new ListOfStringTypeConverter();
  private final MessageTemplateListConverter __messageTemplateListConverter = new MessageTemplateListConverter();
  private final RoomDatabase __db;

  @Override
  public Single<ConversationModel> getNewestConversation() {
    // If lastMessageDate ties between rows, SQLite decides which row wins, so the result is not
    // guaranteed to be stable. NULL dates sort last in descending order in SQLite, so they are
    // picked only when every row has a NULL date.
    final String _sql = "select * from conversations order by lastMessageDate desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is deferred until subscription, so nothing touches the database while the Single
    // is only being built. Each subscription opens and closes its own cursor.
    return Single.fromCallable(new Callable<ConversationModel>() {
      @Override
      public ConversationModel call() throws Exception {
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
          final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("isAvailable");
          final int _cursorIndexOfLastMessageAttachmentCount = _cursor.getColumnIndexOrThrow("lastMessageAttachmentCount");
          final int _cursorIndexOfUnreadMessages = _cursor.getColumnIndexOrThrow("unreadMessages");
          final int _cursorIndexOfShouldLoadMoreConversations = _cursor.getColumnIndexOrThrow("shouldLoadMoreConversations");
          final int _cursorIndexOfSelectedToBulkDeletion = _cursor.getColumnIndexOrThrow("selectedToBulkDeletion");
          final int _cursorIndexOfItemIntegration = _cursor.getColumnIndexOrThrow("itemIntegration");
          final int _cursorIndexOfInitializedStatus = _cursor.getColumnIndexOrThrow("initializedStatus");
          final int _cursorIndexOfMessageTemplateList = _cursor.getColumnIndexOrThrow("messageTemplateList");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("header_title");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("header_content");
          final int _cursorIndexOfShowMoreText = _cursor.getColumnIndexOrThrow("header_showMoreText");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("header_updatedAt");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("realTime_status");
          final int _cursorIndexOfJid = _cursor.getColumnIndexOrThrow("realTime_jid");
          final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("realTime_isTyping");
          // The column is spelled realTime_updateAt, without a "d", unlike header_updatedAt. The
          // lookup must match the stored column name exactly, or getColumnIndexOrThrow throws
          // IllegalArgumentException.
          final int _cursorIndexOfUpdatedAt_1 = _cursor.getColumnIndexOrThrow("realTime_updateAt");
          final ConversationModel _result;
          if(_cursor.moveToFirst()) {
            final HeaderEmbeddedModel _tmpHeader;
            // An embedded header is rebuilt only when at least one of its four columns is
            // non-null. A conversation whose header columns are all NULL gets a null header rather
            // than an empty HeaderEmbeddedModel, so callers must null-check getHeader().
            if (! (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfShowMoreText) && _cursor.isNull(_cursorIndexOfUpdatedAt))) {
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final String _tmpShowMoreText;
              _tmpShowMoreText = _cursor.getString(_cursorIndexOfShowMoreText);
              final Long _tmp;
              // Dates are stored as nullable epoch longs, so NULL is checked first. A plain
              // getLong on a NULL column would return 0 and turn a missing date into the epoch.
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final Date _tmpUpdatedAt;
              _tmpUpdatedAt = __dateTypeConverter.fromTimestamp(_tmp);
              _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_tmpUpdatedAt);
            }  else  {
              _tmpHeader = null;
            }
            final RealTimeEmbeddedModel _tmpRealTime;
            // Same rule as for the header. If all four realTime columns are NULL the real-time
            // part is null. If only some are set, the missing strings stay null and a NULL
            // realTime_isTyping reads as 0, which gives false.
            if (! (_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfJid) && _cursor.isNull(_cursorIndexOfIsTyping) && _cursor.isNull(_cursorIndexOfUpdatedAt_1))) {
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmpJid;
              _tmpJid = _cursor.getString(_cursorIndexOfJid);
              final boolean _tmpIsTyping;
              _tmpIsTyping = _cursor.getInt(_cursorIndexOfIsTyping) != 0;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt_1);
              }
              final Date _tmpUpdatedAt_1;
              _tmpUpdatedAt_1 = __dateTypeConverter.fromTimestamp(_tmp_1);
              _tmpRealTime = new RealTimeEmbeddedModel(_tmpStatus,_tmpJid,_tmpIsTyping,_tmpUpdatedAt_1);
            }  else  {
              _tmpRealTime = null;
            }
            // The embedded objects are built before the model and attached last. This matches the
            // column order of the lookup, but the order of the setter calls has no effect on the
            // result.
            _result = new ConversationModel();
            final long _tmpId;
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
            // Stored as a serialized string. Parsing and the handling of a NULL column are left to
            // IntegrationContextListConverter.
            _result.setIntegrationContextList(__integrationContextListConverter.listFromString(_tmp_2));
            final String _tmpConversationServerId;
            _tmpConversationServerId = _cursor.getString(_cursorIndexOfConversationServerId);
            _result.setConversationServerId(_tmpConversationServerId);
            final String _tmpLastMessagePreview;
            _tmpLastMessagePreview = _cursor.getString(_cursorIndexOfLastMessagePreview);
            _result.setLastMessagePreview(_tmpLastMessagePreview);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastMessageDate);
            }
            final Date _tmpLastMessageDate;
            _tmpLastMessageDate = __dateTypeConverter.fromTimestamp(_tmp_3);
            _result.setLastMessageDate(_tmpLastMessageDate);
            final String _tmpPageHash;
            _tmpPageHash = _cursor.getString(_cursorIndexOfPageHash);
            _result.setPageHash(_tmpPageHash);
            final boolean _tmpIsAvailable;
            // SQLite has no boolean type. Any non-zero integer, and only that, maps to true, and
            // NULL maps to false.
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
            final List<String> _tmpItemIntegrationList;
            _tmpItemIntegrationList = __listOfStringTypeConverter.listFromString(_tmp_4);
            _result.setItemIntegrationList(_tmpItemIntegrationList);
            final int _tmpInitializedStatus;
            // Read as a plain int, so a NULL column becomes 0 rather than an absent value.
            _tmpInitializedStatus = _cursor.getInt(_cursorIndexOfInitializedStatus);
            _result.setInitializedStatus(_tmpInitializedStatus);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfMessageTemplateList);
            _result.setMessageTemplateList(__messageTemplateListConverter.listFromString(_tmp_5));
            _result.setHeader(_tmpHeader);
            _result.setRealTime(_tmpRealTime);
          } else {
            _result = null;
          }
          // The Single contract forbids a null value, so an empty table surfaces as an
          // EmptyResultSetException error carrying the SQL text instead of a null emission.
          // Subscribers must handle that error case when no conversation exists.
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
        // The statement is released only when the Callable is garbage collected, not after the
        // query runs. This keeps it usable if the Single is subscribed more than once, because
        // every subscription re-runs call() against the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public List<ConversationModel> bulkSelectionConversationList() {
    // Matches only a stored value of exactly 1. Rows holding any other non-zero value would still
    // read as true through the != 0 mapping below, but they are not returned here.
    final String _sql = "select * from conversations where selectedToBulkDeletion == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("isAvailable");
      final int _cursorIndexOfLastMessageAttachmentCount = _cursor.getColumnIndexOrThrow("lastMessageAttachmentCount");
      final int _cursorIndexOfUnreadMessages = _cursor.getColumnIndexOrThrow("unreadMessages");
      final int _cursorIndexOfShouldLoadMoreConversations = _cursor.getColumnIndexOrThrow("shouldLoadMoreConversations");
      final int _cursorIndexOfSelectedToBulkDeletion = _cursor.getColumnIndexOrThrow("selectedToBulkDeletion");
      final int _cursorIndexOfItemIntegration = _cursor.getColumnIndexOrThrow("itemIntegration");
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
      // The list is pre-sized to the row count. getCount makes the cursor count every row before
      // the loop starts.
      final List<ConversationModel> _result = new ArrayList<ConversationModel>(_cursor.getCount());
      // moveToNext starts from the position before the first row, so the first call lands on row
      // 0. An empty cursor leaves the loop without adding anything.
      while(_cursor.moveToNext()) {
        final ConversationModel _item;
        final HeaderEmbeddedModel _tmpHeader;
        if (! (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfShowMoreText) && _cursor.isNull(_cursorIndexOfUpdatedAt))) {
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpContent;
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
          final String _tmpShowMoreText;
          _tmpShowMoreText = _cursor.getString(_cursorIndexOfShowMoreText);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final Date _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTypeConverter.fromTimestamp(_tmp);
          _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_tmpUpdatedAt);
        }  else  {
          _tmpHeader = null;
        }
        final RealTimeEmbeddedModel _tmpRealTime;
        if (! (_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfJid) && _cursor.isNull(_cursorIndexOfIsTyping) && _cursor.isNull(_cursorIndexOfUpdatedAt_1))) {
          final String _tmpStatus;
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          final String _tmpJid;
          _tmpJid = _cursor.getString(_cursorIndexOfJid);
          final boolean _tmpIsTyping;
          _tmpIsTyping = _cursor.getInt(_cursorIndexOfIsTyping) != 0;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt_1);
          }
          final Date _tmpUpdatedAt_1;
          _tmpUpdatedAt_1 = __dateTypeConverter.fromTimestamp(_tmp_1);
          _tmpRealTime = new RealTimeEmbeddedModel(_tmpStatus,_tmpJid,_tmpIsTyping,_tmpUpdatedAt_1);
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
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfIntegrationContextList);
        _item.setIntegrationContextList(__integrationContextListConverter.listFromString(_tmp_2));
        final String _tmpConversationServerId;
        _tmpConversationServerId = _cursor.getString(_cursorIndexOfConversationServerId);
        _item.setConversationServerId(_tmpConversationServerId);
        final String _tmpLastMessagePreview;
        _tmpLastMessagePreview = _cursor.getString(_cursorIndexOfLastMessagePreview);
        _item.setLastMessagePreview(_tmpLastMessagePreview);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastMessageDate);
        }
        final Date _tmpLastMessageDate;
        _tmpLastMessageDate = __dateTypeConverter.fromTimestamp(_tmp_3);
        _item.setLastMessageDate(_tmpLastMessageDate);
        final String _tmpPageHash;
        _tmpPageHash = _cursor.getString(_cursorIndexOfPageHash);
        _item.setPageHash(_tmpPageHash);
        final boolean _tmpIsAvailable;
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable) != 0;
        _item.setAvailable(_tmpIsAvailable);
        final int _tmpLastMessageAttachmentCount;
        _tmpLastMessageAttachmentCount = _cursor.getInt(_cursorIndexOfLastMessageAttachmentCount);
        _item.setLastMessageAttachmentCount(_tmpLastMessageAttachmentCount);
        final int _tmpUnreadMessages;
        _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
        _item.setUnreadMessages(_tmpUnreadMessages);
        final boolean _tmpShouldLoadMoreConversations;
        _tmpShouldLoadMoreConversations = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversations) != 0;
        _item.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversations);
        final boolean _tmpSelectedToBulkDeletion;
        _tmpSelectedToBulkDeletion = _cursor.getInt(_cursorIndexOfSelectedToBulkDeletion) != 0;
        _item.setSelectedToBulkDeletion(_tmpSelectedToBulkDeletion);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfItemIntegration);
        final List<String> _tmpItemIntegrationList;
        _tmpItemIntegrationList = __listOfStringTypeConverter.listFromString(_tmp_4);
        _item.setItemIntegrationList(_tmpItemIntegrationList);
        final int _tmpInitializedStatus;
        _tmpInitializedStatus = _cursor.getInt(_cursorIndexOfInitializedStatus);
        _item.setInitializedStatus(_tmpInitializedStatus);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfMessageTemplateList);
        _item.setMessageTemplateList(__messageTemplateListConverter.listFromString(_tmp_5));
        _item.setHeader(_tmpHeader);
        _item.setRealTime(_tmpRealTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MessageModel getMessageFromServerId$messagingagent_release(String messageId) {
    // limit 1 only picks a row. If several messages share a messageId, which one is returned is
    // not defined by the query.
    final String _sql = "select * from messages where messageId == ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because NULL == NULL is not true in SQL, a null argument
    // never matches any row, so the method returns null.
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMessageServerId = _cursor.getColumnIndexOrThrow("messageId");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfDirectionIn = _cursor.getColumnIndexOrThrow("isDirectionIn");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTypeAttributes = _cursor.getColumnIndexOrThrow("typeAttributes");
      // Both tables embed a status column, so prefixes keep them apart: message_status belongs to
      // the message and attachment_status to the attachment. Swapping these two indices would
      // silently swap the values.
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("message_status");
      final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sendDate");
      final int _cursorIndexOfTimestampFromMessageServerId = _cursor.getColumnIndexOrThrow("timestampFromMessageServerId");
      final int _cursorIndexOfConversation = _cursor.getColumnIndexOrThrow("conversation");
      final int _cursorIndexOfIsFirst = _cursor.getColumnIndexOrThrow("isFirst");
      final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("message_update_at");
      final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLoadPrevious = _cursor.getColumnIndexOrThrow("loadPrevious");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("contentType");
      final int _cursorIndexOfRemotePath = _cursor.getColumnIndexOrThrow("remotePath");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
      final int _cursorIndexOfStatus_1 = _cursor.getColumnIndexOrThrow("attachment_status");
      final int _cursorIndexOfUpdateAt_1 = _cursor.getColumnIndexOrThrow("updateAt");
      final MessageModel _result;
      if(_cursor.moveToFirst()) {
        final AttachmentEmbeddedModel _tmpAttachment;
        // An attachment object is created only if any of its five columns is non-null. A message
        // with no attachment data gets a null attachment rather than an empty one.
        if (! (_cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfRemotePath) && _cursor.isNull(_cursorIndexOfLocalPath) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfUpdateAt_1))) {
          _tmpAttachment = new AttachmentEmbeddedModel();
          final String _tmpContentType;
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
          _tmpAttachment.setContentType(_tmpContentType);
          final String _tmpRemotePath;
          _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
          _tmpAttachment.setRemotePath(_tmpRemotePath);
          final String _tmpLocalPath;
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
          _tmpAttachment.setLocalPath(_tmpLocalPath);
          final int _tmpStatus;
          // A NULL attachment_status reads as 0 when the attachment exists only because of other
          // non-null columns.
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus_1);
          _tmpAttachment.setStatus(_tmpStatus);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfUpdateAt_1)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfUpdateAt_1);
          }
          final Date _tmpUpdateAt;
          _tmpUpdateAt = __dateTypeConverter.fromTimestamp(_tmp);
          _tmpAttachment.setUpdateAt(_tmpUpdateAt);
        }  else  {
          _tmpAttachment = null;
        }
        _result = new MessageModel();
        final String _tmpMessageServerId;
        _tmpMessageServerId = _cursor.getString(_cursorIndexOfMessageServerId);
        _result.setMessageServerId(_tmpMessageServerId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _result.setText(_tmpText);
        final boolean _tmpIsDirectionIn;
        _tmpIsDirectionIn = _cursor.getInt(_cursorIndexOfDirectionIn) != 0;
        _result.setDirectionIn(_tmpIsDirectionIn);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTypeAttributes);
        // The type attributes are turned back into a map through a static converter, unlike the
        // instance converters used for the other fields.
        _result.setTypeAttributes(MapTypeConverter.mapFromString(_tmp_1));
        final int _tmpStatus_1;
        _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSendDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSendDate);
        }
        final Date _tmpSendDate;
        _tmpSendDate = __dateTypeConverter.fromTimestamp(_tmp_2);
        _result.setSendDate(_tmpSendDate);
        final long _tmpTimestampFromMessageServerId;
        // Read with getLong, so a NULL value becomes 0 instead of null.
        _tmpTimestampFromMessageServerId = _cursor.getLong(_cursorIndexOfTimestampFromMessageServerId);
        _result.setTimestampFromMessageServerId(_tmpTimestampFromMessageServerId);
        final long _tmpConversation;
        // Holds the owning conversation's row id as a long. A NULL value would read as 0.
        _tmpConversation = _cursor.getLong(_cursorIndexOfConversation);
        _result.setConversation(_tmpConversation);
        final boolean _tmpIsFirst;
        _tmpIsFirst = _cursor.getInt(_cursorIndexOfIsFirst) != 0;
        _result.setFirst(_tmpIsFirst);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdateAt);
        }
        final Date _tmpUpdateAt_1;
        _tmpUpdateAt_1 = __dateTypeConverter.fromTimestamp(_tmp_3);
        _result.setUpdateAt(_tmpUpdateAt_1);
        final String _tmpClientId;
        _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        _result.setClientId(_tmpClientId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpLoadPrevious;
        _tmpLoadPrevious = _cursor.getInt(_cursorIndexOfLoadPrevious) != 0;
        _result.setLoadPrevious(_tmpLoadPrevious);
        _result.setAttachment(_tmpAttachment);
      } else {
        _result = null;
      }
      // A null result means no message has this server id. Callers must check for it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

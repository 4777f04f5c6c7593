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
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessagingConversationDAO_Impl extends MessagingConversationDAO {
  private final IntegrationContextListConverter __integrationContextListConverter = new IntegrationContextListConverter();
  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();
  private final ListOfStringTypeConverter __listOfStringTypeConverter = new ListOfStringTypeConverter();
  private final MessageTemplateListConverter __messageTemplateListConverter = new MessageTemplateListConverter();
  private final RoomDatabase __db;

  /**
   * Reads the conversation with the given server id synchronously on the calling thread and
   * returns null when there is no such row.
   */
  @Override
  public ConversationModel getConversationAtomic(final String conversationServerId) {
    final String _sql = "select * from conversations where conversationId == ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and conversationId == NULL is never true in SQLite, so the
    // result is then always null.
    if (conversationServerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationServerId);
    }
    // The query runs at once on the caller's thread; Room may reject this on the main thread
    // unless the database allows main-thread queries.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column index is looked up by name before reading, so a schema lacking any of these
      // columns throws IllegalArgumentException even when the query returns no row.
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
      final int _cursorIndexOfHeaderShowMoreText = _cursor.getColumnIndexOrThrow("header_showMoreText");
      final int _cursorIndexOfHeaderUpdatedAt = _cursor.getColumnIndexOrThrow("header_updatedAt");
      final int _cursorIndexOfRealTimeStatus = _cursor.getColumnIndexOrThrow("realTime_status");
      final int _cursorIndexOfRealTimeJid = _cursor.getColumnIndexOrThrow("realTime_jid");
      final int _cursorIndexOfRealTimeIsTyping = _cursor.getColumnIndexOrThrow("realTime_isTyping");
      final int _cursorIndexOfRealTimeUpdateAt = _cursor.getColumnIndexOrThrow("realTime_updateAt");
      final ConversationModel _result;
      if(_cursor.moveToFirst()) {
        final HeaderEmbeddedModel _tmpHeader;
        // A header is created when at least one of its four columns is non-null; it is null only
        // when all four are NULL.
        if (! (_cursor.isNull(_cursorIndexOfHeaderTitle) && _cursor.isNull(_cursorIndexOfHeaderContent) && _cursor.isNull(_cursorIndexOfHeaderShowMoreText) && _cursor.isNull(_cursorIndexOfHeaderUpdatedAt))) {
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfHeaderTitle);
          final String _tmpContent;
          _tmpContent = _cursor.getString(_cursorIndexOfHeaderContent);
          final String _tmpShowMoreText;
          _tmpShowMoreText = _cursor.getString(_cursorIndexOfHeaderShowMoreText);
          final Long _tmp_updatedAt;
          // A NULL timestamp is kept as a null Long instead of 0, so the converter can map it to a
          // null Date and not to the epoch.
          if (_cursor.isNull(_cursorIndexOfHeaderUpdatedAt)) {
            _tmp_updatedAt = null;
          } else {
            _tmp_updatedAt = _cursor.getLong(_cursorIndexOfHeaderUpdatedAt);
          }
          final Date _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTypeConverter.fromTimestamp(_tmp_updatedAt);
          _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_tmpUpdatedAt);
        }  else  {
          _tmpHeader = null;
        }
        final RealTimeEmbeddedModel _tmpRealTime;
        // Real-time data is null only when all four of its columns are NULL; a NULL isTyping
        // inside a partly filled group reads as 0, which means false.
        if ((_cursor.isNull(_cursorIndexOfRealTimeStatus) && _cursor.isNull(_cursorIndexOfRealTimeJid) && _cursor.isNull(_cursorIndexOfRealTimeIsTyping) && _cursor.isNull(_cursorIndexOfRealTimeUpdateAt))) {
          _tmpRealTime=null;
        } else {
          final String _tmpStatus;
          _tmpStatus = _cursor.getString(_cursorIndexOfRealTimeStatus);
          final String _tmpJid;
          _tmpJid = _cursor.getString(_cursorIndexOfRealTimeJid);
          final boolean _tmpIsTyping;
          final int _tmp_isTyping;
          _tmp_isTyping = _cursor.getInt(_cursorIndexOfRealTimeIsTyping);
          // Booleans are stored as integers: 0 is false and any other value, such as 1 or -1, is
          // true.
          _tmpIsTyping = _tmp_isTyping != 0;
          final Long _tmp_updateAt;
          if (_cursor.isNull(_cursorIndexOfRealTimeUpdateAt)) {
            _tmp_updateAt = null;
          } else {
            _tmp_updateAt = _cursor.getLong(_cursorIndexOfRealTimeUpdateAt);
          }
          final Date _tmpUpdateAt;
          _tmpUpdateAt = __dateTypeConverter.fromTimestamp(_tmp_updateAt);
          _tmpRealTime=new RealTimeEmbeddedModel(_tmpStatus,_tmpJid,_tmpIsTyping,_tmpUpdateAt);
        }
        _result = new ConversationModel();
        final long _tmpId;
        // A NULL in a long or int column reads as 0 through getLong or getInt, so these fields
        // cannot tell a NULL from a stored zero.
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
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfIntegrationContextList);
        // The stored text is turned back into a list by the same converter type used to write it;
        // changing the converter's format makes existing rows unreadable.
        _result.setIntegrationContextList(__integrationContextListConverter.listFromString(_tmp));
        final String _tmpConversationServerId;
        _tmpConversationServerId = _cursor.getString(_cursorIndexOfConversationServerId);
        _result.setConversationServerId(_tmpConversationServerId);
        final String _tmpLastMessagePreview;
        _tmpLastMessagePreview = _cursor.getString(_cursorIndexOfLastMessagePreview);
        _result.setLastMessagePreview(_tmpLastMessagePreview);
        final Long _tmp_lastMessageDate;
        // lastMessageDate is checked for NULL before getLong so a missing date stays null instead
        // of becoming the epoch.
        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
          _tmp_lastMessageDate = null;
        } else {
          _tmp_lastMessageDate = _cursor.getLong(_cursorIndexOfLastMessageDate);
        }
        final Date _tmpLastMessageDate;
        _tmpLastMessageDate = __dateTypeConverter.fromTimestamp(_tmp_lastMessageDate);
        _result.setLastMessageDate(_tmpLastMessageDate);
        final String _tmpPageHash;
        _tmpPageHash = _cursor.getString(_cursorIndexOfPageHash);
        _result.setPageHash(_tmpPageHash);
        final boolean _tmpIsAvailable;
        final int _tmp_isAvailable;
        _tmp_isAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
        _tmpIsAvailable = _tmp_isAvailable != 0;
        _result.setAvailable(_tmpIsAvailable);
        final int _tmpLastMessageAttachmentCount;
        _tmpLastMessageAttachmentCount = _cursor.getInt(_cursorIndexOfLastMessageAttachmentCount);
        _result.setLastMessageAttachmentCount(_tmpLastMessageAttachmentCount);
        final int _tmpUnreadMessages;
        _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
        _result.setUnreadMessages(_tmpUnreadMessages);
        final boolean _tmpShouldLoadMoreConversations;
        final int _tmp_shouldLoadMoreConversations;
        _tmp_shouldLoadMoreConversations = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversations);
        _tmpShouldLoadMoreConversations = _tmp_shouldLoadMoreConversations != 0;
        _result.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversations);
        final boolean _tmpSelectedToBulkDeletion;
        final int _tmp_selectedToBulkDeletion;
        _tmp_selectedToBulkDeletion = _cursor.getInt(_cursorIndexOfSelectedToBulkDeletion);
        _tmpSelectedToBulkDeletion = _tmp_selectedToBulkDeletion != 0;
        _result.setSelectedToBulkDeletion(_tmpSelectedToBulkDeletion);
        final String _tmp_1;
        // The column is named itemIntegration but is mapped to the itemIntegrationList property.
        _tmp_1 = _cursor.getString(_cursorIndexOfItemIntegrationList);
        final List<String> _tmpItemIntegrationList;
        _tmpItemIntegrationList = __listOfStringTypeConverter.listFromString(_tmp_1);
        _result.setItemIntegrationList(_tmpItemIntegrationList);
        final int _tmpInitializedStatus;
        _tmpInitializedStatus = _cursor.getInt(_cursorIndexOfInitializedStatus);
        _result.setInitializedStatus(_tmpInitializedStatus);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMessageTemplateList);
        _result.setMessageTemplateList(__messageTemplateListConverter.listFromString(_tmp_2));
        // Header and real-time objects are built before the model and attached last; any converter
        // exception thrown earlier leaves no partly built result.
        _result.setHeader(_tmpHeader);
        _result.setRealTime(_tmpRealTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is returned to Room's shared pool here, so it must not be used after this
      // method returns.
      _statement.release();
    }
  }

  /**
   * Returns a stream of the conversation whose server id matches, re-emitting after changes to the
   * conversations table.
   */
  @Override
  public Flowable<ConversationModel> getConversationFlowable(final String conversationServerId) {
    // The parameter is bound once, when the Flowable is created, not when it is subscribed, so
    // every re-query uses the same conversationServerId.
    final String _sql = "select * from conversations where conversationId == ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL; with the == comparison NULL never matches, so a null id
    // finds no row.
    if (conversationServerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationServerId);
    }
    // The Flowable re-runs the query whenever the conversations table is invalidated, so
    // subscribers get a fresh ConversationModel after each write to that table; writes to other
    // tables do not trigger it.
    return RxRoom.createFlowable(__db, new String[]{"conversations"}, new Callable<ConversationModel>() {
      @Override
      public ConversationModel call() throws Exception {
        // Each emission opens a new cursor on the shared statement, so the bound argument must
        // stay as bound at subscription time; nothing rebinds it here.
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
          final int _cursorIndexOfItemIntegrationList = _cursor.getColumnIndexOrThrow("itemIntegration");
          final int _cursorIndexOfInitializedStatus = _cursor.getColumnIndexOrThrow("initializedStatus");
          final int _cursorIndexOfMessageTemplateList = _cursor.getColumnIndexOrThrow("messageTemplateList");
          final int _cursorIndexOfHeaderTitle = _cursor.getColumnIndexOrThrow("header_title");
          final int _cursorIndexOfHeaderContent = _cursor.getColumnIndexOrThrow("header_content");
          final int _cursorIndexOfHeaderShowMoreText = _cursor.getColumnIndexOrThrow("header_showMoreText");
          final int _cursorIndexOfHeaderUpdatedAt = _cursor.getColumnIndexOrThrow("header_updatedAt");
          final int _cursorIndexOfRealTimeStatus = _cursor.getColumnIndexOrThrow("realTime_status");
          final int _cursorIndexOfRealTimeJid = _cursor.getColumnIndexOrThrow("realTime_jid");
          final int _cursorIndexOfRealTimeIsTyping = _cursor.getColumnIndexOrThrow("realTime_isTyping");
          final int _cursorIndexOfRealTimeUpdateAt = _cursor.getColumnIndexOrThrow("realTime_updateAt");
          final ConversationModel _result;
          // Only the first row is read; the query's limit 1 means any further rows are never
          // produced, so a duplicate conversationId silently yields whichever row SQLite returns
          // first.
          if(_cursor.moveToFirst()) {
            final HeaderEmbeddedModel _tmpHeader;
            // The header object is built unless all four header columns are NULL, so a row with
            // only one non-null header column still produces a HeaderEmbeddedModel whose other
            // fields are null.
            if (! (_cursor.isNull(_cursorIndexOfHeaderTitle) && _cursor.isNull(_cursorIndexOfHeaderContent) && _cursor.isNull(_cursorIndexOfHeaderShowMoreText) && _cursor.isNull(_cursorIndexOfHeaderUpdatedAt))) {
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfHeaderTitle);
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfHeaderContent);
              final String _tmpShowMoreText;
              _tmpShowMoreText = _cursor.getString(_cursorIndexOfHeaderShowMoreText);
              final Long _tmp_updatedAt;
              if (_cursor.isNull(_cursorIndexOfHeaderUpdatedAt)) {
                _tmp_updatedAt = null;
              } else {
                _tmp_updatedAt = _cursor.getLong(_cursorIndexOfHeaderUpdatedAt);
              }
              final Date _tmpUpdatedAt;
              _tmpUpdatedAt = __dateTypeConverter.fromTimestamp(_tmp_updatedAt);
              _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_tmpUpdatedAt);
            }  else  {
              _tmpHeader = null;
            }
            final RealTimeEmbeddedModel _tmpRealTime;
            // The real-time object is null only when all four realTime_ columns are NULL; if any
            // one is set, the rest are read as they are, and a NULL realTime_isTyping reads as 0
            // and so becomes false.
            if ((_cursor.isNull(_cursorIndexOfRealTimeStatus) && _cursor.isNull(_cursorIndexOfRealTimeJid) && _cursor.isNull(_cursorIndexOfRealTimeIsTyping) && _cursor.isNull(_cursorIndexOfRealTimeUpdateAt))) {
              _tmpRealTime=null;
            } else {
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfRealTimeStatus);
              final String _tmpJid;
              _tmpJid = _cursor.getString(_cursorIndexOfRealTimeJid);
              final boolean _tmpIsTyping;
              final int _tmp_isTyping;
              _tmp_isTyping = _cursor.getInt(_cursorIndexOfRealTimeIsTyping);
              _tmpIsTyping = _tmp_isTyping != 0;
              final Long _tmp_updateAt;
              if (_cursor.isNull(_cursorIndexOfRealTimeUpdateAt)) {
                _tmp_updateAt = null;
              } else {
                _tmp_updateAt = _cursor.getLong(_cursorIndexOfRealTimeUpdateAt);
              }
              final Date _tmpUpdateAt;
              _tmpUpdateAt = __dateTypeConverter.fromTimestamp(_tmp_updateAt);
              _tmpRealTime=new RealTimeEmbeddedModel(_tmpStatus,_tmpJid,_tmpIsTyping,_tmpUpdateAt);
            }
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
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfIntegrationContextList);
            _result.setIntegrationContextList(__integrationContextListConverter.listFromString(_tmp));
            final String _tmpConversationServerId;
            _tmpConversationServerId = _cursor.getString(_cursorIndexOfConversationServerId);
            _result.setConversationServerId(_tmpConversationServerId);
            final String _tmpLastMessagePreview;
            _tmpLastMessagePreview = _cursor.getString(_cursorIndexOfLastMessagePreview);
            _result.setLastMessagePreview(_tmpLastMessagePreview);
            final Long _tmp_lastMessageDate;
            if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
              _tmp_lastMessageDate = null;
            } else {
              _tmp_lastMessageDate = _cursor.getLong(_cursorIndexOfLastMessageDate);
            }
            final Date _tmpLastMessageDate;
            _tmpLastMessageDate = __dateTypeConverter.fromTimestamp(_tmp_lastMessageDate);
            _result.setLastMessageDate(_tmpLastMessageDate);
            final String _tmpPageHash;
            _tmpPageHash = _cursor.getString(_cursorIndexOfPageHash);
            _result.setPageHash(_tmpPageHash);
            final boolean _tmpIsAvailable;
            final int _tmp_isAvailable;
            _tmp_isAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
            _tmpIsAvailable = _tmp_isAvailable != 0;
            _result.setAvailable(_tmpIsAvailable);
            final int _tmpLastMessageAttachmentCount;
            _tmpLastMessageAttachmentCount = _cursor.getInt(_cursorIndexOfLastMessageAttachmentCount);
            _result.setLastMessageAttachmentCount(_tmpLastMessageAttachmentCount);
            final int _tmpUnreadMessages;
            _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
            _result.setUnreadMessages(_tmpUnreadMessages);
            final boolean _tmpShouldLoadMoreConversations;
            final int _tmp_shouldLoadMoreConversations;
            _tmp_shouldLoadMoreConversations = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversations);
            _tmpShouldLoadMoreConversations = _tmp_shouldLoadMoreConversations != 0;
            _result.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversations);
            final boolean _tmpSelectedToBulkDeletion;
            final int _tmp_selectedToBulkDeletion;
            _tmp_selectedToBulkDeletion = _cursor.getInt(_cursorIndexOfSelectedToBulkDeletion);
            _tmpSelectedToBulkDeletion = _tmp_selectedToBulkDeletion != 0;
            _result.setSelectedToBulkDeletion(_tmpSelectedToBulkDeletion);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfItemIntegrationList);
            final List<String> _tmpItemIntegrationList;
            _tmpItemIntegrationList = __listOfStringTypeConverter.listFromString(_tmp_1);
            _result.setItemIntegrationList(_tmpItemIntegrationList);
            final int _tmpInitializedStatus;
            _tmpInitializedStatus = _cursor.getInt(_cursorIndexOfInitializedStatus);
            _result.setInitializedStatus(_tmpInitializedStatus);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMessageTemplateList);
            _result.setMessageTemplateList(__messageTemplateListConverter.listFromString(_tmp_2));
            _result.setHeader(_tmpHeader);
            _result.setRealTime(_tmpRealTime);
          } else {
            // With no matching row this callable returns null; RxJava does not allow null
            // emissions, so a missing conversation cannot be delivered as a value through this
            // Flowable.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when a column lookup or converter throws,
          // but the statement is kept for the next run.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, not after each
      // call, because the Flowable re-runs call() with the same bound statement every time the
      // conversations table changes; releasing it inside call() would hand a recycled statement to
      // the next re-query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}

package com.oblera.domain.messaging.database.dao.conversation;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.oblera.domain.messaging.database.model.ConversationModel;
import com.oblera.domain.messaging.database.model.HeaderEmbeddedModel;
import com.oblera.domain.messaging.database.model.PartnerModel;
import com.oblera.domain.messaging.database.model.RealTimeEmbeddedModel;
import com.oblera.domain.messaging.database.typeconverter.DateTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.IntegrationContextListConverter;
import com.oblera.domain.messaging.database.typeconverter.ListOfStringTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.MessageTemplateListConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This DAO maps conversation and partner rows to models by hand. Every read depends on the column
 * names written in these methods and on the four converter instances below.
 */
public final class MessagingConversationDAO_Impl extends MessagingConversationDAO {
  /**
   * The converters are stateless helpers created once per DAO instance. They turn stored text or
   * longs back into lists and dates.
   */
  private final IntegrationContextListConverter __integrationContextListConverter = new IntegrationContextListConverter();

  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  private final ListOfStringTypeConverter __listOfStringTypeConverter = new ListOfStringTypeConverter();

  private final MessageTemplateListConverter __messageTemplateListConverter = new MessageTemplateListConverter();

  private final RoomDatabase __db;

  @Override
  public ConversationModel getConversationFromServerId$messagingagent_release(String conversationServerId) {
    final String _sql = "select * from conversations where conversationId == ? limit 1";
    // The query is acquired with exactly one bind slot, matching the single "?" in _sql. Bind
    // indexes start at 1, not 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Since "conversationId == NULL" is never true in SQL, a null
    // argument always yields no row and the method returns null.
    if (conversationServerId == null) _statement.bindNull(_argIndex);
    else _statement.bindString(_argIndex, conversationServerId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column index is resolved up front, so a schema change that renames or drops a column
      // fails here with an exception. It does not fail later with silently wrong data.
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
      // The column is named realTime_updateAt, not updatedAt. The lookup must match the schema
      // exactly, or getColumnIndexOrThrow throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfRealTimeUpdatedAt = _cursor.getColumnIndexOrThrow("realTime_updateAt");
      final ConversationModel _result;
      // moveToFirst is false when no conversation has this server id, and then the method returns
      // null instead of throwing.
      if(_cursor.moveToFirst()) {
        final HeaderEmbeddedModel _tmpHeader;
        // The header is built unless all four header_ columns are NULL. So a row with only
        // header_title set still gets a header, with its other fields null. A row with every
        // header column NULL gets a null header, not an empty one.
        if (!(_cursor.isNull(_cursorIndexOfHeaderTitle) && _cursor.isNull(_cursorIndexOfHeaderContent) && _cursor.isNull(_cursorIndexOfHeaderShowMoreText) && _cursor.isNull(_cursorIndexOfHeaderUpdatedAt))) {
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfHeaderTitle);
          final String _tmpContent;
          _tmpContent = _cursor.getString(_cursorIndexOfHeaderContent);
          final String _tmpShowMoreText;
          _tmpShowMoreText = _cursor.getString(_cursorIndexOfHeaderShowMoreText);
          final Long _tmp;
          // isNull is checked first because getLong on a NULL column returns 0. Without the check,
          // a missing timestamp would become a Date at the epoch instead of null.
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
        // The same all-or-nothing rule applies to the realTime_ columns. Any non-NULL column among
        // the four produces a RealTimeEmbeddedModel, even if the rest are NULL.
        if (!(_cursor.isNull(_cursorIndexOfRealTimeStatus) && _cursor.isNull(_cursorIndexOfRealTimeJid) && _cursor.isNull(_cursorIndexOfRealTimeIsTyping) && _cursor.isNull(_cursorIndexOfRealTimeUpdatedAt))) {
          final String _tmpStatus;
          _tmpStatus = _cursor.getString(_cursorIndexOfRealTimeStatus);
          final String _tmpJid;
          _tmpJid = _cursor.getString(_cursorIndexOfRealTimeJid);
          final boolean _tmpIsTyping;
          // A NULL realTime_isTyping reads as 0 through getInt, so it becomes false. This can
          // happen when only other realTime columns are set.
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

        // The model is filled through setters after the no-argument constructor. Header and
        // realTime, built above, are attached last.
        _result = new ConversationModel();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setPartnerId(_cursor.getLong(_cursorIndexOfPartnerId));
        _result.setItemId(_cursor.getString(_cursorIndexOfItemId));
        _result.setItemType(_cursor.getString(_cursorIndexOfItemType));
        _result.setItemPrice(_cursor.getString(_cursorIndexOfItemPrice));
        _result.setItemImage(_cursor.getString(_cursorIndexOfItemImage));
        _result.setItemName(_cursor.getString(_cursorIndexOfItemName));
        final String _tmpIntegrationContext;
        _tmpIntegrationContext = _cursor.getString(_cursorIndexOfIntegrationContextList);
        // The stored text is handed to the converter as is. A NULL column passes null into
        // listFromString.
        _result.setIntegrationContextList(__integrationContextListConverter.listFromString(_tmpIntegrationContext));
        _result.setConversationServerId(_cursor.getString(_cursorIndexOfConversationServerId));
        _result.setLastMessagePreview(_cursor.getString(_cursorIndexOfLastMessagePreview));
        final Long _tmp_2;
        // This is the same NULL guard as for the header date, so an unset lastMessageDate stays
        // null instead of turning into a zero timestamp.
        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastMessageDate);
        }
        _result.setLastMessageDate(__dateTypeConverter.fromTimestamp(_tmp_2));
        _result.setPageHash(_cursor.getString(_cursorIndexOfPageHash));
        final boolean _tmpIsAvailable;
        // Booleans are stored as integers, and any non-zero value counts as true. For example, 1
        // and 2 both give true, and only 0 or NULL gives false.
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable) != 0;
        _result.setAvailable(_tmpIsAvailable);
        // The count columns are read with getInt, so a NULL in the database comes back as 0.
        _result.setLastMessageAttachmentCount(_cursor.getInt(_cursorIndexOfLastMessageAttachmentCount));
        _result.setUnreadMessages(_cursor.getInt(_cursorIndexOfUnreadMessages));
        final boolean _tmpShouldLoadMoreConversations;
        _tmpShouldLoadMoreConversations = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversations) != 0;
        _result.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversations);
        final boolean _tmpSelectedToBulkDeletion;
        _tmpSelectedToBulkDeletion = _cursor.getInt(_cursorIndexOfSelectedToBulkDeletion) != 0;
        _result.setSelectedToBulkDeletion(_tmpSelectedToBulkDeletion);
        final String _tmpItemIntegration;
        _tmpItemIntegration = _cursor.getString(_cursorIndexOfItemIntegrationList);
        _result.setItemIntegrationList(__listOfStringTypeConverter.listFromString(_tmpItemIntegration));
        _result.setInitializedStatus(_cursor.getInt(_cursorIndexOfInitializedStatus));
        final String _tmpMessageTemplateList;
        _tmpMessageTemplateList = _cursor.getString(_cursorIndexOfMessageTemplateList);
        _result.setMessageTemplateList(__messageTemplateListConverter.listFromString(_tmpMessageTemplateList));
        _result.setHeader(_tmpHeader);
        _result.setRealTime(_tmpRealTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PartnerModel getPartner$messagingagent_release(String userServerId) {
    // This looks up a single partner by its server-side user id. LIMIT 1 makes the result a single
    // row even if the id is duplicated.
    final String _sql = "select * from partners where userServerId == ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with conversations, a null userServerId never matches, so the result is null.
    if (userServerId == null) _statement.bindNull(_argIndex);
    else _statement.bindString(_argIndex, userServerId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserServerId = _cursor.getColumnIndexOrThrow("userServerId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProfilePicture = _cursor.getColumnIndexOrThrow("profilePictureUrl");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsBlock = _cursor.getColumnIndexOrThrow("isBlock");
      final int _cursorIndexOfIsBlockSync = _cursor.getColumnIndexOrThrow("isBlockSync");
      final int _cursorIndexOfUserUpdatedAt = _cursor.getColumnIndexOrThrow("user_update_at");
      final PartnerModel _result;
      // With no matching partner, null is returned rather than an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpUserServerId;
        _tmpUserServerId = _cursor.getString(_cursorIndexOfUserServerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpProfilePicture;
        _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsBlock;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBlock);
        // isBlock is stored as an integer, and any non-zero value means blocked.
        _tmpIsBlock = _tmp != 0;
        final boolean _tmpIsBlockSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlockSync);
        _tmpIsBlockSync = _tmp_1 != 0;
        final Long _tmp_2;
        // The update time is kept null when the column is NULL, instead of becoming a zero-based
        // Date.
        if (_cursor.isNull(_cursorIndexOfUserUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUserUpdatedAt);
        }
        final Date _tmpUserUpdatedAt;
        _tmpUserUpdatedAt = __dateTypeConverter.fromTimestamp(_tmp_2);
        // Unlike ConversationModel, PartnerModel is built through its constructor, so the argument
        // order must match its parameter order exactly.
        _result = new PartnerModel(_tmpUserServerId,_tmpName,_tmpProfilePicture,_tmpId,_tmpIsBlock,_tmpIsBlockSync,_tmpUserUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PartnerModel getPartnerFromConversationId$messagingagent_release(String conversationServerId) {
    // The subquery may match several conversations, but the outer LIMIT 1 keeps one partner row.
    // With no ORDER BY, SQLite decides which row that is if more than one matches.
    final String _sql = "select * from partners where id in (select partnerId from conversations where conversationId == ?) limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationServerId == null) _statement.bindNull(_argIndex);
    else _statement.bindString(_argIndex, conversationServerId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserServerId = _cursor.getColumnIndexOrThrow("userServerId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProfilePicture = _cursor.getColumnIndexOrThrow("profilePictureUrl");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsBlock = _cursor.getColumnIndexOrThrow("isBlock");
      final int _cursorIndexOfIsBlockSync = _cursor.getColumnIndexOrThrow("isBlockSync");
      // The column read here is user_update_at, spelled with underscores. It must match the
      // partners table as written.
      final int _cursorIndexOfUserUpdatedAt = _cursor.getColumnIndexOrThrow("user_update_at");
      final PartnerModel _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUserServerId;
        _tmpUserServerId = _cursor.getString(_cursorIndexOfUserServerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpProfilePicture;
        _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsBlock;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBlock);
        _tmpIsBlock = _tmp != 0;
        final boolean _tmpIsBlockSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlockSync);
        _tmpIsBlockSync = _tmp_1 != 0;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUserUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUserUpdatedAt);
        }
        final Date _tmpUserUpdatedAt;
        _tmpUserUpdatedAt = __dateTypeConverter.fromTimestamp(_tmp_2);
        // This maps the row the same way as getPartner, so the two must be kept in step when
        // partner columns change.
        _result = new PartnerModel(_tmpUserServerId,_tmpName,_tmpProfilePicture,_tmpId,_tmpIsBlock,_tmpIsBlockSync,_tmpUserUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ConversationModel> getConversationsByPartnerId$messagingagent_release(String userServerId) {
    // The LIMIT 1 sits inside the subquery, so only the first partner id found for userServerId is
    // used. If several partners share that userServerId, only one partner's conversations come
    // back, and with no ORDER BY SQLite decides which one.
    final String _sql = "select * from conversations where partnerId in (select id from partners where userServerId = ? limit 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userServerId matches no partner, so the subquery is empty and an empty list is
    // returned, never null.
    if (userServerId == null) _statement.bindNull(_argIndex);
    else _statement.bindString(_argIndex, userServerId);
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
      final int _cursorIndexOfRealTimeUpdatedAt = _cursor.getColumnIndexOrThrow("realTime_updateAt");
      // The list is presized to the row count. An empty cursor gives an empty list.
      final List<ConversationModel> _result = new ArrayList<ConversationModel>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, including the first, is visited
      // exactly once.
      while(_cursor.moveToNext()) {
        final HeaderEmbeddedModel _tmpHeader;
        // Header and realTime are rebuilt for each row with the all-NULL rule used in the
        // single-row lookup. A row with no header data gets a null header while its neighbours may
        // not.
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
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfRealTimeIsTyping);
          _tmpIsTyping = _tmp != 0;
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
        // This is a fresh model for each row, because the list holds references and reusing one
        // object would repeat the last row.
        final ConversationModel _item;
        _item = new ConversationModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setPartnerId(_cursor.getLong(_cursorIndexOfPartnerId));
        _item.setItemId(_cursor.getString(_cursorIndexOfItemId));
        _item.setItemType(_cursor.getString(_cursorIndexOfItemType));
        _item.setItemPrice(_cursor.getString(_cursorIndexOfItemPrice));
        _item.setItemImage(_cursor.getString(_cursorIndexOfItemImage));
        _item.setItemName(_cursor.getString(_cursorIndexOfItemName));
        final String _tmpIntegrationContext;
        _tmpIntegrationContext = _cursor.getString(_cursorIndexOfIntegrationContextList);
        _item.setIntegrationContextList(__integrationContextListConverter.listFromString(_tmpIntegrationContext));
        _item.setConversationServerId(_cursor.getString(_cursorIndexOfConversationServerId));
        _item.setLastMessagePreview(_cursor.getString(_cursorIndexOfLastMessagePreview));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastMessageDate);
        }
        _item.setLastMessageDate(__dateTypeConverter.fromTimestamp(_tmp_2));
        _item.setPageHash(_cursor.getString(_cursorIndexOfPageHash));
        final boolean _tmpIsAvailable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailable);
        _tmpIsAvailable = _tmp_3 != 0;
        _item.setAvailable(_tmpIsAvailable);
        _item.setLastMessageAttachmentCount(_cursor.getInt(_cursorIndexOfLastMessageAttachmentCount));
        _item.setUnreadMessages(_cursor.getInt(_cursorIndexOfUnreadMessages));
        final boolean _tmpShouldLoadMoreConversations;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversations);
        _tmpShouldLoadMoreConversations = _tmp_4 != 0;
        _item.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversations);
        final boolean _tmpSelectedToBulkDeletion;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSelectedToBulkDeletion);
        _tmpSelectedToBulkDeletion = _tmp_5 != 0;
        _item.setSelectedToBulkDeletion(_tmpSelectedToBulkDeletion);
        final String _tmpItemIntegration;
        _tmpItemIntegration = _cursor.getString(_cursorIndexOfItemIntegrationList);
        _item.setItemIntegrationList(__listOfStringTypeConverter.listFromString(_tmpItemIntegration));
        _item.setInitializedStatus(_cursor.getInt(_cursorIndexOfInitializedStatus));
        final String _tmpMessageTemplateList;
        _tmpMessageTemplateList = _cursor.getString(_cursorIndexOfMessageTemplateList);
        _item.setMessageTemplateList(__messageTemplateListConverter.listFromString(_tmpMessageTemplateList));
        _item.setHeader(_tmpHeader);
        _item.setRealTime(_tmpRealTime);
        // Rows are added in cursor order. Without ORDER BY in the query, that order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}

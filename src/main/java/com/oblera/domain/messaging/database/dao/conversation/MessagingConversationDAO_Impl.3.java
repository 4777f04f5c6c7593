package com.oblera.domain.messaging.database.dao.conversation;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblera.domain.messaging.action.ConfigureRealTime;
import com.oblera.domain.messaging.database.model.ConversationModel;
import com.oblera.domain.messaging.database.model.PartnerModel;
import com.oblera.domain.messaging.database.model.UserModel;
import com.oblera.domain.messaging.model.MessageTemplate;
import com.oblera.domain.messaging.repositories.mapper.IntegrationContextApiMapper;
import com.oblera.domain.messaging.repositories.model.api.ConversationResult;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MessagingConversationDAO_Impl extends MessagingConversationDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfConversationModel;

  private final EntityInsertionAdapter __insertionAdapterOfUserModel;

  private final EntityInsertionAdapter __insertionAdapterOfPartnerModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfConversationModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPartnerModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateItemDataWithIntegrations;

  private final SharedSQLiteStatement __preparedStmtOfUpdateItemData;

  private final SharedSQLiteStatement __preparedStmtOfMarkItemAsNotAvailable;

  private final SharedSQLiteStatement __preparedStmtOfMarkItemAsNotAvailable_1;

  private final SharedSQLiteStatement __preparedStmtOfMarkConversationAsShouldNotLoadMoreConversations;

  private final SharedSQLiteStatement __preparedStmtOfMarkConversationAsSelectedToBulkDeletion;

  private final SharedSQLiteStatement __preparedStmtOfMarkConversationAsSelectedToBulkDeletion_1;

  private final SharedSQLiteStatement __preparedStmtOfMarkConversationAsNotSelectedToBulkDeletion;

  private final SharedSQLiteStatement __preparedStmtOfMarkConversationAsNotSelectedToBulkDeletion_1;

  private final SharedSQLiteStatement __preparedStmtOfMarkConversationListAsNotSelectedToBulkDeletion;

  private final SharedSQLiteStatement __preparedStmtOfMarkAllConversationListAsSelectedToBulkDeletion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConversations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConversation_1;

  private final SharedSQLiteStatement __preparedStmtOfInvalidateStaleTyping;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageTemplateList;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageTemplateList_1;

  @Override
  public long insertConversation(final ConversationModel model) {
    // Each write runs in its own transaction. setTransactionSuccessful is reached only if the
    // insert did not throw, so endTransaction either commits or rolls back.
    __db.beginTransaction();
    try {
      // The returned id is the row id reported by the insertion adapter. What happens on a
      // conflicting key depends on the conflict strategy the adapter was built with.
      long _result = __insertionAdapterOfConversationModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long updateUser$messagingagent_release(final UserModel model) {
    __db.beginTransaction();
    try {
      // Despite the method name, this goes through the user insertion adapter, not an update
      // adapter.
      long _result = __insertionAdapterOfUserModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertPartner$messagingagent_release(final PartnerModel model) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPartnerModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateConversations(final List<ConversationModel> model) {
    // The running total only ever receives one result, so the returned value is the count of rows
    // the adapter matched. With an empty list this is 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      int _result = __updateAdapterOfConversationModel.handleMultiple(model);
      _total +=_result;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateConversation(final ConversationModel model) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // The return value is the number of rows updated by primary key. 0 means no stored
      // conversation matched the model.
      int _result = __updateAdapterOfConversationModel.handle(model);
      _total +=_result;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePartner$messagingagent_release(final PartnerModel model) {
    __db.beginTransaction();
    try {
      // The partner update count is not returned, so callers cannot tell whether a row matched.
      __updateAdapterOfPartnerModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void populateMessageTemplateList(final List<MessageTemplate> response, final String id) {
    // Wrapping the inherited method in a transaction makes all of its writes commit together or
    // roll back together if any step throws.
    __db.beginTransaction();
    try {
      super.populateMessageTemplateList(response, id);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ConversationModel populate$messagingagent_release(final ConversationResult conversation,
      final IntegrationContextApiMapper integrationContextMapper, final boolean parseMessages,
      final String userId, final ConversationResult olderConversation,
      final ConversationData oldData, final UserData oldSender) {
    // Everything the inherited populate method writes happens inside one transaction. A failure
    // part way through leaves none of those writes in place. The model it returns is passed
    // through unchanged.
    __db.beginTransaction();
    try {
      ConversationModel _result = super.populate$messagingagent_release(conversation, integrationContextMapper, parseMessages, userId, olderConversation, oldData, oldSender);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void updateItemDataWithIntegrations(final String itemId, final String itemTitle,
      final String itemAutoMessage, final String itemImageUrl, final String itemManageUrl,
      final String itemIntegrations) {
    // The shared statement is acquired before the transaction begins and released only after it
    // ends, in the finally block. The same compiled statement can then be reused without two
    // callers binding into it at once. Every acquire here has a matching release, even when
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemDataWithIntegrations.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null argument is bound as SQL NULL rather than skipped. The column is therefore cleared,
      // not left unchanged. In a filter, NULL compared with = matches no row.
      if (itemTitle == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, itemTitle);
      }
      _argIndex = 2;
      if (itemAutoMessage == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, itemAutoMessage);
      }
      _argIndex = 3;
      if (itemImageUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, itemImageUrl);
      }
      _argIndex = 4;
      if (itemManageUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, itemManageUrl);
      }
      _argIndex = 5;
      if (itemIntegrations == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, itemIntegrations);
      }
      // The item id is bound last, at slot 6, because it belongs to the filter that follows the
      // five assigned columns. Adding a column to the update means shifting this index.
      _argIndex = 6;
      if (itemId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, itemId);
      }
      // The affected-row count is discarded. An update that matches no row still commits and
      // returns normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateItemDataWithIntegrations.release(_stmt);
    }
  }

  @Override
  protected void updateItemData(final String itemId, final String itemTitle,
      final String itemAutoMessage, final String itemImageUrl, final String itemManageUrl) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemData.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (itemTitle == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, itemTitle);
      }
      _argIndex = 2;
      if (itemAutoMessage == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, itemAutoMessage);
      }
      _argIndex = 3;
      if (itemImageUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, itemImageUrl);
      }
      _argIndex = 4;
      if (itemManageUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, itemManageUrl);
      }
      // The item id is again bound last, at slot 5, after the four assigned columns.
      _argIndex = 5;
      if (itemId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, itemId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateItemData.release(_stmt);
    }
  }

  @Override
  public void markItemAsNotAvailable(final String itemId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkItemAsNotAvailable.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (itemId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, itemId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkItemAsNotAvailable.release(_stmt);
    }
  }

  @Override
  public void markItemAsNotAvailable(final String itemId, final String exceptConversation) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkItemAsNotAvailable_1.acquire();
    __db.beginTransaction();
    try {
      // The excluded conversation is bound first and the item id second, so the placeholders
      // appear in that order in the statement. Swapping them would silently match a different set
      // of rows.
      int _argIndex = 1;
      if (exceptConversation == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, exceptConversation);
      }
      _argIndex = 2;
      if (itemId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, itemId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkItemAsNotAvailable_1.release(_stmt);
    }
  }

  @Override
  public void markConversationAsShouldNotLoadMoreConversations(final String conversationId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkConversationAsShouldNotLoadMoreConversations.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (conversationId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, conversationId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkConversationAsShouldNotLoadMoreConversations.release(_stmt);
    }
  }

  @Override
  public void markConversationAsSelectedToBulkDeletion(final String conversationId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkConversationAsSelectedToBulkDeletion.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (conversationId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, conversationId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkConversationAsSelectedToBulkDeletion.release(_stmt);
    }
  }

  @Override
  public void markConversationAsSelectedToBulkDeletion(final String conversationId,
      final String buyerOrSellerId, final long version) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkConversationAsSelectedToBulkDeletion_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (conversationId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, conversationId);
      }
      _argIndex = 2;
      if (buyerOrSellerId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, buyerOrSellerId);
      }
      _argIndex = 3;
      // The version is a primitive long, so it is always bound as a value and never as NULL.
      _stmt.bindLong(_argIndex, version);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkConversationAsSelectedToBulkDeletion_1.release(_stmt);
    }
  }

  @Override
  public void markConversationAsNotSelectedToBulkDeletion(final String conversationId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkConversationAsNotSelectedToBulkDeletion.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (conversationId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, conversationId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkConversationAsNotSelectedToBulkDeletion.release(_stmt);
    }
  }

  @Override
  public void markConversationAsNotSelectedToBulkDeletion(final String conversationId,
      final String buyerOrSellerId, final long version) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkConversationAsNotSelectedToBulkDeletion_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (conversationId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, conversationId);
      }
      _argIndex = 2;
      if (buyerOrSellerId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, buyerOrSellerId);
      }
      _argIndex = 3;
      // The version is bound as a value in the same third slot as in the selecting variant, so
      // both statements must place it last.
      _stmt.bindLong(_argIndex, version);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkConversationAsNotSelectedToBulkDeletion_1.release(_stmt);
    }
  }

  @Override
  public void markConversationListAsNotSelectedToBulkDeletion() {
    // This statement binds no arguments, so it applies to every row its statement text covers.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkConversationListAsNotSelectedToBulkDeletion.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkConversationListAsNotSelectedToBulkDeletion.release(_stmt);
    }
  }

  @Override
  public void markAllConversationListAsSelectedToBulkDeletion() {
    // This statement binds no arguments, so it runs against every row its statement text covers.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllConversationListAsSelectedToBulkDeletion.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllConversationListAsSelectedToBulkDeletion.release(_stmt);
    }
  }

  @Override
  public int deleteAllConversations() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConversations.acquire();
    __db.beginTransaction();
    try {
      // The returned count is the number of rows deleted. It is 0 when the table is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllConversations.release(_stmt);
    }
  }

  @Override
  public int deleteConversation(final String threadId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (threadId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, threadId);
      }
      // A null thread id is bound as NULL, which matches no row under =, so the count comes back
      // 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteConversation.release(_stmt);
    }
  }

  @Override
  public int deleteConversation(final String threadId, final String buyerOrSellerId,
      final String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (threadId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, threadId);
      }
      _argIndex = 2;
      if (buyerOrSellerId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, buyerOrSellerId);
      }
      _argIndex = 3;
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      // All three filters are bound. A null in any of them binds NULL and, under =, deletes
      // nothing.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteConversation_1.release(_stmt);
    }
  }

  @Override
  public void invalidateStaleTyping(final String userId) {
    // The user id is the only argument. A null binds NULL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInvalidateStaleTyping.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInvalidateStaleTyping.release(_stmt);
    }
  }

  @Override
  public void updateMessageTemplateList(final String messageTemplateJson,
      final String conversationId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageTemplateList.acquire();
    __db.beginTransaction();
    try {
      // The conversation id takes slot 1 and the JSON takes slot 2, the reverse of the parameter
      // order. Keep this in step with the statement's placeholders.
      int _argIndex = 1;
      if (conversationId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, conversationId);
      }
      _argIndex = 2;
      if (messageTemplateJson == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, messageTemplateJson);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageTemplateList.release(_stmt);
    }
  }

  @Override
  public void updateMessageTemplateList(final String messageTemplateJson, final String conversationId,
      final String buyerId, final String sellerId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageTemplateList_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The slot order here is seller id, conversation id, buyer id, then template JSON, which
      // differs from the parameter order. Reordering these binds without changing the statement
      // would write the template to the wrong rows or compare ids against the wrong columns.
      if (sellerId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sellerId);
      }
      _argIndex = 2;
      if (conversationId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, conversationId);
      }
      _argIndex = 3;
      if (buyerId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, buyerId);
      }
      // The template JSON is bound last, at slot 4, although it is the first method parameter.
      // Each slot must match the placeholder position in the statement text, not the order of the
      // Java parameters.
      _argIndex = 4;
      if (messageTemplateJson == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, messageTemplateJson);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageTemplateList_1.release(_stmt);
    }
  }

  @Override
  public int updateRtmStatus(final String userId, final String conversationId,
      final String rtmStatus, final ConfigureRealTime isRealTime) {
    // The inherited status update runs inside a transaction. Its row count is passed back through
    // the total, which starts at 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      int _result = super.updateRtmStatus(userId, conversationId, rtmStatus, isRealTime);
      _total +=_result;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserModel getUser$messagingagent_release() {
    // Only the first row is read. If the table holds several users, which row comes back is not
    // fixed without an ORDER BY.
    final String _sql = "select * from user limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The column indexes are looked up once, before moving the cursor. A missing column throws
      // here even when the table is empty.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfReceiveEmail = _cursor.getColumnIndexOrThrow("receiveEmail");
      final int _cursorIndexOfProfilePictureUrl = _cursor.getColumnIndexOrThrow("profilePictureUrl");
      final int _cursorIndexOfOldestPageHash = _cursor.getColumnIndexOrThrow("oldestPageHash");
      final UserModel _result;
      // When the table is empty, this method returns null instead of an empty model.
      if(_cursor.moveToFirst()) {
        _result = new UserModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Boolean _tmpReceiveEmail;
        final Integer _tmp;
        // The flag is stored as an integer. NULL maps to a null Boolean, 0 maps to false, and any
        // other value maps to true, so a stored 2 reads back as true.
        if (_cursor.isNull(_cursorIndexOfReceiveEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfReceiveEmail);
        }
        _tmpReceiveEmail = _tmp == null ? null : _tmp != 0;
        _result.setReceiveEmail(_tmpReceiveEmail);
        final String _tmpProfilePictureUrl;
        _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
        _result.setProfilePictureUrl(_tmpProfilePictureUrl);
        final String _tmpOldestPageHash;
        _tmpOldestPageHash = _cursor.getString(_cursorIndexOfOldestPageHash);
        _result.setOldestPageHash(_tmpOldestPageHash);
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

package com.oblera.domain.messaging.database.dao.conversation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.oblera.domain.messaging.database.model.ConversationModel;
import com.oblera.domain.messaging.database.model.HeaderEmbeddedModel;
import com.oblera.domain.messaging.database.model.PartnerModel;
import com.oblera.domain.messaging.database.model.RealTimeEmbeddedModel;
import com.oblera.domain.messaging.database.model.UserModel;
import com.oblera.domain.messaging.database.typeconverter.DateTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.IntegrationContextListConverter;
import com.oblera.domain.messaging.database.typeconverter.ListOfStringTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.MessageTemplateListConverter;

/**
 * Room implementation of the conversation DAO. The constructor builds the database
 * adapters for inserting and updating conversations, users and partners, and
 * prepares the shared statements used for item, selection and deletion updates.
 */
@SuppressWarnings({"unchecked","RedundantCast"})
public final class MessagingConversationDAO_Impl extends MessagingConversationDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfConversationModel;

  private final EntityInsertionAdapter __insertionAdapterOfUserModel;

  private final EntityInsertionAdapter __insertionAdapterOfPartnerModel;

  // One converter instance per DAO, shared by all adapters that bind the matching column type.
  private final IntegrationContextListConverter __integrationContextListConverter = new IntegrationContextListConverter();

  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  private final ListOfStringTypeConverter __listOfStringTypeConverter = new ListOfStringTypeConverter();

  private final MessageTemplateListConverter __messageTemplateListConverter = new MessageTemplateListConverter();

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

  // All adapters and shared statements are created here, but each one only compiles its SQL when
  // first used against this database.
  public MessagingConversationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationModel = new EntityInsertionAdapter<ConversationModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid for an unsaved
        // conversation; any non-zero id is kept and, with OR REPLACE, overwrites the existing row
        // with that id.
        return "INSERT OR REPLACE INTO `conversations`(`id`,`partnerId`,`itemId`,`itemType`,`itemPrice`,`itemImage`,`itemName`,`integrationContextList`,`conversationId`,`lastMessagePreview`,`lastMessageDate`,`pageHash`,`isAvailable`,`lastMessageAttachmentCount`,`unreadMessages`,`shouldLoadMoreConversations`,`selectedToBulkDeletion`,`itemIntegration`,`initializedStatus`,`messageTemplateList`,`header_title`,`header_content`,`header_showMoreText`,`header_updatedAt`,`realTime_status`,`realTime_jid`,`realTime_isTyping`,`realTime_updateAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationModel value) {
        // Placeholder indexes follow the column order in the INSERT text above; adding or
        // reordering a column means shifting every index after it, for both this adapter and the
        // update adapter.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPartnerId());
        if (value.getItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemId());
        }
        if (value.getItemType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemType());
        }
        if (value.getItemPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemPrice());
        }
        if (value.getItemImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemImage());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItemName());
        }
        final String _tmp;
        // The converter's string form of the list is stored as text; a null result binds NULL
        // rather than an empty list's text, so queries that match on the stored text, like the
        // bulk selection one below, skip such rows.
        _tmp = __integrationContextListConverter.stringFromList(value.getIntegrationContextList());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getConversationServerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getConversationServerId());
        }
        if (value.getLastMessagePreview() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastMessagePreview());
        }
        final Long _tmp_1;
        // Dates are stored as the Long the converter returns; a null date becomes NULL, not 0.
        _tmp_1 = __dateTypeConverter.dateToTimestamp(value.getLastMessageDate());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        if (value.getPageHash() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPageHash());
        }
        final int _tmp_2;
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false.
        _tmp_2 = value.isAvailable() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        stmt.bindLong(14, value.getLastMessageAttachmentCount());
        stmt.bindLong(15, value.getUnreadMessages());
        final int _tmp_3;
        _tmp_3 = value.getShouldLoadMoreConversations() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getSelectedToBulkDeletion() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        final String _tmp_5;
        _tmp_5 = __listOfStringTypeConverter.stringFromList(value.getItemIntegrationList());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        stmt.bindLong(19, value.getInitializedStatus());
        final String _tmp_6;
        _tmp_6 = __messageTemplateListConverter.stringFromList(value.getMessageTemplateList());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final HeaderEmbeddedModel _tmp_7;
        _tmp_7 = value.getHeader();
        if (_tmp_7 != null) {
          if (_tmp_7.getTitle() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_7.getTitle());
          }
          if (_tmp_7.getContent() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_7.getContent());
          }
          if (_tmp_7.getShowMoreText() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_7.getShowMoreText());
          }
          final Long _tmp_8;
          _tmp_8 = __dateTypeConverter.dateToTimestamp(_tmp_7.getUpdatedAt());
          if (_tmp_8 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmp_8);
          }
        } else {
          // A null header binds NULL to all four header_ columns, so a replaced row keeps no
          // header values from before; reading such a row back cannot tell a null header from one
          // whose fields were all null.
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        final RealTimeEmbeddedModel _tmp_9;
        _tmp_9 = value.getRealTime();
        if (_tmp_9 != null) {
          if (_tmp_9.getStatus() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmp_9.getStatus());
          }
          if (_tmp_9.getJid() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmp_9.getJid());
          }
          final int _tmp_10;
          _tmp_10 = _tmp_9.isTyping() ? 1 : 0;
          stmt.bindLong(27, _tmp_10);
          final Long _tmp_11;
          _tmp_11 = __dateTypeConverter.dateToTimestamp(_tmp_9.getUpdateAt());
          if (_tmp_11 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmp_11);
          }
        } else {
          // A null realTime binds NULL to all four realTime_ columns, including realTime_isTyping,
          // which otherwise always gets 0 or 1.
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    this.__insertionAdapterOfUserModel = new EntityInsertionAdapter<UserModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user`(`id`,`name`,`receiveEmail`,`profilePictureUrl`,`oldestPageHash`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final Integer _tmp;
        // receiveEmail keeps three states: NULL when unknown, otherwise 1 or 0.
        _tmp = value.getReceiveEmail() == null ? null : (value.getReceiveEmail() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getProfilePictureUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfilePictureUrl());
        }
        if (value.getOldestPageHash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOldestPageHash());
        }
      }
    };
    this.__insertionAdapterOfPartnerModel = new EntityInsertionAdapter<PartnerModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `partners`(`userServerId`,`name`,`profilePictureUrl`,`id`,`isBlock`,`isBlockSync`,`user_update_at`) VALUES (?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerModel value) {
        if (value.getUserServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserServerId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getProfilePictureUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfilePictureUrl());
        }
        stmt.bindLong(4, value.getId());
        final int _tmp;
        _tmp = value.isBlock() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isBlockSync() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final Long _tmp_2;
        _tmp_2 = __dateTypeConverter.dateToTimestamp(value.getUpdateAt());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
      }
    };
    this.__updateAdapterOfConversationModel = new EntityDeletionOrUpdateAdapter<ConversationModel>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and used in the WHERE clause, so both the first and the last
        // placeholder get the same getId(); OR REPLACE lets the update overwrite another row that
        // clashes on a unique constraint instead of failing.
        return "UPDATE OR REPLACE `conversations` SET `id` = ?,`partnerId` = ?,`itemId` = ?,`itemType` = ?,`itemPrice` = ?,`itemImage` = ?,`itemName` = ?,`integrationContextList` = ?,`conversationId` = ?,`lastMessagePreview` = ?,`lastMessageDate` = ?,`pageHash` = ?,`isAvailable` = ?,`lastMessageAttachmentCount` = ?,`unreadMessages` = ?,`shouldLoadMoreConversations` = ?,`selectedToBulkDeletion` = ?,`itemIntegration` = ?,`initializedStatus` = ?,`messageTemplateList` = ?,`header_title` = ?,`header_content` = ?,`header_showMoreText` = ?,`header_updatedAt` = ?,`realTime_status` = ?,`realTime_jid` = ?,`realTime_isTyping` = ?,`realTime_updateAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPartnerId());
        if (value.getItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemId());
        }
        if (value.getItemType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemType());
        }
        if (value.getItemPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemPrice());
        }
        if (value.getItemImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemImage());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItemName());
        }
        final String _tmp;
        _tmp = __integrationContextListConverter.stringFromList(value.getIntegrationContextList());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getConversationServerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getConversationServerId());
        }
        if (value.getLastMessagePreview() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastMessagePreview());
        }
        final Long _tmp_1;
        _tmp_1 = __dateTypeConverter.dateToTimestamp(value.getLastMessageDate());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        if (value.getPageHash() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPageHash());
        }
        final int _tmp_2;
        _tmp_2 = value.isAvailable() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        stmt.bindLong(14, value.getLastMessageAttachmentCount());
        stmt.bindLong(15, value.getUnreadMessages());
        final int _tmp_3;
        _tmp_3 = value.getShouldLoadMoreConversations() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getSelectedToBulkDeletion() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        final String _tmp_5;
        _tmp_5 = __listOfStringTypeConverter.stringFromList(value.getItemIntegrationList());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        stmt.bindLong(19, value.getInitializedStatus());
        final String _tmp_6;
        _tmp_6 = __messageTemplateListConverter.stringFromList(value.getMessageTemplateList());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final HeaderEmbeddedModel _tmp_7;
        _tmp_7 = value.getHeader();
        if (_tmp_7 != null) {
          if (_tmp_7.getTitle() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_7.getTitle());
          }
          if (_tmp_7.getContent() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_7.getContent());
          }
          if (_tmp_7.getShowMoreText() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_7.getShowMoreText());
          }
          final Long _tmp_8;
          _tmp_8 = __dateTypeConverter.dateToTimestamp(_tmp_7.getUpdatedAt());
          if (_tmp_8 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmp_8);
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        final RealTimeEmbeddedModel _tmp_9;
        _tmp_9 = value.getRealTime();
        if (_tmp_9 != null) {
          if (_tmp_9.getStatus() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmp_9.getStatus());
          }
          if (_tmp_9.getJid() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmp_9.getJid());
          }
          final int _tmp_10;
          _tmp_10 = _tmp_9.isTyping() ? 1 : 0;
          stmt.bindLong(27, _tmp_10);
          final Long _tmp_11;
          _tmp_11 = __dateTypeConverter.dateToTimestamp(_tmp_9.getUpdateAt());
          if (_tmp_11 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmp_11);
          }
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // Binds the WHERE id, which must equal what was bound to index 1; changing one without the
        // other would move the row to a new id.
        stmt.bindLong(29, value.getId());
      }
    };
    this.__updateAdapterOfPartnerModel = new EntityDeletionOrUpdateAdapter<PartnerModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `partners` SET `userServerId` = ?,`name` = ?,`profilePictureUrl` = ?,`id` = ?,`isBlock` = ?,`isBlockSync` = ?,`user_update_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerModel value) {
        if (value.getUserServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserServerId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getProfilePictureUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfilePictureUrl());
        }
        stmt.bindLong(4, value.getId());
        final int _tmp;
        _tmp = value.isBlock() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isBlockSync() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final Long _tmp_2;
        _tmp_2 = __dateTypeConverter.dateToTimestamp(value.getUpdateAt());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        // Binds the WHERE id; it must match the id bound to index 4.
        stmt.bindLong(8, value.getId());
      }
    };
    // Every statement that updates by itemId sets isAvailable back to 1, so refreshed item data
    // also marks the item as available again.
    this.__preparedStmtOfUpdateItemDataWithIntegrations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches every conversation on the item regardless of itemType or partner, so all of them
        // get the same item data.
        final String _query = "update conversations set itemType = ?, itemPrice = ? , itemImage = ? , itemName = ? , itemIntegration = ? , isAvailable = 1 where itemId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update conversations set itemType = ?, itemPrice = ? , itemImage = ? , itemName = ? , isAvailable = 1 where itemId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkItemAsNotAvailable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update conversations set isAvailable = 0 where itemId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkItemAsNotAvailable_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This variant narrows by itemType as well; the one above marks all conversations on that
        // itemId as unavailable.
        final String _query = "update conversations set isAvailable = 0 where itemId == ? and itemType == ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkConversationAsShouldNotLoadMoreConversations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update conversations set shouldLoadMoreConversations = 0 where conversationId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkConversationAsSelectedToBulkDeletion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update conversations set selectedToBulkDeletion = 1 where conversationId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkConversationAsSelectedToBulkDeletion_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the item plus the local partnerId, unlike the delete and template statements
        // below, which match the partner by its userServerId.
        final String _query = "update conversations set selectedToBulkDeletion = 1 where itemId = ? and itemType = ? and partnerId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkConversationAsNotSelectedToBulkDeletion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update conversations set selectedToBulkDeletion = 0 where conversationId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkConversationAsNotSelectedToBulkDeletion_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update conversations set selectedToBulkDeletion = 0 where itemId = ? and itemType = ? and partnerId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkConversationListAsNotSelectedToBulkDeletion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: clears the selection flag on every conversation in the table.
        final String _query = "update conversations set selectedToBulkDeletion = 0";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllConversationListAsSelectedToBulkDeletion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose integrationContextList column holds exactly the text '[]' are selected;
        // rows with a NULL list or any integration context are left unselected.
        final String _query = "update conversations set selectedToBulkDeletion = 1 where integrationContextList = '[]'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllConversations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every conversation row; user and partner rows are not touched here.
        final String _query = "delete from conversations";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from conversations where conversationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteConversation_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery maps the partner's server id to local partner ids, so if several partner
        // rows share one userServerId, conversations with any of them are deleted.
        final String _query = "delete from conversations where itemId = ? and itemType = ? and partnerId in (select id from partners where userServerId == ? )";
        return _query;
      }
    };
    this.__preparedStmtOfInvalidateStaleTyping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only clears the typing flag; realTime_updateAt and the other real-time columns keep
        // their values.
        final String _query = "update conversations set realTime_isTyping = 0 where conversationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageTemplateList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces the whole stored template list; the caller binds the converted string, and NULL
        // clears it.
        final String _query = "update conversations set messageTemplateList = ? where conversationId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageTemplateList_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same partner lookup by userServerId as the delete above, so all matching partner rows
        // are covered.
        final String _query = "update conversations set messageTemplateList = ? where itemId = ? and itemType = ? and partnerId in (select id from partners where userServerId == ? )";
        return _query;
      }
    };
  }

}

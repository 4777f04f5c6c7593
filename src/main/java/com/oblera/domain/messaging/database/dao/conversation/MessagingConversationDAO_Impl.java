package com.oblera.domain.messaging.database.dao.conversation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import com.oblera.domain.messaging.database.typeconverter.DateTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.IntegrationContextListConverter;
import com.oblera.domain.messaging.database.typeconverter.ListOfStringTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.MessageTemplateListConverter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.oblera.domain.messaging.database.model.ConversationModel;
import com.oblera.domain.messaging.database.model.HeaderEmbeddedModel;
import com.oblera.domain.messaging.database.model.PartnerModel;
import com.oblera.domain.messaging.database.model.RealTimeEmbeddedModel;
import com.oblera.domain.messaging.database.model.UserModel;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import com.oblera.domain.messaging.action.ConfigureRealTime;
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate;
import com.oblera.domain.messaging.repositories.mapper.IntegrationContextApiMapper;
import com.oblera.domain.messaging.repositories.model.api.ConversationResult;
import java.util.List;
import androidx.room.RxRoom;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;
import io.reactivex.Single;
import androidx.room.EmptyResultSetException;
import com.oblera.domain.messaging.database.model.AttachmentModel;
import com.oblera.domain.messaging.database.typeconverter.AttachmentListConverter;
import com.oblera.domain.messaging.database.model.MessageModel;
import com.oblera.domain.messaging.database.typeconverter.MapTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.ConversationAlertListConverter;
import com.oblera.domain.messaging.model.TrustSignals;

// Conversation data access layer for messaging: converter instances, the database reference,
// and the insertion, update and prepared-statement fields.
@SuppressWarnings({"unchecked","RedundantCast"})
public final class MessagingConversationDAO_Impl extends MessagingConversationDAO {
  /**
   * Every adapter and shared statement below is bound to this database, so none may be used with
   * another RoomDatabase instance.
   */
  private final RoomDatabase __db;

  /**
   * Each converter is created once per DAO instance and reused for every row that is read or
   * written, rather than built per call.
   */
  private final IntegrationContextListConverter __integrationContextListConverter = new IntegrationContextListConverter();

  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();
  private final ConversationAlertListConverter __conversationAlertListConverter = new ConversationAlertListConverter();
  private final AttachmentListConverter __attachmentListConverter = new AttachmentListConverter();

  private final ListOfStringTypeConverter __listOfStringTypeConverter = new ListOfStringTypeConverter();

  private final MessageTemplateListConverter __messageTemplateListConverter = new MessageTemplateListConverter();

  /**
   * Insertion adapters compile their insert statement once and bind a model's fields on each
   * insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfConversationModel;

  private final EntityInsertionAdapter __insertionAdapterOfUserModel;

  private final EntityInsertionAdapter __insertionAdapterOfPartnerModel;

  /**
   * Update adapters match rows by the entity's primary key, so a model whose key has no stored row
   * changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfConversationModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPartnerModel;

  /**
   * A SharedSQLiteStatement hands out one reused compiled statement; each acquire must be followed
   * by a release before another caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemDataWithIntegrations;

  private final SharedSQLiteStatement __preparedStmtOfUpdateItemData;

  private final SharedSQLiteStatement __preparedStmtOfMarkItemAsNotAvailable;

  /**
   * Fields ending in _1 hold a separate statement from their unsuffixed namesakes and are not
   * interchangeable with them.
   */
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

/**
 * Room implementation of the conversation DAO. The constructor builds the database
 * adapters for inserting and updating conversations, users and partners, and
 * prepares the shared statements used for item, selection and deletion updates.
 */
  // One converter instance per DAO, shared by all adapters that bind the matching column type.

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
        return "INSERT OR REPLACE INTO `conversations`(`id`,`partnerId`,`itemId`,`itemType`,`itemPrice`,`itemImage`,`itemName`,`integrationContextList`,`conversationId`,`lastMessagePreview`,`lastMessageDate`,`pageHash`,`isAvailable`,`lastMessageAttachmentCount`,`unreadMessages`,`shouldLoadMoreConversations`,`selectedToBulkDeletion`,`itemIntegration`,`initializedStatus`,`messageTemplateList`,`header_title`,`header_content`,`header_showMoreText`,`header_updatedAt`,`realTime_status`,`realTime_jid`,`realTime_isTyping`,`realTime_updateAt`,`itemOwnerId`,`itemOwnerType`,`itemCategoryIds`,`itemCustomParameters`,`conversationAlertList`,`header_icon`,`trustSignals_id`,`trustSignals_name`,`trustSignals_avatarUrl`,`trustSignals_status`,`trustSignals_ratingAverage`,`trustSignals_amountReviews`,`trustSignals_replyTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
        // The columns the entity has besides the older layout: item owner, categories, custom
        // parameters, alerts, the header icon and the partner's trust signals.
        if (value.getItemOwnerId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getItemOwnerId());
        }
        if (value.getItemOwnerType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getItemOwnerType());
        }
        final String _tmpItemCategoryIds = __listOfStringTypeConverter.stringFromList(value.getItemCategoryIds());
        if (_tmpItemCategoryIds == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmpItemCategoryIds);
        }
        final String _tmpItemCustomParameters = MapTypeConverter.stringFromMap(value.getItemCustomParameters());
        if (_tmpItemCustomParameters == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmpItemCustomParameters);
        }
        stmt.bindString(33, __conversationAlertListConverter.stringFromList(value.getConversationAlertList()));
        final HeaderEmbeddedModel _tmpHeaderOfIcon = value.getHeader();
        if (_tmpHeaderOfIcon == null || _tmpHeaderOfIcon.getIcon() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmpHeaderOfIcon.getIcon());
        }
        final TrustSignals _tmpTrustSignals = value.getTrustSignals();
        if (_tmpTrustSignals != null) {
          stmt.bindString(35, _tmpTrustSignals.getId());
          if (_tmpTrustSignals.getName() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpTrustSignals.getName());
          }
          if (_tmpTrustSignals.getAvatarUrl() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpTrustSignals.getAvatarUrl());
          }
          if (_tmpTrustSignals.getStatus() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpTrustSignals.getStatus());
          }
          if (_tmpTrustSignals.getRatingAverage() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindDouble(39, _tmpTrustSignals.getRatingAverage());
          }
          if (_tmpTrustSignals.getAmountReviews() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindLong(40, _tmpTrustSignals.getAmountReviews());
          }
          if (_tmpTrustSignals.getReplyTime() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpTrustSignals.getReplyTime());
          }
        } else {
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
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
        return "UPDATE OR REPLACE `conversations` SET `id` = ?,`partnerId` = ?,`itemId` = ?,`itemType` = ?,`itemPrice` = ?,`itemImage` = ?,`itemName` = ?,`integrationContextList` = ?,`conversationId` = ?,`lastMessagePreview` = ?,`lastMessageDate` = ?,`pageHash` = ?,`isAvailable` = ?,`lastMessageAttachmentCount` = ?,`unreadMessages` = ?,`shouldLoadMoreConversations` = ?,`selectedToBulkDeletion` = ?,`itemIntegration` = ?,`initializedStatus` = ?,`messageTemplateList` = ?,`header_title` = ?,`header_content` = ?,`header_showMoreText` = ?,`header_updatedAt` = ?,`realTime_status` = ?,`realTime_jid` = ?,`realTime_isTyping` = ?,`realTime_updateAt` = ?,`itemOwnerId` = ?,`itemOwnerType` = ?,`itemCategoryIds` = ?,`itemCustomParameters` = ?,`conversationAlertList` = ?,`header_icon` = ?,`trustSignals_id` = ?,`trustSignals_name` = ?,`trustSignals_avatarUrl` = ?,`trustSignals_status` = ?,`trustSignals_ratingAverage` = ?,`trustSignals_amountReviews` = ?,`trustSignals_replyTime` = ? WHERE `id` = ?";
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
        // The columns the entity has besides the older layout: item owner, categories, custom
        // parameters, alerts, the header icon and the partner's trust signals.
        if (value.getItemOwnerId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getItemOwnerId());
        }
        if (value.getItemOwnerType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getItemOwnerType());
        }
        final String _tmpItemCategoryIds = __listOfStringTypeConverter.stringFromList(value.getItemCategoryIds());
        if (_tmpItemCategoryIds == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmpItemCategoryIds);
        }
        final String _tmpItemCustomParameters = MapTypeConverter.stringFromMap(value.getItemCustomParameters());
        if (_tmpItemCustomParameters == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmpItemCustomParameters);
        }
        stmt.bindString(33, __conversationAlertListConverter.stringFromList(value.getConversationAlertList()));
        final HeaderEmbeddedModel _tmpHeaderOfIcon = value.getHeader();
        if (_tmpHeaderOfIcon == null || _tmpHeaderOfIcon.getIcon() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmpHeaderOfIcon.getIcon());
        }
        final TrustSignals _tmpTrustSignals = value.getTrustSignals();
        if (_tmpTrustSignals != null) {
          stmt.bindString(35, _tmpTrustSignals.getId());
          if (_tmpTrustSignals.getName() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpTrustSignals.getName());
          }
          if (_tmpTrustSignals.getAvatarUrl() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpTrustSignals.getAvatarUrl());
          }
          if (_tmpTrustSignals.getStatus() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpTrustSignals.getStatus());
          }
          if (_tmpTrustSignals.getRatingAverage() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindDouble(39, _tmpTrustSignals.getRatingAverage());
          }
          if (_tmpTrustSignals.getAmountReviews() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindLong(40, _tmpTrustSignals.getAmountReviews());
          }
          if (_tmpTrustSignals.getReplyTime() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpTrustSignals.getReplyTime());
          }
        } else {
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
        stmt.bindLong(42, value.getId());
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
  public long updateUser$marketplace(final UserModel model) {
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
  public long insertPartner$marketplace(final PartnerModel model) {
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
  public void updatePartner$marketplace(final PartnerModel model) {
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
  public ConversationModel populate$marketplace(final ConversationResult conversation,
      final IntegrationContextApiMapper integrationContextMapper, final boolean parseMessages,
      final String userId, final ConversationResult olderConversation,
      final ConversationData oldData, final UserData oldSender) {
    // Everything the inherited populate method writes happens inside one transaction. A failure
    // part way through leaves none of those writes in place. The model it returns is passed
    // through unchanged.
    __db.beginTransaction();
    try {
      ConversationModel _result = super.populate$marketplace(conversation, integrationContextMapper, parseMessages, userId, olderConversation, oldData, oldSender);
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
  public UserModel getUser$marketplace() {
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

// Read queries that load conversations from the database and map each row into conversation models.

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
                    final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
                    final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
                    final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
                    final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
                    final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
                    final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
                    final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
                    final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
                    final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
                    final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
                    final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
                    final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
                    final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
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
                            _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpUpdatedAt);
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
                        _item.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
                        _item.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
                        _item.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
                        _item.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
                        _item.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
                        // The trust signals are absent when trustSignals_id is NULL.
                        if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
                          _item.setTrustSignals(null);
                        } else {
                          _item.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
                              _cursor.getString(_cursorIndexOfTrustSignalsName),
                              _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
                              _cursor.getString(_cursorIndexOfTrustSignalsStatus),
                              _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
                              _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
                              _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
                        }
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
    public ConversationModel getOldestConversation$marketplace() {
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
            final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
            final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
            final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
            final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
            final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
            final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
            final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
            final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
            final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
            final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
            final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
            final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
            final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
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
                    _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpUpdatedAt);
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
                _item.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
                _item.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
                _item.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
                _item.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
                _item.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
                // The trust signals are absent when trustSignals_id is NULL.
                if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
                  _item.setTrustSignals(null);
                } else {
                  _item.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
                      _cursor.getString(_cursorIndexOfTrustSignalsName),
                      _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
                      _cursor.getString(_cursorIndexOfTrustSignalsStatus),
                      _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
                      _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
                      _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
                }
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
            final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
            final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
            final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
            final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
            final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
            final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
            final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
            final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
            final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
            final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
            final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
            final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
            final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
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
                    _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpUpdatedAt);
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
                _item.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
                _item.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
                _item.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
                _item.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
                _item.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
                // The trust signals are absent when trustSignals_id is NULL.
                if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
                  _item.setTrustSignals(null);
                } else {
                  _item.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
                      _cursor.getString(_cursorIndexOfTrustSignalsName),
                      _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
                      _cursor.getString(_cursorIndexOfTrustSignalsStatus),
                      _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
                      _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
                      _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
                }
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
                    final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
                    final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
                    final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
                    final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
                    final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
                    final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
                    final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
                    final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
                    final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
                    final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
                    final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
                    final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
                    final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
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
                            _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpUpdatedAt);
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
                        _item.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
                        _item.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
                        _item.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
                        _item.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
                        _item.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
                        // The trust signals are absent when trustSignals_id is NULL.
                        if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
                          _item.setTrustSignals(null);
                        } else {
                          _item.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
                              _cursor.getString(_cursorIndexOfTrustSignalsName),
                              _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
                              _cursor.getString(_cursorIndexOfTrustSignalsStatus),
                              _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
                              _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
                              _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
                        }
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

/**
 * Room DAO implementation that maps rows of the conversations and messages tables onto
 * ConversationModel and MessageModel. Column names are looked up by string, so renaming an entity
 * field or its column without updating these lookups makes getColumnIndexOrThrow fail at query
 * time rather than at compile time.
 */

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
          final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
          final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
          final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
          final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
          final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
          final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
          final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
          final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
          final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
          final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
          final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
          final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
          final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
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
              _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpUpdatedAt);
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
            _result.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
            _result.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
            _result.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
            _result.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
            _result.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
            // The trust signals are absent when trustSignals_id is NULL.
            if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
              _result.setTrustSignals(null);
            } else {
              _result.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
                  _cursor.getString(_cursorIndexOfTrustSignalsName),
                  _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
                  _cursor.getString(_cursorIndexOfTrustSignalsStatus),
                  _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
                  _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
                  _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
            }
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
      final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
      final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
      final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
      final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
      final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
      final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
      final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
      final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
      final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
      final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
      final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
      final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
      final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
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
          _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpUpdatedAt);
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
        _item.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
        _item.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
        _item.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
        _item.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
        _item.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
        // The trust signals are absent when trustSignals_id is NULL.
        if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
          _item.setTrustSignals(null);
        } else {
          _item.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
              _cursor.getString(_cursorIndexOfTrustSignalsName),
              _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
              _cursor.getString(_cursorIndexOfTrustSignalsStatus),
              _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
              _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
              _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
        }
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
  public MessageModel getMessageFromServerId$marketplace(String messageId) {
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
      // The message's own status column is message_status (the attachments carry their status
      // inside the attachments JSON list).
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
        _result.setAttachments(_tmpAttachments);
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

/**
 * This DAO maps conversation and partner rows to models by hand. Every read depends on the column
 * names written in these methods and on the four converter instances below.
 */
  /**
   * The converters are stateless helpers created once per DAO instance. They turn stored text or
   * longs back into lists and dates.
   */

  @Override
  public ConversationModel getConversationFromServerId$marketplace(String conversationServerId) {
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
      final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
      final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
      final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
      final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
      final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
      final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
      final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
      final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
      final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
      final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
      final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
      final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
      final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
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
          _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpUpdatedAt);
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
        _result.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
        _result.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
        _result.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
        _result.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
        _result.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
        // The trust signals are absent when trustSignals_id is NULL.
        if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
          _result.setTrustSignals(null);
        } else {
          _result.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
              _cursor.getString(_cursorIndexOfTrustSignalsName),
              _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
              _cursor.getString(_cursorIndexOfTrustSignalsStatus),
              _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
              _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
              _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
        }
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
  public PartnerModel getPartner$marketplace(String userServerId) {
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
  public PartnerModel getPartnerFromConversationId$marketplace(String conversationServerId) {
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
  public List<ConversationModel> getConversationsByPartnerId$marketplace(String userServerId) {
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
      final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
      final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
      final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
      final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
      final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
      final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
      final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
      final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
      final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
      final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
      final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
      final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
      final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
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
          _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpUpdatedAt);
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
        _item.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
        _item.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
        _item.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
        _item.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
        _item.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
        // The trust signals are absent when trustSignals_id is NULL.
        if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
          _item.setTrustSignals(null);
        } else {
          _item.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
              _cursor.getString(_cursorIndexOfTrustSignalsName),
              _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
              _cursor.getString(_cursorIndexOfTrustSignalsStatus),
              _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
              _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
              _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
        }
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

// Read queries that load a single conversation row and map its columns, embedded header and
// real-time data, and type-converted fields into a ConversationModel.

  @Override
  public ConversationModel getConversationByItemIdAndPartnerId$marketplace(String itemId, String userId) {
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
      final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
      final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
      final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
      final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
      final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
      final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
      final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
      final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
      final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
      final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
      final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
      final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
      final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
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
          _tmpHeaderEmbeddedModel = new HeaderEmbeddedModel(_tmpHeaderTitle,_tmpHeaderContent,_tmpHeaderShowMoreCTA,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpHeaderDate);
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
        _result.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
        _result.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
        _result.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
        _result.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
        _result.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
        // The trust signals are absent when trustSignals_id is NULL.
        if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
          _result.setTrustSignals(null);
        } else {
          _result.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
              _cursor.getString(_cursorIndexOfTrustSignalsName),
              _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
              _cursor.getString(_cursorIndexOfTrustSignalsStatus),
              _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
              _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
              _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
        }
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
      final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
      final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
      final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
      final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
      final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
      final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
      final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
      final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
      final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
      final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
      final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
      final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
      final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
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
          _tmpHeaderEmbeddedModel = new HeaderEmbeddedModel(_tmpHeaderTitle,_tmpHeaderContent,_tmpHeaderShowMoreCTA,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpHeaderDate);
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
        _result.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
        _result.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
        _result.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
        _result.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
        _result.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
        // The trust signals are absent when trustSignals_id is NULL.
        if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
          _result.setTrustSignals(null);
        } else {
          _result.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
              _cursor.getString(_cursorIndexOfTrustSignalsName),
              _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
              _cursor.getString(_cursorIndexOfTrustSignalsStatus),
              _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
              _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
              _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
        }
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

  /**
   * There is one converter instance per DAO, and both lookup methods share it.
   */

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
      final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
      final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
      final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
      final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
      final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
      final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
      final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
      final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
      final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
      final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
      final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
      final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
      final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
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
          _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpUpdatedAt);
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
        _result.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
        _result.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
        _result.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
        _result.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
        _result.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
        // The trust signals are absent when trustSignals_id is NULL.
        if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
          _result.setTrustSignals(null);
        } else {
          _result.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
              _cursor.getString(_cursorIndexOfTrustSignalsName),
              _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
              _cursor.getString(_cursorIndexOfTrustSignalsStatus),
              _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
              _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
              _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
        }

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
      final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
      final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
      final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
      final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
      final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
      final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
      final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
      final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
      final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
      final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
      final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
      final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
      final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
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
          _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpUpdatedAt);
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
        _result.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
        _result.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
        _result.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
        _result.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
        _result.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
        // The trust signals are absent when trustSignals_id is NULL.
        if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
          _result.setTrustSignals(null);
        } else {
          _result.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
              _cursor.getString(_cursorIndexOfTrustSignalsName),
              _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
              _cursor.getString(_cursorIndexOfTrustSignalsStatus),
              _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
              _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
              _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
        }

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
      final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
      final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
      final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
      final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
      final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
      final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
      final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
      final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
      final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
      final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
      final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
      final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
      final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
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
          _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpUpdatedAt);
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
        _result.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
        _result.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
        _result.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
        _result.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
        _result.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
        // The trust signals are absent when trustSignals_id is NULL.
        if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
          _result.setTrustSignals(null);
        } else {
          _result.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
              _cursor.getString(_cursorIndexOfTrustSignalsName),
              _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
              _cursor.getString(_cursorIndexOfTrustSignalsStatus),
              _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
              _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
              _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
        }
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
          final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
          final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
          final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
          final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
          final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
          final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
          final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
          final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
          final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
          final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
          final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
          final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
          final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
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
              _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpUpdatedAt);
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
            _result.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
            _result.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
            _result.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
            _result.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
            _result.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
            // The trust signals are absent when trustSignals_id is NULL.
            if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
              _result.setTrustSignals(null);
            } else {
              _result.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
                  _cursor.getString(_cursorIndexOfTrustSignalsName),
                  _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
                  _cursor.getString(_cursorIndexOfTrustSignalsStatus),
                  _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
                  _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
                  _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
            }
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

/**
 * Reads conversation rows into ConversationModel objects as Flowables that run their query again
 * whenever a watched table changes. Every column named below must exist in the result set, or
 * getColumnIndexOrThrow fails the read.
 */

  @Override
  public Flowable<ConversationModel> getConversationFlowable(long conversationId) {
    final String _sql = "select * from conversations where id == ? limit 1";
    // The statement is acquired and bound once and then reused on every run of the callable. It is
    // released only in the callable's finalize, so it lives as long as the Flowable holds the
    // callable.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is matched against the row key column "id", not against the "conversationId"
    // column, which holds the server id.
    _stmt.bindLong(_argIndex, conversationId);
    // Only changes to "conversations" run the query again. The callable is run once more for each
    // such change, and each run reads a fresh cursor.
    return RxRoom.createFlowable(__db, new String[]{"conversations"}, new Callable<ConversationModel>() {
      @Override
      public ConversationModel call() throws Exception {
        // The cursor is closed in the finally block, even when a converter or column lookup throws
        // partway through the row.
        final Cursor _cursor = __db.query(_stmt);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPartnerId = _cursor.getColumnIndexOrThrow("partnerId");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
          final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("itemPrice");
          final int _cursorIndexOfItemImage = _cursor.getColumnIndexOrThrow("itemImage");
          final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemName");
          final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
          final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
          final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
          final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
          final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
          final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
          final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
          final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
          final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
          final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
          final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
          final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
          final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
          final int _cursorIndexOfIntegrationContextList = _cursor.getColumnIndexOrThrow("integrationContextList");
          final int _cursorIndexOfConversationServerId = _cursor.getColumnIndexOrThrow("conversationId");
          final int _cursorIndexOfLastMessagePreview = _cursor.getColumnIndexOrThrow("lastMessagePreview");
          final int _cursorIndexOfLastMessageDate = _cursor.getColumnIndexOrThrow("lastMessageDate");
          final int _cursorIndexOfPageHash = _cursor.getColumnIndexOrThrow("pageHash");
          final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("isAvailable");
          final int _cursorIndexOfLastMessageAttachCount = _cursor.getColumnIndexOrThrow("lastMessageAttachmentCount");
          final int _cursorIndexOfUnreadMessages = _cursor.getColumnIndexOrThrow("unreadMessages");
          final int _cursorIndexOfShouldLoadMoreConversations = _cursor.getColumnIndexOrThrow("shouldLoadMoreConversations");
          final int _cursorIndexOfSelectedToBulkDeletion = _cursor.getColumnIndexOrThrow("selectedToBulkDeletion");
          final int _cursorIndexOfItemIntegrationServerIds = _cursor.getColumnIndexOrThrow("itemIntegration");
          final int _cursorIndexOfInitializedStatus = _cursor.getColumnIndexOrThrow("initializedStatus");
          final int _cursorIndexOfMessageTemplateList = _cursor.getColumnIndexOrThrow("messageTemplateList");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("header_title");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("header_content");
          final int _cursorIndexOfShowMoreText = _cursor.getColumnIndexOrThrow("header_showMoreText");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("header_updatedAt");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("realTime_status");
          final int _cursorIndexOfJid = _cursor.getColumnIndexOrThrow("realTime_jid");
          final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("realTime_isTyping");
          final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("realTime_updateAt");
          final ConversationModel _result;
          // With "limit 1" at most one row comes back. When no row matches, the result is null
          // rather than an empty model.
          if(_cursor.moveToFirst()) {
            final HeaderEmbeddedModel _tmpHeader;
            // The header becomes null only when all four header columns are null. If any one of
            // them holds a value, a HeaderEmbeddedModel is built and the other fields may be null.
            if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfShowMoreText) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpHeader = null;
            } else {
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final String _tmpShowMoreText;
              _tmpShowMoreText = _cursor.getString(_cursorIndexOfShowMoreText);
              final Long _tmp;
              // A null timestamp column is passed on as a null Long rather than 0, so the
              // converter gets null and not the epoch.
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final Date _tmpUpdatedAt;
              _tmpUpdatedAt = __dateTypeConverter.fromTimestamp(_tmp);
              _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpUpdatedAt);
            }
            final RealTimeEmbeddedModel _tmpRealTime;
            // The same all-null rule as for the header applies here. A row with, say, only
            // realTime_jid set still yields a RealTimeEmbeddedModel.
            if (_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfJid) && _cursor.isNull(_cursorIndexOfIsTyping) && _cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpRealTime = null;
            } else {
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmpJid;
              _tmpJid = _cursor.getString(_cursorIndexOfJid);
              final boolean _tmpIsTyping;
              final int _tmp_1;
              // Booleans are stored as integers, and any nonzero value reads as true. If this
              // column is null while the others are set, getInt yields 0, so the flag reads as
              // false, not null.
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTyping);
              _tmpIsTyping = _tmp_1 != 0;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateAt);
              }
              final Date _tmpUpdateAt;
              _tmpUpdateAt = __dateTypeConverter.fromTimestamp(_tmp_2);
              _tmpRealTime = new RealTimeEmbeddedModel(_tmpStatus,_tmpJid,_tmpIsTyping,_tmpUpdateAt);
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
            _result.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
            _result.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
            _result.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
            _result.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
            _result.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
            // The trust signals are absent when trustSignals_id is NULL.
            if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
              _result.setTrustSignals(null);
            } else {
              _result.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
                  _cursor.getString(_cursorIndexOfTrustSignalsName),
                  _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
                  _cursor.getString(_cursorIndexOfTrustSignalsStatus),
                  _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
                  _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
                  _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
            }
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfIntegrationContextList);
            _result.setIntegrationContextList(__integrationContextListConverter.listFromString(_tmp_3));
            final String _tmpConversationServerId;
            // The column "conversationId" holds the server-side id. It goes into
            // conversationServerId, separate from the local id set above.
            _tmpConversationServerId = _cursor.getString(_cursorIndexOfConversationServerId);
            _result.setConversationServerId(_tmpConversationServerId);
            final String _tmpLastMessagePreview;
            _tmpLastMessagePreview = _cursor.getString(_cursorIndexOfLastMessagePreview);
            _result.setLastMessagePreview(_tmpLastMessagePreview);
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastMessageDate);
            }
            final Date _tmpLastMessageDate;
            _tmpLastMessageDate = __dateTypeConverter.fromTimestamp(_tmp_4);
            _result.setLastMessageDate(_tmpLastMessageDate);
            final String _tmpPageHash;
            _tmpPageHash = _cursor.getString(_cursorIndexOfPageHash);
            _result.setPageHash(_tmpPageHash);
            final boolean _tmpIsAvailable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAvailable);
            // A nonzero integer means true. For example, 1 and 2 both give true and 0 gives false.
            _tmpIsAvailable = _tmp_5 != 0;
            _result.setAvailable(_tmpIsAvailable);
            final int _tmpLastMessageAttachmentCount;
            _tmpLastMessageAttachmentCount = _cursor.getInt(_cursorIndexOfLastMessageAttachCount);
            _result.setLastMessageAttachmentCount(_tmpLastMessageAttachmentCount);
            final int _tmpUnreadMessages;
            _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
            _result.setUnreadMessages(_tmpUnreadMessages);
            final boolean _tmpShouldLoadMoreConversations;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversations);
            _tmpShouldLoadMoreConversations = _tmp_6 != 0;
            _result.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversations);
            final boolean _tmpSelectedToBulkDeletion;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfSelectedToBulkDeletion);
            _tmpSelectedToBulkDeletion = _tmp_7 != 0;
            _result.setSelectedToBulkDeletion(_tmpSelectedToBulkDeletion);
            final String _tmp_8;
            // The column is named "itemIntegration". Its stored string is split into a list by the
            // string-list converter before it reaches setItemIntegrationList.
            _tmp_8 = _cursor.getString(_cursorIndexOfItemIntegrationServerIds);
            final List<String> _tmpItemIntegrationServerIds;
            _tmpItemIntegrationServerIds = __listOfStringTypeConverter.listFromString(_tmp_8);
            _result.setItemIntegrationList(_tmpItemIntegrationServerIds);
            final int _tmpInitializedStatus;
            _tmpInitializedStatus = _cursor.getInt(_cursorIndexOfInitializedStatus);
            _result.setInitializedStatus(_tmpInitializedStatus);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfMessageTemplateList);
            _result.setMessageTemplateList(__messageTemplateListConverter.listFromString(_tmp_9));
            // The embedded objects are built before any plain field is read but attached last.
            // Building them first means a null embedded value is settled before the model exists.
            _result.setHeader(_tmpHeader);
            _result.setRealTime(_tmpRealTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when the callable is finalized. Releasing it earlier
        // would leave later runs of the Flowable with no bound statement.
        _stmt.release();
      }
    });
  }

  @Override
  public Flowable<ConversationModel> getConversationFlowable(String userServerId,
      final String itemType, final String itemId) {
    // The placeholders run in the order itemId, itemType, userServerId, which is not the parameter
    // order. The bindings below follow the SQL order, so any change to the SQL must keep the
    // indices in step.
    final String _sql = "select * from conversations where itemId == ? and itemType == ? and partnerId in (select id from partners where userServerId == ? ) limit 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Because "== NULL" never matches in SQL, a null itemId,
    // itemType or userServerId always gives no row and a null result.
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
    // userServerId is matched through the partners subquery. A conversation matches only when its
    // partnerId is the id of a partner with that userServerId.
    if (userServerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userServerId);
    }
    // Both tables are watched because the subquery reads "partners". A change there can alter
    // which conversation matches even if "conversations" is untouched.
    return RxRoom.createFlowable(__db, new String[]{"conversations","partners"}, new Callable<ConversationModel>() {
      @Override
      public ConversationModel call() throws Exception {
        // The mapping from here on matches the id-based query and must be kept in step with it if
        // a column is added or renamed.
        final Cursor _cursor = __db.query(_stmt);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPartnerId = _cursor.getColumnIndexOrThrow("partnerId");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
          final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("itemPrice");
          final int _cursorIndexOfItemImage = _cursor.getColumnIndexOrThrow("itemImage");
          final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemName");
          final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
          final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
          final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
          final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
          final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
          final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
          final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
          final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
          final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
          final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
          final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
          final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
          final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
          final int _cursorIndexOfIntegrationContextList = _cursor.getColumnIndexOrThrow("integrationContextList");
          // As above, "conversationId" is the server id column, which is read into
          // conversationServerId.
          final int _cursorIndexOfConversationServerId = _cursor.getColumnIndexOrThrow("conversationId");
          final int _cursorIndexOfLastMessagePreview = _cursor.getColumnIndexOrThrow("lastMessagePreview");
          final int _cursorIndexOfLastMessageDate = _cursor.getColumnIndexOrThrow("lastMessageDate");
          final int _cursorIndexOfPageHash = _cursor.getColumnIndexOrThrow("pageHash");
          final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("isAvailable");
          final int _cursorIndexOfLastMessageAttachCount = _cursor.getColumnIndexOrThrow("lastMessageAttachmentCount");
          final int _cursorIndexOfUnreadMessages = _cursor.getColumnIndexOrThrow("unreadMessages");
          final int _cursorIndexOfShouldLoadMoreConversations = _cursor.getColumnIndexOrThrow("shouldLoadMoreConversations");
          final int _cursorIndexOfSelectedToBulkDeletion = _cursor.getColumnIndexOrThrow("selectedToBulkDeletion");
          final int _cursorIndexOfItemIntegrationServerIds = _cursor.getColumnIndexOrThrow("itemIntegration");
          final int _cursorIndexOfInitializedStatus = _cursor.getColumnIndexOrThrow("initializedStatus");
          final int _cursorIndexOfMessageTemplateList = _cursor.getColumnIndexOrThrow("messageTemplateList");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("header_title");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("header_content");
          final int _cursorIndexOfShowMoreText = _cursor.getColumnIndexOrThrow("header_showMoreText");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("header_updatedAt");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("realTime_status");
          final int _cursorIndexOfJid = _cursor.getColumnIndexOrThrow("realTime_jid");
          final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("realTime_isTyping");
          final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("realTime_updateAt");
          final ConversationModel _result;
          // Only the first matching row is mapped. With no match the result is null.
          if(_cursor.moveToFirst()) {
            final HeaderEmbeddedModel _tmpHeader;
            // The header is null only when every header column is null.
            if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfShowMoreText) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpHeader = null;
            } else {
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
              _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMoreText,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpUpdatedAt);
            }
            final RealTimeEmbeddedModel _tmpRealTime;
            // The real-time part is null only when all four realTime columns are null. A null
            // isTyping beside other values reads as false.
            if (_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfJid) && _cursor.isNull(_cursorIndexOfIsTyping) && _cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpRealTime = null;
            } else {
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmpJid;
              _tmpJid = _cursor.getString(_cursorIndexOfJid);
              final boolean _tmpIsTyping;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTyping);
              _tmpIsTyping = _tmp_1 != 0;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateAt);
              }
              final Date _tmpUpdateAt;
              _tmpUpdateAt = __dateTypeConverter.fromTimestamp(_tmp_2);
              _tmpRealTime = new RealTimeEmbeddedModel(_tmpStatus,_tmpJid,_tmpIsTyping,_tmpUpdateAt);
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
            _result.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
            _result.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
            _result.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
            _result.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
            _result.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
            // The trust signals are absent when trustSignals_id is NULL.
            if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
              _result.setTrustSignals(null);
            } else {
              _result.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
                  _cursor.getString(_cursorIndexOfTrustSignalsName),
                  _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
                  _cursor.getString(_cursorIndexOfTrustSignalsStatus),
                  _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
                  _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
                  _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
            }
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfIntegrationContextList);
            _result.setIntegrationContextList(__integrationContextListConverter.listFromString(_tmp_3));
            final String _tmpConversationServerId;
            _tmpConversationServerId = _cursor.getString(_cursorIndexOfConversationServerId);
            _result.setConversationServerId(_tmpConversationServerId);
            final String _tmpLastMessagePreview;
            _tmpLastMessagePreview = _cursor.getString(_cursorIndexOfLastMessagePreview);
            _result.setLastMessagePreview(_tmpLastMessagePreview);
            final Long _tmp_4;
            // A null last-message date stays null and is not turned into a zero timestamp.
            if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastMessageDate);
            }
            final Date _tmpLastMessageDate;
            _tmpLastMessageDate = __dateTypeConverter.fromTimestamp(_tmp_4);
            _result.setLastMessageDate(_tmpLastMessageDate);
            final String _tmpPageHash;
            _tmpPageHash = _cursor.getString(_cursorIndexOfPageHash);
            _result.setPageHash(_tmpPageHash);
            final boolean _tmpIsAvailable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAvailable);
            _tmpIsAvailable = _tmp_5 != 0;
            _result.setAvailable(_tmpIsAvailable);
            final int _tmpLastMessageAttachmentCount;
            _tmpLastMessageAttachmentCount = _cursor.getInt(_cursorIndexOfLastMessageAttachCount);
            _result.setLastMessageAttachmentCount(_tmpLastMessageAttachmentCount);
            final int _tmpUnreadMessages;
            _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
            _result.setUnreadMessages(_tmpUnreadMessages);
            final boolean _tmpShouldLoadMoreConversations;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversations);
            _tmpShouldLoadMoreConversations = _tmp_6 != 0;
            _result.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversations);
            final boolean _tmpSelectedToBulkDeletion;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfSelectedToBulkDeletion);
            _tmpSelectedToBulkDeletion = _tmp_7 != 0;
            _result.setSelectedToBulkDeletion(_tmpSelectedToBulkDeletion);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfItemIntegrationServerIds);
            final List<String> _tmpItemIntegrationServerIds;
            _tmpItemIntegrationServerIds = __listOfStringTypeConverter.listFromString(_tmp_8);
            _result.setItemIntegrationList(_tmpItemIntegrationServerIds);
            final int _tmpInitializedStatus;
            _tmpInitializedStatus = _cursor.getInt(_cursorIndexOfInitializedStatus);
            _result.setInitializedStatus(_tmpInitializedStatus);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfMessageTemplateList);
            _result.setMessageTemplateList(__messageTemplateListConverter.listFromString(_tmp_9));
            _result.setHeader(_tmpHeader);
            _result.setRealTime(_tmpRealTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is returned to the pool only when the callable is finalized.
        _stmt.release();
      }
    });
  }

/**
 * The unchecked-cast warning is suppressed for the whole class; every query method below uses the
 * same acquire, bind, wrap in Single, map the row and release pattern.
 */

  @Override
  public Single<ConversationModel> getConversationSingle(String conversationServerId) {

    // The query matches on the server-side conversationId column, not the local id. LIMIT 1 means
    // that if duplicate server ids exist, one arbitrary row is returned.
    final String _sql = "select * from conversations where conversationId == ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, NULL == NULL is never true, so binding null for a null argument matches no row. The
    // Single then fails with EmptyResultSetException rather than matching rows whose
    // conversationId is NULL.
    if (conversationServerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationServerId);
    }

    // The statement is bound now but run only when the Single is subscribed. Each subscription
    // re-runs the same bound query, so resubscribing gives a fresh read of the table rather than a
    // cached row.
    return Single.fromCallable(new Callable<ConversationModel>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public ConversationModel call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name, so the mapping works whatever order the SELECT *
          // returns the columns in. A renamed or dropped column throws IllegalArgumentException
          // before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPartnerId = _cursor.getColumnIndexOrThrow("partnerId");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
          final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("itemPrice");
          final int _cursorIndexOfItemImage = _cursor.getColumnIndexOrThrow("itemImage");
          final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemName");
          final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
          final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
          final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
          final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
          final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
          final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
          final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
          final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
          final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
          final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
          final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
          final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
          final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
          final int _cursorIndexOfIntegrationContextList = _cursor.getColumnIndexOrThrow("integrationContextList");
          final int _cursorIndexOfConversationServerId = _cursor.getColumnIndexOrThrow("conversationId");
          final int _cursorIndexOfLastMessagePreview = _cursor.getColumnIndexOrThrow("lastMessagePreview");
          final int _cursorIndexOfLastMessageDate = _cursor.getColumnIndexOrThrow("lastMessageDate");
          final int _cursorIndexOfPageHash = _cursor.getColumnIndexOrThrow("pageHash");
          final int _cursorIndexOfIsItemAvailable = _cursor.getColumnIndexOrThrow("isAvailable");
          final int _cursorIndexOfLastMessageAttachmentCount = _cursor.getColumnIndexOrThrow("lastMessageAttachmentCount");
          final int _cursorIndexOfUnreadMessagesCount = _cursor.getColumnIndexOrThrow("unreadMessages");
          final int _cursorIndexOfShouldLoadMoreConversation = _cursor.getColumnIndexOrThrow("shouldLoadMoreConversations");
          final int _cursorIndexOfIsSelectedToBulkDeletion = _cursor.getColumnIndexOrThrow("selectedToBulkDeletion");
          final int _cursorIndexOfItemIntegrationList = _cursor.getColumnIndexOrThrow("itemIntegration");
          final int _cursorIndexOfInitializedStatus = _cursor.getColumnIndexOrThrow("initializedStatus");
          final int _cursorIndexOfMessageTemplateList = _cursor.getColumnIndexOrThrow("messageTemplateList");
          // Columns with the header_ and realTime_ prefixes belong to the embedded header and
          // real-time models of the row.
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("header_title");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("header_content");
          final int _cursorIndexOfShowMore = _cursor.getColumnIndexOrThrow("header_showMoreText");
          final int _cursorIndexOfHeaderUpdatedAt = _cursor.getColumnIndexOrThrow("header_updatedAt");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("realTime_status");
          final int _cursorIndexOfJid = _cursor.getColumnIndexOrThrow("realTime_jid");
          final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("realTime_isTyping");
          final int _cursorIndexOfRealTimeModelUpdatedAt = _cursor.getColumnIndexOrThrow("realTime_updateAt");
          final ConversationModel _result;
          // Only the first row is read; LIMIT 1 already caps the result at one row.
          if(_cursor.moveToFirst()) {
            final HeaderEmbeddedModel _tmpHeader;
            // The embedded header is null only when all four of its columns are NULL. If even one
            // column is set, a HeaderEmbeddedModel is built and the remaining fields stay null.
            // For example, a row with only header_title set yields a header whose content,
            // showMore and updatedAt are null.
            if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfShowMore) && _cursor.isNull(_cursorIndexOfHeaderUpdatedAt)) {
              _tmpHeader = null;
            } else {
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final String _tmpShowMore;
              _tmpShowMore = _cursor.getString(_cursorIndexOfShowMore);
              final Long _tmp;
              // The timestamp is checked for NULL before getLong, because getLong on a NULL column
              // returns 0. Without this check a missing date would turn into the epoch instead of
              // a null Date.
              if (_cursor.isNull(_cursorIndexOfHeaderUpdatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfHeaderUpdatedAt);
              }
              final Date _tmpUpdatedAt;
              _tmpUpdatedAt = __dateTypeConverter.fromTimestamp(_tmp);
              _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMore,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpUpdatedAt);
            }
            final RealTimeEmbeddedModel _tmpRealTime;
            // The same all-NULL rule applies to the real-time block. Note that realTime_isTyping
            // is read with getInt, so a NULL there inside a partly filled block becomes false
            // rather than null.
            if (_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfJid) && _cursor.isNull(_cursorIndexOfIsTyping) && _cursor.isNull(_cursorIndexOfRealTimeModelUpdatedAt)) {
              _tmpRealTime = null;
            } else {
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmpJid;
              _tmpJid = _cursor.getString(_cursorIndexOfJid);
              final boolean _tmpIsTyping;
              _tmpIsTyping = _cursor.getInt(_cursorIndexOfIsTyping) != 0;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfRealTimeModelUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfRealTimeModelUpdatedAt);
              }
              final Date _tmpUpdatedAt_1;
              _tmpUpdatedAt_1 = __dateTypeConverter.fromTimestamp(_tmp_1);
              _tmpRealTime = new RealTimeEmbeddedModel(_tmpStatus,_tmpJid,_tmpIsTyping,_tmpUpdatedAt_1);
            }
            _result = new ConversationModel();
            final long _tmpId;
            // id and partnerId are primitive longs. A NULL in either column reads as 0, not as an
            // error.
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
            final String _tmpItemImageUrl;
            _tmpItemImageUrl = _cursor.getString(_cursorIndexOfItemImage);
            _result.setItemImage(_tmpItemImageUrl);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            _result.setItemName(_tmpItemName);
            _result.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
            _result.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
            _result.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
            _result.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
            _result.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
            // The trust signals are absent when trustSignals_id is NULL.
            if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
              _result.setTrustSignals(null);
            } else {
              _result.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
                  _cursor.getString(_cursorIndexOfTrustSignalsName),
                  _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
                  _cursor.getString(_cursorIndexOfTrustSignalsStatus),
                  _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
                  _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
                  _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
            }
            final String _tmp_2;
            // These list columns are stored as single strings and parsed by their converters. A
            // NULL column passes a null string into listFromString, and whatever that returns is
            // stored as-is.
            _tmp_2 = _cursor.getString(_cursorIndexOfIntegrationContextList);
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
            _result.setLastMessageDate(__dateTypeConverter.fromTimestamp(_tmp_3));
            final String _tmpPageHash;
            _tmpPageHash = _cursor.getString(_cursorIndexOfPageHash);
            _result.setPageHash(_tmpPageHash);
            final boolean _tmpIsAvailable;
            // Boolean flags are stored as integers, and any nonzero value reads as true. A NULL
            // column reads as 0 and therefore false.
            _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsItemAvailable) != 0;
            _result.setAvailable(_tmpIsAvailable);
            final int _tmpLastMessageAttachmentCount;
            _tmpLastMessageAttachmentCount = _cursor.getInt(_cursorIndexOfLastMessageAttachmentCount);
            _result.setLastMessageAttachmentCount(_tmpLastMessageAttachmentCount);
            final int _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getInt(_cursorIndexOfUnreadMessagesCount);
            _result.setUnreadMessages(_tmpUnreadMessagesCount);
            final boolean _tmpShouldLoadMoreConversation;
            _tmpShouldLoadMoreConversation = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversation) != 0;
            _result.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversation);
            final boolean _tmpIsSelectedToBulkDeletion;
            _tmpIsSelectedToBulkDeletion = _cursor.getInt(_cursorIndexOfIsSelectedToBulkDeletion) != 0;
            _result.setSelectedToBulkDeletion(_tmpIsSelectedToBulkDeletion);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfItemIntegrationList);
            _result.setItemIntegrationList(__listOfStringTypeConverter.listFromString(_tmp_4));
            final int _tmpInitializedStatus;
            _tmpInitializedStatus = _cursor.getInt(_cursorIndexOfInitializedStatus);
            _result.setInitializedStatus(_tmpInitializedStatus);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfMessageTemplateList);
            _result.setMessageTemplateList(__messageTemplateListConverter.listFromString(_tmp_5));
            // The header and real-time blocks are assembled before the ConversationModel exists
            // and attached last. Their order relative to the scalar setters has no effect on the
            // result.
            _result.setHeader(_tmpHeader);
            _result.setRealTime(_tmpRealTime);
          } else {
            _result = null;
          }
          // Single cannot emit null, so no matching row becomes an EmptyResultSetException
          // carrying the SQL text. Callers that treat "not found" as normal must handle this error
          // instead of checking for null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " +_statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<ConversationModel> getConversationSingle(String ownerServerId, String itemType,
      String itemId) {

    // The owner is resolved through the partners table: partnerId must be the id of a partner
    // whose userServerId matches. Without ORDER BY, LIMIT 1 picks an unspecified row when more
    // than one conversation fits.
    final String _sql = "select * from conversations where itemId == ? and itemType == ? and partnerId in (select id from partners where userServerId == ? ) limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholders are bound in SQL order (itemId, then itemType, then ownerServerId), which
    // differs from the parameter order. If the SQL changes, the argument indexes here must change
    // with it.
    int _argIndex = 1;
    // A null for any of the three arguments binds SQL NULL. Because == and IN never match NULL,
    // that always ends in EmptyResultSetException.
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
    if (ownerServerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerServerId);
    }

    return Single.fromCallable(new Callable<ConversationModel>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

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
          final int _cursorIndexOfItemOwnerId = _cursor.getColumnIndexOrThrow("itemOwnerId");
          final int _cursorIndexOfItemOwnerType = _cursor.getColumnIndexOrThrow("itemOwnerType");
          final int _cursorIndexOfItemCategoryIds = _cursor.getColumnIndexOrThrow("itemCategoryIds");
          final int _cursorIndexOfItemCustomParameters = _cursor.getColumnIndexOrThrow("itemCustomParameters");
          final int _cursorIndexOfConversationAlertList = _cursor.getColumnIndexOrThrow("conversationAlertList");
          final int _cursorIndexOfHeaderIcon = _cursor.getColumnIndexOrThrow("header_icon");
          final int _cursorIndexOfTrustSignalsId = _cursor.getColumnIndexOrThrow("trustSignals_id");
          final int _cursorIndexOfTrustSignalsName = _cursor.getColumnIndexOrThrow("trustSignals_name");
          final int _cursorIndexOfTrustSignalsAvatarUrl = _cursor.getColumnIndexOrThrow("trustSignals_avatarUrl");
          final int _cursorIndexOfTrustSignalsStatus = _cursor.getColumnIndexOrThrow("trustSignals_status");
          final int _cursorIndexOfTrustSignalsRatingAverage = _cursor.getColumnIndexOrThrow("trustSignals_ratingAverage");
          final int _cursorIndexOfTrustSignalsAmountReviews = _cursor.getColumnIndexOrThrow("trustSignals_amountReviews");
          final int _cursorIndexOfTrustSignalsReplyTime = _cursor.getColumnIndexOrThrow("trustSignals_replyTime");
          final int _cursorIndexOfIntegrationContextList = _cursor.getColumnIndexOrThrow("integrationContextList");
          final int _cursorIndexOfConversationServerId = _cursor.getColumnIndexOrThrow("conversationId");
          final int _cursorIndexOfLastMessagePreview = _cursor.getColumnIndexOrThrow("lastMessagePreview");
          final int _cursorIndexOfLastMessageDate = _cursor.getColumnIndexOrThrow("lastMessageDate");
          final int _cursorIndexOfPageHash = _cursor.getColumnIndexOrThrow("pageHash");
          final int _cursorIndexOfIsItemAvailable = _cursor.getColumnIndexOrThrow("isAvailable");
          final int _cursorIndexOfLastMessageAttachmentCount = _cursor.getColumnIndexOrThrow("lastMessageAttachmentCount");
          final int _cursorIndexOfUnreadMessagesCount = _cursor.getColumnIndexOrThrow("unreadMessages");
          final int _cursorIndexOfShouldLoadMoreConversation = _cursor.getColumnIndexOrThrow("shouldLoadMoreConversations");
          final int _cursorIndexOfIsSelectedToBulkDeletion = _cursor.getColumnIndexOrThrow("selectedToBulkDeletion");
          final int _cursorIndexOfItemIntegrationList = _cursor.getColumnIndexOrThrow("itemIntegration");
          final int _cursorIndexOfInitializedStatus = _cursor.getColumnIndexOrThrow("initializedStatus");
          final int _cursorIndexOfMessageTemplateList = _cursor.getColumnIndexOrThrow("messageTemplateList");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("header_title");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("header_content");
          final int _cursorIndexOfShowMore = _cursor.getColumnIndexOrThrow("header_showMoreText");
          final int _cursorIndexOfHeaderUpdatedAt = _cursor.getColumnIndexOrThrow("header_updatedAt");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("realTime_status");
          final int _cursorIndexOfJid = _cursor.getColumnIndexOrThrow("realTime_jid");
          final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("realTime_isTyping");
          final int _cursorIndexOfRealTimeModelUpdatedAt = _cursor.getColumnIndexOrThrow("realTime_updateAt");
          final ConversationModel _result;
          if(_cursor.moveToFirst()) {
            final HeaderEmbeddedModel _tmpHeader;
            if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfShowMore) && _cursor.isNull(_cursorIndexOfHeaderUpdatedAt)) {
              _tmpHeader = null;
            } else {
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final String _tmpShowMore;
              _tmpShowMore = _cursor.getString(_cursorIndexOfShowMore);
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfHeaderUpdatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfHeaderUpdatedAt);
              }
              final Date _tmpUpdatedAt;
              _tmpUpdatedAt = __dateTypeConverter.fromTimestamp(_tmp);
              _tmpHeader = new HeaderEmbeddedModel(_tmpTitle,_tmpContent,_tmpShowMore,_cursor.isNull(_cursorIndexOfHeaderIcon) ? null : _cursor.getInt(_cursorIndexOfHeaderIcon),_tmpUpdatedAt);
            }
            final RealTimeEmbeddedModel _tmpRealTime;
            if (_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfJid) && _cursor.isNull(_cursorIndexOfIsTyping) && _cursor.isNull(_cursorIndexOfRealTimeModelUpdatedAt)) {
              _tmpRealTime = null;
            } else {
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmpJid;
              _tmpJid = _cursor.getString(_cursorIndexOfJid);
              final boolean _tmpIsTyping;
              _tmpIsTyping = _cursor.getInt(_cursorIndexOfIsTyping) != 0;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfRealTimeModelUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfRealTimeModelUpdatedAt);
              }
              final Date _tmpUpdatedAt_1;
              _tmpUpdatedAt_1 = __dateTypeConverter.fromTimestamp(_tmp_1);
              _tmpRealTime = new RealTimeEmbeddedModel(_tmpStatus,_tmpJid,_tmpIsTyping,_tmpUpdatedAt_1);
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
            final String _tmpItemImageUrl;
            _tmpItemImageUrl = _cursor.getString(_cursorIndexOfItemImage);
            _result.setItemImage(_tmpItemImageUrl);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            _result.setItemName(_tmpItemName);
            _result.setItemOwnerId(_cursor.getString(_cursorIndexOfItemOwnerId));
            _result.setItemOwnerType(_cursor.getString(_cursorIndexOfItemOwnerType));
            _result.setItemCategoryIds(__listOfStringTypeConverter.listFromString(_cursor.getString(_cursorIndexOfItemCategoryIds)));
            _result.setItemCustomParameters(MapTypeConverter.mutableMapFromString(_cursor.getString(_cursorIndexOfItemCustomParameters)));
            _result.setConversationAlertList(__conversationAlertListConverter.listFromString(_cursor.getString(_cursorIndexOfConversationAlertList)));
            // The trust signals are absent when trustSignals_id is NULL.
            if (_cursor.isNull(_cursorIndexOfTrustSignalsId)) {
              _result.setTrustSignals(null);
            } else {
              _result.setTrustSignals(new TrustSignals(_cursor.getString(_cursorIndexOfTrustSignalsId),
                  _cursor.getString(_cursorIndexOfTrustSignalsName),
                  _cursor.getString(_cursorIndexOfTrustSignalsAvatarUrl),
                  _cursor.getString(_cursorIndexOfTrustSignalsStatus),
                  _cursor.isNull(_cursorIndexOfTrustSignalsRatingAverage) ? null : _cursor.getDouble(_cursorIndexOfTrustSignalsRatingAverage),
                  _cursor.isNull(_cursorIndexOfTrustSignalsAmountReviews) ? null : _cursor.getInt(_cursorIndexOfTrustSignalsAmountReviews),
                  _cursor.getString(_cursorIndexOfTrustSignalsReplyTime)));
            }
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfIntegrationContextList);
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
            _result.setLastMessageDate(__dateTypeConverter.fromTimestamp(_tmp_3));
            final String _tmpPageHash;
            _tmpPageHash = _cursor.getString(_cursorIndexOfPageHash);
            _result.setPageHash(_tmpPageHash);
            final boolean _tmpIsAvailable;
            _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsItemAvailable) != 0;
            _result.setAvailable(_tmpIsAvailable);
            final int _tmpLastMessageAttachmentCount;
            _tmpLastMessageAttachmentCount = _cursor.getInt(_cursorIndexOfLastMessageAttachmentCount);
            _result.setLastMessageAttachmentCount(_tmpLastMessageAttachmentCount);
            final int _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getInt(_cursorIndexOfUnreadMessagesCount);
            _result.setUnreadMessages(_tmpUnreadMessagesCount);
            final boolean _tmpShouldLoadMoreConversation;
            _tmpShouldLoadMoreConversation = _cursor.getInt(_cursorIndexOfShouldLoadMoreConversation) != 0;
            _result.setShouldLoadMoreConversations(_tmpShouldLoadMoreConversation);
            final boolean _tmpIsSelectedToBulkDeletion;
            _tmpIsSelectedToBulkDeletion = _cursor.getInt(_cursorIndexOfIsSelectedToBulkDeletion) != 0;
            _result.setSelectedToBulkDeletion(_tmpIsSelectedToBulkDeletion);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfItemIntegrationList);
            _result.setItemIntegrationList(__listOfStringTypeConverter.listFromString(_tmp_4));
            final int _tmpInitializedStatus;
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
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " +_statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}

/*
 * Builds the concrete messaging database. It hands out one lazily created implementation per DAO
 * type and registers the conversations, messages, partners and user tables with an
 * InvalidationTracker. It also supplies the open callback that creates, drops and checks that
 * schema. Within j, an anonymous callback receives the connection db in each method: one issues
 * the CREATE statements, one drops the tables, one stores the connection and enables foreign keys,
 * and g compares each live table with its expected shape. The string written to identity_hash in
 * room_master_table is the same one passed after the callback, so the two must change together.
 */
package com.fenlelia.messaging.core.common.data.database;

import a50.FirstDao;
import a50.FirstDao_Impl;

import androidx.room.InvalidationTracker;

import b50.SecondDao;
import b50.SecondDao_Impl;

import c50.ThirdDao;
import c50.ThirdDao_Impl;

import h4.d0_2;
import h4.p_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l4.j_2;
import l4.k_2;
import s30.FourthDao;
import s30.FourthDao_Impl;

public final class MessagingDatabase_Impl extends MessagingDatabase {
  /**
   * Each DAO field stays null until its getter first runs. volatile makes the unsynchronized first
   * read in the getter see a fully built instance published by another thread.
   */
  public volatile SecondDao _secondDao;

  public volatile ThirdDao _thirdDao;

  public volatile FirstDao _firstDao;

  public volatile FourthDao _fourthDao;

  /**
   * Double-checked lazy creation. Once the field is set, the fast path returns it without locking.
   * The second null check inside synchronized(this) stops two threads that both saw null from each
   * building a FirstDao_Impl, so callers share one instance bound to this database.
   */
  @Override
  public FirstDao getFirstDao() {
    if (_firstDao != null) {
      return _firstDao;
    } else {
      synchronized(this) {
        if(_firstDao == null) {
          _firstDao = new FirstDao_Impl(this);
        }
        return _firstDao;
      }
    }
  }

  /**
   * Same double-checked pattern as getFirstDao, guarding _secondDao with the same lock on this.
   */
  @Override
  public SecondDao getSecondDao() {
    if (_secondDao != null) {
      return _secondDao;
    } else {
      synchronized(this) {
        if(_secondDao == null) {
          _secondDao = new SecondDao_Impl(this);
        }
        return _secondDao;
      }
    }
  }

  /**
   * Same double-checked pattern, for _thirdDao; all four getters share the monitor on this, so
   * creating one DAO briefly blocks creating another.
   */
  @Override
  public ThirdDao getThirdDao() {
    if (_thirdDao != null) {
      return _thirdDao;
    } else {
      synchronized(this) {
        if(_thirdDao == null) {
          _thirdDao = new ThirdDao_Impl(this);
        }
        return _thirdDao;
      }
    }
  }

  /**
   * Same double-checked pattern, for _fourthDao.
   */
  @Override
  public FourthDao getFourthDao() {
    if (_fourthDao != null) {
      return _fourthDao;
    } else {
      synchronized(this) {
        if(_fourthDao == null) {
          _fourthDao = new FourthDao_Impl(this);
        }
        return _fourthDao;
      }
    }
  }

  /**
   * Builds a fresh tracker on each call, naming exactly the four tables the schema creates. Both
   * maps are empty, so no table is aliased to another and no view is tied to tables.
   */
  @Override
  public InvalidationTracker i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversations","messages","partners","user");
  }

  @Override
  public k_2 j(final p_2 configuration) {
    // The callback is followed by two strings. The first must equal the value inserted into
    // room_master_table in method a below.
    final d0_2 _openCallback = new d0_2(configuration, new d0_2.a_2(19) {
      @Override
      public void a(final j_2 db) {
        // partnerId references partners(id). SQLite accepts this although partners is created
        // later in this method, because a reference is only checked when rows change, and only
        // once foreign keys are switched on in d.
        db.J("CREATE TABLE IF NOT EXISTS `conversations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `partnerId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `itemType` TEXT NOT NULL, `itemPrice` TEXT, `itemImage` TEXT, `itemName` TEXT, `itemOwnerId` TEXT, `itemOwnerType` TEXT, `itemIntegration` TEXT NOT NULL, `itemCategoryIds` TEXT NOT NULL, `itemCustomParameters` TEXT, `integrationContextList` TEXT NOT NULL, `conversationAlertList` TEXT NOT NULL, `conversationId` TEXT, `lastMessagePreview` TEXT, `lastMessageDate` INTEGER, `pageHash` TEXT, `isAvailable` INTEGER NOT NULL, `lastMessageAttachmentCount` INTEGER NOT NULL, `unreadMessages` INTEGER NOT NULL, `shouldLoadMoreConversations` INTEGER NOT NULL, `selectedToBulkDeletion` INTEGER NOT NULL, `initializedStatus` INTEGER NOT NULL, `messageTemplateList` TEXT NOT NULL, `header_title` TEXT, `header_content` TEXT, `header_showMoreText` TEXT, `header_icon` INTEGER, `header_updatedAt` INTEGER, `realTime_status` TEXT, `realTime_jid` TEXT, `realTime_isTyping` INTEGER, `realTime_updateAt` INTEGER, `trustSignals_id` TEXT, `trustSignals_name` TEXT, `trustSignals_avatarUrl` TEXT, `trustSignals_status` TEXT, `trustSignals_ratingAverage` REAL, `trustSignals_amountReviews` INTEGER, `trustSignals_replyTime` TEXT, `trustSignals_isVerified` INTEGER, `trustSignals_memberSince` TEXT, `trustSignals_location` TEXT, FOREIGN KEY(`partnerId`) REFERENCES `partners`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.J("CREATE INDEX IF NOT EXISTS `partner` ON `conversations` (`partnerId`)");
        // Unique over a nullable column. SQLite treats NULLs as distinct, so many conversations
        // without a conversationId can coexist, while two rows with the same non-null value
        // cannot.
        db.J("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversations_conversationId` ON `conversations` (`conversationId`)");
        // conversation holds the integer id of a conversations row, not its conversationId text,
        // as the foreign key below declares.
        db.J("CREATE TABLE IF NOT EXISTS `messages` (`messageId` TEXT, `text` TEXT NOT NULL, `isDirectionIn` INTEGER NOT NULL, `type` TEXT NOT NULL, `typeAttributes` TEXT, `message_status` INTEGER NOT NULL, `sendDate` INTEGER NOT NULL, `timestampFromMessageServerId` INTEGER NOT NULL, `conversation` INTEGER NOT NULL, `attachments` TEXT, `message_update_at` INTEGER NOT NULL, `clientId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadPrevious` INTEGER NOT NULL, `sentWithSharingConfirmation` INTEGER NOT NULL, FOREIGN KEY(`conversation`) REFERENCES `conversations`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.J("CREATE INDEX IF NOT EXISTS `index_messages_conversation` ON `messages` (`conversation`)");
        // As with conversationId, messageId is nullable, so unsent messages with a NULL messageId
        // never collide under this unique index.
        db.J("CREATE UNIQUE INDEX IF NOT EXISTS `index_messages_messageId` ON `messages` (`messageId`)");
        // The id column is AUTOINCREMENT, so SQLite never reuses an id of a deleted partner. A
        // conversation row can therefore never be silently re-pointed at a new partner.
        db.J("CREATE TABLE IF NOT EXISTS `partners` (`userServerId` TEXT NOT NULL, `name` TEXT, `profilePictureUrl` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isBlock` INTEGER NOT NULL, `isBlockSync` INTEGER NOT NULL, `user_update_at` INTEGER NOT NULL)");
        // userServerId is NOT NULL and unique, so each server user maps to at most one partners
        // row. A second insert with the same value fails unless the statement chooses a conflict
        // action.
        db.J("CREATE UNIQUE INDEX IF NOT EXISTS `index_partners_userServerId` ON `partners` (`userServerId`)");
        // Unlike the other tables, user has a plain INTEGER primary key without AUTOINCREMENT, and
        // it is declared NOT NULL.
        db.J("CREATE TABLE IF NOT EXISTS `user` (`name` TEXT, `receiveEmail` INTEGER, `profilePictureUrl` TEXT, `oldestPageHash` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.J("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row in room_master_table, so
        // repeating this step overwrites rather than adds.
        db.J("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c755b1e303855515a8134517b7195b58')");
      }

      @Override
      public void b(final j_2 db) {
        // Drops all four tables, then forwards db to the b method of each entry in the inherited
        // list h, so those entries act after the tables are gone.
        db.J("DROP TABLE IF EXISTS `conversations`");
        db.J("DROP TABLE IF EXISTS `messages`");
        db.J("DROP TABLE IF EXISTS `partners`");
        db.J("DROP TABLE IF EXISTS `user`");
        // h may be null, in which case the drop still happens and nothing is forwarded. The size
        // is read once before the loop.
        if (MessagingDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MessagingDatabase_Impl.this.h.size(); _i < _size; _i++) {
            MessagingDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(final j_2 db) {
        // Only forwards db to the a method of each entry in h. Nothing is done here when h is
        // null.
        if (MessagingDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MessagingDatabase_Impl.this.h.size(); _i < _size; _i++) {
            MessagingDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(final j_2 db) {
        // The connection is saved in inherited field a before anything else in this method runs.
        MessagingDatabase_Impl.this.a = db;
        // SQLite enables foreign keys per connection and leaves them off by default, so this is
        // issued here. Without it, the partnerId and conversation references would not be enforced
        // on this connection.
        db.J("PRAGMA foreign_keys = ON");
        MessagingDatabase_Impl.this.z(db);
        if (MessagingDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MessagingDatabase_Impl.this.h.size(); _i < _size; _i++) {
            MessagingDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(final j_2 db) {
      }

      @Override
      public void f(final j_2 db) {
        j4.c_2.b(db);
      }

      @Override
      public d0_2.b_2 g(final j_2 db) {
        // Capacity 44 equals the number of entries put below. In each entry, the boolean mirrors
        // NOT NULL in the CREATE statement, and the integer is 1 only for the primary key column
        // id, 0 elsewhere. For example, itemPrice is nullable TEXT, giving false and 0.
        final HashMap<String, j4.g_2.a_2> _columnsConversations = new HashMap<String, j4.g_2.a_2>(44);
        _columnsConversations.put("id", new j4.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsConversations.put("partnerId", new j4.g_2.a_2("partnerId", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("itemId", new j4.g_2.a_2("itemId", "TEXT", true, 0, null, 1));
        _columnsConversations.put("itemType", new j4.g_2.a_2("itemType", "TEXT", true, 0, null, 1));
        _columnsConversations.put("itemPrice", new j4.g_2.a_2("itemPrice", "TEXT", false, 0, null, 1));
        _columnsConversations.put("itemImage", new j4.g_2.a_2("itemImage", "TEXT", false, 0, null, 1));
        _columnsConversations.put("itemName", new j4.g_2.a_2("itemName", "TEXT", false, 0, null, 1));
        _columnsConversations.put("itemOwnerId", new j4.g_2.a_2("itemOwnerId", "TEXT", false, 0, null, 1));
        _columnsConversations.put("itemOwnerType", new j4.g_2.a_2("itemOwnerType", "TEXT", false, 0, null, 1));
        _columnsConversations.put("itemIntegration", new j4.g_2.a_2("itemIntegration", "TEXT", true, 0, null, 1));
        _columnsConversations.put("itemCategoryIds", new j4.g_2.a_2("itemCategoryIds", "TEXT", true, 0, null, 1));
        _columnsConversations.put("itemCustomParameters", new j4.g_2.a_2("itemCustomParameters", "TEXT", false, 0, null, 1));
        _columnsConversations.put("integrationContextList", new j4.g_2.a_2("integrationContextList", "TEXT", true, 0, null, 1));
        _columnsConversations.put("conversationAlertList", new j4.g_2.a_2("conversationAlertList", "TEXT", true, 0, null, 1));
        _columnsConversations.put("conversationId", new j4.g_2.a_2("conversationId", "TEXT", false, 0, null, 1));
        _columnsConversations.put("lastMessagePreview", new j4.g_2.a_2("lastMessagePreview", "TEXT", false, 0, null, 1));
        _columnsConversations.put("lastMessageDate", new j4.g_2.a_2("lastMessageDate", "INTEGER", false, 0, null, 1));
        _columnsConversations.put("pageHash", new j4.g_2.a_2("pageHash", "TEXT", false, 0, null, 1));
        _columnsConversations.put("isAvailable", new j4.g_2.a_2("isAvailable", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("lastMessageAttachmentCount", new j4.g_2.a_2("lastMessageAttachmentCount", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("unreadMessages", new j4.g_2.a_2("unreadMessages", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("shouldLoadMoreConversations", new j4.g_2.a_2("shouldLoadMoreConversations", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("selectedToBulkDeletion", new j4.g_2.a_2("selectedToBulkDeletion", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("initializedStatus", new j4.g_2.a_2("initializedStatus", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("messageTemplateList", new j4.g_2.a_2("messageTemplateList", "TEXT", true, 0, null, 1));
        _columnsConversations.put("header_title", new j4.g_2.a_2("header_title", "TEXT", false, 0, null, 1));
        _columnsConversations.put("header_content", new j4.g_2.a_2("header_content", "TEXT", false, 0, null, 1));
        _columnsConversations.put("header_showMoreText", new j4.g_2.a_2("header_showMoreText", "TEXT", false, 0, null, 1));
        _columnsConversations.put("header_icon", new j4.g_2.a_2("header_icon", "INTEGER", false, 0, null, 1));
        _columnsConversations.put("header_updatedAt", new j4.g_2.a_2("header_updatedAt", "INTEGER", false, 0, null, 1));
        _columnsConversations.put("realTime_status", new j4.g_2.a_2("realTime_status", "TEXT", false, 0, null, 1));
        _columnsConversations.put("realTime_jid", new j4.g_2.a_2("realTime_jid", "TEXT", false, 0, null, 1));
        _columnsConversations.put("realTime_isTyping", new j4.g_2.a_2("realTime_isTyping", "INTEGER", false, 0, null, 1));
        _columnsConversations.put("realTime_updateAt", new j4.g_2.a_2("realTime_updateAt", "INTEGER", false, 0, null, 1));
        _columnsConversations.put("trustSignals_id", new j4.g_2.a_2("trustSignals_id", "TEXT", false, 0, null, 1));
        _columnsConversations.put("trustSignals_name", new j4.g_2.a_2("trustSignals_name", "TEXT", false, 0, null, 1));
        _columnsConversations.put("trustSignals_avatarUrl", new j4.g_2.a_2("trustSignals_avatarUrl", "TEXT", false, 0, null, 1));
        _columnsConversations.put("trustSignals_status", new j4.g_2.a_2("trustSignals_status", "TEXT", false, 0, null, 1));
        _columnsConversations.put("trustSignals_ratingAverage", new j4.g_2.a_2("trustSignals_ratingAverage", "REAL", false, 0, null, 1));
        _columnsConversations.put("trustSignals_amountReviews", new j4.g_2.a_2("trustSignals_amountReviews", "INTEGER", false, 0, null, 1));
        _columnsConversations.put("trustSignals_replyTime", new j4.g_2.a_2("trustSignals_replyTime", "TEXT", false, 0, null, 1));
        _columnsConversations.put("trustSignals_isVerified", new j4.g_2.a_2("trustSignals_isVerified", "INTEGER", false, 0, null, 1));
        _columnsConversations.put("trustSignals_memberSince", new j4.g_2.a_2("trustSignals_memberSince", "TEXT", false, 0, null, 1));
        _columnsConversations.put("trustSignals_location", new j4.g_2.a_2("trustSignals_location", "TEXT", false, 0, null, 1));
        // Foreign keys are compared too, including both NO ACTION actions. Changing ON DELETE in
        // the CREATE statement without changing it here would make this check fail.
        final HashSet<j4.g_2.b_2> _foreignKeysConversations = new HashSet<j4.g_2.b_2>(1);
        _foreignKeysConversations.add(new j4.g_2.b_2("partners", "NO ACTION", "NO ACTION", Arrays.asList("partnerId"), Arrays.asList("id")));
        final HashSet<j4.g_2.d_2> _indicesConversations = new HashSet<j4.g_2.d_2>(2);
        // Index names take part in the comparison. The non-unique index on partnerId is named
        // partner, so it must be spelled the same way here and in the CREATE INDEX statement.
        _indicesConversations.add(new j4.g_2.d_2("partner", false, Arrays.asList("partnerId"), Arrays.asList("ASC")));
        _indicesConversations.add(new j4.g_2.d_2("index_conversations_conversationId", true, Arrays.asList("conversationId"), Arrays.asList("ASC")));
        final j4.g_2 _infoConversations = new j4.g_2("conversations", _columnsConversations, _foreignKeysConversations, _indicesConversations);
        // The shape is read from the live db, and the first mismatch returns at once. If an
        // existing conversations table lacked header_icon, the maps would differ, false would be
        // returned, and messages, partners and user would not be checked.
        final j4.g_2 _existingConversations = j4.g_2.a(db, "conversations");
        if (!_infoConversations.equals(_existingConversations)) {
          // The failure message joins the expected and the found shapes, so both appear side by
          // side in the text.
          return new d0_2.b_2(false, "conversations(com.fenlelia.messaging.core.conversation.data.datasource.dao.model.ConversationModel).\n"
                  + " Expected:\n" + _infoConversations + "\n"
                  + " Found:\n" + _existingConversations);
        }
        // Capacity 15 matches the messages columns. Here too, id alone carries the primary key
        // marker 1.
        final HashMap<String, j4.g_2.a_2> _columnsMessages = new HashMap<String, j4.g_2.a_2>(15);
        _columnsMessages.put("messageId", new j4.g_2.a_2("messageId", "TEXT", false, 0, null, 1));
        _columnsMessages.put("text", new j4.g_2.a_2("text", "TEXT", true, 0, null, 1));
        _columnsMessages.put("isDirectionIn", new j4.g_2.a_2("isDirectionIn", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("type", new j4.g_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsMessages.put("typeAttributes", new j4.g_2.a_2("typeAttributes", "TEXT", false, 0, null, 1));
        _columnsMessages.put("message_status", new j4.g_2.a_2("message_status", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("sendDate", new j4.g_2.a_2("sendDate", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("timestampFromMessageServerId", new j4.g_2.a_2("timestampFromMessageServerId", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("conversation", new j4.g_2.a_2("conversation", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("attachments", new j4.g_2.a_2("attachments", "TEXT", false, 0, null, 1));
        _columnsMessages.put("message_update_at", new j4.g_2.a_2("message_update_at", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("clientId", new j4.g_2.a_2("clientId", "TEXT", false, 0, null, 1));
        _columnsMessages.put("id", new j4.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMessages.put("loadPrevious", new j4.g_2.a_2("loadPrevious", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("sentWithSharingConfirmation", new j4.g_2.a_2("sentWithSharingConfirmation", "INTEGER", true, 0, null, 1));
        final HashSet<j4.g_2.b_2> _foreignKeysMessages = new HashSet<j4.g_2.b_2>(1);
        // Mirrors the CREATE statement: conversation points at conversations(id) with NO ACTION on
        // update and delete.
        _foreignKeysMessages.add(new j4.g_2.b_2("conversations", "NO ACTION", "NO ACTION", Arrays.asList("conversation"), Arrays.asList("id")));
        final HashSet<j4.g_2.d_2> _indicesMessages = new HashSet<j4.g_2.d_2>(2);
        _indicesMessages.add(new j4.g_2.d_2("index_messages_conversation", false, Arrays.asList("conversation"), Arrays.asList("ASC")));
        // true marks the index as unique, matching CREATE UNIQUE INDEX for messageId.
        _indicesMessages.add(new j4.g_2.d_2("index_messages_messageId", true, Arrays.asList("messageId"), Arrays.asList("ASC")));
        final j4.g_2 _infoMessages = new j4.g_2("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final j4.g_2 _existingMessages = j4.g_2.a(db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          return new d0_2.b_2(false, "messages(com.fenlelia.messaging.core.conversation.data.datasource.dao.model.MessageModel).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // Seven partners columns. isBlock, isBlockSync and user_update_at are all NOT NULL
        // integers, so they carry true.
        final HashMap<String, j4.g_2.a_2> _columnsPartners = new HashMap<String, j4.g_2.a_2>(7);
        _columnsPartners.put("userServerId", new j4.g_2.a_2("userServerId", "TEXT", true, 0, null, 1));
        _columnsPartners.put("name", new j4.g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsPartners.put("profilePictureUrl", new j4.g_2.a_2("profilePictureUrl", "TEXT", false, 0, null, 1));
        _columnsPartners.put("id", new j4.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPartners.put("isBlock", new j4.g_2.a_2("isBlock", "INTEGER", true, 0, null, 1));
        _columnsPartners.put("isBlockSync", new j4.g_2.a_2("isBlockSync", "INTEGER", true, 0, null, 1));
        _columnsPartners.put("user_update_at", new j4.g_2.a_2("user_update_at", "INTEGER", true, 0, null, 1));
        // partners has no foreign keys. The empty set is still needed because the comparison
        // includes this set.
        final HashSet<j4.g_2.b_2> _foreignKeysPartners = new HashSet<j4.g_2.b_2>(0);
        final HashSet<j4.g_2.d_2> _indicesPartners = new HashSet<j4.g_2.d_2>(1);
        _indicesPartners.add(new j4.g_2.d_2("index_partners_userServerId", true, Arrays.asList("userServerId"), Arrays.asList("ASC")));
        final j4.g_2 _infoPartners = new j4.g_2("partners", _columnsPartners, _foreignKeysPartners, _indicesPartners);
        // Same early-return comparison as for conversations, applied to partners.
        final j4.g_2 _existingPartners = j4.g_2.a(db, "partners");
        if (!_infoPartners.equals(_existingPartners)) {
          return new d0_2.b_2(false, "partners(com.fenlelia.messaging.core.conversation.data.datasource.dao.model.PartnerModel).\n"
                  + " Expected:\n" + _infoPartners + "\n"
                  + " Found:\n" + _existingPartners);
        }
        // Five user columns. Only id is NOT NULL, and it is also the primary key, so it is marked
        // 1.
        final HashMap<String, j4.g_2.a_2> _columnsUser = new HashMap<String, j4.g_2.a_2>(5);
        _columnsUser.put("name", new j4.g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsUser.put("receiveEmail", new j4.g_2.a_2("receiveEmail", "INTEGER", false, 0, null, 1));
        _columnsUser.put("profilePictureUrl", new j4.g_2.a_2("profilePictureUrl", "TEXT", false, 0, null, 1));
        _columnsUser.put("oldestPageHash", new j4.g_2.a_2("oldestPageHash", "TEXT", false, 0, null, 1));
        _columnsUser.put("id", new j4.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<j4.g_2.b_2> _foreignKeysUser = new HashSet<j4.g_2.b_2>(0);
        // user has no indexes, so both its sets are empty.
        final HashSet<j4.g_2.d_2> _indicesUser = new HashSet<j4.g_2.d_2>(0);
        final j4.g_2 _infoUser = new j4.g_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final j4.g_2 _existingUser = j4.g_2.a(db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new d0_2.b_2(false, "user(com.fenlelia.messaging.core.common.data.database.model.UserModel).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Reached only when all four tables match. The success result carries no message.
        return new d0_2.b_2(true, null);
      }
    }, "c755b1e303855515a8134517b7195b58", "7c9d84e2cd29615dd3ce65323a4ceaa7");
    // The builder takes configuration.b, then configuration.c and the open callback.
    // configuration.a.a turns the built value into the helper, which is returned unchanged.
    final k_2.b_2 _sqliteConfig = k_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
    final k_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<i4.b_2> l(
      final Map<Class<? extends i4.a_2>, i4.a_2> autoMigrationSpecs) {
    // The argument map is not consulted. An empty list is always returned.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends i4.a_2>> r() {
    // A new empty set is returned on every call.
    final Set<Class<? extends i4.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends i4.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> s() {
    // One entry per DAO interface, each holding the list its implementation reports from
    // getRequiredConverters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SecondDao.class, SecondDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThirdDao.class, ThirdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FirstDao.class, FirstDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FourthDao.class, FourthDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}

/*
 * Builds and checks the SQLite schema for four linked tables (conversations, messages, partners
 * and user) and hands out one lazily created DAO per table. The helper from createOpenHelper
 * creates the tables in a new database. Otherwise it checks the layout on disk table by table
 * against the expected columns, foreign keys and indexes. On every open it turns on foreign-key
 * enforcement and starts invalidation tracking before user callbacks run. Messages point at
 * conversations and conversations point at partners, so those links appear both in the CREATE
 * statements and in the validation info, and the two must be changed together.
 */
package com.oblera.domain.messaging.database;

import com.oblera.domain.messaging.database.dao.conversation.MessagingConversationDAO;
import com.oblera.domain.messaging.database.dao.conversation.MessagingConversationDAO_Impl;

import com.oblera.domain.messaging.database.dao.message.MessagingMessageDAO;
import com.oblera.domain.messaging.database.dao.message.MessagingMessageDAO_Impl;

import com.oblera.domain.messaging.database.dao.partner.MessagingPartnerDAO;
import com.oblera.domain.messaging.database.dao.partner.MessagingPartnerDAO_Impl;

import com.oblera.domain.messaging.database.dao.user.MessagingUserDAO;
import com.oblera.domain.messaging.database.dao.user.MessagingUserDAO_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.InvalidationTracker;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

public final class MessagingDatabase_Impl extends MessagingDatabase {
    /**
     * Each DAO field starts null and is set at most once by its getter; volatile makes a DAO
     * published inside the synchronized block visible to threads that read the field without
     * taking the lock.
     */
    public volatile MessagingConversationDAO conversationDAO;
    public volatile MessagingMessageDAO messageDAO;
    public volatile MessagingPartnerDAO partnerDAO;
    public volatile MessagingUserDAO userDAO;

    @Override // room.RoomDatabase
    public void clearAllTables() {
        // messages references conversations, so foreign keys are deferred while the four tables
        // are emptied.
        super.performClear(true, "conversations", "messages", "partners", "user");
    }

    @Override // room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table here has a shadow table and no view depends on
        // these tables; observers are registered by the four table names passed after them.
        HashMap<String, String> hashMap2 = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap3 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap2, hashMap3, "conversations", "messages", "partners", "user");
    }

    @Override // room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration databaseConfiguration) {
        // The 16 passed to the delegate is the schema version; the two strings after the delegate
        // are the identity hash written into room_master_table below and a second hash that the
        // helper also accepts when it compares the stored value on open.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(16) {
            @Override // room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Every NOT NULL here must match a notNull of true in onValidateSchema and every
                // nullable column a false, or validation reports the table as changed; partnerId
                // must name an existing partners.id while foreign keys are on.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `partnerId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `itemType` TEXT NOT NULL, `itemPrice` TEXT, `itemImage` TEXT, `itemName` TEXT, `itemOwnerId` TEXT, `itemOwnerType` TEXT, `itemIntegration` TEXT NOT NULL, `itemCategoryIds` TEXT NOT NULL, `itemCustomParameters` TEXT, `integrationContextList` TEXT NOT NULL, `conversationAlertList` TEXT NOT NULL, `conversationId` TEXT, `lastMessagePreview` TEXT, `lastMessageDate` INTEGER, `pageHash` TEXT, `isAvailable` INTEGER NOT NULL, `lastMessageAttachmentCount` INTEGER NOT NULL, `unreadMessages` INTEGER NOT NULL, `shouldLoadMoreConversations` INTEGER NOT NULL, `selectedToBulkDeletion` INTEGER NOT NULL, `initializedStatus` INTEGER NOT NULL, `messageTemplateList` TEXT NOT NULL, `header_title` TEXT, `header_content` TEXT, `header_showMoreText` TEXT, `header_icon` INTEGER, `header_updatedAt` INTEGER, `realTime_status` TEXT, `realTime_jid` TEXT, `realTime_isTyping` INTEGER, `realTime_updateAt` INTEGER, `trustSignals_id` TEXT, `trustSignals_name` TEXT, `trustSignals_avatarUrl` TEXT, `trustSignals_status` TEXT, `trustSignals_ratingAverage` REAL, `trustSignals_amountReviews` INTEGER, `trustSignals_replyTime` TEXT, FOREIGN KEY(`partnerId`) REFERENCES `partners`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // The index name partner is non-standard but must stay identical to the name
                // checked in onValidateSchema, since indexes are compared by name.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `partner` ON `conversations` (`partnerId`)");
                // conversationId is nullable, and SQLite treats NULLs as distinct in a unique
                // index, so any number of rows may have no conversationId while two rows with the
                // same non-null value are rejected.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversations_conversationId` ON `conversations` (`conversationId`)");
                // Columns are listed in a different order than in conversations, with id near the
                // end; order does not matter for validation, which compares columns by name.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`messageId` TEXT, `text` TEXT NOT NULL, `isDirectionIn` INTEGER NOT NULL, `type` TEXT NOT NULL, `typeAttributes` TEXT, `message_status` INTEGER NOT NULL, `sendDate` INTEGER NOT NULL, `timestampFromMessageServerId` INTEGER NOT NULL, `conversation` INTEGER NOT NULL, `attachments` TEXT, `message_update_at` INTEGER NOT NULL, `clientId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadPrevious` INTEGER NOT NULL, FOREIGN KEY(`conversation`) REFERENCES `conversations`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_conversation` ON `messages` (`conversation`)");
                // As with conversationId, messageId may be NULL on many rows, for example before a
                // server id is known, while each non-null messageId may appear only once.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_messages_messageId` ON `messages` (`messageId`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `partners` (`userServerId` TEXT NOT NULL, `name` TEXT, `profilePictureUrl` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isBlock` INTEGER NOT NULL, `isBlockSync` INTEGER NOT NULL, `user_update_at` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_partners_userServerId` ON `partners` (`userServerId`)");
                // Unlike the other tables, user has no AUTOINCREMENT, so every insert must supply
                // its own id.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `user` (`name` TEXT, `receiveEmail` INTEGER, `profilePictureUrl` TEXT, `oldestPageHash` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds one row whose hash the helper reads on each open to
                // decide whether the schema on disk is the one this class expects.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row even when this runs again, and the value
                // must equal the identity hash passed to RoomOpenHelper, or the next open reports
                // a mismatch.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f8745fc15eec9a45fe98d2052fc51ad')");
            }

            @Override // room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // All four tables are dropped with IF EXISTS, so a partly created or already empty
                // database does not make this fail.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `conversations`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `messages`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `partners`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `user`");
                // Callbacks are told about the destructive migration after the tables are gone, so
                // they see an empty schema; a null list means none were registered.
                if (MessagingDatabase_Impl.this.mCallbacks != null) {
                    int size = MessagingDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MessagingDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs only after the tables have been created in a new database, so each
                // registered callback may write initial rows.
                if (MessagingDatabase_Impl.this.mCallbacks != null) {
                    int size = MessagingDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MessagingDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set first so that code run from the tracker setup or from callbacks
                // below can reach the open connection.
                MessagingDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                // SQLite starts each connection with foreign keys off, so this must run on every
                // open; without it the partnerId and conversation references are not enforced.
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                // Tracking is set up before user callbacks run, so writes made in their onOpen are
                // already seen by observers.
                MessagingDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (MessagingDatabase_Impl.this.mCallbacks != null) {
                    int size = MessagingDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MessagingDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes any triggers Room created to keep FTS tables in sync; none of the four
                // tables is an FTS table.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Nothing needs preparing before migrations run, so this is left empty.
            @Override // room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Compares the expected layout of every table with the one found on disk.
            @Override // room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The capacity of 41 equals the number of conversations columns listed below; each
                // Column gives name, type, notNull, primary key position (1 only for id, 0
                // otherwise), default value and source.
                HashMap hashMap = new HashMap(41);
                // id is the only primary key column, at position 1, and is NOT NULL as in the
                // CREATE statement.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("partnerId", new TableInfo.Column("partnerId", "INTEGER", true, 0, null, 1));
                hashMap.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 0, null, 1));
                hashMap.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, 1));
                hashMap.put("itemPrice", new TableInfo.Column("itemPrice", "TEXT", false, 0, null, 1));
                hashMap.put("itemImage", new TableInfo.Column("itemImage", "TEXT", false, 0, null, 1));
                hashMap.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, 1));
                hashMap.put("itemOwnerId", new TableInfo.Column("itemOwnerId", "TEXT", false, 0, null, 1));
                hashMap.put("itemOwnerType", new TableInfo.Column("itemOwnerType", "TEXT", false, 0, null, 1));
                hashMap.put("itemIntegration", new TableInfo.Column("itemIntegration", "TEXT", true, 0, null, 1));
                hashMap.put("itemCategoryIds", new TableInfo.Column("itemCategoryIds", "TEXT", true, 0, null, 1));
                hashMap.put("itemCustomParameters", new TableInfo.Column("itemCustomParameters", "TEXT", false, 0, null, 1));
                hashMap.put("integrationContextList", new TableInfo.Column("integrationContextList", "TEXT", true, 0, null, 1));
                hashMap.put("conversationAlertList", new TableInfo.Column("conversationAlertList", "TEXT", true, 0, null, 1));
                hashMap.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0, null, 1));
                hashMap.put("lastMessagePreview", new TableInfo.Column("lastMessagePreview", "TEXT", false, 0, null, 1));
                // lastMessageDate is stored as INTEGER and may be NULL, unlike the NOT NULL
                // sendDate in messages.
                hashMap.put("lastMessageDate", new TableInfo.Column("lastMessageDate", "INTEGER", false, 0, null, 1));
                hashMap.put("pageHash", new TableInfo.Column("pageHash", "TEXT", false, 0, null, 1));
                hashMap.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0, null, 1));
                hashMap.put("lastMessageAttachmentCount", new TableInfo.Column("lastMessageAttachmentCount", "INTEGER", true, 0, null, 1));
                hashMap.put("unreadMessages", new TableInfo.Column("unreadMessages", "INTEGER", true, 0, null, 1));
                hashMap.put("shouldLoadMoreConversations", new TableInfo.Column("shouldLoadMoreConversations", "INTEGER", true, 0, null, 1));
                hashMap.put("selectedToBulkDeletion", new TableInfo.Column("selectedToBulkDeletion", "INTEGER", true, 0, null, 1));
                hashMap.put("initializedStatus", new TableInfo.Column("initializedStatus", "INTEGER", true, 0, null, 1));
                hashMap.put("messageTemplateList", new TableInfo.Column("messageTemplateList", "TEXT", true, 0, null, 1));
                hashMap.put("header_title", new TableInfo.Column("header_title", "TEXT", false, 0, null, 1));
                hashMap.put("header_content", new TableInfo.Column("header_content", "TEXT", false, 0, null, 1));
                hashMap.put("header_showMoreText", new TableInfo.Column("header_showMoreText", "TEXT", false, 0, null, 1));
                hashMap.put("header_icon", new TableInfo.Column("header_icon", "INTEGER", false, 0, null, 1));
                hashMap.put("header_updatedAt", new TableInfo.Column("header_updatedAt", "INTEGER", false, 0, null, 1));
                hashMap.put("realTime_status", new TableInfo.Column("realTime_status", "TEXT", false, 0, null, 1));
                hashMap.put("realTime_jid", new TableInfo.Column("realTime_jid", "TEXT", false, 0, null, 1));
                hashMap.put("realTime_isTyping", new TableInfo.Column("realTime_isTyping", "INTEGER", false, 0, null, 1));
                hashMap.put("realTime_updateAt", new TableInfo.Column("realTime_updateAt", "INTEGER", false, 0, null, 1));
                hashMap.put("trustSignals_id", new TableInfo.Column("trustSignals_id", "TEXT", false, 0, null, 1));
                hashMap.put("trustSignals_name", new TableInfo.Column("trustSignals_name", "TEXT", false, 0, null, 1));
                hashMap.put("trustSignals_avatarUrl", new TableInfo.Column("trustSignals_avatarUrl", "TEXT", false, 0, null, 1));
                hashMap.put("trustSignals_status", new TableInfo.Column("trustSignals_status", "TEXT", false, 0, null, 1));
                // The only REAL column in the schema; a different declared type on disk fails
                // validation.
                hashMap.put("trustSignals_ratingAverage", new TableInfo.Column("trustSignals_ratingAverage", "REAL", false, 0, null, 1));
                hashMap.put("trustSignals_amountReviews", new TableInfo.Column("trustSignals_amountReviews", "INTEGER", false, 0, null, 1));
                hashMap.put("trustSignals_replyTime", new TableInfo.Column("trustSignals_replyTime", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(1);
                // Must match the FOREIGN KEY clause of the CREATE statement, including both NO
                // ACTION rules and the column lists partnerId to id.
                hashSet.add(new TableInfo.ForeignKey("partners", "NO ACTION", "NO ACTION", Arrays.asList("partnerId"), Arrays.asList("id")));
                HashSet hashSet2 = new HashSet(2);
                // Non-unique and named partner, as in the CREATE INDEX statement; the ASC order is
                // checked as well.
                hashSet2.add(new TableInfo.Index("partner", false, Arrays.asList("partnerId"), Arrays.asList("ASC")));
                hashSet2.add(new TableInfo.Index("index_conversations_conversationId", true, Arrays.asList("conversationId"), Arrays.asList("ASC")));
                TableInfo tableInfo = new TableInfo("conversations", hashMap, hashSet, hashSet2);
                // Reads the actual columns, foreign keys and indexes from the open database, so a
                // missing table yields info that differs from the expected one.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "conversations");
                // Tables are checked in the order conversations, messages, partners, user; the
                // first mismatch returns at once and later tables are not read.
                if (tableInfo.equals(read)) {
                    // The capacity of 14 equals the number of messages columns below.
                    HashMap hashMap2 = new HashMap(14);
                    hashMap2.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, 1));
                    hashMap2.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                    hashMap2.put("isDirectionIn", new TableInfo.Column("isDirectionIn", "INTEGER", true, 0, null, 1));
                    hashMap2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                    hashMap2.put("typeAttributes", new TableInfo.Column("typeAttributes", "TEXT", false, 0, null, 1));
                    hashMap2.put("message_status", new TableInfo.Column("message_status", "INTEGER", true, 0, null, 1));
                    hashMap2.put("sendDate", new TableInfo.Column("sendDate", "INTEGER", true, 0, null, 1));
                    hashMap2.put("timestampFromMessageServerId", new TableInfo.Column("timestampFromMessageServerId", "INTEGER", true, 0, null, 1));
                    hashMap2.put("conversation", new TableInfo.Column("conversation", "INTEGER", true, 0, null, 1));
                    hashMap2.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
                    hashMap2.put("message_update_at", new TableInfo.Column("message_update_at", "INTEGER", true, 0, null, 1));
                    hashMap2.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, 1));
                    hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    hashMap2.put("loadPrevious", new TableInfo.Column("loadPrevious", "INTEGER", true, 0, null, 1));
                    HashSet hashSet3 = new HashSet(1);
                    // Each message must point at an existing conversations.id while foreign keys
                    // are on.
                    hashSet3.add(new TableInfo.ForeignKey("conversations", "NO ACTION", "NO ACTION", Arrays.asList("conversation"), Arrays.asList("id")));
                    HashSet hashSet4 = new HashSet(2);
                    hashSet4.add(new TableInfo.Index("index_messages_conversation", false, Arrays.asList("conversation"), Arrays.asList("ASC")));
                    hashSet4.add(new TableInfo.Index("index_messages_messageId", true, Arrays.asList("messageId"), Arrays.asList("ASC")));
                    // Compares column names and types, not null flags, primary key positions,
                    // foreign keys and indexes.
                    TableInfo tableInfo2 = new TableInfo("messages", hashMap2, hashSet3, hashSet4);
                    TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "messages");
                    if (tableInfo2.equals(read2)) {
                        // The capacity of 7 equals the partners columns below.
                        HashMap hashMap3 = new HashMap(7);
                        hashMap3.put("userServerId", new TableInfo.Column("userServerId", "TEXT", true, 0, null, 1));
                        hashMap3.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                        hashMap3.put("profilePictureUrl", new TableInfo.Column("profilePictureUrl", "TEXT", false, 0, null, 1));
                        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        hashMap3.put("isBlock", new TableInfo.Column("isBlock", "INTEGER", true, 0, null, 1));
                        hashMap3.put("isBlockSync", new TableInfo.Column("isBlockSync", "INTEGER", true, 0, null, 1));
                        hashMap3.put("user_update_at", new TableInfo.Column("user_update_at", "INTEGER", true, 0, null, 1));
                        // partners references no other table, so its foreign key set is empty.
                        HashSet hashSet5 = new HashSet(0);
                        HashSet hashSet6 = new HashSet(1);
                        hashSet6.add(new TableInfo.Index("index_partners_userServerId", true, Arrays.asList("userServerId"), Arrays.asList("ASC")));
                        TableInfo tableInfo3 = new TableInfo("partners", hashMap3, hashSet5, hashSet6);
                        TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "partners");
                        if (tableInfo3.equals(read3)) {
                            // The capacity of 5 equals the user columns below.
                            HashMap hashMap4 = new HashMap(5);
                            hashMap4.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                            hashMap4.put("receiveEmail", new TableInfo.Column("receiveEmail", "INTEGER", false, 0, null, 1));
                            hashMap4.put("profilePictureUrl", new TableInfo.Column("profilePictureUrl", "TEXT", false, 0, null, 1));
                            hashMap4.put("oldestPageHash", new TableInfo.Column("oldestPageHash", "TEXT", false, 0, null, 1));
                            hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                            // user has no foreign keys and no indexes, so both sets are empty.
                            HashSet hashSet7 = new HashSet(0);
                            HashSet hashSet8 = new HashSet(0);
                            TableInfo tableInfo4 = new TableInfo("user", hashMap4, hashSet7, hashSet8);
                            TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "user");
                            if (tableInfo4.equals(read4)) {
                                // Reached only when all four tables match; the null message marks
                                // success.
                                return new RoomOpenHelper.ValidationResult(true, null);
                            }
                            // Failure messages name the table and its model class, then print
                            // expected and found info, so a maintainer can see which column or
                            // index differs.
                            return new RoomOpenHelper.ValidationResult(false, "user(com.oblera.domain.messaging.database.model.UserModel).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                        }
                        return new RoomOpenHelper.ValidationResult(false, "partners(com.oblera.domain.messaging.database.model.PartnerModel).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                    }
                    return new RoomOpenHelper.ValidationResult(false, "messages(com.oblera.domain.messaging.database.model.MessageModel).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                // Reached when conversations, the first table checked, differs, even if the other
                // three tables would match.
                return new RoomOpenHelper.ValidationResult(false, "conversations(com.oblera.domain.messaging.database.model.ConversationModel).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "4f8745fc15eec9a45fe98d2052fc51ad", "685f90e551ae0449fc4aff6477fe200d");
        // The helper is built with the configured context and file name and uses the
        // RoomOpenHelper as its callback, so create, migrate and open events all reach the
        // delegate above.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(openHelper).build();
        // The configured factory builds the actual helper, and the database file is only opened
        // when a connection is first requested.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are defined, so any version change relies on migrations supplied
        // when the database is built, or on the destructive path that calls dropAllTables.
        return Arrays.asList(new Migration[0]);
    }

    @Override // com.oblera.domain.messaging.database.MessagingDatabase
    public MessagingConversationDAO getConversationDAO() {
        MessagingConversationDAO _result;
        // Fast path: once set, the DAO is returned without locking, which the volatile field
        // allows.
        if (this.conversationDAO != null) {
            return this.conversationDAO;
        }
        // Locking on this database makes two threads that both saw null create just one DAO; the
        // null check is repeated because another thread may have set the field while this one
        // waited.
        synchronized (this) {
            if (this.conversationDAO == null) {
                this.conversationDAO = new MessagingConversationDAO_Impl(this);
            }
            // The value is copied while the lock is held so the returned DAO is the one that stays
            // in the field.
            _result = this.conversationDAO;
        }
        return _result;
    }

    @Override // com.oblera.domain.messaging.database.MessagingDatabase
    public MessagingMessageDAO getMessageDAO() {
        MessagingMessageDAO _result;
        // Same double-checked pattern as getConversationDAO, for the messages DAO.
        if (this.messageDAO != null) {
            return this.messageDAO;
        }
        synchronized (this) {
            if (this.messageDAO == null) {
                this.messageDAO = new MessagingMessageDAO_Impl(this);
            }
            _result = this.messageDAO;
        }
        return _result;
    }

    @Override // com.oblera.domain.messaging.database.MessagingDatabase
    public MessagingPartnerDAO getPartnerDAO() {
        MessagingPartnerDAO _result;
        // Same double-checked pattern, for the partners DAO.
        if (this.partnerDAO != null) {
            return this.partnerDAO;
        }
        synchronized (this) {
            if (this.partnerDAO == null) {
                this.partnerDAO = new MessagingPartnerDAO_Impl(this);
            }
            _result = this.partnerDAO;
        }
        return _result;
    }

    @Override // com.oblera.domain.messaging.database.MessagingDatabase
    public MessagingUserDAO getUserDAO() {
        MessagingUserDAO _result;
        // Same double-checked pattern, for the user DAO.
        if (this.userDAO != null) {
            return this.userDAO;
        }
        synchronized (this) {
            if (this.userDAO == null) {
                this.userDAO = new MessagingUserDAO_Impl(this);
            }
            _result = this.userDAO;
        }
        return _result;
    }

    @Override // room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface must appear as a key, even with an empty list, so that every DAO of
        // this database has an entry.
        HashMap hashMap = new HashMap();
        // The DAOs of this database use no @TypeConverters-declared converters (their _Impls
        // create the converters they use), so each list is empty.
        hashMap.put(MessagingConversationDAO.class, Collections.emptyList());
        hashMap.put(MessagingMessageDAO.class, Collections.emptyList());
        hashMap.put(MessagingPartnerDAO.class, Collections.emptyList());
        hashMap.put(MessagingUserDAO.class, Collections.emptyList());
        return hashMap;
    }

    @Override // room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because getAutoMigrations returns no migrations, so no spec classes have to be
        // supplied.
        return new HashSet<>();
    }
}

/*
 * Defines the Room migrations for the messaging database from version 1 to 10, each a Migration
 * whose migrate runs raw SQL on the SupportSQLiteDatabase it is given. Most steps add columns with
 * defaults. The 7→8 and 8→9 steps rebuild tables instead: rows go into a temporary table, the real
 * table is dropped and recreated from a versioned CREATE statement, and the rows are copied back.
 * The 2→3 and 3→4 steps empty the partners, messages, conversations and user tables. The versioned
 * CREATE functions build both the temporary and the final tables, so each copy's column list must
 * exist in both.
 */
package com.oblera.domain.messaging.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * SQLite only accepts a NOT NULL column added by ALTER TABLE if it has a non-null default, so
 * every existing conversation gets isAvailable = 1.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE conversations ADD COLUMN isAvailable INTEGER NOT NULL DEFAULT 1")
    }
}

/**
 * Empties all four tables, then replaces conversations with the version 3 schema, so no rows carry
 * over into the new shape.
 */
val MIGRATION_2_3: Migration = dropAndCreateNewConversationMigration(
    startVersion = 2, endVersion = 3, conversationCreationSql = CONVERSATION_CREATION_V3
)

val MIGRATION_3_4: Migration = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The schema is left as it is; only the rows in partners, messages, conversations and user
        // are removed.
        deleteTables(database)
    }
}

val MIGRATION_4_5: Migration = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing conversations get 0 for both new flags.
        database.execSQL("ALTER TABLE conversations ADD COLUMN shouldLoadMoreConversations INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE conversations ADD COLUMN selectedToBulkDeletion INTEGER NOT NULL DEFAULT 0")
        // The rename must come first, because CREATE TABLE IF NOT EXISTS would otherwise find the
        // old user table and do nothing.
        database.execSQL("ALTER TABLE user RENAME TO user_extra")
        database.execSQL("CREATE TABLE IF NOT EXISTS user (`id` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `receiveEmail` INTEGER, `profilePictureUrl` TEXT, `locale` TEXT, `timezone` TEXT, `oldestPageHash` TEXT, PRIMARY KEY(`id`))")
        // Columns pair up by position, so oldestConversationId lands in oldestPageHash; timezone
        // is not listed and stays NULL for every copied row.
        database.execSQL("INSERT INTO user(id, name, email, receiveEmail, profilePictureUrl, locale, oldestPageHash) SELECT id, name, email, receiveEmail, profilePictureUrl, locale, oldestConversationId FROM user_extra")
        database.execSQL("DROP TABLE user_extra;")
    }
}

val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Nullable with a NULL default, so existing messages have no clientId.
        database.execSQL("ALTER TABLE messages ADD COLUMN clientId TEXT DEFAULT NULL")
    }
}

val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing conversations start at 0; the 8→9 step later moves some of them to 2.
        database.execSQL("ALTER TABLE conversations ADD COLUMN initializedStatus INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * Rebuilds conversations, then partners, then user to the version 8 schemas. Each helper drops its
 * _tmp table in a finally block, so the temporary table is removed even when a statement throws,
 * and the exception still propagates and fails the migration.
 */
val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        migrateConversation(database)
        migratePartner(database)
        migrateUser(database)
    }

    // The recreated partners table has a unique index on userServerId, so old rows sharing a
    // userServerId make the copy back throw.
    private fun migratePartner(database: SupportSQLiteDatabase) {
        try {
            // create tmp table
            database.execSQL(createPartnerSqlVersion8("partner_tmp"))

            // The same list names the source and target columns, so every name must exist in the
            // old partners table and in the version 8 schema; copying id keeps the keys that
            // conversations.partnerId points to.
            val from = "`userServerId`,`name`,`profilePictureUrl`,`id`,`isBlock`,`isBlockSync`,`user_update_at`"

            // copy all data to tmp table
            database.execSQL("INSERT INTO partner_tmp ($from) SELECT $from FROM partners")

            // drop and recreate partner table
            dropAndCreatePartner(database, createPartnerSqlVersion8())

            // copy all data from tmp table to partner table
            database.execSQL("INSERT INTO partners ($from) SELECT $from FROM partner_tmp")
        } finally {
            // drop tmp table
            database.execSQL("DROP TABLE IF EXISTS partner_tmp")
        }
    }

    // The version 8 user table has no email, locale or timezone column, so those values are
    // dropped here.
    private fun migrateUser(database: SupportSQLiteDatabase) {
        try {
            database.execSQL(
                createUserSqlVersion8("user_tmp")
            )

            val from = "`id`,`name`,`receiveEmail`,`profilePictureUrl`,`oldestPageHash`"

            database.execSQL("INSERT INTO user_tmp ($from) SELECT $from FROM user")

            // The user table is dropped while its rows are held only in user_tmp, so the copy back
            // must succeed before the finally block drops user_tmp.
            dropAndCreateUser(database, createUserSqlVersion8())

            database.execSQL("INSERT INTO user ($from) SELECT $from FROM user_tmp")

        } finally {
            // drop tmp table
            database.execSQL("DROP TABLE IF EXISTS user_tmp")
        }
    }

    private fun migrateConversation(database: SupportSQLiteDatabase) {

        // Builds the copy's column list. With the default prefix it names the version 8 columns,
        // e.g. header_title; with "" it names the older unprefixed ones, e.g. title.
        fun fromOrTo(headerPrefix: String = "header_") =
            "id, partnerId, itemId, itemType, itemPrice, itemImage, itemName, integrationContextList, conversationId, ${headerPrefix}title, ${headerPrefix}content, ${headerPrefix}showMoreText, ${headerPrefix}updatedAt, oldestMessageId, lastMessagePreview, lastMessageDate, pageHash, isAvailable, lastMessageAttachmentCount, unreadMessages, realTime_status, realTime_jid, realTime_isTyping, realTime_updateAt, shouldLoadMoreConversations,selectedToBulkDeletion,itemIntegration, initializedStatus "
        try {

            database.execSQL(
                creationConversationSqlVersion8("conversation_tmp")
            )

            // The unprefixed source list against the prefixed target list renames title, content,
            // showMoreText and updatedAt to their header_ forms while copying.
            database.execSQL("INSERT INTO conversation_tmp (${fromOrTo()}) SELECT ${fromOrTo("")} FROM conversations")
            // Also recreates the indexes, including the unique one on conversationId; several
            // NULLs are allowed there, but repeated non-null ids make the copy back fail.
            dropAndCreateConversation(database, creationConversationSqlVersion8())

            // Both sides are version 8 tables now, so the prefixed list is used for source and
            // target.
            database.execSQL("INSERT INTO conversations (${fromOrTo()}) SELECT ${fromOrTo()} FROM conversation_tmp")

        } finally {
            // drop tmp table
            database.execSQL("DROP TABLE IF EXISTS conversation_tmp")
        }
    }

}

/**
 * Removes oldestMessageId from conversations by rebuilding the table without it. It then adds
 * loadPrevious to messages and marks some empty conversations.
 */
val MIGRATION_8_9: Migration = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // Identical names on both sides; oldestMessageId is left out, so its values are discarded
        // with the old table.
        fun columns() =
            "id, partnerId, itemId, itemType, itemPrice, itemImage, itemName, integrationContextList, conversationId, lastMessagePreview, lastMessageDate, pageHash, isAvailable, lastMessageAttachmentCount, unreadMessages, shouldLoadMoreConversations, selectedToBulkDeletion, itemIntegration, initializedStatus, header_title, header_content, header_showMoreText, header_updatedAt, realTime_status, realTime_jid, realTime_isTyping, realTime_updateAt"

        try {

            database.execSQL(
                creationConversationSqlVersion9("conversation_tmp")
            )

            database.execSQL("INSERT INTO conversation_tmp (${columns()}) SELECT ${columns()} FROM conversations")
            dropAndCreateConversation(database, creationConversationSqlVersion9())

            database.execSQL("INSERT INTO conversations (${columns()}) SELECT ${columns()} FROM conversation_tmp")
            database.execSQL("ALTER TABLE messages ADD COLUMN loadPrevious INTEGER NOT NULL DEFAULT 0")
            // Has to run after the copy back, since it updates the rebuilt conversations table.
            modifyInitializedStatusForEmptyConversationsWithNoMessages(database)

        } finally {
            // drop tmp table
            database.execSQL("DROP TABLE IF EXISTS conversation_tmp")
        }
    }
}

val MIGRATION_9_10: Migration = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows get an empty string, which satisfies NOT NULL.
        database.execSQL("ALTER TABLE conversations ADD COLUMN messageTemplateList TEXT NOT NULL DEFAULT ''")
    }
}

// Table schemas of database version 8, also used for the temporary copies during migration
fun createUserSqlVersion8(tableName: String = "user") =
    "CREATE TABLE IF NOT EXISTS $tableName (`id` INTEGER NOT NULL, `name` TEXT, `receiveEmail` INTEGER, `profilePictureUrl` TEXT, `oldestPageHash` TEXT, PRIMARY KEY(`id`))"

/**
 * The id is AUTOINCREMENT, so new partners get keys above any copied id.
 */
fun createPartnerSqlVersion8(tableName: String = "partners") =
    "CREATE TABLE IF NOT EXISTS $tableName (`userServerId` TEXT NOT NULL, `name` TEXT, `profilePictureUrl` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isBlock` INTEGER NOT NULL, `isBlockSync` INTEGER NOT NULL, `user_update_at` INTEGER NOT NULL)"

/**
 * IF NOT EXISTS means a leftover table with this name would be kept unchanged; the rebuild helpers
 * drop the real table first, and the finally blocks drop the _tmp ones.
 */
fun creationConversationSqlVersion8(tableName: String = "conversations") =
    "CREATE TABLE IF NOT EXISTS `$tableName` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `partnerId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `itemType` TEXT NOT NULL, `itemPrice` TEXT, `itemImage` TEXT, `itemName` TEXT, `integrationContextList` TEXT NOT NULL, `conversationId` TEXT, `oldestMessageId` TEXT, `lastMessagePreview` TEXT, `lastMessageDate` INTEGER, `pageHash` TEXT, `isAvailable` INTEGER NOT NULL, `lastMessageAttachmentCount` INTEGER NOT NULL, `unreadMessages` INTEGER NOT NULL, `shouldLoadMoreConversations` INTEGER NOT NULL, `selectedToBulkDeletion` INTEGER NOT NULL, `itemIntegration` TEXT NOT NULL, `initializedStatus` INTEGER NOT NULL, `header_title` TEXT, `header_content` TEXT, `header_showMoreText` TEXT, `header_updatedAt` INTEGER, `realTime_status` TEXT, `realTime_jid` TEXT, `realTime_isTyping` INTEGER, `realTime_updateAt` INTEGER, FOREIGN KEY(`partnerId`) REFERENCES `partners`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )"

/**
 * Same as version 8 except that oldestMessageId is gone.
 */
fun creationConversationSqlVersion9(tableName: String = "conversations") =
    "CREATE TABLE IF NOT EXISTS $tableName (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `partnerId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `itemType` TEXT NOT NULL, `itemPrice` TEXT, `itemImage` TEXT, `itemName` TEXT, `integrationContextList` TEXT NOT NULL, `conversationId` TEXT, `lastMessagePreview` TEXT, `lastMessageDate` INTEGER, `pageHash` TEXT, `isAvailable` INTEGER NOT NULL, `lastMessageAttachmentCount` INTEGER NOT NULL, `unreadMessages` INTEGER NOT NULL, `shouldLoadMoreConversations` INTEGER NOT NULL, `selectedToBulkDeletion` INTEGER NOT NULL, `itemIntegration` TEXT NOT NULL, `initializedStatus` INTEGER NOT NULL, `header_title` TEXT, `header_content` TEXT, `header_showMoreText` TEXT, `header_updatedAt` INTEGER, `realTime_status` TEXT, `realTime_jid` TEXT, `realTime_isTyping` INTEGER, `realTime_updateAt` INTEGER, FOREIGN KEY(`partnerId`) REFERENCES `partners`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )"

/**
 * For example, a conversation with NULL conversationId, status 0 and no rows in messages whose
 * conversation equals its id becomes 2; the same conversation with one such message stays 0.
 */
private fun modifyInitializedStatusForEmptyConversationsWithNoMessages(database: SupportSQLiteDatabase) =
    database.execSQL("UPDATE conversations SET initializedStatus = 2 WHERE conversations.conversationId IS NULL AND conversations.initializedStatus = 0 AND ((SELECT COUNT(*) FROM messages WHERE messages.conversation = conversations.id) = 0 )")

/**
 * Builds a migration between the given versions that empties the tables and replaces conversations
 * using the given CREATE statement.
 */
private fun dropAndCreateNewConversationMigration(
    startVersion: Int,
    endVersion: Int,
    conversationCreationSql: String
): Migration {
    return object : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            deleteTables(database)
            dropAndCreateConversation(database, conversationCreationSql)
        }
    }
}

/**
 * DELETE keeps each table, its schema and its indexes; only the rows go.
 */
fun deleteTables(database: SupportSQLiteDatabase) {
    database.execSQL("DELETE FROM partners")
    database.execSQL("DELETE FROM messages")
    database.execSQL("DELETE FROM conversations")
    database.execSQL("DELETE FROM user")
}

fun dropAndCreateConversation(
    database: SupportSQLiteDatabase,
    sql: String
) {

    with(database) {
        // Both indexes are dropped by name so that the unconditional CREATE INDEX statements below
        // do not meet an existing name.
        execSQL("DROP INDEX IF EXISTS partner")
        execSQL("DROP INDEX IF EXISTS index_conversations_conversationId")
        execSQL("DROP TABLE IF EXISTS conversations")
        // The given SQL must create a table named conversations, since the indexes below are built
        // on that name.
        execSQL(sql)
        execSQL("CREATE INDEX partner ON conversations (partnerId)")
        execSQL("CREATE UNIQUE INDEX index_conversations_conversationId ON conversations (conversationId)")
    }
}

/**
 * The user table has no index to restore, so dropping and running the given CREATE is the whole
 * rebuild.
 */
fun dropAndCreateUser(database: SupportSQLiteDatabase, sql: String) {
    database.apply {
        execSQL("DROP TABLE IF EXISTS user")
        execSQL(sql)
    }
}

fun dropAndCreatePartner(database: SupportSQLiteDatabase, sql: String) {
    database.apply {
        execSQL("DROP TABLE IF EXISTS partners")
        execSQL(sql)
        // The index is built on the empty table, so uniqueness is checked as the copied rows are
        // inserted.
        execSQL("CREATE UNIQUE INDEX index_partners_userServerId ON partners (userServerId)")
    }
}

/**
 * Version 3 conversation schema, with header fields stored as plain title, content, showMoreText
 * and updatedAt; the 7→8 step maps these into their header_ columns.
 */
private const val CONVERSATION_CREATION_V3 =
    "CREATE TABLE IF NOT EXISTS conversations (itemIntegration TEXT NOT NULL, integrationContextList TEXT NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, conversationId TEXT, partnerId INTEGER NOT NULL, oldestMessageId TEXT, itemId TEXT, itemType TEXT, itemPrice TEXT, itemImage TEXT, itemName TEXT, lastMessagePreview TEXT, lastMessageDate INTEGER, pageHash TEXT, isAvailable INTEGER NOT NULL, lastMessageAttachmentCount INTEGER NOT NULL, unreadMessages INTEGER NOT NULL, title TEXT, content TEXT, showMoreText TEXT, updatedAt INTEGER, realTime_status TEXT, realTime_jid TEXT, realTime_isTyping INTEGER, realTime_updateAt INTEGER, FOREIGN KEY(partnerId) REFERENCES partners(id) ON UPDATE NO ACTION ON DELETE NO ACTION )"

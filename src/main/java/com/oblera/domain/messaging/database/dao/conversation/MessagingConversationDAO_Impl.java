package com.oblera.domain.messaging.database.dao.conversation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import com.oblera.domain.messaging.database.typeconverter.DateTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.IntegrationContextListConverter;
import com.oblera.domain.messaging.database.typeconverter.ListOfStringTypeConverter;
import com.oblera.domain.messaging.database.typeconverter.MessageTemplateListConverter;

// Conversation data access layer for messaging: converter instances, the database reference,
// and the insertion, update and prepared-statement fields.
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

}

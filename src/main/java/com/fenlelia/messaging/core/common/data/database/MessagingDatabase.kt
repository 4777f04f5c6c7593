/*
 * Room database exposing four abstract DAO accessors, for conversations, messages, partners and
 * blocked users, so callers get every DAO from one database instance.
 */
package com.fenlelia.messaging.core.common.data.database

import androidx.room.RoomDatabase
import block.BlockedUserDao
import conversation.ConversationDao
import message.MessageDao
import partner.PartnerDao

internal abstract class MessagingDatabase : RoomDatabase() {

  public abstract fun getConversationDao(): ConversationDao

  public abstract fun getMessageDao(): MessageDao

  public abstract fun getPartnerDao(): PartnerDao

  public abstract fun getBlockedUserDao(): BlockedUserDao
}

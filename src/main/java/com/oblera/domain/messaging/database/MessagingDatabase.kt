/*
 * Room database holding conversations, messages, partners and users, each reached through its own
 * DAO, which Room implements in the generated subclass.
 */
package com.oblera.domain.messaging.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.oblera.domain.messaging.database.dao.conversation.MessagingConversationDAO
import com.oblera.domain.messaging.database.dao.message.MessagingMessageDAO
import com.oblera.domain.messaging.database.dao.partner.MessagingPartnerDAO
import com.oblera.domain.messaging.database.dao.user.MessagingUserDAO
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.database.model.PartnerModel
import com.oblera.domain.messaging.database.model.UserModel

/**
 * Any change to these entities' tables needs this version raised, because Room compares it with
 * the version stored in an existing database file when opening it.
 */
@Database(entities = [ConversationModel::class, MessageModel::class, PartnerModel::class, UserModel::class], version = 16)
abstract class MessagingDatabase : RoomDatabase() {

    abstract val conversationDAO: MessagingConversationDAO

    abstract val messageDAO: MessagingMessageDAO

    abstract val partnerDAO: MessagingPartnerDAO

    abstract val userDAO: MessagingUserDAO

}

package by.zalrezo.messaging.base.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending

import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase
import by.zalrezo.messaging.base.database.entities.ConversationEntity
import by.zalrezo.messaging.base.database.entities.MessageEntity

import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class ConversationWithMessagesDAO_Impl(
  __db: ZalrezoMessagingDatabase,
) : ConversationWithMessagesDAO(__db) {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }

  public override suspend fun isMessagesFound(localConversationId: String): Boolean {
    return performInTransactionSuspending(__db) { super@ConversationWithMessagesDAO_Impl.isMessagesFound(localConversationId) }
  }

  public override suspend fun updateWithRead(
    conversation: ConversationEntity,
    from: MessageEntity.Status,
    to: MessageEntity.Status,
  ) {
    performInTransactionSuspending(__db) { super@ConversationWithMessagesDAO_Impl.updateWithRead(conversation, from, to) }
  }
}

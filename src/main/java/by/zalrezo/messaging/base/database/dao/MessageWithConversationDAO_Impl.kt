/*
 * Overrides update from an abstract DAO base class so the base logic runs inside a single database
 * transaction. The database passed to the base constructor is kept here for that purpose.
 */
package by.zalrezo.messaging.base.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase
import kotlin.reflect.KClass
import app.messaging.MessageWithConversation

@Suppress(
  "DeprecatedCallableAddReplaceWith",
  "RemoveRedundantQualifierName",
  "UNCHECKED_CAST",
  "DEPRECATION",
)
public class MessageWithConversationDAO_Impl(
  __db: ZalrezoMessagingDatabase,
) : MessageWithConversationDAO(__db) {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  // Runs the base implementation inside a database transaction.
  public override suspend fun update(entity: MessageWithConversation): Unit = performInTransactionSuspending(__db) {
    // The qualified super call reaches the base implementation. An unqualified call would recurse
    // back into this override.
    super@MessageWithConversationDAO_Impl.update(entity)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

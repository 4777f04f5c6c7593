/*
 * Runs caller code against the messaging database synchronously, but only if the owner has already
 * built it; nothing here triggers creation. Each method checks isDatabaseCreatedNow, then passes
 * the whole database or one of its DAOs to the caller's function and wraps the result in Optional.
 * To build the database first, go through the owner's Flowable or Single, e.g. createDbNow.
 */
package com.oblera.domain.messaging.database.dao

import androidx.arch.core.util.Function
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.MessagingDatabase
import com.oblera.domain.messaging.database.MessagingDatabaseOwner
import com.oblera.domain.messaging.database.dao.conversation.MessagingConversationDAO
import com.oblera.domain.messaging.database.dao.message.MessagingMessageDAO
import com.oblera.domain.messaging.database.dao.partner.MessagingPartnerDAO
import com.oblera.domain.messaging.database.dao.user.MessagingUserDAO

class AtomicDatabaseHandler(private val owner: MessagingDatabaseOwner) {

    fun <T> execute(extractor: Function1<MessagingDatabase, T?>): Optional<T> {
        // The !! holds because the owner assigns database before setting its created flag.
        val result =
            if (owner.isDatabaseCreatedNow) extractor(owner.database!!) else null

        // An unbuilt database and a null result from the extractor both give an empty Optional.
        return Optional.ofNullable(result)
    }

    fun <T> executeMessages(extractor: Function1<MessagingMessageDAO, T?>): Optional<T> {
        val result =
            if (owner.isDatabaseCreatedNow) extractor(owner.database!!.messageDAO) else null

        return Optional.ofNullable(result)
    }

    fun <T> executePartner(extractor: Function1<MessagingPartnerDAO, T?>): Optional<T> {
        val result =
            if (owner.isDatabaseCreatedNow) extractor(owner.database!!.partnerDAO) else null

        return Optional.ofNullable(result)
    }

    fun <T> executeConversation(extractor: Function1<MessagingConversationDAO, T?>): Optional<T> {
        val result =
            if (owner.isDatabaseCreatedNow) extractor(owner.database!!.conversationDAO) else null

        return Optional.ofNullable(result)
    }

    /**
     * Returns nothing, so a call made before the database is built is silently skipped.
     */
    fun executeConversationConsumer(extractor: Function1<MessagingConversationDAO, Unit>) {
        if (owner.isDatabaseCreatedNow) extractor(owner.database!!.conversationDAO)
    }

    /**
     * Takes an androidx Function rather than a Kotlin function type, so it is invoked through
     * apply.
     */
    fun <T> executeUser(extractor: Function<MessagingUserDAO, T>): Optional<T> {
        val result = if (owner.isDatabaseCreatedNow) extractor.apply(owner.database!!.userDAO) else null

        return Optional.ofNullable(result)
    }
}

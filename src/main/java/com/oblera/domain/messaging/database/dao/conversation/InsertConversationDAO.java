package com.oblera.domain.messaging.database.dao.conversation;

import com.oblera.domain.messaging.base.Optional;
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler;
import com.oblera.domain.messaging.database.dao.ObservableDatabaseHandler;
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler;
import com.oblera.domain.messaging.database.model.ConversationModel;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Inserts a conversation and then reads it back, offering the result as an Observable, a direct
 * value or a Single. All three execute methods route through generateConversation, each with a
 * different handler that supplies the MessagingConversationDAO. Instances are made by builder(),
 * whose build step requires all three handlers.
 */
public abstract class InsertConversationDAO {

    public static Builder builder() {
        return new AutoValue_InsertConversationDAO.Builder();
    }

    abstract ObservableDatabaseHandler observableDatabaseHandler();

    abstract AtomicDatabaseHandler atomicDatabaseHandler();

    abstract SingleDatabaseHandler singleDatabaseHandler();

    /**
     * The lambda captures the caller's conversation, and the handler supplies the DAO when it runs
     * the work.
     */
    public Observable<Optional<ConversationModel>> executeObservable(ConversationModel conversation) {
        return observableDatabaseHandler().executeConversation(conversationDAO -> generateConversation(conversation, conversationDAO));
    }

    public Optional<ConversationModel> executeAtomic(ConversationModel conversation) {
        return atomicDatabaseHandler().executeConversation(conversationDAO -> generateConversation(conversation, conversationDAO));
    }

    public Single<Optional<ConversationModel>> executeSingle(ConversationModel conversation) {
        return singleDatabaseHandler().executeConversation(conversationDAO -> generateConversation(conversation, conversationDAO));
    }

    /**
     * Inserts first, then fetches by the value insertConversation returns, so the result is the
     * row as read back rather than the caller's object.
     */
    ConversationModel generateConversation(ConversationModel conversation, MessagingConversationDAO conversationDAO) {
        return conversationDAO.getConversation(conversationDAO.insertConversation(conversation));
    }

    /**
     * Every setter must be called before build, otherwise build throws IllegalStateException
     * listing each missing handler.
     */
    public abstract static class Builder {
        public abstract Builder observableDatabaseHandler(ObservableDatabaseHandler observableDatabaseHandler);

        public abstract Builder atomicDatabaseHandler(AtomicDatabaseHandler atomicDatabaseHandler);

        public abstract Builder singleDatabaseHandler(SingleDatabaseHandler singleDatabaseHandler);

        public abstract InsertConversationDAO build();
    }

}

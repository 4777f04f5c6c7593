package com.oblera.domain.messaging.database.dao.conversation;

import com.oblera.domain.messaging.base.Optional;
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler;
import com.oblera.domain.messaging.database.dao.FlowableDatabaseHandler;
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler;
import com.oblera.domain.messaging.database.model.ConversationModel;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * Reads conversations through three kinds of handler: a Flowable stream, a one-shot Single and a
 * direct synchronous call. Each method passes a MessagingConversationDAO method reference for its
 * handler to run, and the handler's return type wraps the result in Optional. Instances come from
 * create, which delegates to the immutable value class that rejects null handlers.
 */
public abstract class GetConversationListDAO {

    public static GetConversationListDAO create(FlowableDatabaseHandler flowableDatabaseHandler, SingleDatabaseHandler singleDatabaseHandler,
                                                AtomicDatabaseHandler atomicDatabaseHandler) {
        return new AutoValue_GetConversationListDAO(flowableDatabaseHandler, singleDatabaseHandler, atomicDatabaseHandler);
    }

    abstract FlowableDatabaseHandler flowableDatabaseHandler();

    abstract SingleDatabaseHandler singleDatabaseHandler();

    abstract AtomicDatabaseHandler atomicDatabaseHandler();

    public Flowable<Optional<List<ConversationModel>>> execute() {
        return flowableDatabaseHandler().executeConversation(MessagingConversationDAO::getConversationList);
    }

    public Single<Optional<List<ConversationModel>>> executeSingle() {
        return singleDatabaseHandler().executeConversationSingle(MessagingConversationDAO::getSingleConversationList);
    }

    /**
     * Goes through the same executeConversationSingle entry as the list query, but emits a single
     * conversation instead of a list.
     */
    public Single<Optional<ConversationModel>> executeNewestConversation() {
        return singleDatabaseHandler().executeConversationSingle(MessagingConversationDAO::getNewestConversation);
    }

    /**
     * Unlike the other methods, this one returns its result directly to the caller instead of as a
     * reactive type.
     */
    public Optional<List<ConversationModel>> executeUnsortedConversationListAtomic() {
        return atomicDatabaseHandler().executeConversation(MessagingConversationDAO::getUnsortedConversationListAtomic);
    }

}

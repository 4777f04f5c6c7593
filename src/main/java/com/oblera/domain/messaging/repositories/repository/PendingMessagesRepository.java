/*
 * Passes every call straight to the pending-message data source and returns its result unchanged,
 * adding no logic of its own. Failed messages are recorded by conversation id and temporary id,
 * while sending messages are passed as whole PendingMessage objects. Pending messages are listed
 * per conversation, and clear empties the source.
 */
package com.oblera.domain.messaging.repositories.repository;

import com.oblera.domain.messaging.repositories.source.pendingmessages.PendingMessage;
import com.oblera.domain.messaging.repositories.source.pendingmessages.PendingMessgeDataSource;

import java.util.List;

import rx.Observable;

public class PendingMessagesRepository {

    private final PendingMessgeDataSource dataSource;

    public PendingMessagesRepository(PendingMessgeDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Observable<PendingMessage> addFailedMessage(String conversationId, String temporaryMessageId) {
        return dataSource.addFailedMessage(conversationId, temporaryMessageId);
    }

    public Observable<PendingMessage> addSendingMessage(PendingMessage pendingMessage) {
        return dataSource.addSendingMessage(pendingMessage);
    }

    /**
     * The arguments come in the order temporary id, then conversation id, which is the reverse of
     * addFailedMessage.
     */
    public void removePendingMessage(String temporaryId, String conversationId) {
        dataSource.removePendingMessage(temporaryId, conversationId);
    }

    public Observable<List<PendingMessage>> getPendingMessages(String conversationId) {
        return dataSource.getPendingMessages(conversationId);
    }

    public void clear() {
        dataSource.clear();
    }
}

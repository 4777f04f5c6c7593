/*
 * Contract for messages awaiting delivery, per conversation. Adding and listing return
 * Observables, while removal and clearing are plain synchronous calls; removal takes the temporary
 * id first.
 */
package com.oblera.domain.messaging.repositories.source.pendingmessages;

import java.util.List;

import rx.Observable;

public interface PendingMessgeDataSource {
    Observable<PendingMessage> addFailedMessage(String conversationId, String temporaryMessageId);

    Observable<PendingMessage> addSendingMessage(PendingMessage pendingMessage);

    void removePendingMessage(String temporaryId, String conversationId);

    Observable<List<PendingMessage>> getPendingMessages(final String conversationId);

    void clear();
}

/*
 * Keeps pending outgoing messages in memory, grouped first by conversation id and then by
 * temporary id, and exposes them through RxJava 1 Observables. addSendingMessage stores or
 * replaces an entry, addFailedMessage switches an existing entry's status to FAILED, and
 * getPendingMessages emits a snapshot of one conversation's entries in insertion order. The
 * Observable methods do their work only when subscribed, and again on each new subscription.
 * removePendingMessage and clear act at once on the same shared map.
 */
package com.oblera.domain.messaging.repositories.source.pendingmessages;

import com.oblera.domain.messaging.model.ContentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class MemCachePendingMessage implements PendingMessgeDataSource {

    /**
     * The outer key is the conversation id. The inner LinkedHashMap maps temporary id to message
     * and keeps insertion order, which is the order getPendingMessages returns.
     */
    private final Map<String, LinkedHashMap<String, PendingMessage>> pendingMessages;

    public MemCachePendingMessage() {
        this.pendingMessages = new HashMap<>();
    }

    @Override
    public Observable<PendingMessage> addFailedMessage(final String conversationId, final String temporaryMessageId) {
        return Observable.create(new Observable.OnSubscribe<PendingMessage>() {
            @Override
            public void call(Subscriber<? super PendingMessage> subscriber) {
                // The lookup ignores the current status. An unknown conversation or temporary id
                // gives null, and then the Observable completes without emitting and nothing new
                // is stored.
                PendingMessage pendingMessage = getSendingMessage(conversationId, temporaryMessageId);
                if (pendingMessage != null) {
                    // This changes the stored instance in place, so later getPendingMessages
                    // snapshots show FAILED without putting it back into the map.
                    pendingMessage.setStatus(PendingMessage.Status.FAILED);
                }
                // The status change above has already happened even if the subscriber unsubscribed
                // before this check.
                if (!subscriber.isUnsubscribed()) {
                    if (pendingMessage != null) {
                        subscriber.onNext(pendingMessage);
                    }
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<PendingMessage> addSendingMessage(final PendingMessage pendingMessage) {
        return Observable.create(new Observable.OnSubscribe<PendingMessage>() {
            @Override
            public void call(Subscriber<? super PendingMessage> subscriber) {
                // The conversation bucket is created on first use. A second message with the same
                // temporary id replaces the first but keeps the first one's position in iteration
                // order.
                if (!pendingMessages.containsKey(pendingMessage.getConversationId())) {
                    pendingMessages.put(pendingMessage.getConversationId(), new LinkedHashMap<String, PendingMessage>());
                }
                pendingMessages.get(pendingMessage.getConversationId()).put(pendingMessage.getTemporaryId(), pendingMessage);

                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(pendingMessage);
                    subscriber.onCompleted();
                }
            }
        });
    }

    private PendingMessage getPendingMessage(String conversationId, String temporaryId) {
        PendingMessage pendingMessage = null;
        if (pendingMessages.get(conversationId).containsKey(temporaryId)) {
            if (pendingMessages.get(conversationId).get(temporaryId).getStatus().equals(PendingMessage.Status.SENDING)) {
                pendingMessage = pendingMessages.get(conversationId).get(temporaryId);
            }
        }
        return pendingMessage;
    }

    private PendingMessage createSendingMessage(String message, String temporaryId, String conversationId, String attachmentPath, ContentType contentType) {
        return new PendingMessage(message, temporaryId, conversationId, new ArrayList<>(), PendingMessage.Status.SENDING);
    }


    /**
     * Returns the stored message for the pair whatever its status, or null when either the
     * conversation or the temporary id is absent.
     */
    private PendingMessage getSendingMessage(String conversationId, String temporaryMessageId) {
        return pendingMessages.containsKey(conversationId) ? pendingMessages.get(conversationId).get(temporaryMessageId) : null;
    }

    @Override
    public void removePendingMessage(String temporaryId, String conversationId) {
        // This runs immediately, not on subscription. An emptied conversation bucket stays in the
        // map after its last message is removed.
        if (pendingMessages.containsKey(conversationId)) {
            pendingMessages.get(conversationId).remove(temporaryId);
        }
    }

    @Override
    public Observable<List<PendingMessage>> getPendingMessages(final String conversationId) {
        return Observable.create(new Observable.OnSubscribe<List<PendingMessage>>() {
            @Override
            public void call(Subscriber<? super List<PendingMessage>> subscriber) {
                // Reading an unknown conversation creates an empty bucket as a side effect.
                if (!pendingMessages.containsKey(conversationId)) {
                    pendingMessages.put(conversationId, new LinkedHashMap<String, PendingMessage>());
                }
                // The values are copied into a new list, so later adds or removals in the bucket
                // do not change the emitted list, while the PendingMessage objects themselves are
                // shared.
                List<PendingMessage> sendingMessagesDto = new ArrayList<>();
                sendingMessagesDto.addAll(pendingMessages.get(conversationId).values());
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(sendingMessagesDto);
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void clear() {
        pendingMessages.clear();
    }
}

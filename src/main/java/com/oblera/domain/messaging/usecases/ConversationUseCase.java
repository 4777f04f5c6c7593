/*
 * Thin facade over MessagingAgent for one conversation's messages: initial load, older and newer
 * pages, read state, deletion, and dropping a pending message. Most methods pass straight through.
 * refreshMessages invalidates the agent's data for the conversation before reloading, and
 * removePendingMessage wraps a synchronous agent call in an Observable.
 */
package com.oblera.domain.messaging.usecases;

import com.oblera.domain.messaging.MessagingAgent;
import com.oblera.domain.messaging.model.ConversationMessages;

import rx.Observable;
import rx.Subscriber;

public class ConversationUseCase {

    private final MessagingAgent messagingAgent;

    public ConversationUseCase(MessagingAgent messagingAgent) {
        this.messagingAgent = messagingAgent;
    }

    public Observable<ConversationMessages> getMessages(final String conversationId, final String lastMessageId) {
        // The argument order flips here, because the agent takes the last message id first.
        return messagingAgent.getMessages(lastMessageId, conversationId);
    }

    public Observable<ConversationMessages> getMessages(String itemType, String itemId, String recipientId) {
        return messagingAgent.getMessages(itemType, itemId, recipientId);
    }

    public Observable<ConversationMessages> refreshMessages(final String conversationId, final String lastMessageId) {
        // This invalidation runs as soon as refreshMessages is called, before anything subscribes
        // to the returned Observable.
        messagingAgent.invalidate(conversationId);
        return getMessages(conversationId, lastMessageId);
    }

    public Observable<ConversationMessages> getMoreMessages(final String conversationId, String oldestMessage) {
        return messagingAgent.getOldMessages(conversationId, oldestMessage);
    }

    public Observable<ConversationMessages> loadNewestMessages(String conversationId, String newestMessageId) {
        return messagingAgent.getNewMessages(conversationId, newestMessageId);
    }

    public Observable<Boolean> markMessageAsRead(String messageId) {
        return messagingAgent.markMessageAsRead(messageId);
    }

    public Observable<Boolean> markMessageAsUnread(String messageId) {
        return messagingAgent.markMessageAsRead(messageId);
    }

    public Observable<Boolean> deleteConversation(String lastMessageId, String conversationId) {
        return messagingAgent.deleteConversation(lastMessageId, conversationId);
    }

    public Observable<Boolean> removePendingMessage(final String temporalId, final String conversationId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Any exception from the agent is reported as false instead of onError, so
                // subscribers get a Boolean and then completion. The deletion runs again on each
                // subscription.
                try {
                    messagingAgent.deletePendingMessage(temporalId, conversationId);
                    subscriber.onNext(true);
                } catch (Exception e) {
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        });
    }
}

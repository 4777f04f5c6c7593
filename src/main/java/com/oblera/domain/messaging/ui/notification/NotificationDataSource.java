/*
 * Declares per-conversation storage of notification messages: adding a NotificationMessage or a
 * MessagingNotification, removing, checking presence, fetching the collection, and an RxJava
 * Observable of NotificationMessage, all keyed by conversation id.
 */
package com.oblera.domain.messaging.ui.notification;

import com.oblera.domain.messaging.ui.notification.model.MessagingNotification;
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage;

import io.reactivex.Observable;

import java.util.Collection;

public interface NotificationDataSource {
    Observable<NotificationMessage> getObservable(String conversationId);
    boolean add(String conversationId, NotificationMessage notificationMessage);
    boolean add(String conversationId, MessagingNotification messagingNotification);
    void remove(String conversationId);
    boolean contains(String conversationId);
    Collection<NotificationMessage> get(String conversationId);
}

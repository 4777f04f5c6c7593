/*
 * Keeps an ordered list of handlers and offers each MessagingNotification to them until one
 * accepts it, reporting whether any did. register adds, unregister and clear remove, and contains
 * checks membership.
 */
package com.oblera.domain.messaging.ui.notification;

import com.oblera.domain.messaging.ui.notification.model.MessagingNotification;

import java.util.ArrayList;
import java.util.List;

public class NotificationHandlerPool{
    private final List<NotificationHandler> notificationHandlers;

    public NotificationHandlerPool(){
        notificationHandlers = new ArrayList<>();
    }
    public boolean buildNotification(MessagingNotification messagingNotification) {
        boolean shouldNotify = false;
        // Walks from the most recently registered handler back to the first and stops at the first
        // notify that returns true. Null entries are skipped, and an empty pool returns false.
        for (int i = notificationHandlers.size() - 1; i >= 0; i--) {
            if (notificationHandlers.get(i) != null) {
                if(notificationHandlers.get(i).notify(messagingNotification)) {
                    shouldNotify = true;
                    break;
                }
            }
        }
        return shouldNotify;
    }
    /**
     * Duplicates are allowed; unregister removes only the first equal entry.
     */
    public void register(NotificationHandler handler) {
        notificationHandlers.add(handler);
    }
    public void unregister(NotificationHandler handler) {
        notificationHandlers.remove(handler);
    }
    public boolean contains(NotificationHandler handler) {
        return notificationHandlers.contains(handler);
    }

    public void clear() {
        notificationHandlers.clear();
    }
}

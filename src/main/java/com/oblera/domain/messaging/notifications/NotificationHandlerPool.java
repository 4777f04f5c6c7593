package com.oblera.domain.messaging.notifications;

import java.util.ArrayList;
import java.util.List;

/**
 * An implementation for Chain of Responsibility pattern
 */
public class NotificationHandlerPool {

    private List<NotificationHandler> notificationHandlers = new ArrayList<>();

    /**
     * Returns true at the first handler that accepts, so handlers behind it are never asked. Null
     * entries are skipped. With handlers A then B registered, B is asked first.
     */
    public boolean buildNotification(MessagingNotification messagingNotification) {
        // We have to iterate backwards in the list
        // to make sure that the last added handler
        // has more priority then the first added.
        for (int i = notificationHandlers.size() - 1; i >= 0; i--) {

            boolean notificationIsHandledByChild = notificationHandlers.get(i) != null
                    && notificationHandlers.get(i).notify(messagingNotification);

            if (notificationIsHandledByChild) {
                return true;
            }
        }

        return false;
    }

    /**
     * Duplicates are allowed; unregister removes only the first match.
     */
    public void register(NotificationHandler notificationHandler) {
        notificationHandlers.add(notificationHandler);
    }

    public void unregister(NotificationHandler notificationHandler) {
        notificationHandlers.remove(notificationHandler);
    }

    public boolean contains(NotificationHandler notificationHandler) {
        return notificationHandlers.contains(notificationHandler);
    }
}

/*
 * Hands out the handler from NotificationChannelFactory.INSTANCE.cdpChannel(), which
 * checkNotNullFromProvides rejects if null. create() returns the single factory kept in
 * InstanceHolder.
 */
package app.notifications;

import by.zalrezo.pushnotifications.NotificationHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationsFactory implements Factory<NotificationHandler> {

    public static PushNotificationsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static, so callers can obtain the handler without a factory object; get() reaches the same
     * result.
     */
    public static NotificationHandler provideNotifications() {
        return Preconditions.checkNotNullFromProvides(NotificationChannelFactory.INSTANCE.cdpChannel());
    }

    @Override
    public NotificationHandler get() {
        return provideNotifications();
    }

    public static final class InstanceHolder {

        public static final PushNotificationsFactory INSTANCE = new PushNotificationsFactory();
    }
}

/*
 * Hands out the handler from NotificationChannelFactory.INSTANCE.securityChannel(), which
 * checkNotNullFromProvides rejects if null. create() returns one shared factory kept in a holder
 * class.
 */
package app.notifications;

import by.zalrezo.pushnotifications.NotificationHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushSettingsFactory implements Factory<NotificationHandler> {

    public static PushSettingsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NotificationHandler provideNotifications() {
        return Preconditions.checkNotNullFromProvides(NotificationChannelFactory.INSTANCE.securityChannel());
    }

    /**
     * Performs no caching: each get() asks the channel factory again.
     */
    @Override
    public NotificationHandler get() {
        return provideNotifications();
    }

    public static final class InstanceHolder {

        public static final PushSettingsFactory INSTANCE = new PushSettingsFactory();
    }
}

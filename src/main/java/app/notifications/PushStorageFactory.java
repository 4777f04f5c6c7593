/*
 * Hands out the handler from NotificationChannelFactory.INSTANCE.messagingChannel(). The static
 * provider and get() share one path, and create() returns the holder's shared instance.
 */
package app.notifications;

import by.zalrezo.pushnotifications.NotificationHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushStorageFactory implements Factory<NotificationHandler> {

    public static PushStorageFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A null from messagingChannel() raises an exception here instead of reaching an injected
     * field.
     */
    public static NotificationHandler provideNotifications() {
        return Preconditions.checkNotNullFromProvides(NotificationChannelFactory.INSTANCE.messagingChannel());
    }

    @Override
    public NotificationHandler get() {
        return provideNotifications();
    }

    public static final class InstanceHolder {

        public static final PushStorageFactory INSTANCE = new PushStorageFactory();
    }
}

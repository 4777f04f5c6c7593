/*
 * Hands out the handler from NotificationChannelFactory.INSTANCE.feedbacksChannel(). get()
 * forwards to the static provider, which throws through checkNotNullFromProvides if that channel
 * is null.
 */
package app.notifications;

import by.zalrezo.pushnotifications.NotificationHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushChannelFactory implements Factory<NotificationHandler> {

    public static PushChannelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NotificationHandler provideNotifications() {
        return Preconditions.checkNotNullFromProvides(NotificationChannelFactory.INSTANCE.feedbacksChannel());
    }

    @Override
    public NotificationHandler get() {
        return provideNotifications();
    }

    /**
     * The JVM initializes this holder only when create() first reads INSTANCE, so the one shared
     * factory is built lazily.
     */
    public static final class InstanceHolder {

        public static final PushChannelFactory INSTANCE = new PushChannelFactory();
    }
}

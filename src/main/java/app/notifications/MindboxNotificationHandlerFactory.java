/*
 * Supplies a MindboxNotificationHandler by calling MindboxHandlerFactory.INSTANCE.mindboxChannel()
 * on every request; get() and the static method share that path, and checkNotNullFromProvides
 * throws if it returns null.
 */
package app.notifications;

import by.zalrezo.notifications.handlers.MindboxNotificationHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MindboxNotificationHandlerFactory implements Factory<MindboxNotificationHandler> {

    public static MindboxNotificationHandler provideMindboxHandler() {
        return Preconditions.checkNotNullFromProvides(MindboxHandlerFactory.INSTANCE.mindboxChannel());
    }

    @Override
    public MindboxNotificationHandler get() {
        return provideMindboxHandler();
    }
}

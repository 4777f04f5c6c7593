/*
 * Supplies a WebSocketLogger, taken from the module's provideWebSocketCore and null-checked;
 * create() returns one shared field-less factory.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import by.zalrezo.messaging.base.backend.websocket.core.WebSocketLogger;

import dagger.internal.Factory;

public final class WebSocketProvider implements Factory<WebSocketLogger> {
    public static WebSocketProvider create() {
        return WebSocketProviderHolder.INSTANCE;
    }

    /**
     * The module method is provideWebSocketCore, so changes to how the logger is created belong
     * there.
     */
    public static WebSocketLogger provideWebSocket() {
        return checkNotNullFromProvides(MessagingModule.providers.provideWebSocketCore());
    }

    @Override
    public WebSocketLogger get() {
        return provideWebSocket();
    }

    public static final class WebSocketProviderHolder {
        public static final WebSocketProvider INSTANCE = new WebSocketProvider();
    }
}

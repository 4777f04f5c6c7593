/*
 * Creates InboxVM view models from ten dependencies, each held behind its own Dagger provider. The
 * constructor and create only store the providers, so nothing is resolved until get runs. get
 * pulls one value from each provider and hands them positionally to newInstance, which calls the
 * InboxVM constructor. Adding or removing a dependency means changing the fields, the constructor,
 * create, newInstance and get together, so the argument positions stay aligned across all five.
 */
package by.zalrezo.messaging.ui.inbox;

import analytics.AnalyticsTracker;
import auth4.Checkable;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.messaging.base.ZalrezoMessagingInitializer;
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi;
import by.zalrezo.messaging.ui.inbox.data.InboxForm;
import by.zalrezo.messaging.ui.inbox.usecase.WebSocketStateUseCase;
import commands.CommandProcessor;
import app.analytics13.ConversationAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InboxVMFactory implements Factory<InboxVM> {
    public final Provider<AuthEvents> authEventsProvider;

    public final Provider<CommandProcessor> commandProcessorProvider;

    /**
     * The InboxForm comes from InboxFormFactory. Every inbox command factory except
     * InitializeInboxCommandFactory also takes an InboxForm.
     */
    public final Provider<InboxForm> formProvider;

    public final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public final Provider<Checkable> checkableProvider;

    public final Provider<MessagingWebSocketApi> websocketProvider;

    /**
     * Supplies the ConversationAnalytics instance, which InboxVM receives as its seventh argument.
     */
    public final Provider<ConversationAnalytics> dependencyProvider;

    /**
     * InboxFormFactory requests the same WebSocketStateUseCase type for the form. Whether the view
     * model and its form get one shared object depends on how that type is bound.
     */
    public final Provider<WebSocketStateUseCase> useCaseProvider;

    public final Provider<AppPreferences> preferencesProvider;

    public final Provider<ZalrezoMessagingInitializer> initializerProvider;

    /**
     * Only stores the providers and calls none of them. Building the factory therefore never
     * creates any of the dependencies.
     */
    public InboxVMFactory(
            Provider<AuthEvents> authEventsProvider,
            Provider<CommandProcessor> commandProcessorProvider,
            Provider<InboxForm> formProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<Checkable> checkableProvider,
            Provider<MessagingWebSocketApi> websocketProvider,
            Provider<ConversationAnalytics> dependencyProvider,
            Provider<WebSocketStateUseCase> useCaseProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<ZalrezoMessagingInitializer> initializerProvider) {
        this.authEventsProvider = authEventsProvider;
        this.commandProcessorProvider = commandProcessorProvider;
        this.formProvider = formProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.checkableProvider = checkableProvider;
        this.websocketProvider = websocketProvider;
        this.dependencyProvider = dependencyProvider;
        this.useCaseProvider = useCaseProvider;
        this.preferencesProvider = preferencesProvider;
        this.initializerProvider = initializerProvider;
    }

    public static InboxVMFactory create(
            Provider<AuthEvents> authEventsProvider,
            Provider<CommandProcessor> commandProcessorProvider, Provider<InboxForm> formProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Checkable> checkableProvider,
            Provider<MessagingWebSocketApi> websocketProvider,
            Provider<ConversationAnalytics> dependencyProvider,
            Provider<WebSocketStateUseCase> useCaseProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<ZalrezoMessagingInitializer> initializerProvider) {
        return new InboxVMFactory(authEventsProvider, commandProcessorProvider, formProvider, analyticsTrackerProvider,
                checkableProvider, websocketProvider, dependencyProvider, useCaseProvider, preferencesProvider,
                initializerProvider);
    }

    /**
     * This is the direct construction path that get uses. The arguments reach InboxVM in exactly
     * this order.
     */
    public static InboxVM newInstance(AuthEvents authEvents,
                                      CommandProcessor commandProcessor, InboxForm form, AnalyticsTracker analyticsTracker,
                                      Checkable checkable,
                                      MessagingWebSocketApi websocket,
                                      ConversationAnalytics dependency,
                                      WebSocketStateUseCase useCase,
                                      AppPreferences preferences,
                                      ZalrezoMessagingInitializer initializer) {
        return new InboxVM(authEvents, commandProcessor, form, analyticsTracker, checkable, websocket, dependency,
                useCase, preferences, initializer);
    }

    @Override
    public InboxVM get() {
        // Each call resolves all ten providers in declaration order, from auth events to the
        // initializer. If any provider throws, newInstance is never reached, so no partly built
        // view model is returned.
        return newInstance(authEventsProvider.get(), commandProcessorProvider.get(), formProvider.get(),
                analyticsTrackerProvider.get(), checkableProvider.get(), websocketProvider.get(), dependencyProvider.get(),
                useCaseProvider.get(), preferencesProvider.get(), initializerProvider.get());
    }
}

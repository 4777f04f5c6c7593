/*
 * Dependency-free factory for the MutableStateFlow of string/ConversationIntegration pairs,
 * obtained from MessagingModule.providers and null-checked. Its output type is what
 * ConversationIntegrationFlowProvider takes. create() returns one shared instance of this
 * field-less class.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import by.zalrezo.messaging.base.database.entities.ConversationIntegration;

import dagger.internal.Factory;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class IntegrationEventFlowProvider implements Factory<MutableStateFlow<Pair<String, ConversationIntegration>>> {
    public static IntegrationEventFlowProvider create() {
        return IntegrationEventFlowProviderHolder.INSTANCE;
    }

    /**
     * Each call asks the module again; whether that yields a fresh flow or a shared one is up to
     * the module and the component scoping.
     */
    public static MutableStateFlow<Pair<String, ConversationIntegration>> provideIntegrationEventFlow() {
        return checkNotNullFromProvides(MessagingModule.providers.provideConversationIntegrationsChanges());
    }

    @Override
    public MutableStateFlow<Pair<String, ConversationIntegration>> get() {
        return provideIntegrationEventFlow();
    }

    public static final class IntegrationEventFlowProviderHolder {
        public static final IntegrationEventFlowProvider INSTANCE = new IntegrationEventFlowProvider();
    }
}

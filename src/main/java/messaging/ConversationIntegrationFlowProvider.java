/*
 * Turns a MutableStateFlow of string/ConversationIntegration pairs into a StateFlow of the same
 * pairs for injection. get() takes the mutable flow from its provider, and the static method hands
 * it to MessagingModule.providers and null-checks the result. Its input type is the one
 * IntegrationEventFlowProvider supplies.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import by.zalrezo.messaging.base.database.entities.ConversationIntegration;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Pair;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConversationIntegrationFlowProvider implements Factory<StateFlow<Pair<String, ConversationIntegration>>> {
    public final Provider<MutableStateFlow<Pair<String, ConversationIntegration>>> provider;

    public ConversationIntegrationFlowProvider(Provider<MutableStateFlow<Pair<String, ConversationIntegration>>> provider) {
        this.provider = provider;
    }

    public static ConversationIntegrationFlowProvider create(Provider<MutableStateFlow<Pair<String, ConversationIntegration>>> provider) {
        return new ConversationIntegrationFlowProvider(provider);
    }

    /**
     * Consumers receive the StateFlow type, whose interface has no value setter, so injected sites
     * can read the pairs but not publish new ones through this reference.
     */
    public static StateFlow<Pair<String, ConversationIntegration>> provideConversationIntegrationFlow(MutableStateFlow<Pair<String, ConversationIntegration>> flow) {
        return checkNotNullFromProvides(MessagingModule.providers.provideConversationIntegrationsFlow(flow));
    }

    @Override
    public StateFlow<Pair<String, ConversationIntegration>> get() {
        return provideConversationIntegrationFlow(provider.get());
    }
}

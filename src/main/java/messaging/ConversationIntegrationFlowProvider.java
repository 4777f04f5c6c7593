package messaging;

import static dagger.internal.Preconditions.f;

import by.zalrezo.messaging.base.database.entities.ConversationIntegration;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Pair;

import kotlinx.coroutines.flow.g1_2;
import kotlinx.coroutines.flow.w0_2;

/**
 * Derives one flow from another flow of pairs that the provider supplies. Each get() resolves that
 * flow first, so both sides see the same source only if the provider returns the same instance.
 */
public final class ConversationIntegrationFlowProvider implements Factory<g1_2<Pair<String, ConversationIntegration>>> {
    public final Provider<w0_2<Pair<String, ConversationIntegration>>> provider;

    public ConversationIntegrationFlowProvider(Provider<w0_2<Pair<String, ConversationIntegration>>> provider) {
        this.provider = provider;
    }

    public static ConversationIntegrationFlowProvider create(Provider<w0_2<Pair<String, ConversationIntegration>>> provider) {
        return new ConversationIntegrationFlowProvider(provider);
    }

    /**
     * Static entry point for callers that already hold the source flow and want the derived one.
     */
    public static g1_2<Pair<String, ConversationIntegration>> provideConversationIntegrationFlow(w0_2<Pair<String, ConversationIntegration>> flow) {
        return f(MessagingModule.providers.provideConversationIntegrationFlow(flow));
    }

    @Override
    public g1_2<Pair<String, ConversationIntegration>> get() {
        return provideConversationIntegrationFlow(provider.get());
    }
}

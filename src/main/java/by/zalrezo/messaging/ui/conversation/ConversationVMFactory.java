/*
 * Builds ConversationVM instances for Dagger from ten providers. They cover a command processor, a
 * Checkable, the conversation form, an analytics tracker, three conversation use cases, coroutine
 * dispatchers, a state flow of integrations and the WebSocket state use case. get() resolves every
 * provider on each call and forwards the values to newInstance, which calls the view model
 * constructor in the same order. create mirrors the constructor for generated component code. The
 * state flow is taken from its provider when the view model is built, so the view model holds one
 * flow instance for its lifetime.
 */
package by.zalrezo.messaging.ui.conversation;

import analytics.AnalyticsTracker;

import auth4.Checkable;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.messaging.base.database.entities.ConversationIntegration;
import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.GetCustomIntegrationUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.GetPresenceUseCase;
import by.zalrezo.messaging.ui.inbox.usecase.WebSocketStateUseCase;

import commands.CommandProcessor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Pair;

import kotlinx.coroutines.flow.StateFlow;

public final class ConversationVMFactory implements Factory<ConversationVM> {
  /**
   * Supplies the CommandProcessor, the first constructor argument, under the parameter name
   * messageSource.
   */
  public final Provider<CommandProcessor> messageSourceProvider;

  /**
   * Supplies the Checkable passed second, under the parameter name analytics.
   */
  public final Provider<Checkable> analyticsProvider;

  public final Provider<ConversationForm> conversationFormProvider;

  /**
   * Supplies the AnalyticsTracker passed fourth, under the parameter name resources.
   */
  public final Provider<AnalyticsTracker> resourcesProvider;

  public final Provider<GetPresenceUseCase> getPresenceUseCaseProvider;

  public final Provider<GetCustomIntegrationUseCase> getCustomIntegrationUseCaseProvider;

  public final Provider<GetConversationUseCase> getConversationUseCaseProvider;

  public final Provider<DispatcherProvider> coroutineDispatchersProvider;

  /**
   * Supplies a StateFlow whose value pairs a String with a ConversationIntegration. The view model
   * receives the flow object itself, not its current value.
   */
  public final Provider<StateFlow<Pair<String, ConversationIntegration>>> integrationFlowProvider;

  /**
   * Supplies the WebSocketStateUseCase, the last constructor argument, under the parameter name
   * inboxUseCase.
   */
  public final Provider<WebSocketStateUseCase> inboxUseCaseProvider;

  public ConversationVMFactory(Provider<CommandProcessor> messageSourceProvider,
      Provider<Checkable> analyticsProvider, Provider<ConversationForm> conversationFormProvider,
      Provider<AnalyticsTracker> resourcesProvider,
      Provider<GetPresenceUseCase> getPresenceUseCaseProvider,
      Provider<GetCustomIntegrationUseCase> getCustomIntegrationUseCaseProvider,
      Provider<GetConversationUseCase> getConversationUseCaseProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider,
      Provider<StateFlow<Pair<String, ConversationIntegration>>> integrationFlowProvider,
      Provider<WebSocketStateUseCase> inboxUseCaseProvider) {
    this.messageSourceProvider = messageSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.conversationFormProvider = conversationFormProvider;
    this.resourcesProvider = resourcesProvider;
    this.getPresenceUseCaseProvider = getPresenceUseCaseProvider;
    this.getCustomIntegrationUseCaseProvider = getCustomIntegrationUseCaseProvider;
    this.getConversationUseCaseProvider = getConversationUseCaseProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.integrationFlowProvider = integrationFlowProvider;
    this.inboxUseCaseProvider = inboxUseCaseProvider;
  }

  @Override
  public ConversationVM get() {
    // Each call builds a new view model from fresh provider lookups. Sharing one view model
    // between screens depends on the ViewModelProvider that calls this, not on this factory.
    return newInstance(messageSourceProvider.get(), analyticsProvider.get(), conversationFormProvider.get(), resourcesProvider.get(), getPresenceUseCaseProvider.get(), getCustomIntegrationUseCaseProvider.get(), getConversationUseCaseProvider.get(), coroutineDispatchersProvider.get(), integrationFlowProvider.get(), inboxUseCaseProvider.get());
  }

  public static ConversationVMFactory create(Provider<CommandProcessor> messageSourceProvider,
      Provider<Checkable> analyticsProvider, Provider<ConversationForm> conversationFormProvider,
      Provider<AnalyticsTracker> resourcesProvider,
      Provider<GetPresenceUseCase> getPresenceUseCaseProvider,
      Provider<GetCustomIntegrationUseCase> getCustomIntegrationUseCaseProvider,
      Provider<GetConversationUseCase> getConversationUseCaseProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider,
      Provider<StateFlow<Pair<String, ConversationIntegration>>> integrationFlowProvider,
      Provider<WebSocketStateUseCase> inboxUseCaseProvider) {
    return new ConversationVMFactory(messageSourceProvider, analyticsProvider, conversationFormProvider, resourcesProvider, getPresenceUseCaseProvider, getCustomIntegrationUseCaseProvider, getConversationUseCaseProvider, coroutineDispatchersProvider, integrationFlowProvider, inboxUseCaseProvider);
  }

  public static ConversationVM newInstance(CommandProcessor messageSource,
      Checkable analytics, ConversationForm conversationForm, AnalyticsTracker resources,
      GetPresenceUseCase getPresenceUseCase,
      GetCustomIntegrationUseCase getCustomIntegrationUseCase,
      GetConversationUseCase getConversationUseCase, DispatcherProvider coroutineDispatchers,
      StateFlow<Pair<String, ConversationIntegration>> integrationFlow,
      WebSocketStateUseCase inboxUseCase) {
    // All ten parameter types differ, so an argument order that drifts from the constructor fails
    // to compile. Any new constructor parameter must be added to the fields, both static methods
    // and get().
    return new ConversationVM(messageSource, analytics, conversationForm, resources, getPresenceUseCase, getCustomIntegrationUseCase, getConversationUseCase, coroutineDispatchers, integrationFlow, inboxUseCase);
  }
}

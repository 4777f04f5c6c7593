/*
 * Collects thirteen providers and uses them to build InitializeConversationCommand. The
 * constructor and the static create only store the providers. get fetches one value from each
 * provider and passes them to newInstance, which forwards them unchanged to the command
 * constructor. The same parameter order is repeated in the constructor, create, get and
 * newInstance, so any reordering must change all four together and still match the command
 * constructor.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import auth4.Checkable;
import by.zalrezo.messaging.base.ZalrezoMessagingInitializer;
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi;
import by.zalrezo.messaging.base.data.UsersRepository;
import by.zalrezo.messaging.base.data.conversation.ConversationsInteractor;
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer;
import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationByInitializeConversationDataUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationByLocalIdUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationByServerIdUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.SendMessageUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;
import logging.CrashReporter;
import app.messaging.model.ConversationData;

public final class InitializeConversationCommandFactory implements Factory<InitializeConversationCommand> {
  /**
   * Supplies the ZalrezoMessagingInitializer passed as the command's first constructor argument.
   */
  public final Provider<ZalrezoMessagingInitializer> initializerProvider;

  /**
   * This provider and the next two supply the lookup use cases by local id, by server id and by
   * initialize-conversation data, passed as the second to fourth arguments in that order.
   */
  public final Provider<GetConversationByLocalIdUseCase> getByLocalIdUseCaseProvider;

  public final Provider<GetConversationByServerIdUseCase> getByServerIdUseCaseProvider;

  public final Provider<GetConversationByInitializeConversationDataUseCase> getByInitializeDataUseCaseProvider;

  /**
   * Supplies the SendMessageUseCase, the fifth argument.
   */
  public final Provider<SendMessageUseCase> useCaseProvider;

  /**
   * Supplies the UsersRepository, the sixth argument.
   */
  public final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * Supplies the ConversationForm, the seventh argument.
   */
  public final Provider<ConversationForm> formProvider;

  /**
   * Declared as a Checkable provider; its value is the eighth argument, which newInstance names
   * deliveryTracker.
   */
  public final Provider<Checkable> deliveryTrackerProvider;

  /**
   * Supplies the MessagingWebSocketApi, the ninth argument.
   */
  public final Provider<MessagingWebSocketApi> webSocketClientProvider;

  /**
   * Supplies a ConversationData.ConversationDataMapper, the tenth argument.
   */
  public final Provider<ConversationData.ConversationDataMapper> eventListenerProvider;

  /**
   * Supplies the ConversationsInteractor, the eleventh argument.
   */
  public final Provider<ConversationsInteractor> interactorProvider;

  /**
   * Supplies the CrashReporter, the twelfth argument.
   */
  public final Provider<CrashReporter> paginatorProvider;

  /**
   * Supplies the InboxPaginationSyncer, the thirteenth and last argument.
   */
  public final Provider<InboxPaginationSyncer> syncerProvider;

  public InitializeConversationCommandFactory(Provider<ZalrezoMessagingInitializer> initializerProvider,
      Provider<GetConversationByLocalIdUseCase> getByLocalIdUseCaseProvider,
      Provider<GetConversationByServerIdUseCase> getByServerIdUseCaseProvider,
      Provider<GetConversationByInitializeConversationDataUseCase> getByInitializeDataUseCaseProvider,
      Provider<SendMessageUseCase> useCaseProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<ConversationForm> formProvider,
      Provider<Checkable> deliveryTrackerProvider,
      Provider<MessagingWebSocketApi> webSocketClientProvider,
      Provider<ConversationData.ConversationDataMapper> eventListenerProvider,
      Provider<ConversationsInteractor> interactorProvider, Provider<CrashReporter> paginatorProvider,
      Provider<InboxPaginationSyncer> syncerProvider) {
    this.initializerProvider = initializerProvider;
    this.getByLocalIdUseCaseProvider = getByLocalIdUseCaseProvider;
    this.getByServerIdUseCaseProvider = getByServerIdUseCaseProvider;
    this.getByInitializeDataUseCaseProvider = getByInitializeDataUseCaseProvider;
    this.useCaseProvider = useCaseProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.formProvider = formProvider;
    this.deliveryTrackerProvider = deliveryTrackerProvider;
    this.webSocketClientProvider = webSocketClientProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.interactorProvider = interactorProvider;
    this.paginatorProvider = paginatorProvider;
    this.syncerProvider = syncerProvider;
  }

  @Override
  public InitializeConversationCommand get() {
    // Queries all thirteen providers once per call, left to right in parameter order, and returns
    // a new command each time. If one provider throws, the providers after it are not queried and
    // no command is built.
    return newInstance(initializerProvider.get(), getByLocalIdUseCaseProvider.get(), getByServerIdUseCaseProvider.get(), getByInitializeDataUseCaseProvider.get(), useCaseProvider.get(), usersRepositoryProvider.get(), formProvider.get(), deliveryTrackerProvider.get(), webSocketClientProvider.get(), eventListenerProvider.get(), interactorProvider.get(), paginatorProvider.get(), syncerProvider.get());
  }

  public static InitializeConversationCommandFactory create(
      Provider<ZalrezoMessagingInitializer> initializerProvider,
      Provider<GetConversationByLocalIdUseCase> getByLocalIdUseCaseProvider,
      Provider<GetConversationByServerIdUseCase> getByServerIdUseCaseProvider,
      Provider<GetConversationByInitializeConversationDataUseCase> getByInitializeDataUseCaseProvider,
      Provider<SendMessageUseCase> useCaseProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<ConversationForm> formProvider,
      Provider<Checkable> deliveryTrackerProvider,
      Provider<MessagingWebSocketApi> webSocketClientProvider,
      Provider<ConversationData.ConversationDataMapper> eventListenerProvider,
      Provider<ConversationsInteractor> interactorProvider, Provider<CrashReporter> paginatorProvider,
      Provider<InboxPaginationSyncer> syncerProvider) {
    // Equivalent to calling the constructor: it only stores the thirteen providers and reads none
    // of them.
    return new InitializeConversationCommandFactory(initializerProvider, getByLocalIdUseCaseProvider, getByServerIdUseCaseProvider, getByInitializeDataUseCaseProvider, useCaseProvider, usersRepositoryProvider, formProvider, deliveryTrackerProvider, webSocketClientProvider, eventListenerProvider, interactorProvider, paginatorProvider, syncerProvider);
  }

  public static InitializeConversationCommand newInstance(ZalrezoMessagingInitializer initializer,
      GetConversationByLocalIdUseCase getConversationByLocalIdUseCase,
      GetConversationByServerIdUseCase getConversationByServerIdUseCase,
      GetConversationByInitializeConversationDataUseCase getConversationByInitializeConversationDataUseCase,
      SendMessageUseCase useCase, UsersRepository usersRepository, ConversationForm form,
      Checkable deliveryTracker, MessagingWebSocketApi webSocketClient,
      ConversationData.ConversationDataMapper eventListener, ConversationsInteractor interactor,
      CrashReporter paginator, InboxPaginationSyncer syncer) {
    // Forwards its arguments in the order received, with no checks, so a null argument reaches the
    // command constructor unchanged.
    return new InitializeConversationCommand(initializer, getConversationByLocalIdUseCase, getConversationByServerIdUseCase, getConversationByInitializeConversationDataUseCase, useCase, usersRepository, form, deliveryTracker, webSocketClient, eventListener, interactor, paginator, syncer);
  }
}

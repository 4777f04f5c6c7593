/*
 * Supplies ConversationsRepository objects to Dagger, combining an ErrorHandler, two conversation
 * DAOs, a DispatcherProvider, a MessagingWebSocketApi, a ConversationMapper, a
 * ZalrezoMessagesCounter and a coroutine Mutex. create() only captures the providers. get()
 * resolves all eight in constructor order and hands the values to newInstance, which calls the
 * constructor and returns a new repository each time. The counter and mutex types also appear in
 * the applier factories, so the repository and the appliers hold the same objects only when those
 * providers return one shared instance.
 */
package by.zalrezo.messaging.base.data.conversation;

import app.messaging.mapper.ConversationMapper;
import app.retry.ErrorHandler;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi;
import by.zalrezo.messaging.base.data.ZalrezoMessagesCounter;
import by.zalrezo.messaging.base.database.dao.ConversationDAO;
import by.zalrezo.messaging.base.database.dao.ConversationWithAdAndUserDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds ConversationsRepository from eight dependencies, including a kotlinx.coroutines.sync.Mutex
 * instance also injected into the message appliers below.
 */
public final class ConversationsRepositoryFactory implements Factory<ConversationsRepository> {
  public final Provider<ErrorHandler> sessionProvider;

  public final Provider<ConversationDAO> conversationDaoProvider;

  public final Provider<ConversationWithAdAndUserDAO> conversationWithAdAndUserDaoProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<MessagingWebSocketApi> webSocketClientProvider;

  /**
   * Holds the ConversationMapper passed as the sixth constructor argument, where the parameter is
   * named pagingSource.
   */
  public final Provider<ConversationMapper> pagingSourceProvider;

  /**
   * The same ZalrezoMessagesCounter type is injected into the message, mark-as-read and inbox
   * appliers. One shared count across them requires this provider to return a single instance.
   */
  public final Provider<ZalrezoMessagesCounter> messagesCounterProvider;

  /**
   * kotlinx.coroutines.sync.Mutex is not reentrant, so code that already holds the shared instance
   * must not try to lock it again or it will suspend forever.
   */
  public final Provider<kotlinx.coroutines.sync.Mutex> mutexProvider;

  public ConversationsRepositoryFactory(Provider<ErrorHandler> sessionProvider,
      Provider<ConversationDAO> conversationDaoProvider,
      Provider<ConversationWithAdAndUserDAO> conversationWithAdAndUserDaoProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<MessagingWebSocketApi> webSocketClientProvider,
      Provider<ConversationMapper> pagingSourceProvider,
      Provider<ZalrezoMessagesCounter> messagesCounterProvider, Provider<kotlinx.coroutines.sync.Mutex> mutexProvider) {
    this.sessionProvider = sessionProvider;
    this.conversationDaoProvider = conversationDaoProvider;
    this.conversationWithAdAndUserDaoProvider = conversationWithAdAndUserDaoProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.webSocketClientProvider = webSocketClientProvider;
    this.pagingSourceProvider = pagingSourceProvider;
    this.messagesCounterProvider = messagesCounterProvider;
    this.mutexProvider = mutexProvider;
  }

  @Override
  public ConversationsRepository get() {
    // All eight providers are resolved in one expression, left to right. If one throws, the later
    // ones are not resolved and no repository is built.
    return newInstance(sessionProvider.get(), conversationDaoProvider.get(), conversationWithAdAndUserDaoProvider.get(), dispatchersProvider.get(), webSocketClientProvider.get(), pagingSourceProvider.get(), messagesCounterProvider.get(), mutexProvider.get());
  }

  public static ConversationsRepositoryFactory create(Provider<ErrorHandler> sessionProvider,
      Provider<ConversationDAO> conversationDaoProvider,
      Provider<ConversationWithAdAndUserDAO> conversationWithAdAndUserDaoProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<MessagingWebSocketApi> webSocketClientProvider,
      Provider<ConversationMapper> pagingSourceProvider,
      Provider<ZalrezoMessagesCounter> messagesCounterProvider, Provider<kotlinx.coroutines.sync.Mutex> mutexProvider) {
    return new ConversationsRepositoryFactory(sessionProvider, conversationDaoProvider, conversationWithAdAndUserDaoProvider, dispatchersProvider, webSocketClientProvider, pagingSourceProvider, messagesCounterProvider, mutexProvider);
  }

  public static ConversationsRepository newInstance(ErrorHandler session,
      ConversationDAO conversationDao, ConversationWithAdAndUserDAO conversationWithAdAndUserDao,
      DispatcherProvider dispatchers, MessagingWebSocketApi webSocketClient,
      ConversationMapper pagingSource, ZalrezoMessagesCounter messagesCounter, kotlinx.coroutines.sync.Mutex mutex) {
    // The providers are matched to the constructor only by position, so the order here must follow
    // the ConversationsRepository constructor exactly.
    return new ConversationsRepository(session, conversationDao, conversationWithAdAndUserDao, dispatchers, webSocketClient, pagingSource, messagesCounter, mutex);
  }
}

/*
 * Wires a ZalrezoMessagingInitializer from eight dependencies. create() or the constructor stores
 * one Provider per dependency, and get() pulls a value from each provider in the fixed constructor
 * order. It then passes them through newInstance, the single place that calls the initializer's
 * constructor. Callers that already hold all eight objects can call the static newInstance
 * directly and skip the providers. The only state is the eight final provider references, which
 * are set once in the constructor.
 */
package by.zalrezo.messaging.base;

import app.retry.RetryPolicy;
import auth4.LoginHandler;
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi;
import by.zalrezo.messaging.base.data.MessagesRepository;
import by.zalrezo.messaging.base.data.MessagingEventsRepositoryNew;
import by.zalrezo.messaging.base.data.MessagingForegroundRepository;
import by.zalrezo.messaging.base.data.attachments.AttachmentsRepository;
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a ZalrezoMessagingInitializer from eight providers; each get() call asks every provider
 * again, so scoping is decided by whoever supplies the providers, not here.
 */
public final class ZalrezoMessagingInitializerFactory implements Factory<ZalrezoMessagingInitializer> {
  /**
   * Supplies the LoginHandler that becomes the initializer's first constructor argument, named
   * authorizationApi in newInstance.
   */
  public final Provider<LoginHandler> config;

  public final Provider<InboxPaginationSyncer> inboxPaginationSyncerProvider;

  public final Provider<AttachmentsRepository> attachmentsRepositoryProvider;

  public final Provider<MessagesRepository> messagesRepositoryProvider;

  public final Provider<MessagingEventsRepositoryNew> messagingEventsRepositoryProvider;

  public final Provider<MessagingForegroundRepository> messagingForegroundRepositoryProvider;

  public final Provider<MessagingWebSocketApi> webSocketApiProvider;

  /**
   * Supplies the RetryPolicy passed last, named reconnectStrategy in newInstance.
   */
  public final Provider<RetryPolicy> sessionProvider;

  /**
   * Stores each provider unchanged and calls none of them, so no dependency is obtained until
   * get() runs.
   */
  public ZalrezoMessagingInitializerFactory(
      Provider<LoginHandler> config,
      Provider<InboxPaginationSyncer> inboxPaginationSyncerProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<MessagingEventsRepositoryNew> messagingEventsRepositoryProvider,
      Provider<MessagingForegroundRepository> messagingForegroundRepositoryProvider,
      Provider<MessagingWebSocketApi> webSocketApiProvider,
      Provider<RetryPolicy> sessionProvider) {
    this.config = config;
    this.inboxPaginationSyncerProvider = inboxPaginationSyncerProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.messagingEventsRepositoryProvider = messagingEventsRepositoryProvider;
    this.messagingForegroundRepositoryProvider = messagingForegroundRepositoryProvider;
    this.webSocketApiProvider = webSocketApiProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, with the same parameter order, so a
   * caller can switch between the two without reordering arguments.
   */
  public static ZalrezoMessagingInitializerFactory create(Provider<LoginHandler> config,
      Provider<InboxPaginationSyncer> inboxPaginationSyncerProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<MessagingEventsRepositoryNew> messagingEventsRepositoryProvider,
      Provider<MessagingForegroundRepository> messagingForegroundRepositoryProvider,
      Provider<MessagingWebSocketApi> webSocketApiProvider,
      Provider<RetryPolicy> sessionProvider) {
    return new ZalrezoMessagingInitializerFactory(config, inboxPaginationSyncerProvider, attachmentsRepositoryProvider, messagesRepositoryProvider, messagingEventsRepositoryProvider, messagingForegroundRepositoryProvider, webSocketApiProvider, sessionProvider);
  }

  /**
   * Direct construction without providers; the argument order must match the
   * ZalrezoMessagingInitializer constructor exactly, since several parameters could be swapped
   * unnoticed only if their types matched.
   */
  public static ZalrezoMessagingInitializer newInstance(LoginHandler authorizationApi,
      InboxPaginationSyncer inboxPaginationSyncer, AttachmentsRepository attachmentsRepository,
      MessagesRepository messagesRepository,
      MessagingEventsRepositoryNew messagingEventsRepository,
      MessagingForegroundRepository messagingForegroundRepository,
      MessagingWebSocketApi webSocketApi, RetryPolicy reconnectStrategy) {
    return new ZalrezoMessagingInitializer(authorizationApi, inboxPaginationSyncer, attachmentsRepository, messagesRepository, messagingEventsRepository, messagingForegroundRepository, webSocketApi, reconnectStrategy);
  }

  @Override
  public ZalrezoMessagingInitializer get() {
    // Java evaluates arguments left to right, so config.get() runs first and sessionProvider.get()
    // runs last. If any provider throws, the later providers are not asked and no initializer is
    // built.
    return newInstance(config.get(), inboxPaginationSyncerProvider.get(), attachmentsRepositoryProvider.get(), messagesRepositoryProvider.get(), messagingEventsRepositoryProvider.get(), messagingForegroundRepositoryProvider.get(), webSocketApiProvider.get(), sessionProvider.get());
  }
}

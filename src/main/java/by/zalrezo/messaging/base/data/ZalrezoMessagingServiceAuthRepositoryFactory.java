package by.zalrezo.messaging.base.data;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.messaging.base.ZalrezoMessagingInitializer;
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi;
import by.zalrezo.messaging.base.data.attachments.AttachmentsRepository;
import by.zalrezo.messaging.base.data.conversation.ConversationsRepository;
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer;
import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase;
import dagger.internal.Factory;
import dagger.internal.Provider;
import notifications.MessagingSettings;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory for ZalrezoMessagingServiceAuthRepository. Most dependencies are handed over as
 * lazy providers, so they are not built when this repository is built.
 */
public final class ZalrezoMessagingServiceAuthRepositoryFactory implements Factory<ZalrezoMessagingServiceAuthRepository> {
  public final Provider<ZalrezoMessagingInitializer> initializer;

  public final Provider<InboxPaginationSyncer> inboxPaginationSyncer;

  public final Provider<MessagingWebSocketApi> socket;

  public final Provider<ZalrezoMessagingDatabase> database;

  public final Provider<MessagesRepository> messagesRepository;

  public final Provider<ConversationsRepository> conversationsRepository;

  public final Provider<AttachmentsRepository> attachmentsRepository;

  public final Provider<MessagingEventsRepositoryNew> eventsRepository;

  public final Provider<MessagingSettings> messagingSettings;

  public final Provider<MessagingForegroundRepository> foregroundRepository;

  public final Provider<UsersRepository> usersRepository;

  public final Provider<CoroutineScope> scope;

  public final Provider<AppPreferences> preferences;

  /**
   * Second ZalrezoMessagingInitializer binding. Unlike the first, it is resolved eagerly in get(),
   * so the two may be different instances depending on qualifiers in the component.
   */
  public final Provider<ZalrezoMessagingInitializer> postAuthInitializer;

  public ZalrezoMessagingServiceAuthRepositoryFactory(Provider<ZalrezoMessagingInitializer> initializer,
      Provider<InboxPaginationSyncer> inboxPaginationSyncer, Provider<MessagingWebSocketApi> socket,
      Provider<ZalrezoMessagingDatabase> database, Provider<MessagesRepository> messagesRepository,
      Provider<ConversationsRepository> conversationsRepository,
      Provider<AttachmentsRepository> attachmentsRepository,
      Provider<MessagingEventsRepositoryNew> eventsRepository,
      Provider<MessagingSettings> messagingSettings,
      Provider<MessagingForegroundRepository> foregroundRepository,
      Provider<UsersRepository> usersRepository, Provider<CoroutineScope> scope,
      Provider<AppPreferences> preferences, Provider<ZalrezoMessagingInitializer> postAuthInitializer) {
    this.initializer = initializer; this.inboxPaginationSyncer = inboxPaginationSyncer; this.socket = socket; this.database = database; this.messagesRepository = messagesRepository; this.conversationsRepository = conversationsRepository; this.attachmentsRepository = attachmentsRepository; this.eventsRepository = eventsRepository; this.messagingSettings = messagingSettings; this.foregroundRepository = foregroundRepository; this.usersRepository = usersRepository; this.scope = scope; this.preferences = preferences; this.postAuthInitializer = postAuthInitializer;
  }

  @Override
  public ZalrezoMessagingServiceAuthRepository get() {
    // The first eleven dependencies are handed over as the providers themselves, deferring their
    // construction until the repository asks for them; only scope, preferences and
    // postAuthInitializer are resolved now. Switching any wrapped one to get() would build it
    // together with this repository and could create a dependency cycle through the socket or the
    // repositories.
    return newInstance(initializer, inboxPaginationSyncer, socket, database, messagesRepository, conversationsRepository, attachmentsRepository, eventsRepository, messagingSettings, foregroundRepository, usersRepository, scope.get(), preferences.get(), postAuthInitializer.get());
  }

  public static ZalrezoMessagingServiceAuthRepositoryFactory create(
      Provider<ZalrezoMessagingInitializer> initializer, Provider<InboxPaginationSyncer> inboxPaginationSyncer,
      Provider<MessagingWebSocketApi> socket, Provider<ZalrezoMessagingDatabase> database,
      Provider<MessagesRepository> messagesRepository,
      Provider<ConversationsRepository> conversationsRepository,
      Provider<AttachmentsRepository> attachmentsRepository,
      Provider<MessagingEventsRepositoryNew> eventsRepository,
      Provider<MessagingSettings> messagingSettings,
      Provider<MessagingForegroundRepository> foregroundRepository,
      Provider<UsersRepository> usersRepository, Provider<CoroutineScope> scope,
      Provider<AppPreferences> preferences, Provider<ZalrezoMessagingInitializer> postAuthInitializer) {
    return new ZalrezoMessagingServiceAuthRepositoryFactory(initializer, inboxPaginationSyncer, socket, database, messagesRepository, conversationsRepository, attachmentsRepository, eventsRepository, messagingSettings, foregroundRepository, usersRepository, scope, preferences, postAuthInitializer);
  }

  /**
   * Parameter order and the javax.inject.Provider-versus-instance split must stay in sync with the repository
   * constructor and with get(); positional arguments of the same type would otherwise be swapped
   * silently.
   */
  public static ZalrezoMessagingServiceAuthRepository newInstance(
      javax.inject.Provider<ZalrezoMessagingInitializer> initializer,
      javax.inject.Provider<InboxPaginationSyncer> inboxPaginationSyncer,
      javax.inject.Provider<MessagingWebSocketApi> socket, javax.inject.Provider<ZalrezoMessagingDatabase> database,
      javax.inject.Provider<MessagesRepository> messagesRepository,
      javax.inject.Provider<ConversationsRepository> conversationsRepository,
      javax.inject.Provider<AttachmentsRepository> attachmentsRepository,
      javax.inject.Provider<MessagingEventsRepositoryNew> eventsRepository,
      javax.inject.Provider<MessagingSettings> messagingSettings,
      javax.inject.Provider<MessagingForegroundRepository> foregroundRepository,
      javax.inject.Provider<UsersRepository> usersRepository, CoroutineScope scope, AppPreferences preferences,
      ZalrezoMessagingInitializer postAuthInitializer) {
    return new ZalrezoMessagingServiceAuthRepository(initializer, inboxPaginationSyncer, socket, database, messagesRepository, conversationsRepository, attachmentsRepository, eventsRepository, messagingSettings, foregroundRepository, usersRepository, scope, preferences, postAuthInitializer);
  }
}

package by.zalrezo.messaging.base.data;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.messaging.base.ZalrezoMessagingInitializer;
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketClient2;
import by.zalrezo.messaging.base.data.attachments.AttachmentsRepository;
import by.zalrezo.messaging.base.data.conversation.ConversationsRepository;
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer;
import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.d_2;
import provider.Provider2;
import settings.MessagingSettings;

import kotlinx.coroutines.p0_2;

/**
 * Dagger factory for ZalrezoMessagingServiceAuthRepository. Most dependencies are handed over as
 * lazy providers, so they are not built when this repository is built.
 */
public final class ZalrezoMessagingServiceAuthRepositoryFactory implements Factory<ZalrezoMessagingServiceAuthRepository> {
  public final Provider<ZalrezoMessagingInitializer> initializer;

  public final Provider<InboxPaginationSyncer> inboxPaginationSyncer;

  public final Provider<MessagingWebSocketClient2> socket;

  public final Provider<ZalrezoMessagingDatabase> database;

  public final Provider<MessagesRepository> messagesRepository;

  public final Provider<ConversationsRepository> conversationsRepository;

  public final Provider<AttachmentsRepository> attachmentsRepository;

  public final Provider<MessagingEventsRepositoryNew> eventsRepository;

  public final Provider<MessagingSettings> messagingSettings;

  public final Provider<MessagingForegroundRepository> foregroundRepository;

  public final Provider<UsersRepository> usersRepository;

  public final Provider<p0_2> scope;

  public final Provider<AppPreferences> preferences;

  /**
   * Second ZalrezoMessagingInitializer binding. Unlike the first, it is resolved eagerly in get(),
   * so the two may be different instances depending on qualifiers in the component.
   */
  public final Provider<ZalrezoMessagingInitializer> postAuthInitializer;

  public ZalrezoMessagingServiceAuthRepositoryFactory(Provider<ZalrezoMessagingInitializer> initializer,
      Provider<InboxPaginationSyncer> inboxPaginationSyncer, Provider<MessagingWebSocketClient2> socket,
      Provider<ZalrezoMessagingDatabase> database, Provider<MessagesRepository> messagesRepository,
      Provider<ConversationsRepository> conversationsRepository,
      Provider<AttachmentsRepository> attachmentsRepository,
      Provider<MessagingEventsRepositoryNew> eventsRepository,
      Provider<MessagingSettings> messagingSettings,
      Provider<MessagingForegroundRepository> foregroundRepository,
      Provider<UsersRepository> usersRepository, Provider<p0_2> scope,
      Provider<AppPreferences> preferences, Provider<ZalrezoMessagingInitializer> postAuthInitializer) {
    this.initializer = initializer; this.inboxPaginationSyncer = inboxPaginationSyncer; this.socket = socket; this.database = database; this.messagesRepository = messagesRepository; this.conversationsRepository = conversationsRepository; this.attachmentsRepository = attachmentsRepository; this.eventsRepository = eventsRepository; this.messagingSettings = messagingSettings; this.foregroundRepository = foregroundRepository; this.usersRepository = usersRepository; this.scope = scope; this.preferences = preferences; this.postAuthInitializer = postAuthInitializer;
  }

  @Override
  public ZalrezoMessagingServiceAuthRepository get() {
    // The first eleven dependencies are wrapped by d_2.b into Provider2 values, deferring their
    // construction until the repository asks for them; only scope, preferences and
    // postAuthInitializer are resolved now. Switching any wrapped one to get() would build it
    // together with this repository and could create a dependency cycle through the socket or the
    // repositories.
    return newInstance(d_2.b(initializer), d_2.b(inboxPaginationSyncer), d_2.b(socket), d_2.b(database), d_2.b(messagesRepository), d_2.b(conversationsRepository), d_2.b(attachmentsRepository), d_2.b(eventsRepository), d_2.b(messagingSettings), d_2.b(foregroundRepository), d_2.b(usersRepository), scope.get(), preferences.get(), postAuthInitializer.get());
  }

  public static ZalrezoMessagingServiceAuthRepositoryFactory create(
      Provider<ZalrezoMessagingInitializer> initializer, Provider<InboxPaginationSyncer> inboxPaginationSyncer,
      Provider<MessagingWebSocketClient2> socket, Provider<ZalrezoMessagingDatabase> database,
      Provider<MessagesRepository> messagesRepository,
      Provider<ConversationsRepository> conversationsRepository,
      Provider<AttachmentsRepository> attachmentsRepository,
      Provider<MessagingEventsRepositoryNew> eventsRepository,
      Provider<MessagingSettings> messagingSettings,
      Provider<MessagingForegroundRepository> foregroundRepository,
      Provider<UsersRepository> usersRepository, Provider<p0_2> scope,
      Provider<AppPreferences> preferences, Provider<ZalrezoMessagingInitializer> postAuthInitializer) {
    return new ZalrezoMessagingServiceAuthRepositoryFactory(initializer, inboxPaginationSyncer, socket, database, messagesRepository, conversationsRepository, attachmentsRepository, eventsRepository, messagingSettings, foregroundRepository, usersRepository, scope, preferences, postAuthInitializer);
  }

  /**
   * Parameter order and the Provider2-versus-instance split must stay in sync with the repository
   * constructor and with get(); positional arguments of the same type would otherwise be swapped
   * silently.
   */
  public static ZalrezoMessagingServiceAuthRepository newInstance(
      Provider2<ZalrezoMessagingInitializer> initializer,
      Provider2<InboxPaginationSyncer> inboxPaginationSyncer,
      Provider2<MessagingWebSocketClient2> socket, Provider2<ZalrezoMessagingDatabase> database,
      Provider2<MessagesRepository> messagesRepository,
      Provider2<ConversationsRepository> conversationsRepository,
      Provider2<AttachmentsRepository> attachmentsRepository,
      Provider2<MessagingEventsRepositoryNew> eventsRepository,
      Provider2<MessagingSettings> messagingSettings,
      Provider2<MessagingForegroundRepository> foregroundRepository,
      Provider2<UsersRepository> usersRepository, p0_2 scope, AppPreferences preferences,
      ZalrezoMessagingInitializer postAuthInitializer) {
    return new ZalrezoMessagingServiceAuthRepository(initializer, inboxPaginationSyncer, socket, database, messagesRepository, conversationsRepository, attachmentsRepository, eventsRepository, messagingSettings, foregroundRepository, usersRepository, scope, preferences, postAuthInitializer);
  }
}

/*
 * Builds the messaging feature's object graph: each provide method assembles one collaborator from
 * the results of other provide methods. So a call such as provideMessagesRepository fans out
 * through data sources, DAOs, database handlers and REST builders down to the shared database
 * owner. Most methods return a new object on every call. The exceptions are the static
 * subscription pools, the static database owner, the two lazily created static memory caches, and
 * the per-instance RTM bus, messaging configuration, RTM event registration and lazily built RTM
 * locator. Subclasses supply context, host URLs, session providers, the ads provider and a few
 * other pieces, and may override the protected builders. The constructors already call several
 * provide methods, so the database owner and agent configuration must be set before those calls;
 * closeSession resets the static state that every instance shares.
 */
package com.oblera.domain.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.oblera.domain.messaging.action.ConfigureRealTime;
import com.oblera.domain.messaging.action.ConversationExtractor;
import com.oblera.domain.messaging.action.GenerateNewMessageTimestampId;
import com.oblera.domain.messaging.action.GetAttachmentRequestFactory;
import com.oblera.domain.messaging.action.GetTimestampFromUUID;
import com.oblera.domain.messaging.action.SchedulersTransformer;
import com.oblera.domain.messaging.action.SingleExecutor;
import com.oblera.domain.messaging.action.SplitParameters;
import com.oblera.domain.messaging.action.TypingObservableExecutor;
import com.oblera.domain.messaging.action.UpdateIntegrationProviderList;
import com.oblera.domain.messaging.action.UpdateMessageTimelineAndGroup;
import com.oblera.domain.messaging.actions.GenerateMessage;
import com.oblera.domain.messaging.attachment.ContentTypeProvider;
import com.oblera.domain.messaging.attachment.CredentialsRepository;
import com.oblera.domain.messaging.attachment.MessagingContentTypeProvider;
import com.oblera.domain.messaging.attachment.credentials.ApiClientCredentialsDataSource;
import com.oblera.domain.messaging.attachment.credentials.CredentialsApiRest;
import com.fenlelia.messaging.core.attachment.data.download.DownloadFileApiRest;
import com.oblera.domain.messaging.base.Callable;
import com.oblera.domain.messaging.base.ExecutionContext;
import com.oblera.domain.messaging.base.MessagingRepositoryPattern;
import com.oblera.domain.messaging.base.api.ApiInterceptor;
import com.oblera.domain.messaging.base.api.RequestInterceptorHeaders;
import com.oblera.domain.messaging.base.api.RestBuilder;
import com.oblera.domain.messaging.base.session.AuthenticatedAgent;
import com.oblera.domain.messaging.base.session.SessionProvider;
import com.oblera.domain.messaging.base.time.SystemTimeProvider;
import com.oblera.domain.messaging.base.time.TimeProvider;
import com.oblera.domain.messaging.database.MessagingDatabaseOwner;
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler;
import com.oblera.domain.messaging.database.dao.ConsumerDatabaseHandler;
import com.oblera.domain.messaging.database.dao.FlowableDatabaseHandler;
import com.oblera.domain.messaging.database.dao.ObservableDatabaseHandler;
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler;
import com.oblera.domain.messaging.database.dao.conversation.DeleteAllConversationsDAO;
import com.oblera.domain.messaging.database.dao.conversation.DeleteConversationDAO;
import com.oblera.domain.messaging.database.dao.conversation.GetConversationDAO;
import com.oblera.domain.messaging.database.dao.conversation.GetConversationListDAO;
import com.oblera.domain.messaging.database.dao.conversation.InsertConversationDAO;
import com.oblera.domain.messaging.database.dao.conversation.UpdateConversationDAO;
import com.oblera.domain.messaging.database.dao.conversation.UpdateRtmConversationDAO;
import com.oblera.domain.messaging.database.dao.message.DeleteAllMessagesDAO;
import com.oblera.domain.messaging.database.dao.message.DeleteMessageDAO;
import com.oblera.domain.messaging.database.dao.message.GetMessageDAO;
import com.oblera.domain.messaging.database.dao.message.GetMessagesListDAO;
import com.oblera.domain.messaging.database.dao.message.InsertMessageDAO;
import com.oblera.domain.messaging.database.dao.message.UpdateMessageDAO;
import com.oblera.domain.messaging.database.dao.partner.DeleteAllPartnersDAO;
import com.oblera.domain.messaging.database.dao.partner.GetPartnerDAO;
import com.oblera.domain.messaging.database.dao.partner.InsertPartnerDAO;
import com.oblera.domain.messaging.database.dao.partner.UpdatePartnerDAO;
import com.oblera.domain.messaging.database.dao.user.GetUserDAO;
import com.oblera.domain.messaging.database.dao.user.UpdateUserDAO;
import com.oblera.domain.messaging.model.Configuration;
import com.oblera.domain.messaging.model.ConfigurationMapper;
import com.oblera.domain.messaging.model.CreateConversationRequestMapper;
import com.fenlelia.messaging.core.integration.data.model.IntegrationAuthMapper;
import com.oblera.domain.messaging.model.LocationAddressMapper;
import com.oblera.domain.messaging.model.rtm.RtmMessage;
import com.oblera.domain.messaging.repositories.mapper.AttachmentApiMapper;
import com.oblera.domain.messaging.repositories.mapper.ConversationMessagesApiMapper;
import com.oblera.domain.messaging.repositories.mapper.CreateConversationApiMapper;
import com.oblera.domain.messaging.repositories.mapper.IntegrationAuthDTOMapper;
import com.oblera.domain.messaging.repositories.mapper.IntegrationContextApiMapper;
import com.oblera.domain.messaging.repositories.mapper.IntegrationMapper;
import com.oblera.domain.messaging.repositories.mapper.LocationAddressDTOMapper;
import com.oblera.domain.messaging.repositories.mapper.MessageApiMapper;
import com.oblera.domain.messaging.repositories.mapper.MessageTemplateListApiMapper;
import com.oblera.domain.messaging.repositories.mapper.MessageTemplateTypeApiMapper;
import com.oblera.domain.messaging.repositories.mapper.MessageTypeApiMapper;
import com.oblera.domain.messaging.repositories.mapper.MessageTypeMapper;
import com.oblera.domain.messaging.repositories.mapper.MessagesListApiMapper;
import com.oblera.domain.messaging.repositories.repository.BlockRepository;
import com.oblera.domain.messaging.repositories.repository.ConversationRepository;
import com.oblera.domain.messaging.repositories.repository.CounterRepository;
import com.oblera.domain.messaging.repositories.repository.HighlightRepository;
import com.oblera.domain.messaging.repositories.repository.InboxRepository;
import com.oblera.domain.messaging.repositories.repository.IntegrationAuthRepository;
import com.oblera.domain.messaging.repositories.repository.LocationRepository;
import com.oblera.domain.messaging.repositories.repository.MessageTemplateRepository;
import com.oblera.domain.messaging.repositories.repository.MessagesRepository;
import com.oblera.domain.messaging.repositories.repository.PartnerRepository;
import com.oblera.domain.messaging.repositories.source.ConversationRequestExtractor;
import com.oblera.domain.messaging.repositories.source.FetchAds;
import com.oblera.domain.messaging.repositories.source.ImmutableSessionProvider;
import com.oblera.domain.messaging.repositories.source.MessagingRestBuilder;
import com.oblera.domain.messaging.repositories.source.blocking.BlockApiClient;
import com.fenlelia.messaging.core.block.data.datasource.BlockingApiRest;
import com.oblera.domain.messaging.repositories.source.configuration.ConfigurationApiClient;
import com.fenlelia.messaging.core.common.data.repositories.source.configuration.ConfigurationApiRest;
import com.oblera.domain.messaging.repositories.source.configuration.ConfigurationDataSource;
import com.oblera.domain.messaging.repositories.source.configuration.MemCacheConfigurationDataSource;
import com.oblera.domain.messaging.repositories.source.headers.McVersionHeader;
import com.oblera.domain.messaging.repositories.source.headers.VersionHeader;
import com.oblera.domain.messaging.repositories.source.highlight.HighlightDataSource;
import com.oblera.domain.messaging.repositories.source.highlight.SharedPreferencesHighlightDataSource;
import com.oblera.domain.messaging.repositories.source.inbox.InboxApiClient;
import com.oblera.domain.messaging.repositories.source.inbox.InboxApiRest;
import com.oblera.domain.messaging.repositories.source.inbox.InboxParametersMapper;
import com.oblera.domain.messaging.repositories.source.integration.IntegrationAuthApiClient;
import com.oblera.domain.messaging.repositories.source.integration.IntegrationAuthApiRest;
import com.oblera.domain.messaging.repositories.source.integration.IntegrationAuthDataSource;
import com.oblera.domain.messaging.repositories.source.interceptor.MessagingRequestInterceptor;
import com.oblera.domain.messaging.repositories.source.location.LocationApiClient;
import com.fenlelia.messaging.core.location.data.datasource.LocationApiRest;
import com.oblera.domain.messaging.repositories.source.location.LocationDataSource;
import com.oblera.domain.messaging.repositories.source.message.DatabaseDataSource;
import com.oblera.domain.messaging.repositories.source.message.MessageApiRest;
import com.oblera.domain.messaging.repositories.source.message.MessagesApiClient;
import com.oblera.domain.messaging.repositories.source.messagetemplate.MessageTemplateApiClient;
import com.oblera.domain.messaging.repositories.source.messagetemplate.MessageTemplateApiRest;
import com.oblera.domain.messaging.repositories.source.push.RegisterDeviceApiDataSource;
import com.oblera.domain.messaging.repositories.source.push.RegisterDeviceApiRest;
import com.oblera.domain.messaging.repositories.source.push.RegisterDeviceDataSource;
import com.oblera.domain.messaging.repositories.source.push.SharedPreferencesDeviceDataSource;
import com.oblera.domain.messaging.repositories.source.push.UnregisterDeviceApiDataSource;
import com.oblera.domain.messaging.repositories.source.push.UnregisterDeviceApiRest;
import com.oblera.domain.messaging.repositories.source.push.UnregisterDeviceDataSource;
import com.oblera.domain.messaging.repositories.source.rtm.RtmMessageBus;
import com.oblera.domain.messaging.repositories.source.unreadcounter.UnreadCounterApiClient;
import com.fenlelia.messaging.core.conversation.data.datasource.unreadcounter.UnreadCounterApiRest;
import com.oblera.domain.messaging.repositories.source.unreadcounter.UnreadCounterMemCache;
import com.oblera.domain.messaging.tracking.TrackerManager;
import com.oblera.domain.messaging.usecases.BlockingUseCase;
import com.oblera.domain.messaging.usecases.CloseSession;
import com.oblera.domain.messaging.usecases.GetIntegrationFlowUrl;
import com.oblera.domain.messaging.usecases.GetItem;
import com.oblera.domain.messaging.usecases.GetItemInfo;
import com.oblera.domain.messaging.usecases.RegisterToRtmEvents;
import com.oblera.domain.messaging.usecases.SendRtmEvent;
import com.oblera.domain.messaging.utils.ClassChecker;
import com.oblera.domain.messaging.utils.FileOpener;
import com.oblera.domain.messaging.utils.IdlingResourcesManager;
import com.oblera.domain.messaging.utils.ItemIdExtractor;
import com.oblera.domain.messaging.utils.ItemIdFromConversationRequest;
import com.oblera.domain.messaging.utils.ItemInformationExtractor;
import com.oblera.domain.messaging.utils.ItemTypeIdExtractor;
import com.oblera.domain.messaging.utils.MessagingElapsedTimeDisplay;
import com.oblera.domain.messaging.utils.MessagingExtensionsKt;
import com.oblera.domain.messaging.utils.MessagingExternalFileOpener;
import com.oblera.domain.messaging.utils.MessagingPermissionResolver;
import com.oblera.domain.messaging.utils.MessagingUriProvider;
import com.oblera.domain.messaging.utils.ObjectsUtilsKt;
import com.oblera.domain.messaging.utils.SubscriptionPool;
import com.oblera.domain.messaging.utils.UriProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.UUID;

import kotlin.Unit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

/**
 * Abstract locator that also serves as the CloseSession hook. databaseOwner, both subscription
 * pools and both memory caches are static, so every instance and every subclass reads and resets
 * the same objects. The RTM bus, configuration, registration and RTM locator belong to one
 * instance.
 */
@SuppressWarnings({"checkstyle:MethodCount", "checkstyle:FileLength"})
public abstract class MessagingObjectLocator implements CloseSession {

    protected static final String KNOCKER_CLASSPATH = "com.oblera.knocker.android.Knocker";
    protected static final String TRACKING_CLASSPATH = "com.oblera.domain.messaging.tracking.SPTMessagingEventTracker";
    // Extension returned by the default provideFileCameraExtension; a subclass that overrides that
    // method no longer uses it.
    private static final String DEFAULT_CAMERA_SUFFIX = ".jpg";
    final protected ClassChecker classChecker = new ClassChecker();
    // One clock for the whole process, used only for the push device data source;
    // provideTimeProvider hands out a separate new SystemTimeProvider on each call instead.
    private static final TimeProvider TIME_PROVIDER = new SystemTimeProvider();
    // Created once when the class is initialised; closeSession empties them but never replaces
    // them, so references handed out earlier keep pointing at the same pools.
    private static final SubscriptionPool<Boolean> SUBSCRIPTION_POOL = SubscriptionPool.Companion.create();
    private static final SubscriptionPool<Configuration> CONFIGURATION_SUBSCRIPTION_POOL = SubscriptionPool.Companion.create();
    // Stays null until rtmObjectLocator() is first called; only the lazyRtmObjectLocator lambda
    // assigns it.
    private RtmObjectLocator rtmObjectLocator;
    // Static and lazily created by provideMemCacheConfigurationDataSource, so all locators share
    // one configuration cache until closeSession clears its contents.
    private static ConfigurationDataSource memCacheConfigurationDataSource;
    // Static cache created on demand by provideUnreadCounterMemCache and shared by every
    // CounterAgent any instance builds.
    private static UnreadCounterMemCache unreadCounterMemCache;
    // Both constructors assign this before building RegisterToRtmEvents, because
    // provideUpdateRtmConversationDAO reaches it through provideItemInformationExtractor while the
    // constructor is still running.
    private final MessagingAgentConfiguration messagingAgentConfiguration;
    // Declared ahead of rtmMessageBus on purpose: field initialisers run top to bottom, and
    // binding messagingConfiguration::isDebugMode on a still-null field would throw a
    // NullPointerException.
    private final MessagingConfiguration messagingConfiguration = new MessagingConfiguration();
    private final PublishSubject<RtmMessage> rtmBus = PublishSubject.create();
    // One bus per locator. The debug flag is passed as a method reference, so the bus reads the
    // configuration's current value whenever it calls it, not a copy taken here. The publish
    // subject and the new HashMap are created only for this bus.
    private final RtmMessageBus rtmMessageBus = new RtmMessageBus(messagingConfiguration::isDebugMode,
            rtmBus,
            new HashMap<>(),
            IdlingResourcesManager.INSTANCE.getBus(),
            IdlingResourcesManager.INSTANCE.getRealTimeConversation());

    // Shared by every instance and read by every database handler. The first constructor creates
    // it only when it is still null; the second replaces it unconditionally. Each handler wraps
    // whichever owner is stored at the moment that handler is built.
    private static MessagingDatabaseOwner databaseOwner;
    // Content authority derived from the package name: package com.example.app gives
    // com.example.app.imagesprovider. provideAuthority returns it and the file opener is built
    // with it.
    private final String defaultAuthority;
    // Built once per instance in the constructor, so every caller of provideRegisterToRtmEvents
    // shares its subscriptions and its CompositeDisposable.
    private final RegisterToRtmEvents registerToRtmEvents;

    // On the first call this builds McRtmObjectLocator around this locator and stores it. Later
    // calls return the stored object, so all RTM users of one locator share one RTM locator.
    private final Callable<RtmObjectLocator> lazyRtmObjectLocator = () -> {
        if (rtmObjectLocator == null) {
            rtmObjectLocator = new McRtmObjectLocator(this);
        }
        return rtmObjectLocator;
    };

    // Subclass hook; the context is passed in by the caller rather than taken from
    // provideApplicationContext.
    public abstract MessagingElapsedTimeDisplay provideElapsedTimeDisplay(Context context);

    // Used for permission checks, package info lookup and default shared preferences, so it must
    // be available whenever those provide methods run.
    public abstract Context provideApplicationContext();

    // Called anew by provideFetchAds and provideItemInfoInterface, so each of those graphs gets
    // whatever provider the subclass returns per call.
    public abstract AdProvider createAdsProvider();

    // Base URL of every builder made by provideMessagingRestBuilder; it is read each time a
    // builder is made.
    public abstract String provideHostUrl();

    // Base URL for the location builder only; messaging endpoints never use it.
    public abstract String provideLocationHostUrl();

    // The null default is passed straight into LocationApiClient; a subclass overrides this to
    // supply a key.
    public String provideGeocodeApiKey() {
        return null;
    }

    // Default prefix for file names; subclasses may override it.
    public String provideFilePrefix() {
        return "MC_";
    }

    public String provideFileCameraExtension() {
        return DEFAULT_CAMERA_SUFFIX;
    }

    // Returns null unless a subclass overrides it; nothing in this class reads it.
    public String providePlacesApiKey() {
        return null;
    }

    // Every DAO that takes an extractor (delete conversation, update conversation, get partner,
    // get message list, get conversation) calls this, so each gets its own instance unless a
    // subclass returns a shared one.
    protected ConversationRequestExtractor provideConversationRequestExtractor() {
        return new ConversationRequestExtractor();
    }

    // The order of steps matters. The configuration is checked and stored, the shared database is
    // created if no earlier instance did so, and only then is RegisterToRtmEvents built, since the
    // DAOs made for it reach the database owner and the agent configuration. Those provide methods
    // are overridable and run here, before any subclass field initialiser has run.
    public MessagingObjectLocator(final Context context,
                                  final MessagingAgentConfiguration messagingAgentConfiguration) {
        final String packageName = context.getPackageName();

        // Fails fast on a null configuration, before any provide method can read it.
        ObjectsUtilsKt.requireNonNull(messagingAgentConfiguration, "MessagingAgentConfiguration is null, we need a non-null configuration");

        this.messagingAgentConfiguration = messagingAgentConfiguration;
        // Computed before registerToRtmEvents is built; nothing in that chain reads it, but
        // provideAuthority does afterwards.
        defaultAuthority = packageName + ".imagesprovider";
        // Only the first instance made through this constructor opens the database; later
        // instances skip creation and reuse the static owner.
        if (databaseOwner == null) {
            databaseOwner = new MessagingDatabaseOwner(context.getApplicationContext());
            // The database is created through an IO schedulers transformer at construction time,
            // before any DAO is built.
            databaseOwner.createDbNow(SchedulersTransformer.Companion.createIo());
        }
        // Typing and presence flags come from the agent configuration. The bus is this instance's
        // own. Each DAO passed here gets fresh handlers around the owner set just above. The
        // typing executor runs on IO.
        registerToRtmEvents = new RegisterToRtmEvents(
                messagingAgentConfiguration.getActiveUserTypingIndicator(),
                messagingAgentConfiguration.getActiveUserPresenceIndicator(),
                provideRtmMessageBus(),
                Schedulers.io(),
                provideUpdateRtmConversationDAO(),
                provideTrackerManager(),
                provideUpdateMessageDAO(),
                provideUpdatePartnerDAO(),
                provideDeleteConversationDAO(),
                TypingObservableExecutor.Companion.createIO(),
                new CompositeDisposable());
    }

    // Variant for a caller that already has a database owner. It replaces the static owner for
    // every instance and does not call createDbNow.
    public MessagingObjectLocator(final Context context,
                                  final MessagingAgentConfiguration messagingAgentConfiguration,
                                  final MessagingDatabaseOwner databaseOwner) {
        // Assigned first so the DAOs built for RegisterToRtmEvents below wrap this owner. Because
        // it precedes the configuration check, a call that then fails that check has still
        // replaced the shared owner.
        MessagingObjectLocator.databaseOwner = databaseOwner;
        final String packageName = context.getPackageName();
        // Same null check as the other constructor, with the same message.
        ObjectsUtilsKt.requireNonNull(messagingAgentConfiguration, "MessagingAgentConfiguration is null, we need a non-null configuration");
        this.messagingAgentConfiguration = messagingAgentConfiguration;
        defaultAuthority = packageName + ".imagesprovider";
        // Built exactly as in the other constructor, so both paths give the same RTM wiring apart
        // from who created the database.
        registerToRtmEvents = new RegisterToRtmEvents(
                messagingAgentConfiguration.getActiveUserTypingIndicator(),
                messagingAgentConfiguration.getActiveUserPresenceIndicator(),
                provideRtmMessageBus(),
                Schedulers.io(),
                provideUpdateRtmConversationDAO(),
                provideTrackerManager(),
                provideUpdateMessageDAO(),
                provideUpdatePartnerDAO(),
                provideDeleteConversationDAO(),
                TypingObservableExecutor.Companion.createIO(),
                new CompositeDisposable());
    }

    // Goes through the lazy holder so the RTM locator is built only when first needed, for example
    // by provideSendEvent.
    protected RtmObjectLocator rtmObjectLocator() {
        return lazyRtmObjectLocator.call();
    }

    // Returns this instance's single bus, which RegisterToRtmEvents also received in the
    // constructor.
    public RtmMessageBus provideRtmMessageBus() {
        return rtmMessageBus;
    }

    // Returns the process-wide TrackerManager from its companion, not a per-locator object; the
    // constructor depends on it too.
    public TrackerManager provideTrackerManager() {
        return TrackerManager.Companion.getInstance();
    }

    // New FetchAds per call, wrapping a fresh ads provider from the subclass and the extractor
    // chosen by the agent configuration.
    public FetchAds provideFetchAds() {
        return new FetchAds(createAdsProvider(), provideItemInformationExtractor());
    }

    // The flag selects the extractor: true gives ItemTypeIdExtractor, false gives ItemIdExtractor.
    // provideItemIdFromConversationRequest makes the same choice, so both classes serve as either
    // return type.
    public ItemInformationExtractor provideItemInformationExtractor() {
        return provideMessagingAgentConfiguration().getActiveItemTypeIdAdInfo() ?
                new ItemTypeIdExtractor() :
                new ItemIdExtractor();
    }

    // Repository over a new GetPartnerDAO, which itself carries fresh handlers and a fresh
    // conversation request extractor.
    public PartnerRepository providePartnerRepository() {
        return PartnerRepository.create(provideGetPartnerDAO());
    }

    public abstract ImmutableSessionProvider getImmutableSessionProvider();

    // Building this forces the lazy RTM locator into existence if nothing else has yet.
    protected SendRtmEvent provideSendEvent() {
        return new SendRtmEvent(rtmObjectLocator().getRtmAgent());
    }

    // Each GenerateMessage gets its own insert DAO and conversation extractor. The timestamp id
    // generator reads stored messages through a separate GetMessageDAO.
    public GenerateMessage provideGenerateMessage() {
        return new GenerateMessage(provideContentTypeProvider(),
                provideInsertMessageDAO(),
                provideConversationAndPartnerGenerator(),
                provideGenerateNewMessageTimestampId());
    }

    public GenerateNewMessageTimestampId provideGenerateNewMessageTimestampId() {
        return new GenerateNewMessageTimestampId(provideGetMessageDAO());
    }

    // Bundles the get and insert DAOs for conversations and partners plus the update and get DAOs
    // for users. provideUpdateConversationDAO builds another one of these for its own use.
    public ConversationExtractor provideConversationAndPartnerGenerator() {
        return new ConversationExtractor(provideGetConversationDAO(),
                provideInsertPartnerDAO(),
                provideInsertConversationDAO(),
                provideGetPartnerDAO(),
                provideUpdatePartnerDAO(),
                provideUpdateUserDAO(),
                provideGetUserDAO());
    }

    // Like the other DAO builders, this pairs new atomic and single handlers that both wrap the
    // shared owner.
    public GetUserDAO provideGetUserDAO() {
        return new GetUserDAO(provideAtomicDatabaseHandler(), provideSingleDatabaseHandler());
    }

    public UpdateUserDAO provideUpdateUserDAO() {
        return UpdateUserDAO.create(provideAtomicDatabaseHandler(), provideSingleDatabaseHandler());
    }

    public ContentTypeProvider provideContentTypeProvider() {
        return new MessagingContentTypeProvider();
    }

    public abstract UpdateIntegrationProviderList provideIntegrationProviderListGenerator();

    // Resolver bound to the subclass's application context.
    public PermissionResolver providePermissionResolver() {
        return new MessagingPermissionResolver(provideApplicationContext());
    }


    // The download endpoint is built through the session-based messaging builder, so it carries
    // the same auth, content type and version headers as the other messaging calls.
    public DownloadFileApiRest provideDownloadFileApiRest() {
        return provideMessagingRestBuilder().build(DownloadFileApiRest.class);
    }

    // Each call builds a new BlockAgent, repository, database source and API client.
    protected BlockingUseCase provideBlockingUseCase() {
        return new BlockingUseCase(provideBlockAgent());
    }

    /*
     * Static pool shared by all locators; cleared when the session is closed.
     */
    public SubscriptionPool<Boolean> provideSubscriptionPool() {
        return SUBSCRIPTION_POOL;
    }

    // Shared by all instances like the Boolean pool, and emptied by closeSession in the same step.
    public SubscriptionPool<Configuration> provideConfigurationSubscriptionPool() {
        return CONFIGURATION_SUBSCRIPTION_POOL;
    }

    // Location agent over the location repository, which uses the location host and builder rather
    // than the messaging ones.
    public LocationAgent provideLocationAgent() {
        return new LocationAgent(provideLocationRepository(), provideLocationAddressMapper());
    }

    public LocationAddressMapper provideLocationAddressMapper() {
        return new LocationAddressMapper();
    }

    public GetAttachmentRequestFactory provideGetAttachmentRequestFactory() {
        return new GetAttachmentRequestFactory(provideContentTypeProvider());
    }

    public String provideAuthority() {
        return defaultAuthority;
    }

    public UriProvider provideUriProvider() {
        return new MessagingUriProvider();
    }

    // The first call from any instance creates the cache and later calls return it. closeSession
    // clears its contents but keeps the object, so the next call returns the same cache, now
    // empty.
    public ConfigurationDataSource provideMemCacheConfigurationDataSource() {
        if (memCacheConfigurationDataSource == null) {
            memCacheConfigurationDataSource = new MemCacheConfigurationDataSource();
        }
        return memCacheConfigurationDataSource;
    }

    // Remote configuration source built on the session-based messaging builder; unlike the memory
    // source, a new client and mapper are made on every call.
    public ConfigurationDataSource provideApiConfigurationDataSource() {
        return new ConfigurationApiClient(provideMessagingRestBuilder()
                .build(ConfigurationApiRest.class),
                provideConfigurationMapper());
    }

    public IntegrationMapper provideIntegrationMapper() {
        return new IntegrationMapper();
    }

    // The mapper gets a new SystemTimeProvider through provideTimeProvider, so a subclass
    // overriding that method changes its clock.
    public ConfigurationMapper provideConfigurationMapper() {
        return new ConfigurationMapper(provideIntegrationMapper(), provideTimeProvider());
    }

    // New clock each call, independent of the static TIME_PROVIDER.
    public TimeProvider provideTimeProvider() {
        return new SystemTimeProvider();
    }

    // Credentials client built on the session-based messaging builder, so requests carry the
    // session's auth header.
    protected CredentialsRepository provideCredentialsRepository() {
        return new CredentialsRepository(new ApiClientCredentialsDataSource(
                provideMessagingRestBuilder().build(CredentialsApiRest.class)));
    }

    public abstract MessagingMemCacheSelectedConversation provideMemCacheSelectedConversation();


    public MessageTypeMapper provideMessageTypeMapper() {
        return new MessageTypeMapper();
    }

    public CreateConversationRequestMapper provideCreateConversationRequestMapper() {
        return new CreateConversationRequestMapper(provideMessageTypeMapper());
    }

    // New pattern instance per call; each repository below gets its own.
    public MessagingRepositoryPattern provideRepositoryPattern() {
        return MessagingRepositoryPattern.create();
    }

    // Combines the local database source, the remote message client and a SingleExecutor on the IO
    // transformer. Every call rebuilds this whole graph, including two separate GetMessageDAO
    // instances inside the database source.
    public MessagesRepository provideMessagesRepository() {
        return new MessagesRepository(provideDatabaseDataSource(),
                provideMessagesApiClient(),
                provideRepositoryPattern(),
                new SingleExecutor(
                        SchedulersTransformer.Companion.createIo(),
                        (item) -> {
                            // The item is ignored and Unit.INSTANCE is returned, which satisfies
                            // the function type the executor expects.
                            return Unit.INSTANCE;
                        },
                        new CompositeDisposable()));
    }

    // Template repository shares nothing with the messages repository; it gets its own database
    // source and pattern.
    public MessageTemplateRepository provideMessageTemplateRepository() {
        return new MessageTemplateRepository(provideDatabaseDataSource(),
                provideMessageTemplateApiClient(), provideRepositoryPattern());
    }

    // Same instance on every call, built in the constructor.
    public RegisterToRtmEvents provideRegisterToRtmEvents() {
        return registerToRtmEvents;
    }

    // The constructor calls this, so everything it reaches (handlers, database owner, item
    // extractor, agent configuration) must already be set at that point.
    public UpdateRtmConversationDAO provideUpdateRtmConversationDAO() {
        return new UpdateRtmConversationDAO(
                provideAtomicDatabaseHandler(),
                provideSingleDatabaseHandler(),
                provideConfigureRealTime(),
                provideItemInformationExtractor());
    }

    private ConfigureRealTime provideConfigureRealTime() {
        return new ConfigureRealTime();
    }

    // Delete DAO with its own atomic handler and extractor; the constructor also calls this.
    public DeleteConversationDAO provideDeleteConversationDAO() {
        return new DeleteConversationDAO(provideAtomicDatabaseHandler(),
                provideConversationRequestExtractor());
    }

    // Gathers every local DAO for conversations, messages and partners with an IO
    // ExecutionContext. provideGetMessageDAO is called twice, so the source holds two separate
    // GetMessageDAO instances.
    public DatabaseDataSource provideDatabaseDataSource() {
        return new DatabaseDataSource(provideGetConversationDAO(),
                provideGetMessagesListDAO(),
                provideGetMessageDAO(),
                provideGetConversationsListDAO(),
                provideUpdateConversationDAO(),
                provideInsertMessageDAO(),
                provideUpdateMessageDAO(),
                provideDeleteAllMessagesDAO(),
                provideUpdatePartnerDAO(),
                provideDeleteMessageDAO(),
                ExecutionContext.Companion.createIo(),
                provideDeleteAllConversationsDAO(),
                provideDeleteAllPartnersDAO(),
                provideDeleteConversationDAO(),
                provideUpdateMessageTimelineAndGroup(),
                provideGetMessageDAO());
    }

    public UpdateMessageTimelineAndGroup provideUpdateMessageTimelineAndGroup() {
        return new UpdateMessageTimelineAndGroup();
    }

    // Uses flowable, single and atomic handlers, all over the same owner.
    public GetConversationListDAO provideGetConversationsListDAO() {
        return GetConversationListDAO.create(provideFlowableDatabaseHandler(),
                provideSingleDatabaseHandler(),
                provideAtomicDatabaseHandler());
    }

    public DeleteAllConversationsDAO provideDeleteAllConversationsDAO() {
        return new DeleteAllConversationsDAO(provideSingleDatabaseHandler());
    }

    public DeleteAllPartnersDAO provideDeleteAllPartnersDAO() {
        return DeleteAllPartnersDAO.create(provideSingleDatabaseHandler());
    }

    public DeleteMessageDAO provideDeleteMessageDAO() {
        return DeleteMessageDAO.create(provideSingleDatabaseHandler());
    }

    public DeleteAllMessagesDAO provideDeleteAllMessagesDAO() {
        return DeleteAllMessagesDAO.create(provideSingleDatabaseHandler());
    }

    public MessagingAgentConfiguration provideMessagingAgentConfiguration() {
        return messagingAgentConfiguration;
    }

    public LocationRepository provideLocationRepository() {
        return new LocationRepository(provideLocationApiClient());
    }

    // The geocode key defaults to null through provideGeocodeApiKey. The REST interface comes from
    // the location builder, not the messaging one.
    public LocationDataSource provideLocationApiClient() {
        return new LocationApiClient(
                provideGeocodeApiKey(),
                provideLocationApiRest(),
                provideLocationApiResultItem());
    }

    public LocationAddressDTOMapper provideLocationApiResultItem() {
        return new LocationAddressDTOMapper();
    }

    // Pairs the integration auth agent with a display mapper; the private chain below builds
    // agent, repository, API client and DTO mapper anew on every call.
    public GetIntegrationFlowUrl provideGetIntegrationFlow() {
        return GetIntegrationFlowUrl.create(provideIntegrationAuthAgent(), provideDisplayIntegrationAuthMapper());
    }

    private DisplayIntegrationAuthMapper provideDisplayIntegrationAuthMapper() {
        return DisplayIntegrationAuthMapper.create();
    }

    private IntegrationAuthMapper provideIntegrationAuthMapper() {
        return new IntegrationAuthMapper();
    }

    // The agent is assembled with a builder from the repository, the IntegrationAuthMapper and an
    // AuthenticatedAgent over the current session provider.
    private IntegrationAuthAgent provideIntegrationAuthAgent() {
        return IntegrationAuthAgent.builder()
                .integrationAuthRepository(provideIntegrationAuthRepository())
                .integrationAuthMapper(provideIntegrationAuthMapper())
                .authenticatedAgent(provideAuthenticatedAgent())
                .build();
    }

    private IntegrationAuthRepository provideIntegrationAuthRepository() {
        return new IntegrationAuthRepository(provideIntegrationAuthDataClient());
    }

    // API client over the session-based messaging builder, converting responses with a new DTO
    // mapper.
    private IntegrationAuthDataSource provideIntegrationAuthDataClient() {
        return new IntegrationAuthApiClient(
                provideIntegrationAuthApiRest(),
                provideIntegrationAuthDTOMapper());
    }

    private IntegrationAuthDTOMapper provideIntegrationAuthDTOMapper() {
        return new IntegrationAuthDTOMapper();
    }

    // The remote message client is given an UpdateMessageDAO and FetchAds besides the REST
    // interface and mappers, so it works with the database and the ads provider as well as the
    // API.
    private MessagesApiClient provideMessagesApiClient() {
        return new MessagesApiClient(provideMessagingApiRest(),
                provideConversationMessagesApiMapper(),
                provideMessageApiMapper(),
                provideUpdateMessageDAO(),
                provideFetchAds(),
                provideMessageTypeMapper());
    }

    // Wraps the list mapper and parameter splitter; each provide call builds both anew.
    public ConversationMessagesApiMapper provideConversationMessagesApiMapper() {
        return new ConversationMessagesApiMapper(provideMessageListApiMapper(),
                provideSplitParameters());
    }

    private MessageTemplateApiClient provideMessageTemplateApiClient() {
        return new MessageTemplateApiClient(provideMessageTemplateApiRest(),
                provideMessageTemplateListApiMapper());
    }

    public MessageTemplateListApiMapper provideMessageTemplateListApiMapper() {
        return new MessageTemplateListApiMapper(provideMessageTemplateTypeApiMapper());
    }

    public MessageTemplateTypeApiMapper provideMessageTemplateTypeApiMapper() {
        return new MessageTemplateTypeApiMapper();
    }

    public IntegrationContextApiMapper provideIntegrationContextApiMapper() {
        return new IntegrationContextApiMapper();
    }

    private SplitParameters provideSplitParameters() {
        return new SplitParameters();
    }

    // The message mapper shares no instances with the list mapper; each builds its own type
    // mapper, attachment mapper and timestamp helper.
    public MessageApiMapper provideMessageApiMapper() {
        return new MessageApiMapper(provideMessageTypeApiMapper(),
                provideAttachmentApiMapper(),
                provideGetTimestampFromUUID());
    }

    public GetTimestampFromUUID provideGetTimestampFromUUID() {
        // Parsing is delegated to UUID.fromString, which throws IllegalArgumentException for a
        // string that is not in the standard hyphenated UUID form.
        return new GetTimestampFromUUID(uuidString -> UUID.fromString(uuidString));
    }

    public MessageTypeApiMapper provideMessageTypeApiMapper() {
        return new MessageTypeApiMapper(provideContentTypeProvider());
    }

    // The list mapper gets its own GetMessageDAO besides the timestamp, type and attachment
    // mappers.
    public MessagesListApiMapper provideMessageListApiMapper() {
        return new MessagesListApiMapper(provideGetMessageDAO(),
                provideGetTimestampFromUUID(),
                provideMessageTypeApiMapper(),
                provideAttachmentApiMapper());
    }

    public AttachmentApiMapper provideAttachmentApiMapper() {
        return new AttachmentApiMapper();
    }

    public GetMessageDAO provideGetMessageDAO() {
        return new GetMessageDAO(provideAtomicDatabaseHandler(), provideSingleDatabaseHandler());
    }

    // Builder form: insertion gets observable, atomic and single handlers, all over the same
    // owner.
    public InsertConversationDAO provideInsertConversationDAO() {
        return InsertConversationDAO.builder()
                .atomicDatabaseHandler(provideAtomicDatabaseHandler())
                .observableDatabaseHandler(provideObservableDatabaseHandler())
                .singleDatabaseHandler(provideSingleDatabaseHandler())
                .build();
    }

    // Builds its own ConversationExtractor and an IO consumer handler, so each
    // UpdateConversationDAO carries a full set of conversation, partner and user DAOs.
    public UpdateConversationDAO provideUpdateConversationDAO() {
        return new UpdateConversationDAO(provideSingleDatabaseHandler(),
                provideAtomicDatabaseHandler(),
                provideIntegrationContextApiMapper(),
                provideConsumerDatabaseHandler(),
                provideConversationAndPartnerGenerator(),
                provideConversationRequestExtractor()
        );
    }

    // Partner lookup uses single, flowable and atomic handlers plus its own extractor.
    public GetPartnerDAO provideGetPartnerDAO() {
        return new GetPartnerDAO(provideSingleDatabaseHandler(),
                provideFlowableDatabaseHandler(),
                provideAtomicDatabaseHandler(),
                provideConversationRequestExtractor());
    }

    public InsertPartnerDAO provideInsertPartnerDAO() {
        return new InsertPartnerDAO(provideAtomicDatabaseHandler(), provideSingleDatabaseHandler());
    }

    public UpdatePartnerDAO provideUpdatePartnerDAO() {
        return UpdatePartnerDAO.create(provideAtomicDatabaseHandler(), provideSingleDatabaseHandler());
    }

    // Message list lookup uses flowable, atomic and single handlers plus its own extractor.
    public GetMessagesListDAO provideGetMessagesListDAO() {
        return new GetMessagesListDAO(provideFlowableDatabaseHandler(),
                provideAtomicDatabaseHandler(),
                provideSingleDatabaseHandler(),
                provideConversationRequestExtractor());
    }

    // Protected so a subclass can swap the conversation lookup; it uses all four handler kinds and
    // its own extractor.
    protected GetConversationDAO provideGetConversationDAO() {
        return new GetConversationDAO(provideObservableDatabaseHandler(),
                provideSingleDatabaseHandler(),
                provideFlowableDatabaseHandler(),
                provideAtomicDatabaseHandler(),
                provideConversationRequestExtractor());
    }

    // The handlers are thin wrappers: each call makes a new one around the same static owner, so
    // all of them work on one database.
    protected SingleDatabaseHandler provideSingleDatabaseHandler() {
        return new SingleDatabaseHandler(provideMessagingDatabaseOwner());
    }

    protected ObservableDatabaseHandler provideObservableDatabaseHandler() {
        return new ObservableDatabaseHandler(provideMessagingDatabaseOwner());
    }

    protected FlowableDatabaseHandler provideFlowableDatabaseHandler() {
        return new FlowableDatabaseHandler(provideMessagingDatabaseOwner());
    }

    protected AtomicDatabaseHandler provideAtomicDatabaseHandler() {
        return new AtomicDatabaseHandler(provideMessagingDatabaseOwner());
    }

    // Unlike the other handlers, this one comes from an IO factory on the companion rather than a
    // constructor.
    protected ConsumerDatabaseHandler provideConsumerDatabaseHandler() {
        return ConsumerDatabaseHandler.Companion.createIo(provideMessagingDatabaseOwner());
    }

    protected InsertMessageDAO provideInsertMessageDAO() {
        return new InsertMessageDAO(provideAtomicDatabaseHandler(), provideSingleDatabaseHandler());
    }

    public UpdateMessageDAO provideUpdateMessageDAO() {
        return new UpdateMessageDAO(provideAtomicDatabaseHandler(), provideSingleDatabaseHandler());
    }

    // Returns whatever owner the constructors stored in the shared static field; overriding this
    // changes the database for every handler this instance builds.
    protected MessagingDatabaseOwner provideMessagingDatabaseOwner() {
        return databaseOwner;
    }

    // The list holds the database source first and the API client second. A separate, third
    // DatabaseDataSource is passed as the second argument, because provideDatabaseDataSource
    // builds a new graph on each call.
    protected InboxRepository provideInboxRepository() {
        return new InboxRepository(
                Arrays.asList(provideDatabaseDataSource(), provideInboxApiClient()),
                provideDatabaseDataSource(),
                provideRepositoryPattern());
    }

    // Conversations use only the local database: one source in the list and another, distinct one
    // as the second argument.
    protected ConversationRepository provideConversationRepository() {
        return new ConversationRepository(
                Collections.singletonList(provideDatabaseDataSource()),
                provideDatabaseDataSource(),
                provideRepositoryPattern());
    }

    // The inbox client needs user, partner and conversation list DAOs as well as the REST
    // interface, request and response mappers, and ads fetching.
    protected InboxApiClient provideInboxApiClient() {
        return new InboxApiClient(provideGetUserDAO(),
                provideGetPartnerDAO(),
                provideInboxApiRest(),
                provideGetConversationsListDAO(),
                provideInboxParametersMapper(),
                provideCreateConversationRequestMapper(),
                provideCreateConversationApiMapper(),
                provideFetchAds());
    }

    protected CreateConversationApiMapper provideCreateConversationApiMapper() {
        return new CreateConversationApiMapper(provideMessageListApiMapper());
    }

    private InboxParametersMapper provideInboxParametersMapper() {
        return new InboxParametersMapper();
    }

    // This and the REST interfaces below each get their own builder from
    // provideMessagingRestBuilder, so each also gets its own interceptor and version header.
    protected InboxApiRest provideInboxApiRest() {
        return provideMessagingRestBuilder().build(InboxApiRest.class);
    }

    protected LocationApiRest provideLocationApiRest() {
        return provideLocationRestBuilder().build(LocationApiRest.class);
    }

    protected MessageApiRest provideMessagingApiRest() {
        return provideMessagingRestBuilder().build(MessageApiRest.class);
    }

    protected MessageTemplateApiRest provideMessageTemplateApiRest() {
        return provideMessagingRestBuilder().build(MessageTemplateApiRest.class);
    }

    protected IntegrationAuthApiRest provideIntegrationAuthApiRest() {
        return provideMessagingRestBuilder().build(IntegrationAuthApiRest.class);
    }

    // Pairs the block repository with an AuthenticatedAgent over the subclass's session provider.
    protected BlockAgent provideBlockAgent() {
        return new BlockAgent(provideBlockRepository(), provideAuthenticatedAgent());
    }

    public AuthenticatedAgent provideAuthenticatedAgent() {
        return new AuthenticatedAgent(provideSessionProvider());
    }

    public abstract SessionProvider provideSessionProvider();

    // Given both the local database source and the block API client.
    protected BlockRepository provideBlockRepository() {
        return new BlockRepository(provideDatabaseDataSource(), provideBlockRestBuilder());
    }

    // Lazy static cache, the counterpart of the configuration cache; closeSession skips it while
    // it is still null.
    private UnreadCounterMemCache provideUnreadCounterMemCache() {
        if (unreadCounterMemCache == null) {
            unreadCounterMemCache = new UnreadCounterMemCache();
        }
        return unreadCounterMemCache;
    }

    // The counter repository receives the memory cache first and the API client second, in the
    // order they are added to the builder. The cache is static, so counts cached through one
    // instance are visible through the others.
    protected CounterAgent provideCounterAgent() {
        return new CounterAgent(CounterRepository.builder()
                .addDataSource(provideUnreadCounterMemCache())
                .addDataSource(provideUnreadCounterApiRest())
                .repositoryPattern(provideRepositoryPattern())
                .build(),
                provideMessagingAgentConfiguration(),
                provideAuthenticatedAgent());
    }

    private UnreadCounterApiClient provideUnreadCounterApiRest() {
        return new UnreadCounterApiClient(provideCounterApiRest());
    }

    private UnreadCounterApiRest provideCounterApiRest() {
        return provideMessagingRestBuilder().build(UnreadCounterApiRest.class);
    }

    // The opener uses this locator's authority and a new URI provider.
    public FileOpener provideFileOpener() {
        return new MessagingExternalFileOpener(provideAuthority(), provideUriProvider());
    }

    private BlockApiClient provideBlockRestBuilder() {
        return new BlockApiClient(provideBlockApiRest());
    }

    private BlockingApiRest provideBlockApiRest() {
        return provideMessagingRestBuilder().build(BlockingApiRest.class);
    }

    // Reads versionName from the PackageManager for this app's package. If the package is not
    // found, the error is logged and the string "undefined" is used instead.
    protected String provideAppVersion() {
        String versionName;
        try {
            versionName = provideApplicationContext().getPackageManager()
                    .getPackageInfo(provideApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "provideAppVersion () NameNotFoundException");
            versionName = "undefined";
        }
        return versionName;
    }

    // Private shortcut that attaches the session-based interceptor from provideRequestInterceptor.
    private RestBuilder provideMessagingRestBuilder() {
        return provideMessagingRestBuilder(provideRequestInterceptor());
    }

    // This public overload lets a caller choose the interceptor, as
    // getImmutableMessagingRestBuilder does. The host URL and debug flag are read when the builder
    // is made, so a builder made before debug mode is turned on gets no full logging.
    public RestBuilder provideMessagingRestBuilder(final MessagingRequestInterceptor requestInterceptor) {
        final RestBuilder
                messagingRestBuilder = new MessagingRestBuilder(provideHostUrl(), requestInterceptor);

        if (provideMessagingConfiguration().isDebugMode()) {
            messagingRestBuilder.fullLog();
        }

        return messagingRestBuilder;
    }

    // Location calls use a plain RestBuilder with the default ApiInterceptor and
    // RequestInterceptorHeaders, logging level NONE, and no session or auth headers.
    private RestBuilder provideLocationRestBuilder() {
        final RestBuilder messagingRestBuilder = new RestBuilder(provideLocationHostUrl(), new ApiInterceptor(),
                new RequestInterceptorHeaders(), HttpLoggingInterceptor.Level.NONE) {
            // Overrides the client factory to return a new default OkHttpClient instead of the
            // builder's own.
            @Override
            protected OkHttpClient provideOkHttpClient() {
                return new OkHttpClient();
            }
        };

        // In debug mode, fullLog is called after the builder has been made with level NONE.
        if (provideMessagingConfiguration().isDebugMode()) {
            messagingRestBuilder.fullLog();
        }

        return messagingRestBuilder;
    }

    // Header names and the auth value prefix are read from MessagingConfiguration on each call.
    // The session provider supplies the credential, and a new version header is built from the
    // current app version.
    public MessagingRequestInterceptor provideRequestInterceptor() {
        final String supportAuthHeaderName = provideMessagingConfiguration().getAuthHeaderName();
        final String supportAuthHeaderValuePrefix = provideMessagingConfiguration().getAuthHeaderValuePrefix();
        final String contentTypeHeaderName = provideMessagingConfiguration().getContentTypeHeaderName();
        final String contentTypeHeaderValue = provideMessagingConfiguration().getContentTypeHeaderValue();
        return new MessagingRequestInterceptor(provideSessionProvider(),
                supportAuthHeaderName,
                supportAuthHeaderValuePrefix,
                contentTypeHeaderName,
                contentTypeHeaderValue,
                provideVersionHeader());
    }

    // Wraps the string from provideAppVersion, which is "undefined" when the package lookup
    // failed.
    protected VersionHeader provideVersionHeader() {
        return new McVersionHeader(provideAppVersion());
    }

    public MessagingConfiguration provideMessagingConfiguration() {
        return messagingConfiguration;
    }

    // Device registration goes through the builder that carries the regular session provider.
    public RegisterDeviceDataSource provideRegisterDeviceDataSource() {
        final RestBuilder builder = provideMessagingRestBuilder();
        return new RegisterDeviceApiDataSource(builder.build(RegisterDeviceApiRest.class));
    }

    // Unregistration instead uses the builder from getImmutableMessagingRestBuilder, so its
    // credentials come from getImmutableSessionProvider rather than provideSessionProvider.
    public UnregisterDeviceDataSource provideUnregisterDeviceDataSource() {
        final RestBuilder builder = getImmutableMessagingRestBuilder();
        return new UnregisterDeviceApiDataSource(builder.build(UnregisterDeviceApiRest.class));
    }

    // Same header settings as provideRequestInterceptor; only the session provider differs, being
    // the subclass's immutable one.
    public RestBuilder getImmutableMessagingRestBuilder() {
        final ImmutableSessionProvider immutableSupportSessionProvider = getImmutableSessionProvider();
        final String supportAuthHeaderName = provideMessagingConfiguration().getAuthHeaderName();
        final String supportAuthHeaderValuePrefix = provideMessagingConfiguration().getAuthHeaderValuePrefix();
        final String contentTypeHeaderName = provideMessagingConfiguration().getContentTypeHeaderName();
        final String contentTypeHeaderValue = provideMessagingConfiguration().getContentTypeHeaderValue();
        final MessagingRequestInterceptor requestInterceptor = new MessagingRequestInterceptor(immutableSupportSessionProvider,
                supportAuthHeaderName,
                supportAuthHeaderValuePrefix,
                contentTypeHeaderName,
                contentTypeHeaderValue,
                provideVersionHeader());
        return provideMessagingRestBuilder(requestInterceptor);
    }

    // Push device data is kept in the default shared preferences and timed by the static
    // TIME_PROVIDER.
    public SharedPreferencesDeviceDataSource providePersistencePushDataSource() {
        return new SharedPreferencesDeviceDataSource(provideSharedPreferences(), TIME_PROVIDER);
    }

    // Default preferences of the application context; the highlight data source uses the same
    // preferences.
    public SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(provideApplicationContext());
    }

    // Item info lookup pairs a fresh ads provider with an update conversation DAO and the
    // extractor chosen by the agent configuration flag.
    protected GetItemInfo provideItemInfoInterface() {
        return new GetItem(createAdsProvider(),
                provideUpdateConversationDAO(),
                provideItemIdFromConversationRequest());
    }

    // Same flag test as provideItemInformationExtractor, returned as
    // ItemIdFromConversationRequest.
    protected ItemIdFromConversationRequest provideItemIdFromConversationRequest() {
        return provideMessagingAgentConfiguration().getActiveItemTypeIdAdInfo() ?
                new ItemTypeIdExtractor() : new ItemIdExtractor();
    }

    public HighlightAgent provideHighlightAgent() {
        return HighlightAgent.create(provideHighlightRespository());
    }

    public HighlightRepository provideHighlightRespository() {
        return HighlightRepository.create(provideSharedPreferencesHighlightDataSource());
    }

    // Highlight state is kept in the same default shared preferences as push device data.
    public HighlightDataSource provideSharedPreferencesHighlightDataSource() {
        return SharedPreferencesHighlightDataSource.create(provideSharedPreferences());
    }

    // Clears only static state: both subscription pools and, when they exist, the two memory
    // caches. The database owner, RTM bus, RTM locator and event registration are left untouched.
    // Because the cleared objects are static, closing through one instance resets them for every
    // instance.
    @Override
    public void closeSession() {
        SUBSCRIPTION_POOL.clear();
        CONFIGURATION_SUBSCRIPTION_POOL.clear();
        // Both caches are created lazily, so each may still be null if nothing has requested it
        // yet.
        if (MessagingExtensionsKt.isNotNull(unreadCounterMemCache)) {
            unreadCounterMemCache.clear();
        }
        if (MessagingExtensionsKt.isNotNull(memCacheConfigurationDataSource)) {
            memCacheConfigurationDataSource.clear();
        }
    }
}

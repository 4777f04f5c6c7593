/*
 * Acts as the dependency factory for the messaging UI layer. It extends MessagingObjectLocator and
 * builds presenters, use cases, notification parts and message renderer factories by chaining its
 * own provide methods with those of the superclass. Most provide methods return a new object on
 * each call. A few return one instance per locator: the notification store and id provider, bulk
 * selection, camera attachment provider, header provider, listener manager, request publisher,
 * network check, Gson and the lazily built highlight data source. The selected-conversation cache,
 * unread counter and notification handler pool are static, so every locator in the process shares
 * them. closeSession clears the shared state, and subclasses must supply provideDirectory and
 * provideUserNameProvider.
 */
package com.oblera.domain.messaging.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.oblera.domain.messaging.ConfigurationAgent;
import com.oblera.domain.messaging.ConversationAgent;
import com.oblera.domain.messaging.FileAgent;
import com.oblera.domain.messaging.InboxAgent;
import com.oblera.domain.messaging.MessageTemplateAgent;
import com.oblera.domain.messaging.MessagingAgent;
import com.oblera.domain.messaging.MessagingAgentConfiguration;
import com.oblera.domain.messaging.MessagingException;
import com.oblera.domain.messaging.MessagingMemCacheSelectedConversation;
import com.oblera.domain.messaging.MessagingObjectLocator;
import com.oblera.domain.messaging.PartnerAgent;
import com.oblera.domain.messaging.RegisterDeviceAgent;
import com.oblera.domain.messaging.action.IntegrationProviderGenerator;
import com.oblera.domain.messaging.action.ObservableExecutor;
import com.oblera.domain.messaging.action.SchedulersTransformer;
import com.oblera.domain.messaging.action.SingleExecutor;
import com.oblera.domain.messaging.action.UpdateIntegrationProviderList;
import com.oblera.domain.messaging.actions.ConversationRequestPublisher;
import com.oblera.domain.messaging.actions.DoesConversationExist;
import com.oblera.domain.messaging.actions.GetConfiguration;
import com.oblera.domain.messaging.actions.GetPartnerFromConversationId;
import com.oblera.domain.messaging.actions.HasIntegrationsOngoing;
import com.oblera.domain.messaging.actions.LoadConversationFromDatabase;
import com.oblera.domain.messaging.actions.LoadConversationListFromDatabase;
import com.oblera.domain.messaging.actions.LoadMessageFromDatabase;
import com.oblera.domain.messaging.actions.LoadPartnerFromDatabase;
import com.oblera.domain.messaging.actions.MarkConversationAsRead;
import com.oblera.domain.messaging.actions.MarkMessageAsRead;
import com.oblera.domain.messaging.actions.UpdateAttachmentStatus;
import com.oblera.domain.messaging.actions.UpdateConversationRequest;
import com.oblera.domain.messaging.attachment.FileRepository;
import com.oblera.domain.messaging.attachment.UploadFileRepository;
import com.oblera.domain.messaging.attachment.download.DiskCacheFileDataSource;
import com.oblera.domain.messaging.attachment.download.FileApiClient;
import com.oblera.domain.messaging.attachment.download.FileDataSource;
import com.oblera.domain.messaging.attachment.download.FileManager;
import com.oblera.domain.messaging.attachment.download.SimpleFileManager;
import com.oblera.domain.messaging.attachment.upload.UploadDTOAttachmentDTOMapper;
import com.oblera.domain.messaging.base.ExecutionContext;
import com.oblera.domain.messaging.base.Function;
import com.oblera.domain.messaging.database.MessagingDatabaseOwner;
import com.oblera.domain.messaging.database.dao.message.GetNewestMessageWithServerIdDAO;
import com.oblera.domain.messaging.model.CreateConversationData;
import com.oblera.domain.messaging.model.IntegrationProvider;
import com.oblera.domain.messaging.notifications.DeviceTokenProvider;
import com.oblera.domain.messaging.repositories.mapper.UploadFileMapper;
import com.oblera.domain.messaging.repositories.repository.ConfigurationRepository;
import com.oblera.domain.messaging.repositories.repository.RegisterDeviceRepository;
import com.oblera.domain.messaging.repositories.repository.UnregisterDeviceRepository;
import com.oblera.domain.messaging.repositories.source.ConversationRequest;
import com.oblera.domain.messaging.tracking.MessagingTracker;
import com.oblera.domain.messaging.tracking.events.MessagingBaseEvent;
import com.oblera.domain.messaging.ui.actions.CancelNotification;
import com.oblera.domain.messaging.ui.actions.ConversationToolbarMenuProvider;
import com.oblera.domain.messaging.ui.actions.DefaultConversationToolbarMenuProvider;
import com.oblera.domain.messaging.ui.actions.DirectReply;
import com.oblera.domain.messaging.ui.actions.GenerateIntegrationCallbackUrl;
import com.oblera.domain.messaging.ui.actions.GenerateIntegrationWebViewUrl;
import com.oblera.domain.messaging.ui.actions.GenerateLocationAddress;
import com.oblera.domain.messaging.ui.actions.GenerateLocationMessage;
import com.oblera.domain.messaging.ui.actions.GetIconForIntegration;
import com.oblera.domain.messaging.ui.actions.GetIdleMessages;
import com.oblera.domain.messaging.ui.actions.GetIntegrationByName;
import com.oblera.domain.messaging.ui.actions.GetIntegrationContextByName;
import com.oblera.domain.messaging.ui.actions.HighlightViewDataSource;
import com.oblera.domain.messaging.ui.actions.IntegrationListenerManager;
import com.oblera.domain.messaging.ui.actions.IntegrationPerAreaProvider;
import com.oblera.domain.messaging.ui.actions.IntegrationProviderGeneratorImpl;
import com.oblera.domain.messaging.ui.actions.LatLngUtil;
import com.oblera.domain.messaging.ui.actions.ListAttachmentMapper;
import com.oblera.domain.messaging.ui.actions.LocationExtractor;
import com.oblera.domain.messaging.ui.actions.MarkNotificationAsRead;
import com.oblera.domain.messaging.ui.actions.MessageClickHandler;
import com.oblera.domain.messaging.ui.actions.MessageStatusPrinter;
import com.oblera.domain.messaging.ui.actions.MessagingLatLngUtil;
import com.oblera.domain.messaging.ui.actions.NotificationErrorIdProvider;
import com.oblera.domain.messaging.ui.actions.NotificationIdProvider;
import com.oblera.domain.messaging.ui.actions.NotificationMessageFormatter;
import com.oblera.domain.messaging.ui.actions.PermissionChecker;
import com.oblera.domain.messaging.ui.actions.RegisterToNetworkChangesReceiver;
import com.oblera.domain.messaging.ui.actions.RegisterToNotificationHandlerPool;
import com.oblera.domain.messaging.ui.actions.ValidateAttachmentStatus;
import com.oblera.domain.messaging.ui.actions.ValidateAttachments;
import com.oblera.domain.messaging.ui.attachmentprovider.AttachmentProvider;
import com.oblera.domain.messaging.ui.attachmentprovider.MessagingCameraAttachmentProvider;
import com.oblera.domain.messaging.ui.attachmentprovider.MessagingFileAttachmentProvider;
import com.oblera.domain.messaging.ui.attachmentprovider.MessagingLocationAttachmentProvider;
import com.oblera.domain.messaging.ui.base.ConversationIntentInjector;
import com.oblera.baseui.error.DefaultErrorFactory;
import com.oblera.baseui.error.ErrorFactory;
import com.oblera.domain.messaging.ui.base.renderers.RendererFactory;
import com.oblera.domain.messaging.ui.broadcast.receiver.NetworkChangeReceiver;
import com.oblera.domain.messaging.ui.broadcast.receiver.NetworkChangeReceiverKt;
import com.oblera.domain.messaging.ui.conversation.EmptyConversationHeaderProvider;
import com.oblera.domain.messaging.ui.conversation.MessageClickListener;
import com.oblera.domain.messaging.ui.conversation.MessageRendererFactory;
import com.oblera.domain.messaging.ui.conversation.MessagingConversationIntentInjector;
import com.oblera.domain.messaging.ui.conversation.renderers.ColorProviderWrapper;
import com.oblera.domain.messaging.ui.conversation.renderers.FileInMessageRenderer;
import com.oblera.domain.messaging.ui.conversation.renderers.ImageInMessageRenderer;
import com.oblera.domain.messaging.ui.conversation.renderers.TextInMessageRenderer;
import com.oblera.domain.messaging.ui.conversation.renderers.factory.FileRendererFactory;
import com.oblera.domain.messaging.ui.conversation.renderers.factory.ImageRendererFactory;
import com.oblera.domain.messaging.ui.conversation.renderers.factory.IntegrationMessagePresenterFactory;
import com.oblera.domain.messaging.ui.conversation.renderers.factory.IntegrationRendererFactory;
import com.oblera.domain.messaging.ui.conversation.renderers.factory.LocationRendererFactory;
import com.oblera.domain.messaging.ui.conversation.renderers.factory.SystemMessagePresenterFactory;
import com.oblera.domain.messaging.ui.conversation.renderers.factory.SystemRendererFactory;
import com.oblera.domain.messaging.ui.conversation.renderers.factory.TextRendererFactory;
import com.oblera.domain.messaging.ui.errors.ConversationErrorResolver;
import com.oblera.domain.messaging.ui.errors.ErrorResolver;
import com.oblera.domain.messaging.ui.errors.InboxErrorResolver;
import com.oblera.domain.messaging.ui.factory.UiElapsedTimeDisplayFactory;
import com.oblera.domain.messaging.ui.inbox.InboxRouting;
import com.oblera.domain.messaging.ui.inbox.InboxToolbarRouting;
import com.oblera.domain.messaging.ui.integration.IntegrationAreaFilter;
import com.oblera.domain.messaging.ui.integration.IntegrationClickUi;
import com.oblera.domain.messaging.ui.integration.IntegrationConfiguration;
import com.oblera.domain.messaging.ui.integration.IntegrationWebViewPresenter;
import com.oblera.domain.messaging.ui.location.GetLocationAutocompletePredictions;
import com.oblera.domain.messaging.ui.location.LocationMessageValidator;
import com.oblera.domain.messaging.ui.messagetemplate.MessageTemplateAction;
import com.oblera.domain.messaging.ui.model.IntegrationIcon;
import com.oblera.domain.messaging.ui.notification.ContentIntentProvider;
import com.oblera.domain.messaging.ui.notification.DefaultMessagingNotificationHandler;
import com.oblera.domain.messaging.ui.notification.MemCacheNotificationDataSource;
import com.oblera.domain.messaging.ui.notification.MessagingKnockerDeviceTokenProvider;
import com.oblera.domain.messaging.ui.notification.MessagingKnockerNotificationInjector;
import com.oblera.domain.messaging.ui.notification.MessagingNotificationCreator;
import com.oblera.domain.messaging.ui.notification.MessagingNotificationErrorCreator;
import com.oblera.domain.messaging.ui.notification.MessagingNotificationInjector;
import com.oblera.domain.messaging.ui.notification.MessagingNotificationResourceProvider;
import com.oblera.domain.messaging.ui.notification.NotificationCenter;
import com.oblera.domain.messaging.ui.notification.NotificationDataSource;
import com.oblera.domain.messaging.ui.notification.NotificationHandler;
import com.oblera.domain.messaging.ui.notification.NotificationHandlerPool;
import com.oblera.domain.messaging.ui.notification.NotificationIntentInjector;
import com.oblera.domain.messaging.ui.notification.NotificationProcessor;
import com.oblera.domain.messaging.ui.notification.UserNameProvider;
import com.oblera.domain.messaging.ui.notification.action.MessagingNotificationActionInjector;
import com.oblera.domain.messaging.ui.notification.action.MessagingNotificationActionInjectorBefore19;
import com.oblera.domain.messaging.ui.notification.action.NotificationActionInjector;
import com.oblera.domain.messaging.ui.notification.action.NotificationContentIntentProvider;
import com.oblera.domain.messaging.ui.notification.channel.MessagingNotificationChannelCreator;
import com.oblera.domain.messaging.ui.notification.channel.MessagingNotificationChannelCreatorBeforeAndroid26;
import com.oblera.domain.messaging.ui.notification.channel.NotificationChannelCreator;
import com.oblera.domain.messaging.ui.notification.creator.DefaultMessagingNotificationCreator;
import com.oblera.domain.messaging.ui.notification.creator.DefaultMessagingNotificationErrorCreator;
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage;
import com.oblera.domain.messaging.ui.presenters.ConversationInputActionPresenter;
import com.oblera.domain.messaging.ui.presenters.ConversationPresenter;
import com.oblera.domain.messaging.ui.presenters.ConversationReplyBarPresenter;
import com.oblera.domain.messaging.ui.presenters.CounterPresenter;
import com.oblera.domain.messaging.ui.presenters.DirectReplyPresenter;
import com.oblera.domain.messaging.ui.presenters.FooterPresenter;
import com.oblera.domain.messaging.ui.presenters.InboxItemPresenter;
import com.oblera.domain.messaging.ui.presenters.InboxItemPresenterBinder;
import com.oblera.domain.messaging.ui.presenters.InboxPresenter;
import com.oblera.domain.messaging.ui.presenters.InboxPresenterInterface;
import com.oblera.domain.messaging.ui.presenters.IntegrationActionItemPresenter;
import com.oblera.domain.messaging.ui.presenters.IntegrationItemPresenter;
import com.oblera.domain.messaging.ui.presenters.LocationPresenter;
import com.oblera.domain.messaging.ui.presenters.MessagePresenterBinder;
import com.oblera.domain.messaging.ui.presenters.MessagePresenterFactory;
import com.oblera.domain.messaging.ui.presenters.MessageSeenPresenterBinder;
import com.oblera.domain.messaging.ui.presenters.MessageTemplateItemPresenter;
import com.oblera.domain.messaging.ui.presenters.ReplyBarPresenter;
import com.oblera.domain.messaging.ui.utils.BitmapExtractor;
import com.oblera.domain.messaging.ui.utils.BitmapExtractorKt;
import com.oblera.domain.messaging.ui.utils.CacheDownloadPriorityManager;
import com.oblera.domain.messaging.ui.utils.ConversationHeaderProvider;
import com.oblera.domain.messaging.ui.utils.DefaultMessagingActivityClassProvider;
import com.oblera.domain.messaging.ui.utils.DefaultMessagingIntegrationActionClickedProvider;
import com.oblera.domain.messaging.ui.utils.DefaultMessagingIntegrationClickedProvider;
import com.oblera.domain.messaging.ui.utils.DefaultMessagingIntegrationMessageClickedProvider;
import com.oblera.domain.messaging.ui.utils.DefaultMessagingSystemMessageLinkAuthorizerProvider;
import com.oblera.domain.messaging.ui.utils.DefaultMessagingSystemMessageLinkProvider;
import com.oblera.domain.messaging.ui.utils.DownloadPriorityManager;
import com.oblera.domain.messaging.ui.utils.IsNetworkAvailable;
import com.oblera.domain.messaging.ui.utils.MessagingActivityClassProvider;
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider;
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationActionClickedProvider;
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationClickedProvider;
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationMessageClickedProvider;
import com.oblera.domain.messaging.ui.utils.MessagingSystemMessageLinkAuthorizerProvider;
import com.oblera.domain.messaging.ui.utils.MessagingSystemMessageLinkProvider;
import com.oblera.domain.messaging.ui.utils.UriProviderWrapper;
import com.oblera.domain.messaging.ui.utils.UrlValidator;
import com.oblera.domain.messaging.ui.utils.views.highlight.HighlightViewManager;
import com.oblera.domain.messaging.ui.workers.InitializeConversationListMessages;
import com.oblera.domain.messaging.usecases.BulkRequestIdGenerator;
import com.oblera.domain.messaging.usecases.BulkSelection;
import com.oblera.domain.messaging.usecases.CheckCacheConversations;
import com.oblera.domain.messaging.usecases.ConnectToRtm;
import com.oblera.domain.messaging.usecases.ConversationRequestFromConversationModel;
import com.oblera.domain.messaging.usecases.CountUnreadMessages;
import com.oblera.domain.messaging.usecases.DeleteConversation;
import com.oblera.domain.messaging.usecases.DeleteConversationList;
import com.oblera.domain.messaging.usecases.DeleteEmptyConversationsFromDatabase;
import com.oblera.domain.messaging.usecases.DeleteMessage;
import com.oblera.domain.messaging.usecases.DownloadFile;
import com.oblera.domain.messaging.usecases.GetLocationAddress;
import com.oblera.domain.messaging.usecases.GetMessageTemplateList;
import com.oblera.domain.messaging.usecases.GetMessages;
import com.oblera.domain.messaging.usecases.GetMoreConversationList;
import com.oblera.domain.messaging.usecases.GetNewConversationList;
import com.oblera.domain.messaging.usecases.GetNewMessages;
import com.oblera.domain.messaging.usecases.GetPreviousMessages;
import com.oblera.domain.messaging.usecases.HasToShowHighlight;
import com.oblera.domain.messaging.usecases.InitialiseConversationList;
import com.oblera.domain.messaging.usecases.InitializeMessaging;
import com.oblera.domain.messaging.usecases.IntegrationProviderList;
import com.oblera.domain.messaging.usecases.Logout;
import com.oblera.domain.messaging.usecases.PersistHighlightWhenClosed;
import com.oblera.domain.messaging.usecases.RemoteInitialize;
import com.oblera.domain.messaging.usecases.RemoteLogout;
import com.oblera.domain.messaging.usecases.RemoveMessageTemplateList;
import com.oblera.domain.messaging.usecases.SendMessage;
import com.oblera.domain.messaging.utils.IdlingResourcesManager;
import com.oblera.domain.messaging.utils.MessagingElapsedTimeDisplay;
import com.oblera.domain.messaging.utils.MessagingExtensionsKt;
import com.oblera.domain.messaging.utils.MessagingTemporaryFileProvider;
import com.oblera.domain.messaging.utils.TemporaryFileProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public abstract class MessagingUIObjectLocator extends MessagingObjectLocator {
    /**
     * One in-memory store per locator. provideNotificationDataSource hands out this instance, so
     * the notification creator, CancelNotification, DirectReply, MarkNotificationAsRead, the
     * default notification handler and DirectReplyPresenter all read and write the same store
     * rather than separate copies.
     */
    protected final NotificationDataSource notificationDataSource = new MemCacheNotificationDataSource();
    /**
     * Shared through provideNotificationIdProvider with the notification creator,
     * CancelNotification and NotificationErrorIdProvider, so ids handed out in one place and
     * cancelled in another come from one object.
     */
    protected final NotificationIdProvider notificationIdProvider = new NotificationIdProvider();
    /**
     * Field initialisers run after the superclass constructor, so provideUpdateConversationDAO can
     * rely on superclass state here. The one instance goes to the inbox presenter, each inbox item
     * presenter and DeleteConversationList, and closeSession deactivates it.
     */
    private final BulkSelection bulkSelection = new BulkSelection(provideUpdateConversationDAO());
    /**
     * Static, so it is shared by all locator instances in the process. provideCountUnreadMessages
     * creates it on first use. closeSession calls clear on it but never resets the reference, so
     * later sessions keep using the same object.
     */
    @Nullable private static CountUnreadMessages memCountUnreadMessages;
    /**
     * Static and lazily created by provideNotificationHandlerPool, so the inbox, counter,
     * conversation and direct-reply presenters and NotificationCenter all see one pool.
     * closeSession empties it but keeps the object.
     */
    @Nullable private static NotificationHandlerPool notificationHandlerPool;
    /**
     * Static and final, created when the class loads and returned by the
     * provideMemCacheSelectedConversation override. Every locator, and every inbox item presenter
     * built by one, therefore shares a single selection cache, which closeSession clears.
     */
    private static final MessagingMemCacheSelectedConversation MEM_CACHE_SELECTED_CONVERSATION = new MemCacheSelectedConversation();
    /**
     * Collects only the subscriptions of the SingleExecutor built in provideInitializeMessaging.
     * closeSession calls clear, which in RxJava disposes what it holds but leaves the container
     * usable for the next session.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Built once in the constructor and returned by provideCameraAttachmentProvider. The
     * attachment lists and ListAttachmentMapper instances made later therefore all reference this
     * same camera provider, unlike the file provider, which is rebuilt on each call.
     */
    private final MessagingCameraAttachmentProvider cameraAttachmentProvider;
    /**
     * Lazily filled by provideHighlightViewDataSource and then kept for the life of this locator.
     * The reply bar and integration item presenters therefore share its state.
     */
    @Nullable private HighlightViewDataSource highlightViewDataSource;
    /**
     * The header provider, listener manager, request publisher and network check below are created
     * once per locator in the constructor. Their provide methods return these fields, so every
     * consumer built by one locator holds the same objects.
     */
    private final ConversationHeaderProvider conversationHeaderProvider;
    private final IntegrationListenerManager integrationListenerManager;
    /**
     * Given to the conversation, web view, integration item, template, input action and reply bar
     * presenters, and to both message presenter factories. Replacing this with a per-call instance
     * would give each of them a separate publisher.
     */
    private final ConversationRequestPublisher conversationRequestPublisher;
    private final IsNetworkAvailable isNetworkAvailable;
    /**
     * Not final, but assigned only in the constructors, and provideGson returns the same instance
     * on each call.
     */
    private Gson gson;

    /**
     * Both constructors do identical set-up and must be kept in step. The camera provider calls
     * overridable methods while the object is still being built. provideTemporaryFileProvider
     * reaches the abstract provideDirectory and provideFilePrefix, so a subclass's overrides run
     * before its own constructor body and its own fields are still unset at that point.
     */
    public MessagingUIObjectLocator(final Context context, final MessagingAgentConfiguration configuration) {
        super(context, configuration);
        cameraAttachmentProvider = new MessagingCameraAttachmentProvider(provideUriProvider(),
                provideAuthority(),
                provideTemporaryFileProvider(),
                provideFileCameraExtension(),
                provideGenerateMessage(),
                PermissionChecker.create());
        conversationHeaderProvider = new EmptyConversationHeaderProvider();
        integrationListenerManager = IntegrationListenerManager.create();
        conversationRequestPublisher = new ConversationRequestPublisher();
        isNetworkAvailable = new IsNetworkAvailable();
        gson = new Gson();
    }

    /**
     * Returns the one Gson created in the constructor instead of making a new one per caller.
     */
    public Gson provideGson() {
        return gson;
    }

    /**
     * Same as the two-argument constructor, but it passes an explicit database owner to the
     * superclass. Any change to field set-up has to be repeated in both constructors.
     */
    public MessagingUIObjectLocator(final Context context, final MessagingAgentConfiguration configuration, MessagingDatabaseOwner messagingDatabaseOwner) {
        super(context, configuration, messagingDatabaseOwner);
        cameraAttachmentProvider = new MessagingCameraAttachmentProvider(provideUriProvider(),
                provideAuthority(),
                provideTemporaryFileProvider(),
                provideFileCameraExtension(),
                provideGenerateMessage(),
                PermissionChecker.create());
        conversationHeaderProvider = new EmptyConversationHeaderProvider();
        integrationListenerManager = IntegrationListenerManager.create();
        conversationRequestPublisher = new ConversationRequestPublisher();
        isNetworkAvailable = new IsNetworkAvailable();
        gson = new Gson();
    }

    public InitializeConversationListMessages provideInitializeConversationListMessages() {
        return new InitializeConversationListMessages();
    }

    /**
     * Builds a fresh creator on each call. It gets the shared notification store and id provider,
     * and new instances of the other collaborators. provideNotificationResourceProvider is called
     * separately here, in the channel creator and in the action injector, so each part holds its
     * own resource provider built by the same builder.
     */
    public MessagingNotificationCreator provideNotificationCreator(final Context context) {
        return new DefaultMessagingNotificationCreator(context,
                provideNotificationResourceProvider(context),
                provideNotificationDataSource(),
                provideNotificationIdProvider(),
                provideNotificationMessageFormatter(context),
                provideUserNameProvider(),
                provideNotificationChannelCreator(context),
                provideNotificationActionInjector(context),
                provideColorProviderWrapper(),
                provideTimeProvider(),
                provideContentIntentProvider(context));
    }

    /**
     * Combines the activity class provider, a notification intent injector chosen by Knocker
     * presence, and the context. The notification creator and the error creator each build their
     * own copy through this method.
     */
    public ContentIntentProvider provideContentIntentProvider(final Context context){
        return new NotificationContentIntentProvider(provideActivityClassProvider(),
                provideNotificationIntentInjector(context),
                context);
    }

    public ColorProviderWrapper provideColorProviderWrapper(){
        return ColorProviderWrapper.create();
    }

    /**
     * Chooses by runtime API level. At 19 or above it builds the full injector with the activity
     * class, resources and time provider. Below 19 it uses a variant that takes no dependencies.
     * For example, a device reporting SDK_INT 18 gets MessagingNotificationActionInjectorBefore19.
     */
    protected NotificationActionInjector provideNotificationActionInjector(final Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            return new MessagingNotificationActionInjector(context,
                    provideActivityClassProvider(),
                    provideNotificationResourceProvider(context),
                    provideTimeProvider());
        }
        return new MessagingNotificationActionInjectorBefore19();
    }


    /**
     * classChecker tests by fully qualified class name whether the Knocker library is on the
     * classpath. Both branches receive the same three arguments and differ only in the injector
     * type returned. The same test also decides provideDeviceTokenProvider.
     */
    public NotificationIntentInjector provideNotificationIntentInjector(final Context context) {
        final ConversationIntentInjector conversationIntentInjector = provideConversationIntentInjector();
        return classChecker.isPresent("com.oblera.knocker.android.Knocker") ?
                new MessagingKnockerNotificationInjector(conversationIntentInjector, context, provideActivityClassProvider()) :
                new MessagingNotificationInjector(conversationIntentInjector, context, provideActivityClassProvider());
    }

    /**
     * At API level 26 and above it builds a creator that needs resources and the context. Below 26
     * it returns a variant that takes no arguments.
     */
    public NotificationChannelCreator provideNotificationChannelCreator(final Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            return new MessagingNotificationChannelCreator(provideNotificationResourceProvider(context),
                    context);
        }
        return new MessagingNotificationChannelCreatorBeforeAndroid26();
    }

    public NotificationDataSource provideNotificationDataSource() {
        return notificationDataSource;
    }

    /**
     * Combines the shared notification store and id provider with a newly built
     * NotificationErrorIdProvider. That error provider is itself built on the same shared id
     * provider, so regular and error ids come from one source.
     */
    public CancelNotification provideCancelNotification(final Context context) {
        return new CancelNotification(provideNotificationDataSource(), provideNotificationIdProvider(), provideNotificationErrorIdProvider(context));
    }

    public NotificationIdProvider provideNotificationIdProvider() {
        return notificationIdProvider;
    }

    /**
     * Looks the tracker class up by name through classChecker and casts the result unchecked to a
     * tracker of any MessagingBaseEvent subtype. The method is declared Nullable, so callers must
     * handle a null tracker.
     */
    @Nullable
    public MessagingTracker<? extends MessagingBaseEvent> provideMessagingEventTracker() {
        return (MessagingTracker<? extends MessagingBaseEvent>)classChecker.getClassIfPresent("com.oblera.domain.messaging.tracking.SPTMessagingEventTracker");
    }

    /**
     * DirectReply sends through a new SendMessage chain and uses the shared notification store.
     */
    public DirectReply provideDirectReply() {
        return new DirectReply(provideSendMessage(), provideNotificationDataSource());
    }

    public NotificationMessageFormatter provideNotificationMessageFormatter(Context context) {
        return new NotificationMessageFormatter(context, provideUserNameProvider());
    }

    /**
     * Wraps a new GenerateLocationMessage. provideDefaultAttachmentProviders checks this result
     * for null, so an override returning null simply leaves location out of the default attachment
     * list.
     */
    public AttachmentProvider provideLocationProvider() {
        return new MessagingLocationAttachmentProvider(provideGenerateLocationDisplayMessage());
    }

    /**
     * Combines a location extractor, a conversation-and-partner generator, the message insert DAO
     * and the timestamp id generator, all obtained from this locator or its superclass.
     */
    public GenerateLocationMessage provideGenerateLocationDisplayMessage() {
        return new GenerateLocationMessage(provideLocationExtractor(),
                provideConversationAndPartnerGenerator(),
                provideInsertMessageDAO(),
                provideGenerateNewMessageTimestampId());
    }

    public IsNetworkAvailable provideIsNetworkAvailable() {
        return isNetworkAvailable;
    }

    /**
     * Each receiver built here gets the locator's single IsNetworkAvailable, so network changes it
     * observes go to the same object the presenters query.
     */
    public NetworkChangeReceiver provideNetworkChangeReceiver() {
        return new NetworkChangeReceiver(provideIsNetworkAvailable());
    }

    /**
     * Pairs a fresh receiver with the intent filter supplied by NetworkChangeReceiverKt. Calling
     * this twice gives two distinct receivers, both bound to the shared network check.
     */
    public RegisterToNetworkChangesReceiver provideRegisterToNetworkChanges() {
        return new RegisterToNetworkChangesReceiver(provideNetworkChangeReceiver(),
                NetworkChangeReceiverKt.provideIntentFilter());
    }


    public LocationExtractor provideLocationExtractor() {
        return new LocationExtractor();
    }

    public LatLngUtil provideLatLngUtil() {
        return new MessagingLatLngUtil();
    }

    /**
     * Overrides the superclass so that all locators return the static selection cache.
     */
    @Override
    public MessagingMemCacheSelectedConversation provideMemCacheSelectedConversation() {
        return MEM_CACHE_SELECTED_CONVERSATION;
    }

    /**
     * Each call builds a new error creator. Its error id provider and content intent provider are
     * also new, but they wrap the shared id provider.
     */
    public MessagingNotificationErrorCreator provideMessagingNotificationErrorCreator(final Context context){
        return new DefaultMessagingNotificationErrorCreator(provideNotificationResourceProvider(context),
                context,
                provideNotificationErrorIdProvider(context),
                provideColorProviderWrapper(),
                provideTimeProvider(),
                provideContentIntentProvider(context));
    }

    /**
     * Built on the shared NotificationIdProvider, with resources and the context, so error ids are
     * assigned by the same id source as regular notifications.
     */
    public NotificationErrorIdProvider provideNotificationErrorIdProvider(final Context context){
        return new NotificationErrorIdProvider(provideNotificationResourceProvider(context), context,
                provideNotificationIdProvider());
    }

    /**
     * A new MessagingAgent on each call. Use cases such as GetMessages, MarkMessageAsRead,
     * DeleteConversation and SendMessage therefore each hold their own agent built over the same
     * superclass repositories and DAOs.
     */
    public MessagingAgent provideMessagingAgent() {
        return new MessagingAgent(provideGetConversationDAO(),
                provideInboxRepository(),
                provideMessagesRepository(),
                provideAuthenticatedAgent(),
                provideConversationRequestExtractor(),
                provideGetMessageDAO());
    }

    /**
     * Combines template and conversation agents, the newest-server-message DAO, the template
     * language (null by default), the active-template flag and the tracker manager.
     */
    public GetMessageTemplateList provideGetMessageTemplateList() {
        return new GetMessageTemplateList(provideMessageTemplateAgent(),
                provideConversationAgent(),
                provideGetNewestMessageWithServerIdDAO(),
                provideMessageTemplateLanguage(),
                provideIsActiveMessageTemplate(),
                provideTrackerManager());
    }

    /**
     * Named for hiding, but it builds RemoveMessageTemplateList from the conversation update DAO
     * and the same active-template flag used by GetMessageTemplateList.
     */
    public RemoveMessageTemplateList provideHideMessageTemplateList() {
        return new RemoveMessageTemplateList(provideUpdateConversationDAO(),
                provideIsActiveMessageTemplate());
    }

    /**
     * Reads the flag from the agent configuration on each call. The input action presenter and
     * both template use cases receive whatever value the configuration holds at the moment they
     * are built.
     */
    public Boolean provideIsActiveMessageTemplate() {
        return provideMessagingAgentConfiguration().getActiveMessageTemplate();
    }

    /**
     * Returns null by default. getAttachmentProviders skips null, so gallery attachments appear
     * only when a subclass overrides this.
     */
    @Nullable public AttachmentProvider provideGalleryAttachmentProvider(){
        return null;
    }

    /**
     * Root folder for the file manager and the temporary file provider. It is already invoked from
     * the constructor through provideTemporaryFileProvider, so an implementation must not depend
     * on subclass fields.
     */
    protected abstract File provideDirectory();

    /**
     * Wraps the template repository with the authenticated agent. GetMessageTemplateList builds a
     * new one on each call.
     */
    public MessageTemplateAgent provideMessageTemplateAgent() {
        return new MessageTemplateAgent(provideMessageTemplateRepository(), provideAuthenticatedAgent());
    }

    /**
     * Null unless a subclass overrides it. The value is passed unchanged to
     * GetMessageTemplateList.
     */
    @Nullable public String provideMessageTemplateLanguage(){
        return null;
    }

    /**
     * The memory-cache source is listed before the API source. The duration is 20 × 60 × 1000 =
     * 1,200,000 ms, passed with the time provider to ConfigurationRepository. Each call builds a
     * new repository.
     */
    public ConfigurationRepository provideConfigurationRepository() {
        long twentyMinutes = TimeUnit.MINUTES.toMillis(20);

        return new ConfigurationRepository(Arrays.asList(
                provideMemCacheConfigurationDataSource(),
                provideApiConfigurationDataSource()), provideRepositoryPattern(), twentyMinutes, provideTimeProvider());
    }

    /**
     * Each GetConfiguration gets its own ConfigurationAgent, and with it a new
     * ConfigurationRepository from provideConfigurationRepository.
     */
    public GetConfiguration provideGetConfiguration() {
        return new GetConfiguration(provideConfigurationAgent());
    }

    /**
     * Each inbox presenter gets its own CompositeDisposable and IO-to-main execution context. It
     * shares the static unread counter and handler pool (through the registration wrapper) and the
     * per-locator bulk selection and network check with other consumers.
     */
    @NonNull
    public InboxPresenter provideInboxPresenter(InboxPresenter.Ui ui) {
        return new InboxPresenter(ui,
                provideBlockingUseCase(),
                provideCountUnreadMessages(),
                provideRegisterNotificationHandlerPool(),
                provideInboxErrorResolver(),
                provideDeleteConversation(),
                provideDeleteBulkConversations(),
                provideRegisterToRtmEvents(),
                provideInitialiseConversationsList(),
                provideGetNewConversations(),
                provideGetMoreConversations(),
                provideCheckCacheConversations(),
                provideRtmMessageBus(),
                provideTrackerManager(),
                provideLoadConversationsListFromDatabase(),
                provideLoadPartnerFromDatabase(),
                provideBulkSelection(),
                provideIsNetworkAvailable(),
                provideConversationRequestFromConversationModel(),
                provideDeleteEmptyConversationsFromDatabase(),
                provideBulkRequestIdGenerator(),
                new CompositeDisposable(),
                ExecutionContext.Companion.createIoMainThread());
    }

    /**
     * Runs on an IO ObservableExecutor. It uses the conversation list loader to find
     * conversations, the delete DAO to remove them, and the request mapper to turn each
     * conversation model into a request.
     */
    public DeleteEmptyConversationsFromDatabase provideDeleteEmptyConversationsFromDatabase(){
        return new DeleteEmptyConversationsFromDatabase(ObservableExecutor.Companion.createIO(),
                provideLoadConversationsListFromDatabase(),
                provideDeleteConversationDAO(),
                provideConversationRequestFromConversationModel());
    }

    /**
     * Maps a conversation model to a ConversationRequest using a partner loader from the database.
     */
    public ConversationRequestFromConversationModel provideConversationRequestFromConversationModel(){
        return new ConversationRequestFromConversationModel(provideLoadPartnerFromDatabase());
    }

    /**
     * Returns the field rather than a new object, so selection made in an inbox item presenter is
     * visible to the inbox presenter and to the bulk delete use case.
     */
    public BulkSelection provideBulkSelection() {
        return bulkSelection;
    }

    public BulkRequestIdGenerator provideBulkRequestIdGenerator(){
        return new BulkRequestIdGenerator();
    }

    public CheckCacheConversations provideCheckCacheConversations() {
        return new CheckCacheConversations(provideInboxAgent());
    }

    /**
     * CheckCacheConversations, LoadConversationListFromDatabase, InitialiseConversationList and
     * GetNewConversationList each wrap a separate new InboxAgent.
     */
    public LoadConversationListFromDatabase provideLoadConversationsListFromDatabase() {
        return new LoadConversationListFromDatabase(provideInboxAgent());
    }

    public InitialiseConversationList provideInitialiseConversationsList() {
        return new InitialiseConversationList(provideInboxAgent());
    }

    public GetNewConversationList provideGetNewConversations() {
        return new GetNewConversationList(provideInboxAgent());
    }

    /**
     * Unlike the other list use cases, this one also receives the conversation update DAO
     * alongside the InboxAgent.
     */
    public GetMoreConversationList provideGetMoreConversations() {
        return new GetMoreConversationList(provideInboxAgent(), provideUpdateConversationDAO());
    }

    /**
     * Lazily creates the static pool on first call. Later calls, from this or any other locator,
     * return the same object until the process ends, because closeSession only empties it.
     */
    protected NotificationHandlerPool provideNotificationHandlerPool() {
        if (notificationHandlerPool == null) {
            notificationHandlerPool = new NotificationHandlerPool();
        }
        //noinspection ConstantConditions
        return notificationHandlerPool;
    }

    public MarkConversationAsRead provideMarkConversationAsRead() {
        return new MarkConversationAsRead(provideMessagingAgent());
    }

    public DoesConversationExist provideConversationExist() {
        return new DoesConversationExist(provideConversationAgent());
    }

    /**
     * GetMessages combines a new MessagingAgent with UpdateConversationRequest, which itself wraps
     * fresh conversation and partner agents.
     */
    public GetMessages provideGetMessages() {
        return new GetMessages(provideMessagingAgent(), provideUpdateConversationRequest());
    }

    /**
     * Combines a new ConversationAgent and PartnerAgent.
     */
    public UpdateConversationRequest provideUpdateConversationRequest() {
        return new UpdateConversationRequest(provideConversationAgent(),
                providePartnerAgent());
    }

    /**
     * Returns the default toolbar menu provider. Subclasses can override this to change the
     * conversation toolbar, since ConversationPresenter receives it through this method.
     */
    public ConversationToolbarMenuProvider provideConversationToolbarMenuProvider() {
        return new DefaultConversationToolbarMenuProvider();
    }

    /**
     * The request comes from data.toConversationRequest(), and the subject comes from data. The
     * data object itself is also passed on. The presenter receives the shared handler pool, static
     * unread counter and per-locator publisher, and a new instance of nearly every use case.
     */
    public ConversationPresenter provideConversationPresenter(final CreateConversationData data, boolean active,
                                                              final String sourceAppName, ConversationPresenter.Ui ui) {
        return new ConversationPresenter(ui,
                data.toConversationRequest(),
                provideItemInfoInterface(),
                provideGetMessages(),
                provideGetNewMessages(),
                provideSendIdleMessages(),
                provideIsNetworkAvailable(),
                provideBlockingUseCase(),
                provideDeleteConversation(),
                provideCountUnreadMessages(),
                provideNotificationHandlerPool(),
                data.getSubject(),
                provideSendEvent(),
                provideFileOpener(),
                data,
                provideConversationHeaderProvider(),
                provideGenerateMessage(),
                provideAttachmentProviders(),
                provideValidateAttachments(),
                sourceAppName,
                provideConversationContentErrorResolver(),
                provideTimeProvider(),
                provideMarkMessageAsRead(),
                provideMarkConversationAsRead(),
                provideGetMessageInDatabase(),
                provideLoadConversationFromDatabase(),
                provideLoadPartnerFromDatabase(),
                provideUpdateConversationRequest(),
                provideRegisterToRtmEvents(),
                provideHasIntegrationOnGoing(),
                provideRtmMessageBus(),
                provideTrackerManager(),
                provideConversationRequestPublisher(),
                provideConversationToolbarMenuProvider(),
                IdlingResourcesManager.INSTANCE.getRealTimeConversation(),
                provideUpdateAttachmentStatus(),
                provideCheckCacheConversations(),
                active,
                provideGetMessageTemplateList(),
                provideHideMessageTemplateList(),
                ExecutionContext.Companion.createIoMainThread());
    }

    /**
     * Same wiring as the CreateConversationData overload, except that the caller's request is used
     * directly and null is passed for both the subject and the creation data.
     */
    public ConversationPresenter provideConversationPresenter(final ConversationRequest conversationRequest,
                                                              boolean active, final String sourceAppName,
                                                              ConversationPresenter.Ui ui) {
        return new ConversationPresenter(ui,
                conversationRequest,
                provideItemInfoInterface(),
                provideGetMessages(),
                provideGetNewMessages(),
                provideSendIdleMessages(),
                provideIsNetworkAvailable(),
                provideBlockingUseCase(),
                provideDeleteConversation(),
                provideCountUnreadMessages(),
                provideNotificationHandlerPool(),
                null,
                provideSendEvent(),
                provideFileOpener(),
                null,
                provideConversationHeaderProvider(),
                provideGenerateMessage(),
                provideAttachmentProviders(),
                provideValidateAttachments(),
                sourceAppName,
                provideConversationContentErrorResolver(),
                provideTimeProvider(),
                provideMarkMessageAsRead(),
                provideMarkConversationAsRead(),
                provideGetMessageInDatabase(),
                provideLoadConversationFromDatabase(),
                provideLoadPartnerFromDatabase(),
                provideUpdateConversationRequest(),
                provideRegisterToRtmEvents(),
                provideHasIntegrationOnGoing(),
                provideRtmMessageBus(),
                provideTrackerManager(),
                provideConversationRequestPublisher(),
                provideConversationToolbarMenuProvider(),
                IdlingResourcesManager.INSTANCE.getRealTimeConversation(),
                provideUpdateAttachmentStatus(),
                provideCheckCacheConversations(),
                active,
                provideGetMessageTemplateList(),
                provideHideMessageTemplateList(),
                ExecutionContext.Companion.createIoMainThread());
    }

    /**
     * Only the item id and item type are copied from conversationRequest into a new
     * CreateConversationData, together with the title and copy URL. The presenter's request is
     * then rebuilt by toConversationRequest in the first overload.
     */
    public ConversationPresenter provideConversationPresenter(final ConversationRequest conversationRequest,
                                                              final String itemTitle,
                                                              boolean active,
                                                              final String copyUrl,
                                                              final String sourceAppName,
                                                              ConversationPresenter.Ui ui) {
        return provideConversationPresenter(new CreateConversationData(conversationRequest.getItemId(),
                conversationRequest.getItemType(),
                itemTitle,
                copyUrl),
                active,
                sourceAppName,
                ui);
    }

    /**
     * Named for sending idle messages, but it returns GetIdleMessages, built from a new
     * MessagingAgent and the message DAO.
     */
    public GetIdleMessages provideSendIdleMessages() {
        return new GetIdleMessages(provideMessagingAgent(), provideGetMessageDAO());
    }

    private HasIntegrationsOngoing provideHasIntegrationOnGoing() {
        return new HasIntegrationsOngoing(provideConversationAgent());
    }

    private LoadPartnerFromDatabase provideLoadPartnerFromDatabase() {
        return new LoadPartnerFromDatabase(providePartnerAgent());
    }

    /**
     * The caller supplies the coroutine scope, so the scope's owner decides when work started by
     * GetPreviousMessages is cancelled.
     */
    @NonNull
    public GetPreviousMessages providePreviousMessages(CoroutineScope coroutineScope) {
        return new GetPreviousMessages(provideConversationAgent(),
                provideMessagingAgent(),
                ExecutionContext.Companion.createIoMainThread(),
                coroutineScope);
    }

    @NonNull
    private GetNewMessages provideGetNewMessages() {
        return new GetNewMessages(provideMessagingAgent(),
                provideConversationAgent(),
                provideGetNewestMessageWithServerIdDAO());
    }

    /**
     * Queries through the superclass's atomic database handler and uses the conversation request
     * extractor. Both the template list and GetNewMessages build their own instance here.
     */
    public GetNewestMessageWithServerIdDAO provideGetNewestMessageWithServerIdDAO() {
        return new GetNewestMessageWithServerIdDAO(provideAtomicDatabaseHandler(),
                provideConversationRequestExtractor());
    }

    /**
     * Combines address lookup through the location agent with GenerateLocationAddress, and gives
     * the presenter its own disposables and IO-to-main context.
     */
    public LocationPresenter provideLocationPresenter(LocationPresenter.Ui ui) {
        return new LocationPresenter(provideLocationAddress(),
                provideGenerateLocationAddress(),
                ui,
                ExecutionContext.Companion.createIoMainThread(),
                new CompositeDisposable());
    }

    public GenerateLocationAddress provideGenerateLocationAddress() {
        return new GenerateLocationAddress();
    }

    /**
     * The request authorizer comes from the MessagingUI singleton at call time, not from this
     * locator. The conversation id and integration name and title are passed straight through.
     */
    public IntegrationWebViewPresenter provideIntegrationWebViewPresenter(final IntegrationWebViewPresenter.Ui webView,
                                                                          final String conversationID,
                                                                          final String integrationName,
                                                                          final String integrationTitle) {
        return new IntegrationWebViewPresenter(provideGenerateIntegrationWebViewUrl(),
                MessagingUI.INSTANCE.getIntegrationsRequestAuthorizer(),
                provideTrackerManager(),
                webView,
                conversationID,
                integrationName,
                integrationTitle,
                provideConversationRequestPublisher(),
                ExecutionContext.Companion.createIoMainThread(),
                new CompositeDisposable());
    }

    /**
     * Shares the lazily built highlight data source and the request publisher. It also reads the
     * click-enable delay and icon URL extension from configuration when it is built.
     */
    public IntegrationItemPresenter provideIntegrationItemPresenter(IntegrationItemPresenter.Ui viewLifecycle,
                                                                    final IntegrationItemPresenter.IntegrationHighlight integrationHighlight,
                                                                    IntegrationClickUi integrationClickUi,
                                                                    int totalActionsCount) {
        return new IntegrationItemPresenter(provideIsNetworkAvailable(),
                provideGetIntegrationActionByName(),
                provideGetIntegrationFlow(),
                viewLifecycle,
                provideHighlightViewDataSource(),
                integrationHighlight,
                integrationClickUi,
                provideTrackerManager(),
                provideGenerateIntegrationCallbackUrl(),
                provideIntegrationIconUrlExtension(),
                provideLoadConversationFromDatabase(),
                provideUpdateConversationRequest(),
                provideLoadPartnerFromDatabase(),
                provideConversationRequestPublisher(),
                totalActionsCount,
                provideTimeToWaitBeforeEnableClickingInMilliseconds(),
                provideTimeProvider(),
                provideMessagingIntegrationClickedProvider(),
                ExecutionContext.Companion.createIoMainThread(),
                new CompositeDisposable());
    }

    /**
     * Gets a new IntegrationProviderList, the click delay and a fresh action-clicked provider,
     * with its own disposables.
     */
    public IntegrationActionItemPresenter provideIntegrationItemActionPresenter(IntegrationActionItemPresenter.Ui integrationView,
                                                                                IntegrationClickUi integrationClickUi) {
        return new IntegrationActionItemPresenter(integrationView,
                ExecutionContext.Companion.createIoMainThread(),
                new CompositeDisposable(),
                provideIntegrationProviderList(),
                provideTrackerManager(),
                integrationClickUi,
                provideTimeToWaitBeforeEnableClickingInMilliseconds(),
                provideTimeProvider(),
                provideMessagingIntegrationActionClickedProvider());
    }

    /**
     * Each template item gets the caller's template action, the click delay, the time provider and
     * the shared request publisher.
     */
    public MessageTemplateItemPresenter provideMessageTemplateItemPresenter(MessageTemplateItemPresenter.Ui ui,
                                                                            MessageTemplateAction messageTemplate) {
        return new MessageTemplateItemPresenter(ui,
                ExecutionContext.Companion.createIoMainThread(),
                new CompositeDisposable(),
                messageTemplate,
                provideTimeToWaitBeforeEnableClickingInMilliseconds(),
                provideTimeProvider(),
                provideConversationRequestPublisher(),
                provideTrackerManager());
    }

    /**
     * The input action presenter and the reply bar presenter each get their own
     * IntegrationPerAreaProvider. Only the input action presenter also receives the
     * active-template flag and the network check.
     */
    public ConversationInputActionPresenter provideConversationInputActionPresenter(ConversationInputActionPresenter.Ui ui) {
        return new ConversationInputActionPresenter(ui,
                ExecutionContext.Companion.createIoMainThread(),
                new CompositeDisposable(),
                provideCreateIntegrationProviderList(),
                provideConversationRequestPublisher(),
                provideLoadConversationFromDatabase(),
                provideLoadPartnerFromDatabase(),
                provideIsNetworkAvailable(),
                provideIsActiveMessageTemplate());
    }

    public ConversationReplyBarPresenter provideConversationReplyBarPresenter(ConversationReplyBarPresenter.Ui ui) {
        return new ConversationReplyBarPresenter(ui,
                ExecutionContext.Companion.createIoMainThread(),
                new CompositeDisposable(),
                provideCreateIntegrationProviderList(),
                provideConversationRequestPublisher());
    }

    /**
     * Read from the messaging configuration on each call. The integration item, integration action
     * and message template presenters use it together with the time provider to delay clicks.
     */
    public Long provideTimeToWaitBeforeEnableClickingInMilliseconds() {
        return provideMessagingConfiguration().getTimeToWaitBeforeEnableClickingInMilliseconds();
    }

    /**
     * Combines conversation loading, the integration provider list and an area filter. The filter
     * wraps the IntegrationConfiguration singleton.
     */
    public IntegrationPerAreaProvider provideCreateIntegrationProviderList() {
        return new IntegrationPerAreaProvider(provideLoadConversationFromDatabase(),
                provideIntegrationProviderList(),
                provideIntegrationAreaFilter());
    }

    public IntegrationAreaFilter provideIntegrationAreaFilter() {
        return new IntegrationAreaFilter(provideIntegrationConfiguration());
    }

    public IntegrationConfiguration provideIntegrationConfiguration() {
        return IntegrationConfiguration.INSTANCE;
    }

    /**
     * Builds the same kind of object with the same arguments as
     * provideIntegrationProviderListGenerator. Only the latter is passed to ConfigurationAgent.
     */
    public UpdateIntegrationProviderList provideUpdateIntegrationProviderList() {
        return new UpdateIntegrationProviderList(provideIntegrationProviders(), provideIntegrationProviderGenerator());
    }

    /**
     * Private and rebuilt on each call. ValidateAttachments, GetConfiguration and
     * IntegrationProviderList therefore each hold a separate agent over a separate
     * ConfigurationRepository.
     */
    private ConfigurationAgent provideConfigurationAgent() {
        return new ConfigurationAgent(provideConfigurationRepository(),
                provideAuthenticatedAgent(),
                provideConfigurationSubscriptionPool(),
                provideIntegrationProviderListGenerator());
    }

    /**
     * Builds a new mutable list in camera, file, gallery order and skips any provider that is
     * null. With the defaults (camera field set, file rebuilt, gallery null) it returns two
     * entries.
     */
    private List<AttachmentProvider> getAttachmentProviders() {
        List<AttachmentProvider> attachmentProviders = new ArrayList<>();
        AttachmentProvider cameraAttachmentProvider = provideCameraAttachmentProvider();
        if (MessagingExtensionsKt.isNotNull(cameraAttachmentProvider)) {
            attachmentProviders.add(cameraAttachmentProvider);
        }
        AttachmentProvider fileAttachmentProvider = provideFileAttachmentProvider();
        if (MessagingExtensionsKt.isNotNull(fileAttachmentProvider)) {
            attachmentProviders.add(fileAttachmentProvider);
        }
        AttachmentProvider galleryAttachmentProvider = provideGalleryAttachmentProvider();
        if (MessagingExtensionsKt.isNotNull(galleryAttachmentProvider)) {
            attachmentProviders.add(galleryAttachmentProvider);
        }

        return attachmentProviders;
    }

    /**
     * Appends the default providers after the local ones. With the defaults this gives camera,
     * file and location, which is three entries. The returned list is new on each call, so callers
     * can change it without affecting others.
     */
    public List<AttachmentProvider> provideAttachmentProviders() {
        List<AttachmentProvider> attachmentProviders = getAttachmentProviders();
        attachmentProviders.addAll(provideDefaultAttachmentProviders());
        return attachmentProviders;
    }

    /**
     * Same list without the defaults, so with the defaults it gives camera and file but no
     * location.
     */
    public List<AttachmentProvider> provideFormAttachmentProviders() {
        return getAttachmentProviders();
    }

    /**
     * The attachment flag is read from the agent configuration when the presenter is built. The
     * full provider list and the default list are passed separately, and the highlight data source
     * is the shared lazy instance.
     */
    public ReplyBarPresenter provideReplyBarPresenter(ReplyBarPresenter.Ui ui) {
        return new ReplyBarPresenter(provideGetConfiguration(),
                provideMessagingAgentConfiguration().getActiveSendMessageAttachments(),
                provideListAttachmentMapper(),
                providePermissionResolver(),
                provideAttachmentProviders(),
                provideValidateAttachments(),
                provideMessagingAttachmentDialogPresenterErrorResolver(),
                provideDefaultAttachmentProviders(),
                provideTrackerManager(),
                provideHasToShowHighlight(),
                providePersistHighlightIsClosed(),
                provideHighlightViewDataSource(),
                provideLoadPartnerFromDatabase(),
                provideLoadConversationFromDatabase(),
                provideConversationRequestPublisher(),
                ui,
                ExecutionContext.Companion.createIoMainThread(),
                new CompositeDisposable());
    }

    public ErrorFactory provideDefaultErrorFactory() {
        return new DefaultErrorFactory();
    }

    /**
     * Combines a new ConfigurationAgent with the content type provider.
     */
    public ValidateAttachments provideValidateAttachments() {
        return new ValidateAttachments(provideConfigurationAgent(), provideContentTypeProvider());
    }

    @NonNull
    protected DeleteConversation provideDeleteConversation() {
        return new DeleteConversation(provideMessagingAgent());
    }

    public MarkMessageAsRead provideMarkMessageAsRead() {
        return new MarkMessageAsRead(provideMessagingAgent());
    }

    /**
     * Uses the static unread counter and the notification handler pool registration, so every
     * counter shares one unread count.
     */
    public CounterPresenter provideCounterPresenter(CounterPresenter.Ui view) {
        return new CounterPresenter(
                provideCountUnreadMessages(),
                provideRtmMessageBus(),
                provideRegisterNotificationHandlerPool(),
                view,
                ExecutionContext.Companion.createIoMainThread(),
                new CompositeDisposable());
    }

    /**
     * Named as a dialog builder, but it builds a ReplyBarPresenter with exactly the same arguments
     * as provideReplyBarPresenter.
     */
    public ReplyBarPresenter provideFormMessagingAttachmentDialogBuilder(ReplyBarPresenter.Ui view) {
        return new ReplyBarPresenter(provideGetConfiguration(),
                provideMessagingAgentConfiguration().getActiveSendMessageAttachments(),
                provideListAttachmentMapper(),
                providePermissionResolver(),
                provideAttachmentProviders(),
                provideValidateAttachments(),
                provideMessagingAttachmentDialogPresenterErrorResolver(),
                provideDefaultAttachmentProviders(),
                provideTrackerManager(),
                provideHasToShowHighlight(),
                providePersistHighlightIsClosed(),
                provideHighlightViewDataSource(),
                provideLoadPartnerFromDatabase(),
                provideLoadConversationFromDatabase(),
                provideConversationRequestPublisher(),
                view,
                ExecutionContext.Companion.createIoMainThread(),
                new CompositeDisposable());
    }

    public IntegrationProviderList provideIntegrationProviderList() {
        return new IntegrationProviderList(provideConfigurationAgent());
    }

    public HasToShowHighlight provideHasToShowHighlight() {
        return new HasToShowHighlight(provideHighlightAgent());
    }

    /**
     * Unlike HasToShowHighlight, this goes through a static create method. Both wrap the
     * superclass highlight agent.
     */
    public PersistHighlightWhenClosed providePersistHighlightIsClosed() {
        return PersistHighlightWhenClosed.create(provideHighlightAgent());
    }

    /**
     * Created on first call from the MessagingUI highlight provider and an empty
     * SparseArrayCompat, then reused by this locator. It is never reset, not even by closeSession.
     */
    public HighlightViewDataSource provideHighlightViewDataSource() {
        if (highlightViewDataSource == null) {
            highlightViewDataSource = new HighlightViewDataSource(MessagingUI.INSTANCE.getMessagingHighlightProvider(), new SparseArrayCompat<>());
        }

        return highlightViewDataSource;
    }

    /**
     * An anonymous resolver that passes every MessagingException straight to ui.showError. No
     * other handling is applied.
     */
    public ErrorResolver<ReplyBarPresenter.Ui> provideMessagingAttachmentDialogPresenterErrorResolver() {
        return new ErrorResolver<ReplyBarPresenter.Ui>() {
            @Override
            public void displayError(MessagingException exception, ReplyBarPresenter.Ui ui) {
                ui.showError(exception);
            }
        };
    }

    /**
     * Wraps the static pool each time, so different registration wrappers still act on one shared
     * pool.
     */
    protected RegisterToNotificationHandlerPool provideRegisterNotificationHandlerPool() {
        return RegisterToNotificationHandlerPool.create(provideNotificationHandlerPool());
    }

    /**
     * The center routes through the shared handler pool, falls back to a new default handler for
     * this context, and uses an IO schedulers transformer.
     */
    @NonNull
    public NotificationCenter provideNotificationCenter(final Context context) {
        final SchedulersTransformer schedulersTransformer = SchedulersTransformer.Companion.createIo();
        return new NotificationCenter(provideNotificationHandlerPool(), provideDefaultNotificationHandler(context), provideSessionProvider(), schedulersTransformer);
    }

    @NonNull
    public NotificationProcessor provideNotificationProcessor(final Context context) {
        // Reads the push key and value from configuration on each call. The processor wraps a
        // freshly built NotificationCenter.
        return new NotificationProcessor(provideNotificationCenter(context), provideMessagingConfiguration().getMessagingPushKey(), provideMessagingConfiguration().getMessagingPushValue());
    }

    /**
     * Returns null when the Knocker class is absent. RemoteLogout and RemoteInitialize both
     * receive this possibly null value.
     */
    @Nullable
    protected DeviceTokenProvider provideDeviceTokenProvider() {
        return classChecker.isPresent("com.oblera.knocker.android.Knocker") ? new MessagingKnockerDeviceTokenProvider()
                : null;
    }

    /**
     * Each inbox row gets the static selection cache, the shared bulk selection and the avatar
     * flag read at build time. It also gets its own disposables.
     */
    public InboxPresenterInterface provideInboxItemPresenter(InboxItemPresenter.Ui view,
                                                             InboxItemPresenterBinder holder, final Context context) {
        return new InboxItemPresenter(view,
                holder,
                provideMemCacheSelectedConversation(),
                provideElapsedTimeDisplay(context),
                provideMessagingAgentConfiguration().getActiveDisplayAvatars(),
                provideLoadConversationFromDatabase(),
                provideGetConfiguration(),
                provideGetIconForIntegration(),
                provideGetIntegrationByName(),
                provideIntegrationIconUrlExtension(),
                provideLoadPartnerFromDatabase(),
                provideBulkSelection(),
                ExecutionContext.Companion.createIoMainThread(),
                new CompositeDisposable());
    }

    @NonNull
    public DownloadFile provideDownloadFile() {
        return new DownloadFile(provideFileAgent());
    }

    /**
     * The form mapper takes only the camera and file providers. The full mapper below also
     * receives the default list, which holds location by default.
     */
    public ListAttachmentMapper provideFormListAttachmentProvider() {
        return ListAttachmentMapper.create(provideCameraAttachmentProvider(),
                provideFileAttachmentProvider());
    }

    public ListAttachmentMapper provideListAttachmentMapper() {
        return ListAttachmentMapper.create(provideCameraAttachmentProvider(),
                provideFileAttachmentProvider(),
                provideDefaultAttachmentProviders());
    }

    @NonNull
    @Override
    public UpdateIntegrationProviderList provideIntegrationProviderListGenerator() {
        return new UpdateIntegrationProviderList(provideIntegrationProviders(),
                provideIntegrationProviderGenerator());
    }

    public IntegrationProviderGenerator provideIntegrationProviderGenerator() {

        return new IntegrationProviderGeneratorImpl(provideGetIconForIntegration());
    }

    public GetIntegrationByName provideGetIntegrationByName() {
        return new GetIntegrationByName();
    }

    public GetIntegrationContextByName provideGetIntegrationActionByName() {
        return new GetIntegrationContextByName();
    }

    /**
     * Returns the single camera provider built in the constructor, typed as AttachmentProvider.
     */
    public AttachmentProvider provideCameraAttachmentProvider() {
        return cameraAttachmentProvider;
    }

    /**
     * Unlike the camera provider, this is rebuilt on each call, each time with a new temporary
     * file provider over provideDirectory.
     */
    public AttachmentProvider provideFileAttachmentProvider() {
        return new MessagingFileAttachmentProvider(
                provideTemporaryFileProvider(),
                provideGenerateMessage());
    }

    /**
     * An immutable empty list by default. Both UpdateIntegrationProviderList builders start from
     * no providers unless a subclass overrides this.
     */
    @NonNull
    public List<IntegrationProvider> provideIntegrationProviders() {
        return Collections.emptyList();
    }

    /**
     * Wraps the icon list that the MessagingUI singleton supplies at call time.
     */
    @NonNull
    public GetIconForIntegration provideGetIconForIntegration() {
        return new GetIconForIntegration(provideIntegrationIconList());
    }

    @NonNull
    public List<IntegrationIcon> provideIntegrationIconList() {
        return MessagingUI.INSTANCE.getIntegrationIconProvider().getIntegrationIcons();
    }

    public String provideIntegrationIconUrlExtension() {
        return provideMessagingConfiguration().getIntegrationIconUrlExtension();
    }

    @NonNull
    public GenerateIntegrationCallbackUrl provideGenerateIntegrationCallbackUrl() {
        return new GenerateIntegrationCallbackUrl();
    }

    @NonNull
    public GenerateIntegrationWebViewUrl provideGenerateIntegrationWebViewUrl() {
        return GenerateIntegrationWebViewUrl.create();
    }

    /**
     * Returns the per-locator manager created in the constructor, so listeners registered through
     * one caller are held by the same manager.
     */
    @NonNull
    public IntegrationListenerManager provideIntegrationListenerManager() {
        return integrationListenerManager;
    }

    public ErrorResolver<ConversationPresenter.Ui> provideConversationContentErrorResolver() {
        return new ConversationErrorResolver();
    }

    @NonNull
    public ErrorResolver<InboxPresenter.Ui> provideInboxErrorResolver() {
        return new InboxErrorResolver();
    }

    /**
     * Despite the variable name, this is the full default list. It holds the location provider
     * when that method returns non-null. The list is new and mutable on each call.
     */
    @NonNull
    public List<AttachmentProvider> provideDefaultAttachmentProviders() {
        List<AttachmentProvider> locationAttachmentProvider = new ArrayList<>();
        AttachmentProvider provideLocationProvider = provideLocationProvider();
        if (provideLocationProvider != null) {
            locationAttachmentProvider.add(provideLocationProvider);
        }
        return locationAttachmentProvider;
    }

    /**
     * Combines the shared bulk selection with a new MessagingAgent, the request mapper and the
     * tracker, so it deletes what the inbox item presenters marked.
     */
    @NonNull
    private DeleteConversationList provideDeleteBulkConversations() {
        return new DeleteConversationList(provideMessagingAgent(), provideBulkSelection(), provideConversationRequestFromConversationModel(), provideTrackerManager());
    }

    public MessagingActivityClassProvider provideActivityClassProvider() {
        return new DefaultMessagingActivityClassProvider();
    }

    public ConversationIntentInjector provideConversationIntentInjector() {
        return new MessagingConversationIntentInjector(provideTimeProvider());
    }

    /**
     * Builds the base intent from the activity class provider, then lets a new
     * MessagingConversationIntentInjector fill it with the creation data and copy URL.
     */
    public Intent provideConversationActivityIntent(Context context, CreateConversationData data, String copyUrl) {
        return provideConversationIntentInjector().execute(provideConversationActivityIntent(context), data, copyUrl);
    }

    /**
     * The base intent used by both overloads that inject data. It asks the activity class provider
     * for the conversation activity intent.
     */
    public Intent provideConversationActivityIntent(Context context) {
        return provideActivityClassProvider().getConversationActivityIntent(context);
    }

    /**
     * Same base intent, with the integration name, conversation id, subject, item title and copy
     * URL injected instead of a CreateConversationData.
     */
    public Intent provideConversationActivityIntent(Context context, String integrationName, String conversationID, String subject, String itemTitle, String copyUrl) {
        return provideConversationIntentInjector().execute(provideConversationActivityIntent(context), integrationName, conversationID, subject, itemTitle, copyUrl);
    }

    public ConversationHeaderProvider provideConversationHeaderProvider() {
        return conversationHeaderProvider;
    }

    /**
     * Returns a factory rather than a presenter. Each apply call builds a new FooterPresenter,
     * reading the avatar flag at that moment and giving it its own disposables.
     */
    public Function<FooterPresenter.Ui, FooterPresenter> provideFooterPresenterFactory() {
        return ui -> new FooterPresenter(provideMessagingAgentConfiguration().getActiveDisplayAvatars(),
                provideLoadPartnerFromDatabase(),
                ui,
                ExecutionContext.Companion.createIoMainThread(),
                new CompositeDisposable());
    }

    public ConversationRequestPublisher provideConversationRequestPublisher() {
        return conversationRequestPublisher;
    }

    /**
     * Overrides the superclass to delegate to a newly created UiElapsedTimeDisplayFactory on each
     * call.
     */
    @Override
    public MessagingElapsedTimeDisplay provideElapsedTimeDisplay(@NonNull Context context) {
        return provideUiElapsedTimeDisplayFactory().create(context);
    }

    public UiElapsedTimeDisplayFactory provideUiElapsedTimeDisplayFactory() {
        return new UiElapsedTimeDisplayFactory();
    }

    /**
     * Checks that the conversation exists through DoesConversationExist and updates stored
     * messages through the update DAO. It runs on an IO schedulers transformer.
     */
    @NonNull
    public SendMessage provideSendMessage() {
        return new SendMessage(provideMessagingAgent(),
                provideFileAgent(),
                provideGenerateMessage(),
                provideUpdateMessageDAO(),
                SchedulersTransformer.Companion.createIo(),
                provideConversationExist());
    }

    public LoadMessageFromDatabase provideGetMessageInDatabase() {
        return new LoadMessageFromDatabase(provideMessagingAgent());
    }

    @NonNull
    public LoadConversationFromDatabase provideLoadConversationFromDatabase() {
        return new LoadConversationFromDatabase(provideConversationAgent());
    }

    public InboxAgent provideInboxAgent() {
        return new InboxAgent(provideInboxRepository(), provideAuthenticatedAgent());
    }

    public ConversationAgent provideConversationAgent() {
        return new ConversationAgent(provideConversationRepository());
    }

    @NonNull
    public PartnerAgent providePartnerAgent() {
        return PartnerAgent.create(providePartnerRepository());
    }

    @NonNull
    public DownloadPriorityManager provideDownloadPriorityManager() {
        return new CacheDownloadPriorityManager();
    }

    @NonNull
    public RegisterDeviceAgent provideRegisterDeviceAgent() {
        return RegisterDeviceAgent.create(provideRegisterDeviceRepository(), provideUnregisterDeviceRepository(), provideAuthenticatedAgent());
    }

    @NonNull
    public RegisterDeviceRepository provideRegisterDeviceRepository() {
        return RegisterDeviceRepository.builder()
                .dataSource(provideRegisterDeviceDataSource())
                .dataSource(providePersistencePushDataSource())
                .repositoryPattern(provideRepositoryPattern())
                .build();
    }

    @NonNull
    public UnregisterDeviceRepository provideUnregisterDeviceRepository() {
        return UnregisterDeviceRepository.builder()
                .addDataSource(provideUnregisterDeviceDataSource())
                .addDataSource(providePersistencePushDataSource())
                .repositoryPattern(provideRepositoryPattern())
                .build();
    }

    /**
     * Passes this locator itself to RemoteLogout, along with the device agent, a possibly null
     * token provider, the RTM connection, file manager and database source.
     */
    @NonNull
    public Logout provideLogoutUseCase() {
        return new RemoteLogout(provideRegisterDeviceAgent(),
                provideDeviceTokenProvider(),
                provideConnectToRtm(),
                SingleExecutor.Companion.createIOMainThread(),
                ObservableExecutor.Companion.createIO(),
                this,
                provideBlockAgent(),
                provideMessagingAgent(),
                provideCounterAgent(),
                provideFileManager(),
                provideDatabaseDataSource(),
                provideRegisterToRtmEvents());
    }

    /**
     * Created on the first call with the counter agent and configuration of whichever locator
     * calls first. Later locators reuse that instance, and closeSession only clears it.
     */
    @NonNull
    protected CountUnreadMessages provideCountUnreadMessages() {
        if (memCountUnreadMessages == null) {
            memCountUnreadMessages = new CountUnreadMessages(provideCounterAgent(),
                    provideMessagingAgentConfiguration());
        }
        //noinspection ConstantConditions
        return memCountUnreadMessages;
    }

    /**
     * The first argument is a lambda, so a new UploadFileRepository is built for each set of
     * credentials the agent supplies. All other collaborators are fixed when the agent is built.
     */
    private FileAgent provideFileAgent() {
        return new FileAgent(credentials -> new UploadFileRepository(credentials,
                provideRepositoryPattern()),
                provideCredentialsRepository(),
                provideDownloadFileRepository(),
                provideUploadFileMapper(),
                new UploadDTOAttachmentDTOMapper(),
                provideAuthenticatedAgent(),
                provideGetAttachmentRequestFactory(),
                provideUpdateMessageDAO(),
                provideSubscriptionPool(),
                SchedulersTransformer.Companion.createIo());
    }

    @NonNull
    private UploadFileMapper provideUploadFileMapper() {
        return new UploadFileMapper();
    }

    /**
     * A new SimpleFileManager on each call over provideDirectory. The disk cache and API download
     * sources each get their own manager.
     */
    @NonNull
    public FileManager provideFileManager() {
        return new SimpleFileManager(provideDirectory(),
                providePermissionResolver(),
                provideContentTypeProvider(),
                provideFilePrefix());
    }

    @NonNull
    public InboxToolbarRouting provideInboxToolbarRouting() {
        return MessagingUI.INSTANCE.getInboxToolbarRouting();
    }

    @NonNull
    public InboxRouting provideInboxRouting() {
        return MessagingUI.INSTANCE.getInboxRouting();
    }

    /**
     * Called from the constructor for the camera provider and again on each file provider request,
     * each time building a new provider.
     */
    public TemporaryFileProvider provideTemporaryFileProvider() {
        return new MessagingTemporaryFileProvider(
                provideDirectory(),
                provideContentTypeProvider(),
                provideFilePrefix());
    }

    @NonNull
    @SuppressWarnings("SpellCheckingInspection")
    private FileRepository provideDownloadFileRepository() {
        List<FileDataSource> dataSourcesDownload = new ArrayList<>();
        dataSourcesDownload.add(provideDiskCacheFileDataSource());
        dataSourcesDownload.add(provideApiClientDownloadFileDataSource());
        return new FileRepository(dataSourcesDownload, provideRepositoryPattern());
    }

    @NonNull
    public DiskCacheFileDataSource provideDiskCacheFileDataSource() {
        return new DiskCacheFileDataSource(provideFileManager(),
                provideUpdateMessageDAO());
    }

    @NonNull
    public FileDataSource provideApiClientDownloadFileDataSource() {
        // Network download source that writes through its own file manager and updates message
        // rows. It is given the RxJava IO scheduler.
        return new FileApiClient(provideDownloadFileApiRest(), provideFileManager(), provideUpdateMessageDAO(), Schedulers.io());
    }

    /**
     * Each direct-reply presenter starts with an empty HashSet and gets the shared notification
     * store, a new CancelNotification and its own disposables.
     */
    public DirectReplyPresenter provideDirectReplyPresenter(DirectReplyPresenter.Ui view, Context context, NotificationMessage notificationMessage) {
        return new DirectReplyPresenter(provideSendMessage(),
                provideNotificationDataSource(),
                provideRegisterNotificationHandlerPool(),
                new HashSet<>(),
                provideCancelNotification(context),
                context,
                provideMarkMessageAsRead(),
                provideTrackerManager(),
                ExecutionContext.Companion.createIoMainThread(),
                new CompositeDisposable(),
                view,
                notificationMessage);
    }

    /**
     * Marks a message read through MarkMessageAsRead and uses the shared notification store.
     */
    public MarkNotificationAsRead provideMarkNotificationAsRead() {
        return new MarkNotificationAsRead(provideNotificationDataSource(), provideMarkMessageAsRead());
    }

    public GetLocationAddress provideLocationAddress() {
        return new GetLocationAddress(provideLocationAgent());
    }

    public GetLocationAutocompletePredictions provideGetLocationAutocompletePredictions() {
        return new GetLocationAutocompletePredictions();
    }

    /**
     * The executor's error handler returns Unit and does nothing else, so initialisation errors
     * are dropped. Its subscriptions go into the locator's compositeDisposable, which closeSession
     * clears.
     */
    public InitializeMessaging provideInitializeMessaging() {
        final RegisterDeviceAgent registerDeviceAgent = provideRegisterDeviceAgent();
        return new RemoteInitialize(
                registerDeviceAgent,
                new SingleExecutor(SchedulersTransformer.Companion.createIoMainThread(), blockAgentError -> Unit.INSTANCE, compositeDisposable),
                provideDeviceTokenProvider(),
                provideConnectToRtm());
    }

    /**
     * Runs the superclass close first, then disposes the initialisation subscriptions, clears the
     * static selection cache and deactivates bulk selection. The static pool and counter are
     * cleared only if they were ever created.
     */
    @Override
    public void closeSession() {
        super.closeSession();
        compositeDisposable.clear();
        MEM_CACHE_SELECTED_CONVERSATION.clear();
        bulkSelection.deactivate();
        if (notificationHandlerPool != null) {
            notificationHandlerPool.clear();
        }
        if (memCountUnreadMessages != null) {
            memCountUnreadMessages.clear();
        }
    }

    @NonNull
    public MessagingImageResourceProvider provideMessagingImageResourceProvider() {
        return MessagingUI.INSTANCE.getImageResourceProvider();
    }

    /**
     * Gives message presenters the integration list, tracker, elapsed time display for the context
     * and the shared publisher. The caller's seen binder is passed through.
     */
    public IntegrationMessagePresenterFactory provideIntegrationMessagePresenterFactory(final MessageSeenPresenterBinder seenPresenterBinder,
                                                                                        final Context context) {
        return new IntegrationMessagePresenterFactory(
                provideIntegrationProviderList(),
                provideTrackerManager(),
                provideElapsedTimeDisplay(context),
                provideConversationRequestPublisher(),
                seenPresenterBinder,
                provideMessagingIntegrationMessageClickedProvider());
    }

    /**
     * Gets the link provider, URL validator and link authorizer from overridable provide methods,
     * so subclasses can change link handling.
     */
    public SystemMessagePresenterFactory provideSystemMessagePresenterFactory(final MessageSeenPresenterBinder seenPresenterBinder, final Context context) {
        return new SystemMessagePresenterFactory(
                provideTrackerManager(),
                provideElapsedTimeDisplay(context),
                provideConversationRequestPublisher(),
                seenPresenterBinder,
                provideMessagingSystemMessageLinkProvider(),
                provideUrlValidator(),
                provideMessagingSystemMessageLinkAuthorizerProvider());
    }

    public MessagingSystemMessageLinkProvider provideMessagingSystemMessageLinkProvider() {
        return new DefaultMessagingSystemMessageLinkProvider();
    }

    /**
     * These three click providers have package-private visibility. Only code in this package can
     * call or override them.
     */
    MessagingIntegrationActionClickedProvider provideMessagingIntegrationActionClickedProvider(){
        return new DefaultMessagingIntegrationActionClickedProvider();
    }

    MessagingIntegrationClickedProvider provideMessagingIntegrationClickedProvider() {
        return new DefaultMessagingIntegrationClickedProvider();
    }

    MessagingIntegrationMessageClickedProvider provideMessagingIntegrationMessageClickedProvider() {
        return new DefaultMessagingIntegrationMessageClickedProvider();
    }

    /**
     * Passes this locator to the factory as its last argument, together with the binders, click
     * listener and a status printer for the context.
     */
    public MessagePresenterFactory provideMessagePresenterFactory(final MessagePresenterBinder messagePresenterBinder,
                                                                  final MessageSeenPresenterBinder seenPresenterBinder,
                                                                  final MessageClickListener messageClickListener,
                                                                  final Context context) {
        return new MessagePresenterFactory(
                messagePresenterBinder,
                seenPresenterBinder,
                messageClickListener,
                provideMessageStatusPrinter(context),
                this);
    }

    public GetPartnerFromConversationId provideGetPartnerFromConversationId() {
        return new GetPartnerFromConversationId(providePartnerAgent());
    }

    public MessageClickHandler provideMessageClickHandler() {
        return MessageClickHandler.create();
    }

    public UpdateAttachmentStatus provideUpdateAttachmentStatus() {
        return new UpdateAttachmentStatus(provideMessagingAgent());
    }

    public ValidateAttachmentStatus provideValidateAttachmentStatus() {
        return new ValidateAttachmentStatus(provideGetMessageDAO(), provideUpdateMessageDAO());
    }

    public MessageStatusPrinter provideMessageStatusPrinter(final Context context) {
        return new MessageStatusPrinter(provideElapsedTimeDisplay(context), IdlingResourcesManager.INSTANCE.getMessageStatusPrinter());
    }

    public DeleteMessage provideDeleteMessage() {
        return DeleteMessage.create(provideMessagingAgent());
    }

    /**
     * Passes the factory set and, as a separate argument, another newly built text renderer
     * factory.
     */
    public MessageRendererFactory provideMessageRendererFactory(Bundle savedInstanceState, RequestManager requestManager,
                                                                Context context,
                                                                MessageSeenPresenterBinder seenPresenterBinder) {
        return MessageRendererFactory.create(provideRendererFactories(savedInstanceState, requestManager, context, seenPresenterBinder),
                provideTextMessageRendererFactory(requestManager));
    }

    /**
     * Builds a new HashSet of up to six factories: text, image, file, location (or a text
     * fallback), integration and system. Each call creates fresh factories.
     */
    public Set<RendererFactory<?>> provideRendererFactories(Bundle savedInstanceState, RequestManager requestManager,
                                                         Context context,
                                                         MessageSeenPresenterBinder seenPresenterBinder) {
        Set<RendererFactory<?>> rendererFactories = new HashSet<>();
        rendererFactories.add(provideTextMessageRendererFactory(requestManager));
        rendererFactories.add(provideImageRendererFactory(requestManager));
        rendererFactories.add(provideFileMessageRendererFactory(requestManager));
        rendererFactories.add(provideLocationMessageRendererFactory(savedInstanceState, requestManager));
        rendererFactories.add(provideIntegrationMessageRendererFactory(requestManager, context, seenPresenterBinder));
        rendererFactories.add(provideSystemMessageRendererFactory(requestManager, context, seenPresenterBinder));
        return rendererFactories;
    }

    public RendererFactory<TextInMessageRenderer> provideTextMessageRendererFactory(RequestManager requestManager) {
        return new TextRendererFactory(requestManager, provideMessagingImageResourceProvider());
    }

    public RendererFactory<ImageInMessageRenderer> provideImageRendererFactory(RequestManager requestManager) {
        return new ImageRendererFactory(provideContentTypeProvider(), requestManager, provideMessagingImageResourceProvider());
    }

    public RendererFactory<FileInMessageRenderer> provideFileMessageRendererFactory(RequestManager requestManager) {
        return new FileRendererFactory(provideContentTypeProvider(), requestManager, provideMessagingImageResourceProvider());
    }

    /**
     * When location messages are disabled in configuration, it returns a text renderer factory
     * instead. For example, with the flag false the location slot in provideRendererFactories
     * holds a second TextRendererFactory.
     */
    public RendererFactory provideLocationMessageRendererFactory(Bundle savedInstanceState, RequestManager requestManager) {
        return isActiveLocationMessage() ?
                new LocationRendererFactory(savedInstanceState, requestManager, provideMessagingImageResourceProvider(), new LocationMessageValidator(provideLatLngUtil()), provideBitmapExtractor()) :
                provideTextMessageRendererFactory(requestManager);
    }

    public LocationMessageValidator provideLocationMessageValidator() {
        return new LocationMessageValidator(provideLatLngUtil());
    }

    /**
     * The presenter factory for integration messages is built here for the given context and seen
     * binder.
     */
    public RendererFactory provideIntegrationMessageRendererFactory(RequestManager requestManager,
                                                                    Context context,
                                                                    MessageSeenPresenterBinder seenPresenterBinder) {
        return new IntegrationRendererFactory(requestManager, provideIntegrationMessagePresenterFactory(seenPresenterBinder, context));
    }

    public RendererFactory provideSystemMessageRendererFactory(RequestManager requestManager,
                                                               Context context,
                                                               MessageSeenPresenterBinder seenPresenterBinder) {
        // The resource provider comes from the MessagingUI singleton, not from this locator.
        return new SystemRendererFactory(requestManager,
                provideSystemMessagePresenterFactory(seenPresenterBinder, context),
                MessagingUI.INSTANCE.getSystemMessageResourceProvider());
    }

    public MessagingSystemMessageLinkAuthorizerProvider provideMessagingSystemMessageLinkAuthorizerProvider() {
        return new DefaultMessagingSystemMessageLinkAuthorizerProvider();
    }

    public UrlValidator provideUrlValidator() {
        return new UrlValidator();
    }

    public HighlightViewManager provideHighlightViewManager() {
        return HighlightViewManager.create();
    }

    public BitmapExtractor provideBitmapExtractor() {
        return BitmapExtractorKt.createBitMapExtractor();
    }

    public UriProviderWrapper provideUriProviderWrapper() {
        return UriProviderWrapper.create();
    }

    /**
     * Reads the flag fresh from configuration, so it decides the renderer chosen at the time each
     * factory is built.
     */
    private boolean isActiveLocationMessage() {
        return provideMessagingAgentConfiguration().getActiveLocationMessage();
    }

    public boolean isActiveDisplayMessageStatus() {
        return provideMessagingAgentConfiguration().getActiveDisplayMessageStatus();
    }

    /**
     * Combines a new notification creator for the context with the shared notification store.
     * NotificationCenter uses it as the fallback handler.
     */
    public NotificationHandler provideDefaultNotificationHandler(final Context context) {
        return new DefaultMessagingNotificationHandler(provideNotificationCreator(context),
                provideNotificationDataSource());
    }

    /**
     * Goes through the superclass's RTM object locator to get the RTM agent for each new
     * connection use case.
     */
    public ConnectToRtm provideConnectToRtm() {
        return new ConnectToRtm(rtmObjectLocator().getRtmAgent());
    }

    /**
     * The context argument is not read here. The builder is called with no options, so all callers
     * get default resources.
     */
    public MessagingNotificationResourceProvider provideNotificationResourceProvider(Context context) {
        return MessagingNotificationResourceProvider.builder().build();
    }

    /**
     * Change animations are turned off on the animator. Other item animations keep the default
     * behaviour.
     */
    @NonNull
    public SimpleItemAnimator provideMessagesAnimator() {
        SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        return itemAnimator;
    }

    /**
     * Subclasses must supply this provider. The notification creator and the message formatter
     * both obtain it through this method.
     */
    public abstract UserNameProvider provideUserNameProvider();
}

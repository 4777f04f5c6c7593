/*
 * Builds the dependency graph for the messaging screens: the inbox list, a single conversation and
 * the custom templates screens. A Factory takes one MessagingFeatureDependencies and constructs
 * InboxComponentImpl, whose constructor fills the provider fields in four passes; later passes
 * hand earlier fields into factory create calls, so the pass order is fixed. Outside values are
 * fetched through small nested provider classes that call a dependency getter on every get(), and
 * bindings without a factory class of their own go through SwitchingProvider, picked by an integer
 * id. User actions reach commands through two class-keyed maps, one per screen, each wrapped in a
 * CommandProcessor, and fragments receive a ViewModelProvider.Factory backed by a map from view
 * model class to provider. Only InboxForm and ConversationForm are cached, so every command and
 * view model made from one component shares those two forms.
 */
package app.inbox.di;

import app.account.AccountInfo;

import app.analytics13.ConversationAnalytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.data.CustomTemplatesRepository;
import by.zalrezo.data.MessageTemplatesRepository;
import by.zalrezo.deeplinks.base.DeeplinksRepository;
import by.zalrezo.messaging.base.ZalrezoMessagingInitializer;
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi;
import by.zalrezo.messaging.base.data.InfoAreaRepository;
import by.zalrezo.messaging.base.data.IntegrationRepository;
import by.zalrezo.messaging.base.data.MessagesRepository;
import by.zalrezo.messaging.base.data.UsersRepository;
import by.zalrezo.messaging.base.data.attachments.AttachmentsRepository;
import by.zalrezo.messaging.base.data.attachments.AttachmentResolver;
import by.zalrezo.messaging.base.data.conversation.ConversationSyncer;
import by.zalrezo.messaging.base.data.conversation.ConversationsInteractor;
import by.zalrezo.messaging.base.data.conversation.ConversationsRepository;
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer;
import by.zalrezo.messaging.base.database.entities.ConversationIntegration;
import by.zalrezo.messaging.experiment.AdvertViewApi;
import by.zalrezo.messaging.ui.conversation.ConversationFieldsInjector;
import by.zalrezo.messaging.ui.conversation.ConversationFragment;
import by.zalrezo.messaging.ui.conversation.ConversationFragmentInjector;
import by.zalrezo.messaging.ui.conversation.ConversationVM;
import by.zalrezo.messaging.ui.conversation.ConversationVMFactory;
import by.zalrezo.messaging.ui.conversation.MessageActionsBottomSheet;
import by.zalrezo.messaging.ui.conversation.data.ConversationAction;
import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import by.zalrezo.messaging.ui.conversation.data.ConversationFormFactory;
import by.zalrezo.messaging.ui.conversation.data.ConversationItemMapper;
import by.zalrezo.messaging.ui.conversation.data.ConversationDataSourceFactory;
import by.zalrezo.messaging.ui.conversation.data.ConversationReviewSellerRepository;
import by.zalrezo.messaging.ui.conversation.data.ConversationReviewSellerRepositoryFactory;
import by.zalrezo.messaging.ui.conversation.data.command.ConversationControlsCommand;
import by.zalrezo.messaging.ui.conversation.data.command.ConversationDraftCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.ConversationFormCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.ConversationPaginationCommand;
import by.zalrezo.messaging.ui.conversation.data.command.ConversationPaginationCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.ConversationUpdateCommand;
import by.zalrezo.messaging.ui.conversation.data.command.ConversationUpdateCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.DeleteConversationCommand;
import by.zalrezo.messaging.ui.conversation.data.command.ConversationRepositoryCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.DeleteMessageCommand;
import by.zalrezo.messaging.ui.conversation.data.command.MessagesRepositoryCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.InitializeConversationCommand;
import by.zalrezo.messaging.ui.conversation.data.command.InitializeConversationCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.SimpleConversationCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.MarkAsUnreadCommand;
import by.zalrezo.messaging.ui.conversation.data.command.MarkAsUnreadCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.MarkConversationAsReadCommand;
import by.zalrezo.messaging.ui.conversation.data.command.MarkConversationAsReadCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.OnIncomingMessageContentVisibleCommand;
import by.zalrezo.messaging.ui.conversation.data.command.OnIncomingMessageContentVisibleCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.OnMessageInputChangedCommand;
import by.zalrezo.messaging.ui.conversation.data.command.OnMessageInputChangedCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.OnUrlClickCommand;
import by.zalrezo.messaging.ui.conversation.data.command.OnUrlClickCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.OnUserClickCommand;
import by.zalrezo.messaging.ui.conversation.data.command.OnUserClickCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.RetryMessageCommand;
import by.zalrezo.messaging.ui.conversation.data.command.MessagesCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.SaveMessageAsCustomTemplateCommand;
import by.zalrezo.messaging.ui.conversation.data.command.SaveMessageAsCustomTemplateCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.OpenChatCommand;
import by.zalrezo.messaging.ui.conversation.data.command.SendDraftMessageCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.SendMessageCommand;
import by.zalrezo.messaging.ui.conversation.data.command.SendTemplateCommand;
import by.zalrezo.messaging.ui.conversation.data.command.SendMessageCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.ToggleUserBlockCommand;
import by.zalrezo.messaging.ui.conversation.data.command.ToggleUserBlockCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.preview.OnPreviewAttachmentMoveCommand;
import by.zalrezo.messaging.ui.conversation.data.command.preview.OnPreviewAttachmentMoveCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.preview.OnPreviewAttachmentRemoveClickCommand;
import by.zalrezo.messaging.ui.conversation.data.command.preview.OnPreviewAttachmentRemoveClickCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.preview.OnPreviewDocumentsSelectedCommand;
import by.zalrezo.messaging.ui.conversation.data.command.preview.OnPreviewDocumentsSelectedCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.preview.OnPreviewGalleryClosedCommand;
import by.zalrezo.messaging.ui.conversation.data.command.preview.OnPreviewGalleryClosedCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.preview.OnPreviewImagesSelectedCommand;
import by.zalrezo.messaging.ui.conversation.data.command.preview.OnPreviewImagesSelectedCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.preview.PreviewAttachmentCommand;
import by.zalrezo.messaging.ui.conversation.data.command.preview.PreviewAttachmentCommandFactory;
import by.zalrezo.messaging.ui.conversation.data.command.preview.PreviewCommand;
import by.zalrezo.messaging.ui.conversation.data.command.preview.PreviewCommandFactory;
import by.zalrezo.messaging.ui.conversation.usecase.AttachmentSizeFormatter;
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationByInitializeConversationDataUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationByInitializeConversationDataUseCaseFactory;
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationByLocalIdUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationByLocalIdUseCaseFactory;
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationByServerIdUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationByServerIdUseCaseFactory;
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationChangesUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationChangesUseCaseFactory;
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationUseCaseFactory;
import by.zalrezo.messaging.ui.conversation.usecase.GetCustomIntegrationUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.GetCustomIntegrationUseCaseFactory;
import by.zalrezo.messaging.ui.conversation.usecase.GetInfoAreaUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.GetInfoAreaUseCaseFactory;
import by.zalrezo.messaging.ui.conversation.usecase.GetMessageTemplatesUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.GetMessageTemplatesUseCaseFactory;
import by.zalrezo.messaging.ui.conversation.usecase.GetMessagesChangesUseCaseNew;
import by.zalrezo.messaging.ui.conversation.usecase.GetMessagesChangesUseCaseNewFactory;
import by.zalrezo.messaging.ui.conversation.usecase.GetPresenceUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.GetPresenceUseCaseFactory;
import by.zalrezo.messaging.ui.conversation.usecase.SendMessageUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.MessagesUseCaseFactory;
import by.zalrezo.messaging.ui.conversation.usecase.RealtimeUseCaseFactory;
import by.zalrezo.messaging.ui.customtemplates.BottomSheetCustomTemplatesActionsFragment;
import by.zalrezo.messaging.ui.customtemplates.BottomSheetCustomTemplatesActionsFragmentInjector;
import by.zalrezo.messaging.ui.customtemplates.BottomSheetCustomTemplatesFragment;
import by.zalrezo.messaging.ui.customtemplates.BottomSheetCustomTemplatesFragmentInjector;
import by.zalrezo.messaging.ui.customtemplates.BottomSheetCustomTemplatesStopEditFragment;
import by.zalrezo.messaging.ui.customtemplates.BottomSheetCustomTemplatesStopEditFragmentInjector;
import by.zalrezo.messaging.ui.customtemplates.CustomTemplatesFragment;
import by.zalrezo.messaging.ui.customtemplates.CustomTemplatesFragmentInjector;
import by.zalrezo.messaging.ui.customtemplates.CustomTemplatesViewModel;
import by.zalrezo.messaging.ui.customtemplates.CustomTemplatesViewModelFactory;
import by.zalrezo.messaging.ui.inbox.InboxFragment;
import by.zalrezo.messaging.ui.inbox.InboxFragmentInjector;
import by.zalrezo.messaging.ui.inbox.InboxVM;
import by.zalrezo.messaging.ui.inbox.InboxVMFactory;
import by.zalrezo.messaging.ui.inbox.data.InboxAction;
import by.zalrezo.messaging.ui.inbox.data.InboxForm;
import by.zalrezo.messaging.ui.inbox.data.InboxFormFactory;
import by.zalrezo.messaging.ui.inbox.data.command.ClearConversationsSelectionCommand;
import by.zalrezo.messaging.ui.inbox.data.command.ClearConversationsSelectionCommandFactory;
import by.zalrezo.messaging.ui.inbox.data.command.DeleteConversationsCommand;
import by.zalrezo.messaging.ui.inbox.data.command.ConversationsCommandFactory;
import by.zalrezo.messaging.ui.inbox.data.command.InitializeInboxCommand;
import by.zalrezo.messaging.ui.inbox.data.command.InitializeInboxCommandFactory;
import by.zalrezo.messaging.ui.inbox.data.command.MarkConversationsAsUnreadCommand;
import by.zalrezo.messaging.ui.inbox.data.command.MarkConversationsAsUnreadCommandFactory;
import by.zalrezo.messaging.ui.inbox.data.command.PaginationCommand;
import by.zalrezo.messaging.ui.inbox.data.command.PaginationCommandFactory;
import by.zalrezo.messaging.ui.inbox.data.command.RefreshInboxCommand;
import by.zalrezo.messaging.ui.inbox.data.command.RefreshInboxCommandFactory;
import by.zalrezo.messaging.ui.inbox.data.command.SelectConversationCommand;
import by.zalrezo.messaging.ui.inbox.data.command.SelectConversationCommandFactory;
import by.zalrezo.messaging.ui.inbox.data.command.UnselectConversationCommand;
import by.zalrezo.messaging.ui.inbox.data.command.UnselectConversationCommandFactory;
import by.zalrezo.messaging.ui.inbox.usecase.GetInboxChangesUseCase;
import by.zalrezo.messaging.ui.inbox.usecase.GetInboxChangesUseCase_Factory;
import by.zalrezo.messaging.ui.inbox.usecase.WebSocketStateUseCase_Factory;
import by.zalrezo.messaging.ui.inbox.usecase.WebSocketStateUseCase;

import auth4.Checkable;

import logging.CrashReporter;

import sp.AttachmentCleanupHandler;
import sp.AttachmentIncomingHandler;
import sp.AttachmentStatusHandler;
import sp.SendMessageActionHandler;

import app.device.LocaleSource;

import app.messaging.model.AdInfo2;
import app.messaging.model.ConversationData;
import app.messaging.model.ConversationParticipant;
import app.messaging.model.MessageData;

import app.network2.CallFactoryProvider;

import commands.CommandProcessor;

import app.resources.StringProvider;

import app.customtemplates.CustomTemplatesAccess;

import analytics.AnalyticsTracker;

import java.util.Map;

import kotlin.Pair;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Declares no fields of its own; it groups the Factory that creates components, the static
 * factory() entry point and the InboxComponentImpl that the Factory returns.
 */
public final class DaggerInboxComponent {
    /**
     * A stateless Factory; every component it creates gets its own providers.
     */
    public static final class Factory implements MessagingComponent.Factory {
        /**
         * Each call yields a new, independent InboxComponentImpl, so two components made from the
         * same dependencies object do not share their InboxForm or ConversationForm.
         */
        @Override
        public MessagingComponent create(MessagingFeatureDependencies features) {

            // A null argument throws NullPointerException here, before any provider exists,
            // instead of failing later inside the first nested provider's get().
            dagger.internal.Preconditions.checkNotNull(features);
            return new InboxComponentImpl(features);
        }

        public Factory() {}
    }
    
    /**
     * Returns a new Factory on every call; since Factory holds no state, keeping one Factory or
     * calling this repeatedly gives the same behaviour.
     */
    public static MessagingComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Owns every provider field and implements the injection entry points that MessagingComponent
     * declares. Apart from component and self the fields are public and non-final; the
     * constructor's init passes write each one once, and SwitchingProvider and the inject methods
     * read them afterwards.
     */
    public static final class InboxComponentImpl extends MessagingComponent {
        /**
         * The inject methods, getPreferences(), conversationAnalytics() and
         * customTemplatesAccess() call its getters directly instead of going through the provider
         * fields, so each of those calls reads whatever the dependencies return at that moment.
         */
        public final MessagingFeatureDependencies component;

        /**
         * Set by the field initializer, which Java runs before the constructor body, so it is
         * already non-null when the init passes pass it into each SwitchingProvider; it always
         * refers to this same object.
         */
        public final InboxComponentImpl self = this;

        /**
         * Read by InboxVMFactory and by nothing else in this component.
         */
        public dagger.internal.Provider<AuthEvents> authEventsProvider;

        /**
         * Shared by the inbox change stream, the delete and mark-unread inbox commands, and on the
         * conversation side by the change stream, the lookup use cases, the delete and mark-unread
         * conversation commands and GetConversationUseCase.
         */
        public dagger.internal.Provider<ConversationsRepository> conversationsRepositoryProvider;

        public dagger.internal.Provider<GetInboxChangesUseCase> getInboxChangesUseCaseProvider;

        /**
         * Feeds WebSocketStateUseCase, InboxVM and InitializeConversationCommand; each get() goes
         * back to the dependencies, so the client is not cached here.
         */
        public dagger.internal.Provider<MessagingWebSocketApi> webSocketClientProvider;

        /**
         * One provider object serves both screens: InboxForm, InboxVM and ConversationVM all
         * receive this same field.
         */
        public dagger.internal.Provider<WebSocketStateUseCase> webSocketStateUseCaseProvider;

        public dagger.internal.Provider<InboxPaginationSyncer> inboxPaginationSyncerProvider;

        /**
         * Despite the inbox prefix it is shared by both screens: InboxForm, ConversationForm,
         * ConversationVM, GetCustomIntegrationUseCase and GetConversationUseCase all receive it.
         */
        public dagger.internal.Provider<DispatcherProvider> inboxCoroutineDispatchers;

        /**
         * After the first pass this is a DoubleCheck wrapper, so the first get() builds one
         * InboxForm and every later get() on this component returns that same object; InboxVM and
         * the inbox commands that take it therefore act on shared state.
         */
        public dagger.internal.Provider<InboxForm> inboxFormProvider;

        public dagger.internal.Provider<SelectConversationCommand> selectConversationCommandProvider;

        public dagger.internal.Provider<UnselectConversationCommand> unselectConversationCommandProvider;

        public dagger.internal.Provider<StringProvider> stringProvider;

        public dagger.internal.Provider<DeleteConversationsCommand> deleteConversationsCommandProvider;

        public dagger.internal.Provider<ClearConversationsSelectionCommand> clearConversationsSelectionCommandProvider;

        public dagger.internal.Provider<RefreshInboxCommand> refreshInboxCommandProvider;

        public dagger.internal.Provider<ZalrezoMessagingInitializer> zalrezoMessagingInitializerProvider;

        public dagger.internal.Provider<InitializeInboxCommand> initializeInboxCommandProvider;

        public dagger.internal.Provider<PaginationCommand> paginationCommandProvider;

        public dagger.internal.Provider<MarkConversationsAsUnreadCommand> markConversationsAsUnreadCommandProvider;

        /**
         * Raw provider whose get() yields a map from each InboxAction subclass to the provider of
         * its command; SwitchingProvider id 1 casts the result to Map when it builds the inbox
         * CommandProcessor.
         */
        public dagger.internal.Provider inboxCommandMapProvider;

        /**
         * SwitchingProvider id 1 with no caching, so each get() asks MessagingModule for a
         * processor over the inbox command map as it stands at that call.
         */
        public dagger.internal.Provider<CommandProcessor> inboxCommandProcessorProvider;

        public dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

        public dagger.internal.Provider<Checkable> checkableProvider;

        /**
         * SwitchingProvider id 2, given to InboxVM and CustomTemplatesViewModel; each get() wraps
         * the tracker in a new ConversationAnalytics.
         */
        public dagger.internal.Provider<ConversationAnalytics> conversationAnalyticsProvider;

        public dagger.internal.Provider<AppPreferences> appPreferencesProvider;

        public dagger.internal.Provider<InboxVM> inboxViewModelProvider;

        public dagger.internal.Provider<InfoAreaRepository> infoAreaRepositoryProvider;

        public dagger.internal.Provider<LocaleSource> localeSourceProvider;

        public dagger.internal.Provider<GetInfoAreaUseCase> getInfoAreaUseCaseProvider;

        /**
         * SwitchingProvider id 3; ConversationDataMapper (id 4) pulls from it each time a data
         * mapper is built.
         */
        public dagger.internal.Provider<AdInfo2.AdInfoMapper> adInfoMapperProvider;

        /**
         * SwitchingProvider id 4, consumed by GetConversationChangesUseCase and
         * InitializeConversationCommand.
         */
        public dagger.internal.Provider<ConversationData.ConversationDataMapper> conversationDataMapperProvider;

        public dagger.internal.Provider<GetConversationChangesUseCase> getConversationChangesUseCaseProvider;

        public dagger.internal.Provider<MessageData.MessageDataMapper> messageDataMapperProvider;

        public dagger.internal.Provider<MessagesRepository> messagesRepositoryProvider;

        public dagger.internal.Provider<GetMessagesChangesUseCaseNew> getMessagesChangesUseCaseNewProvider;

        public dagger.internal.Provider<MessageTemplatesRepository> messageTemplatesRepositoryProvider;

        public dagger.internal.Provider<GetMessageTemplatesUseCase> getMessageTemplatesUseCaseProvider;

        public dagger.internal.Provider<AttachmentSizeFormatter> attachmentSizeFormatterProvider;

        /**
         * Filled from ConversationDataSourceFactory over the attachment size formatter; only
         * ConversationForm receives it.
         */
        public dagger.internal.Provider<ConversationItemMapper> conversationItemMapperProvider;

        public dagger.internal.Provider<ConversationSyncer> conversationSyncerProvider;

        public dagger.internal.Provider<CallFactoryProvider> callFactoryProvider;

        public dagger.internal.Provider<AdvertViewApi> advertViewApiProvider;

        public dagger.internal.Provider<ConversationReviewSellerRepository> conversationReviewSellerRepositoryProvider;

        /**
         * DoubleCheck-wrapped like inboxFormProvider, so one ConversationForm exists per
         * component; the conversation commands, SendMessageActionHandler (id 10) and
         * ConversationVM all reach that same instance.
         */
        public dagger.internal.Provider<ConversationForm> conversationFormProvider;

        public dagger.internal.Provider<DeleteConversationCommand> deleteConversationCommandProvider;

        public dagger.internal.Provider<GetConversationByLocalIdUseCase> getConversationByLocalIdUseCaseProvider;

        public dagger.internal.Provider<GetConversationByServerIdUseCase> getConversationByServerIdUseCaseProvider;

        public dagger.internal.Provider<GetConversationByInitializeConversationDataUseCase> getConversationByInitializeDataUseCaseProvider;

        /**
         * Filled from MessagesUseCaseFactory over the messages repository; send, update,
         * gallery-closed, template and initialize commands all take this one provider.
         */
        public dagger.internal.Provider<SendMessageUseCase> sendMessageUseCaseProvider;

        public dagger.internal.Provider<UsersRepository> usersRepositoryProvider;

        public dagger.internal.Provider<ConversationsInteractor> conversationsInteractorProvider;

        public dagger.internal.Provider<CrashReporter> crashReporterProvider;

        public dagger.internal.Provider<InitializeConversationCommand> initializeConversationCommandProvider;

        public dagger.internal.Provider<SendMessageCommand> sendMessageCommandProvider;

        public dagger.internal.Provider<ConversationUpdateCommand> conversationUpdateCommandProvider;

        public dagger.internal.Provider<CustomTemplatesRepository> customTemplatesRepositoryProvider;

        public dagger.internal.Provider<SaveMessageAsCustomTemplateCommand> saveMessageAsCustomTemplateCommandProvider;

        public dagger.internal.Provider<DeleteMessageCommand> deleteMessageCommandProvider;

        public dagger.internal.Provider<RetryMessageCommand> retryMessageCommandProvider;

        public dagger.internal.Provider<AttachmentResolver> attachmentResolverProvider;

        public dagger.internal.Provider<OnPreviewImagesSelectedCommand> onPreviewImagesSelectedCommandProvider;

        public dagger.internal.Provider<OnPreviewAttachmentRemoveClickCommand> onPreviewAttachmentRemoveClickCommandProvider;

        public dagger.internal.Provider<OnPreviewAttachmentMoveCommand> onPreviewAttachmentMoveCommandProvider;

        public dagger.internal.Provider<OnPreviewDocumentsSelectedCommand> onPreviewDocumentsSelectedCommandProvider;

        public dagger.internal.Provider<PreviewAttachmentCommand> previewAttachmentCommandProvider;

        public dagger.internal.Provider<PreviewCommand> previewCommandProvider;

        public dagger.internal.Provider<OnPreviewGalleryClosedCommand> onPreviewGalleryClosedCommandProvider;

        public dagger.internal.Provider<OnMessageInputChangedCommand> onMessageInputChangedCommandProvider;

        public dagger.internal.Provider<AttachmentsRepository> attachmentsRepositoryProvider;

        public dagger.internal.Provider<AttachmentStatusHandler> attachmentStatusHandlerProvider;

        public dagger.internal.Provider<AttachmentIncomingHandler> attachmentIncomingHandlerProvider;

        public dagger.internal.Provider<AttachmentCleanupHandler> attachmentCleanupHandlerProvider;

        public dagger.internal.Provider<AccountInfo> accountInfoProvider;

        public dagger.internal.Provider<SendMessageActionHandler> sendMessageActionHandlerProvider;

        public dagger.internal.Provider<OnIncomingMessageContentVisibleCommand> onIncomingMessageContentVisibleCommandProvider;

        public dagger.internal.Provider<DeeplinksRepository> deeplinksRepositoryProvider;

        public dagger.internal.Provider<OnUrlClickCommand> onUrlClickCommandProvider;

        /**
         * Holds the ToggleUserBlockCommand provider; the map entry for
         * ConversationAction.BlockUser points at it.
         */
        public dagger.internal.Provider<ToggleUserBlockCommand> blockUserCommandProvider;

        /**
         * Holds a ConversationControlsCommand provider made by ConversationFormCommandFactory; it
         * is the map entry for OnMoreActionsClick.
         */
        public dagger.internal.Provider<ConversationControlsCommand> onMoreActionsClickCommandProvider;

        public dagger.internal.Provider<OnUserClickCommand> onUserClickCommandProvider;

        public dagger.internal.Provider<SendTemplateCommand> sendTemplateCommandProvider;

        public dagger.internal.Provider<MarkAsUnreadCommand> markAsUnreadCommandProvider;

        public dagger.internal.Provider<ConversationPaginationCommand> conversationPaginationCommandProvider;

        public dagger.internal.Provider<MarkConversationAsReadCommand> markConversationAsReadCommandProvider;

        /**
         * Holds the OpenChatCommand provider made by ConversationDraftCommandFactory; it is the
         * map entry for OnSendFeedbackClick.
         */
        public dagger.internal.Provider<OpenChatCommand> sendFeedbackCommandProvider;

        /**
         * Raw provider for the conversation action map; SwitchingProvider id 11 reads and casts it
         * when building the conversation CommandProcessor.
         */
        public dagger.internal.Provider conversationCommandMapProvider;

        /**
         * SwitchingProvider id 11, not cached; ConversationVM receives it as its command
         * processor.
         */
        public dagger.internal.Provider<CommandProcessor> conversationCommandProcessorProvider;

        public dagger.internal.Provider<GetPresenceUseCase> getPresenceUseCaseProvider;

        public dagger.internal.Provider<IntegrationRepository> integrationRepositoryProvider;

        public dagger.internal.Provider<GetCustomIntegrationUseCase> getCustomIntegrationUseCaseProvider;

        public dagger.internal.Provider<GetConversationUseCase> getConversationUseCaseProvider;

        /**
         * Passed to ConversationVMFactory and read by nothing else here.
         */
        public dagger.internal.Provider<StateFlow<Pair<String, ConversationIntegration>>> conversationIntegrationsFlowProvider;

        /**
         * Not cached by this component; each ConversationVM it makes shares the single
         * ConversationForm.
         */
        public dagger.internal.Provider<ConversationVM> conversationViewModelProvider;

        /**
         * Built from the custom templates repository and the same ConversationAnalytics provider
         * that InboxVM uses.
         */
        public dagger.internal.Provider<CustomTemplatesViewModel> customTemplatesViewModelProvider;

        /**
         * The three init methods must run in this order. initConversationBindings reads providers
         * set by initInboxBindings (stringProvider, conversationsRepositoryProvider,
         * appPreferencesProvider, inboxCoroutineDispatchers, inboxPaginationSyncerProvider).
         * initPreviewBindings reads fields from both earlier methods
         * (zalrezoMessagingInitializerProvider, checkableProvider, webSocketClientProvider,
         * conversationFormProvider and the use-case providers). initCommandBindings reads fields
         * from all three. These are plain fields, so moving a call earlier passes null into the
         * factories that run at that point. Only the component field is set before them, because
         * the nested provider classes are built from componentParam directly.
         */
        public InboxComponentImpl(MessagingFeatureDependencies componentParam) {
            // When the component comes from Factory.create, componentParam has already passed a
            // null check; the constructor itself checks nothing.
            component = componentParam;
            // The nested providers and SwitchingProviders created in these passes call no
            // dependency getter until their get() runs, so construction does not touch the
            // dependencies' values.
            initInboxBindings(componentParam);
        
            initConversationBindings(componentParam);
            initPreviewBindings(componentParam);

            initCommandBindings(componentParam);
        }

        /**
         * Every get() calls getAuthEvents() afresh, with no caching, and checkNotNullFromComponent
         * throws NullPointerException if the dependencies return null; each nested provider below
         * follows this same pattern with its own getter.
         */
        public static final class AuthEventsProvider implements dagger.internal.Provider<AuthEvents> {
            public final MessagingFeatureDependencies component;

            public AuthEventsProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public AuthEvents get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getAuthEvents());
            }
        }

        /**
         * Because nothing caches the result, whether callers share one repository depends only on
         * what getConversationsRepository() returns on each call.
         */
        public static final class ConversationsRepositoryProvider implements dagger.internal.Provider<ConversationsRepository> {
            public final MessagingFeatureDependencies component;

            public ConversationsRepositoryProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public ConversationsRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getConversationsRepository());
            }
        }

        /**
         * The getter used is getWebSocketClient(); the field holding this provider is
         * webSocketClientProvider.
         */
        public static final class WebSocketProvider implements dagger.internal.Provider<MessagingWebSocketApi> {
            public final MessagingFeatureDependencies component;

            public WebSocketProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public MessagingWebSocketApi get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getWebSocketClient());
            }
        }

        /**
         * Consumed by InboxForm, the refresh and pagination inbox commands, the server-id and
         * initialize-data lookup use cases and InitializeConversationCommand.
         */
        public static final class InboxPaginationSyncerProvider implements dagger.internal.Provider<InboxPaginationSyncer> {
            public final MessagingFeatureDependencies component;

            public InboxPaginationSyncerProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public InboxPaginationSyncer get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getInboxPaginationSyncer());
            }
        }

        /**
         * Reads getCoroutineDispatchers(); injectConversationFragment calls that same getter
         * directly rather than through this provider.
         */
        public static final class CoroutineDispatchersProvider implements dagger.internal.Provider<DispatcherProvider> {
            public final MessagingFeatureDependencies component;

            public CoroutineDispatchersProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public DispatcherProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getCoroutineDispatchers());
            }
        }

        /**
         * Supplies strings to the inbox delete command, both model mappers (ids 3 and 5), the
         * attachment size formatter, SendMessageActionHandler and GetPresenceUseCase.
         */
        public static final class StringProviderProvider implements dagger.internal.Provider<StringProvider> {
            public final MessagingFeatureDependencies component;

            public StringProviderProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public StringProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getStringProvider());
            }
        }

        /**
         * The getter used is getInitializer(); the result goes to InitializeInboxCommand, InboxVM
         * and InitializeConversationCommand.
         */
        public static final class ZalrezoMessagingInitializerProvider implements dagger.internal.Provider<ZalrezoMessagingInitializer> {
            public final MessagingFeatureDependencies component;

            public ZalrezoMessagingInitializerProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public ZalrezoMessagingInitializer get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getInitializer());
            }
        }

        /**
         * Consumed by InboxVM, SwitchingProvider id 2, the template-send and feedback commands and
         * ConversationVM.
         */
        public static final class AnalyticsTrackerProvider implements dagger.internal.Provider<AnalyticsTracker> {
            public final MessagingFeatureDependencies component;

            public AnalyticsTrackerProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public AnalyticsTracker get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getAnalyticsTracker());
            }
        }

        /**
         * Reads getCheckable(); InboxVM, InitializeConversationCommand and ConversationVM receive
         * this provider.
         */
        public static final class CheckableProvider implements dagger.internal.Provider<Checkable> {
            public final MessagingFeatureDependencies component;

            public CheckableProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public Checkable get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getCheckable());
            }
        }

        /**
         * Feeds InboxVM and the seller repository built in the second pass; getPreferences() and
         * injectConversationFragment skip this provider and call getAppPreferences() themselves.
         */
        public static final class AppPreferencesProvider implements dagger.internal.Provider<AppPreferences> {
            public final MessagingFeatureDependencies component;

            public AppPreferencesProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public AppPreferences get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getAppPreferences());
            }
        }

        /**
         * Only GetInfoAreaUseCase takes this provider, paired with the locale source.
         */
        public static final class InfoAreaRepositoryProvider implements dagger.internal.Provider<InfoAreaRepository> {
            public final MessagingFeatureDependencies component;

            public InfoAreaRepositoryProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public InfoAreaRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getInfoAreaRepository());
            }
        }

        /**
         * Shared by GetInfoAreaUseCase and the seller repository built in the second pass.
         */
        public static final class LocaleSourceProvider implements dagger.internal.Provider<LocaleSource> {
            public final MessagingFeatureDependencies component;

            public LocaleSourceProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public LocaleSource get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getLocaleSource());
            }
        }

        /**
         * Used by the message change stream, the templates use case, SendMessageUseCase and the
         * delete and retry message commands.
         */
        public static final class MessagesRepositoryProvider implements dagger.internal.Provider<MessagesRepository> {
            public final MessagingFeatureDependencies component;

            public MessagesRepositoryProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public MessagesRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getMessagesRepository());
            }
        }

        /**
         * Only GetMessageTemplatesUseCase takes this provider.
         */
        public static final class MessageTemplatesRepositoryProvider implements dagger.internal.Provider<MessageTemplatesRepository> {
            public final MessagingFeatureDependencies component;

            public MessageTemplatesRepositoryProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public MessageTemplatesRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getMessageTemplatesRepository());
            }
        }

        /**
         * Only ConversationFormFactory receives this provider.
         */
        public static final class ConversationSyncerProvider implements dagger.internal.Provider<ConversationSyncer> {
            public final MessagingFeatureDependencies component;

            public ConversationSyncerProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public ConversationSyncer get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getConversationSyncer());
            }
        }

        /**
         * The value comes from networkApi(). The field that holds this provider is named
         * callFactoryProvider.
         */
        public static final class CallFactoryProviderProvider implements dagger.internal.Provider<CallFactoryProvider> {
            public final MessagingFeatureDependencies component;

            public CallFactoryProviderProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public CallFactoryProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.networkApi());
            }
        }

        /**
         * Consumed by InitializeConversationCommand, the block and user-click commands and
         * GetPresenceUseCase.
         */
        public static final class UsersRepositoryProvider implements dagger.internal.Provider<UsersRepository> {
            public final MessagingFeatureDependencies component;

            public UsersRepositoryProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public UsersRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getUsersRepository());
            }
        }

        /**
         * Feeds the initialize, incoming-content-visible, pagination and mark-as-read conversation
         * commands.
         */
        public static final class ConversationsInteractorProvider implements dagger.internal.Provider<ConversationsInteractor> {
            public final MessagingFeatureDependencies component;

            public ConversationsInteractorProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public ConversationsInteractor get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getConversationsInteractor());
            }
        }

        /**
         * Created in the third pass; InitializeConversationCommand and
         * ConversationPaginationCommand receive it.
         */
        public static final class CrashReporterProvider implements dagger.internal.Provider<CrashReporter> {
            public final MessagingFeatureDependencies component;

            public CrashReporterProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public CrashReporter get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getCrashReporter());
            }
        }

        /**
         * Shared by SaveMessageAsCustomTemplateCommand and CustomTemplatesViewModel.
         */
        public static final class CustomTemplatesRepositoryProvider implements dagger.internal.Provider<CustomTemplatesRepository> {
            public final MessagingFeatureDependencies component;

            public CustomTemplatesRepositoryProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public CustomTemplatesRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getCustomTemplatesRepository());
            }
        }

        /**
         * The getter used is getAttachmentDownloader(), whose result is typed AttachmentResolver;
         * the field holding this provider is attachmentResolverProvider, and the images-selected
         * and documents-selected commands take it.
         */
        public static final class AttachmentsStoreProvider implements dagger.internal.Provider<AttachmentResolver> {
            public final MessagingFeatureDependencies component;

            public AttachmentsStoreProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public AttachmentResolver get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getAttachmentDownloader());
            }
        }

        /**
         * Backs the three attachment handlers built by SwitchingProvider ids 7, 8 and 9.
         */
        public static final class AttachmentsRepositoryProvider implements dagger.internal.Provider<AttachmentsRepository> {
            public final MessagingFeatureDependencies component;

            public AttachmentsRepositoryProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public AttachmentsRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getAttachmentsRepository());
            }
        }

        /**
         * Only SwitchingProvider id 10 reads this provider; customTemplatesAccess() calls
         * getAccountInfo() without it.
         */
        public static final class AccountInfoProvider implements dagger.internal.Provider<AccountInfo> {
            public final MessagingFeatureDependencies component;

            public AccountInfoProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public AccountInfo get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getAccountInfo());
            }
        }

        /**
         * The getter used is getRepository(); only OnUrlClickCommand takes this provider.
         */
        public static final class DeeplinksRepositoryProvider implements dagger.internal.Provider<DeeplinksRepository> {
            public final MessagingFeatureDependencies component;

            public DeeplinksRepositoryProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public DeeplinksRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getRepository());
            }
        }

        /**
         * Only GetCustomIntegrationUseCase takes this provider, together with the dispatchers.
         */
        public static final class IntegrationRepositoryProvider implements dagger.internal.Provider<IntegrationRepository> {
            public final MessagingFeatureDependencies component;

            public IntegrationRepositoryProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public IntegrationRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getIntegrationRepository());
            }
        }

        /**
         * This supplies a StateFlow of pairs of String and ConversationIntegration. Only ConversationVM
         * receives it.
         */
        public static final class IntegrationFlowProvider implements dagger.internal.Provider<StateFlow<Pair<String, ConversationIntegration>>> {
            public final MessagingFeatureDependencies component;

            public IntegrationFlowProvider(MessagingFeatureDependencies componentParam) {
                this.component = componentParam;
            }

            @Override
            public StateFlow<Pair<String, ConversationIntegration>> get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getConversationIntegrationsFlow());
            }
        }

        /**
         * Goes straight to the dependencies instead of appPreferencesProvider, so it returns the
         * current preferences on each call and throws NullPointerException when they are null.
         */
        @Override
        public AppPreferences getPreferences() {
            return dagger.internal.Preconditions.checkNotNullFromComponent(component.getAppPreferences());
        }
    
        /**
         * Each public inject method forwards to a helper that returns the same instance; the
         * return value is dropped because the fragment's fields are set in place.
         */
        @Override
        public void injectMessageActions(MessageActionsBottomSheet fragment) {
            injectConversationFragmentBase(fragment);
        }
        @Override
        public void injectConversation(ConversationFragment fragment) {
            injectConversationFragment(fragment);
        }
        @Override
        public void injectCustomTemplatesActions(BottomSheetCustomTemplatesActionsFragment fragment) {
            injectActionsFragment(fragment);
        }
        @Override
        public void injectBottomSheetCustomTemplates(BottomSheetCustomTemplatesFragment fragment) {
            injectTemplatesFragment(fragment);
        }
        @Override
        public void injectCustomTemplatesStopEdit(BottomSheetCustomTemplatesStopEditFragment fragment) {
            injectStopEditFragment(fragment);
        }
        @Override
        public void injectCustomTemplates(CustomTemplatesFragment fragment) {
            injectCustomTemplatesFragment(fragment);
        }
        /**
         * InboxFragment receives the view model factory and the dependencies object as its event
         * source.
         */
        @Override
        public void injectInbox(InboxFragment fragment) {
            injectInboxFragment(fragment);
        }

        /**
         * Builds a new ConversationAnalytics per call straight from getAnalyticsTracker();
         * SwitchingProvider id 2 builds an equivalent one through analyticsTrackerProvider, so
         * ConversationFragment and the view models hold separate instances.
         */
        public final ConversationAnalytics conversationAnalytics() {
            return new ConversationAnalytics(dagger.internal.Preconditions.checkNotNullFromComponent(component.getAnalyticsTracker()));
        }

        /**
         * This builds a new CustomTemplatesAccess from the current AccountInfo on every call. Each
         * injected fragment is tied to the AccountInfo the dependencies return at that moment.
         */
        public final CustomTemplatesAccess customTemplatesAccess() {
            return new CustomTemplatesAccess(dagger.internal.Preconditions.checkNotNullFromComponent(component.getAccountInfo()));
        }

        /**
         * First pass: the dependency providers the inbox needs, the cached InboxForm, the eight
         * inbox commands, their class-keyed map and InboxVM. Several providers made here, such as
         * stringProvider, checkableProvider, analyticsTrackerProvider and appPreferencesProvider,
         * are reused by later passes rather than created again.
         */
        public final void initInboxBindings(MessagingFeatureDependencies componentParam) {
            this.authEventsProvider = new AuthEventsProvider(componentParam);
            this.conversationsRepositoryProvider = new ConversationsRepositoryProvider(componentParam);
            // The converter takes no dependencies, so it needs nothing from this component.
            // needs nothing from this component.
            this.getInboxChangesUseCaseProvider = GetInboxChangesUseCase_Factory.create(new SwitchingProvider<app.messaging.model2.ConversationData.ConversationDataFactory>(self, 0), conversationsRepositoryProvider);
            this.webSocketClientProvider = new WebSocketProvider(componentParam);
            // The state use case is built from WebSocketStateUseCase_Factory over the web socket
            // client. This same provider is later handed to ConversationVM as well as InboxVM.
            this.webSocketStateUseCaseProvider = WebSocketStateUseCase_Factory.create(webSocketClientProvider);
            this.inboxPaginationSyncerProvider = new InboxPaginationSyncerProvider(componentParam);
            this.inboxCoroutineDispatchers = new CoroutineDispatchersProvider(componentParam);
            // InboxForm is built from the inbox change stream, web socket state, pagination syncer
            // and dispatchers; DoubleCheck calls InboxFormFactory's get() at most once, on the
            // first request.
            this.inboxFormProvider = dagger.internal.DoubleCheck.provider(InboxFormFactory.create(getInboxChangesUseCaseProvider, webSocketStateUseCaseProvider, inboxPaginationSyncerProvider, inboxCoroutineDispatchers));
            this.selectConversationCommandProvider = SelectConversationCommandFactory.create(inboxFormProvider);
            this.unselectConversationCommandProvider = UnselectConversationCommandFactory.create(inboxFormProvider);
            this.stringProvider = new StringProviderProvider(componentParam);
            // The delete command comes from ConversationsCommandFactory and needs strings as well
            // as the form and repository; the map binds it to
            // InboxAction.DeleteSelectedConversations.
            this.deleteConversationsCommandProvider = ConversationsCommandFactory.create(inboxFormProvider, stringProvider, conversationsRepositoryProvider);
            this.clearConversationsSelectionCommandProvider = ClearConversationsSelectionCommandFactory.create(inboxFormProvider);
            this.refreshInboxCommandProvider = RefreshInboxCommandFactory.create(inboxFormProvider, inboxPaginationSyncerProvider);
            this.zalrezoMessagingInitializerProvider = new ZalrezoMessagingInitializerProvider(componentParam);
            // The only inbox command built without inboxFormProvider: it takes just the messaging
            // initializer.
            this.initializeInboxCommandProvider = InitializeInboxCommandFactory.create(zalrezoMessagingInitializerProvider);
            this.paginationCommandProvider = PaginationCommandFactory.create(inboxFormProvider, inboxPaginationSyncerProvider);
            this.markConversationsAsUnreadCommandProvider = MarkConversationsAsUnreadCommandFactory.create(conversationsRepositoryProvider, inboxFormProvider);
            // The size hint of 8 equals the eight put calls below; raw casts let command providers
            // of different types share one value type. The map holds the providers themselves, so
            // a command object is created only when its entry's get() runs.
            this.inboxCommandMapProvider = dagger.internal.MapProviderFactory.builder(8)
                    .put(InboxAction.SelectConversation.class, (dagger.internal.Provider) selectConversationCommandProvider)
                    .put(InboxAction.UnselectConversation.class, (dagger.internal.Provider) unselectConversationCommandProvider)
                    .put(InboxAction.DeleteSelectedConversations.class, (dagger.internal.Provider) deleteConversationsCommandProvider)
                    .put(InboxAction.ClearConversationSelection.class, (dagger.internal.Provider) clearConversationsSelectionCommandProvider)
                    .put(InboxAction.Refresh.class, (dagger.internal.Provider) refreshInboxCommandProvider)
                    .put(InboxAction.InitializeInbox.class, (dagger.internal.Provider) initializeInboxCommandProvider)
                    .put(InboxAction.Pagination.class, (dagger.internal.Provider) paginationCommandProvider)
                    .put(InboxAction.MarkConversationsAsUnread.class, (dagger.internal.Provider) markConversationsAsUnreadCommandProvider)
                    .build();
            // SwitchingProvider id 1 reads inboxCommandMapProvider only inside get(), so the map
            // must exist by the first request, which it does once this pass finishes.
            this.inboxCommandProcessorProvider = new SwitchingProvider<CommandProcessor>(self, 1);
            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(componentParam);
            this.checkableProvider = new CheckableProvider(componentParam);
            this.conversationAnalyticsProvider = new SwitchingProvider<ConversationAnalytics>(self, 2);
            this.appPreferencesProvider = new AppPreferencesProvider(componentParam);
            // Every InboxVM built from this component shares the one InboxForm and the same web
            // socket state provider that ConversationVM later receives.
            this.inboxViewModelProvider = InboxVMFactory.create(authEventsProvider, inboxCommandProcessorProvider, inboxFormProvider, analyticsTrackerProvider, checkableProvider, webSocketClientProvider, conversationAnalyticsProvider, webSocketStateUseCaseProvider, appPreferencesProvider, zalrezoMessagingInitializerProvider);
        }

        /**
         * Second pass: the conversation read side (info area, conversation and message change
         * streams, templates, item mapping, the seller repository), then the cached
         * ConversationForm, the lookup use cases and SendMessageUseCase.
         */
        public final void initConversationBindings(MessagingFeatureDependencies componentParam) {
            this.infoAreaRepositoryProvider = new InfoAreaRepositoryProvider(componentParam);
            this.localeSourceProvider = new LocaleSourceProvider(componentParam);
            this.getInfoAreaUseCaseProvider = GetInfoAreaUseCaseFactory.create(infoAreaRepositoryProvider, localeSourceProvider);
            // SwitchingProvider id 3 builds AdInfo2.AdInfoMapper from stringProvider.get() at
            // request time, so the first pass's stringProvider must already be set, which the pass
            // order guarantees.
            this.adInfoMapperProvider = new SwitchingProvider<AdInfo2.AdInfoMapper>(self, 3);
            // The participant mapper takes no dependencies. The data mapper depends only on it
            // and the ad info mapper, which uses stringProvider from the inbox step.
            this.conversationDataMapperProvider = new SwitchingProvider<ConversationData.ConversationDataMapper>(self, 4);
            // Pairs the repository with the data mapper; each get() of the mapper provider builds
            // a new mapper, since id 4 is not cached.
            this.getConversationChangesUseCaseProvider = GetConversationChangesUseCaseFactory.create(conversationsRepositoryProvider, conversationDataMapperProvider);
            this.messageDataMapperProvider = new SwitchingProvider<MessageData.MessageDataMapper>(self, 5);
            this.messagesRepositoryProvider = new MessagesRepositoryProvider(componentParam);
            // Message changes use their own mapper (id 5), which also reads stringProvider at
            // request time.
            this.getMessagesChangesUseCaseNewProvider = GetMessagesChangesUseCaseNewFactory.create(messageDataMapperProvider, messagesRepositoryProvider);
            this.messageTemplatesRepositoryProvider = new MessageTemplatesRepositoryProvider(componentParam);
            this.getMessageTemplatesUseCaseProvider = GetMessageTemplatesUseCaseFactory.create(messageTemplatesRepositoryProvider, messagesRepositoryProvider);
            // The formatter provider comes from RealtimeUseCaseFactory over stringProvider; the
            // item mapper below and the documents-selected command both take this same provider.
            this.attachmentSizeFormatterProvider = RealtimeUseCaseFactory.create(stringProvider);
            this.conversationItemMapperProvider = ConversationDataSourceFactory.create(attachmentSizeFormatterProvider);
            this.conversationSyncerProvider = new ConversationSyncerProvider(componentParam);
            this.callFactoryProvider = new CallFactoryProviderProvider(componentParam);
            // SwitchingProvider id 6 asks MessagingModule for an AdvertViewApi over
            // callFactoryProvider.get() on every request; nothing caches the result.
            this.advertViewApiProvider = new SwitchingProvider<AdvertViewApi>(self, 6);
            // Uses appPreferencesProvider from the first pass together with the advert API and
            // locale source made in this pass.
            this.conversationReviewSellerRepositoryProvider = ConversationReviewSellerRepositoryFactory.create(appPreferencesProvider, advertViewApiProvider, localeSourceProvider);
            // ConversationForm takes eight inputs, and DoubleCheck makes it one instance per
            // component; a second conversation opened through the same component reaches that same
            // form.
            this.conversationFormProvider = dagger.internal.DoubleCheck.provider(ConversationFormFactory.create(getInfoAreaUseCaseProvider, getConversationChangesUseCaseProvider, getMessagesChangesUseCaseNewProvider, getMessageTemplatesUseCaseProvider, conversationItemMapperProvider, conversationSyncerProvider, conversationReviewSellerRepositoryProvider, inboxCoroutineDispatchers));
            this.deleteConversationCommandProvider = ConversationRepositoryCommandFactory.create(conversationFormProvider, conversationsRepositoryProvider);
            this.getConversationByLocalIdUseCaseProvider = GetConversationByLocalIdUseCaseFactory.create(conversationsRepositoryProvider);
            // Unlike the local-id lookup, the server-id and initialize-data lookups also take the
            // pagination syncer from the first pass.
            this.getConversationByServerIdUseCaseProvider = GetConversationByServerIdUseCaseFactory.create(conversationsRepositoryProvider, inboxPaginationSyncerProvider);
            this.getConversationByInitializeDataUseCaseProvider = GetConversationByInitializeConversationDataUseCaseFactory.create(conversationsRepositoryProvider, inboxPaginationSyncerProvider);
            this.sendMessageUseCaseProvider = MessagesUseCaseFactory.create(messagesRepositoryProvider);
            this.usersRepositoryProvider = new UsersRepositoryProvider(componentParam);
            this.conversationsInteractorProvider = new ConversationsInteractorProvider(componentParam);
        }

        /**
         * Third pass: the commands that open a conversation, send or update messages, save
         * templates, manage attachment previews and input text, plus the handler
         * SwitchingProviders with ids 7 to 10.
         */
        public final void initPreviewBindings(MessagingFeatureDependencies componentParam) {
            this.crashReporterProvider = new CrashReporterProvider(componentParam);
            // Thirteen providers go in, and all but crashReporterProvider come from the first two
            // passes; a provider field still null at this point would be captured as null in the
            // resulting command provider.
            this.initializeConversationCommandProvider = InitializeConversationCommandFactory.create(zalrezoMessagingInitializerProvider, getConversationByLocalIdUseCaseProvider, getConversationByServerIdUseCaseProvider, getConversationByInitializeDataUseCaseProvider, sendMessageUseCaseProvider, usersRepositoryProvider, conversationFormProvider, checkableProvider, webSocketClientProvider, conversationDataMapperProvider, conversationsInteractorProvider, crashReporterProvider, inboxPaginationSyncerProvider);
            // Sending and updating both pair ConversationForm with SendMessageUseCase; the map
            // keys that select them are set in the last pass.
            this.sendMessageCommandProvider = SendMessageCommandFactory.create(conversationFormProvider, sendMessageUseCaseProvider);
            this.conversationUpdateCommandProvider = ConversationUpdateCommandFactory.create(conversationFormProvider, sendMessageUseCaseProvider);
            this.customTemplatesRepositoryProvider = new CustomTemplatesRepositoryProvider(componentParam);
            this.saveMessageAsCustomTemplateCommandProvider = SaveMessageAsCustomTemplateCommandFactory.create(customTemplatesRepositoryProvider);
            // Delete and retry both depend only on the messages repository, through two
            // differently named factories.
            this.deleteMessageCommandProvider = MessagesRepositoryCommandFactory.create(messagesRepositoryProvider);
            this.retryMessageCommandProvider = MessagesCommandFactory.create(messagesRepositoryProvider);
            this.attachmentResolverProvider = new AttachmentsStoreProvider(componentParam);
            // Image selection needs the attachment resolver and the form; document selection below
            // also takes the size formatter so it can show file sizes.
            this.onPreviewImagesSelectedCommandProvider = OnPreviewImagesSelectedCommandFactory.create(attachmentResolverProvider, conversationFormProvider);
            this.onPreviewAttachmentRemoveClickCommandProvider = OnPreviewAttachmentRemoveClickCommandFactory.create(conversationFormProvider);
            this.onPreviewAttachmentMoveCommandProvider = OnPreviewAttachmentMoveCommandFactory.create(conversationFormProvider);
            this.onPreviewDocumentsSelectedCommandProvider = OnPreviewDocumentsSelectedCommandFactory.create(attachmentSizeFormatterProvider, attachmentResolverProvider, conversationFormProvider);
            this.previewAttachmentCommandProvider = PreviewAttachmentCommandFactory.create(conversationFormProvider);
            this.previewCommandProvider = PreviewCommandFactory.create(conversationFormProvider);
            this.onPreviewGalleryClosedCommandProvider = OnPreviewGalleryClosedCommandFactory.create(sendMessageUseCaseProvider, conversationFormProvider);
            this.onMessageInputChangedCommandProvider = OnMessageInputChangedCommandFactory.create(conversationFormProvider);
            this.attachmentsRepositoryProvider = new AttachmentsRepositoryProvider(componentParam);
            // Ids 7, 8 and 9 each build a new handler around attachmentsRepositoryProvider.get()
            // on every request; nothing here caches them.
            this.attachmentStatusHandlerProvider = new SwitchingProvider<AttachmentStatusHandler>(self, 7);
            this.attachmentIncomingHandlerProvider = new SwitchingProvider<AttachmentIncomingHandler>(self, 8);
            this.attachmentCleanupHandlerProvider = new SwitchingProvider<AttachmentCleanupHandler>(self, 9);
            this.accountInfoProvider = new AccountInfoProvider(componentParam);
            // This handler reads AccountInfo through accountInfoProvider at get() time. That is
            // separate from the AccountInfo captured by customTemplatesAccess().
            this.sendMessageActionHandlerProvider = new SwitchingProvider<SendMessageActionHandler>(self, 10);
            // Pairs the shared form with the conversations interactor.
            this.onIncomingMessageContentVisibleCommandProvider = OnIncomingMessageContentVisibleCommandFactory.create(conversationFormProvider, conversationsInteractorProvider);
        }

        /**
         * Last pass: the remaining conversation commands, the conversation action map and its
         * CommandProcessor, then ConversationVM and CustomTemplatesViewModel, which depend on that
         * processor and on fields from every earlier pass.
         */
        public final void initCommandBindings(MessagingFeatureDependencies componentParam) {
            this.deeplinksRepositoryProvider = new DeeplinksRepositoryProvider(componentParam);
            this.onUrlClickCommandProvider = OnUrlClickCommandFactory.create(deeplinksRepositoryProvider);
            // Blocking takes the users repository from the second pass and the shared form.
            this.blockUserCommandProvider = ToggleUserBlockCommandFactory.create(usersRepositoryProvider, conversationFormProvider);
            this.onMoreActionsClickCommandProvider = ConversationFormCommandFactory.create(conversationFormProvider);
            this.onUserClickCommandProvider = OnUserClickCommandFactory.create(conversationFormProvider, usersRepositoryProvider);
            // The template-send command also takes analyticsTrackerProvider from the first pass,
            // as the feedback command below does.
            this.sendTemplateCommandProvider = SendDraftMessageCommandFactory.create(conversationFormProvider, sendMessageUseCaseProvider, analyticsTrackerProvider);
            this.markAsUnreadCommandProvider = MarkAsUnreadCommandFactory.create(conversationsRepositoryProvider, conversationFormProvider);
            // Pagination inside a conversation uses the interactor and the crash reporter rather
            // than the inbox pagination syncer.
            this.conversationPaginationCommandProvider = ConversationPaginationCommandFactory.create(conversationFormProvider, conversationsInteractorProvider, crashReporterProvider);
            this.markConversationAsReadCommandProvider = MarkConversationAsReadCommandFactory.create(conversationsInteractorProvider);
            this.sendFeedbackCommandProvider = ConversationDraftCommandFactory.create(conversationFormProvider, analyticsTrackerProvider);
            // The size hint of 29 matches the twenty-nine put calls below. Keep the two in step
            // when you add or remove an action. Each key is the ConversationAction class that the
            // command's ActionCommand type names. ItemsUpdated is the exception to the field rule:
            // its provider is created inline and is not kept in a field. The attachment actions and
            // OnImagesClick are handled by the handler providers from initPreviewBindings, not by
            // command classes.
            this.conversationCommandMapProvider = dagger.internal.MapProviderFactory.builder(29)
                    .put(ConversationAction.DeleteConversation.class, (dagger.internal.Provider) deleteConversationCommandProvider)
                    .put(ConversationAction.OpenConversation.class, (dagger.internal.Provider) initializeConversationCommandProvider)
                    .put(ConversationAction.ItemsUpdated.class, (dagger.internal.Provider) SimpleConversationCommandFactory.create())
                    .put(ConversationAction.TrackEvent.class, (dagger.internal.Provider) sendMessageCommandProvider)
                    .put(ConversationAction.SendMessageTracked.class, (dagger.internal.Provider) conversationUpdateCommandProvider)
                    .put(ConversationAction.SendMessage.class, (dagger.internal.Provider) saveMessageAsCustomTemplateCommandProvider)
                    .put(ConversationAction.MessageSelected.class, (dagger.internal.Provider) deleteMessageCommandProvider)
                    .put(ConversationAction.MessageLongClick.class, (dagger.internal.Provider) retryMessageCommandProvider)
                    .put(ConversationAction.ImageUrisAttached.class, (dagger.internal.Provider) onPreviewImagesSelectedCommandProvider)
                    .put(ConversationAction.AttachmentPreviewSelected.class, (dagger.internal.Provider) onPreviewAttachmentRemoveClickCommandProvider)
                    .put(ConversationAction.MoveItem.class, (dagger.internal.Provider) onPreviewAttachmentMoveCommandProvider)
                    .put(ConversationAction.ImageUrisSelected.class, (dagger.internal.Provider) onPreviewDocumentsSelectedCommandProvider)
                    .put(ConversationAction.OnAddAttachmentClick.class, (dagger.internal.Provider) previewAttachmentCommandProvider)
                    .put(ConversationAction.AttachmentPreviewItemClick.class, (dagger.internal.Provider) previewCommandProvider)
                    .put(ConversationAction.GalleryResultReceived.class, (dagger.internal.Provider) onPreviewGalleryClosedCommandProvider)
                    .put(ConversationAction.MessageTextChanged.class, (dagger.internal.Provider) onMessageInputChangedCommandProvider)
                    .put(ConversationAction.AttachmentInMessageClick.class, (dagger.internal.Provider) attachmentStatusHandlerProvider)
                    .put(ConversationAction.AttachmentPreviewClick.class, (dagger.internal.Provider) attachmentIncomingHandlerProvider)
                    .put(ConversationAction.AttachmentsSelected.class, (dagger.internal.Provider) attachmentCleanupHandlerProvider)
                    .put(ConversationAction.OnImagesClick.class, (dagger.internal.Provider) sendMessageActionHandlerProvider)
                    .put(ConversationAction.MessageContentClick.class, (dagger.internal.Provider) onIncomingMessageContentVisibleCommandProvider)
                    .put(ConversationAction.OpenUrl.class, (dagger.internal.Provider) onUrlClickCommandProvider)
                    .put(ConversationAction.BlockUser.class, (dagger.internal.Provider) blockUserCommandProvider)
                    .put(ConversationAction.OnMoreActionsClick.class, (dagger.internal.Provider) onMoreActionsClickCommandProvider)
                    .put(ConversationAction.OnUserClick.class, (dagger.internal.Provider) onUserClickCommandProvider)
                    .put(ConversationAction.TemplateSelected.class, (dagger.internal.Provider) sendTemplateCommandProvider)
                    .put(ConversationAction.MarkAsUnread.class, (dagger.internal.Provider) markAsUnreadCommandProvider)
                    .put(ConversationAction.TryPaginate.class, (dagger.internal.Provider) conversationPaginationCommandProvider)
                    .put(ConversationAction.MarkConversationAsRead.class, (dagger.internal.Provider) markConversationAsReadCommandProvider)
                    .put(ConversationAction.OnSendFeedbackClick.class, (dagger.internal.Provider) sendFeedbackCommandProvider)
                    .build();
            // SwitchingProvider id 11 reads conversationCommandMapProvider only inside get(), so
            // it sees the map built just above.
            this.conversationCommandProcessorProvider = new SwitchingProvider<CommandProcessor>(self, 11);
            // Presence combines stringProvider from the first pass with the users repository.
            this.getPresenceUseCaseProvider = GetPresenceUseCaseFactory.create(stringProvider, usersRepositoryProvider);
            this.integrationRepositoryProvider = new IntegrationRepositoryProvider(componentParam);
            this.getCustomIntegrationUseCaseProvider = GetCustomIntegrationUseCaseFactory.create(integrationRepositoryProvider, inboxCoroutineDispatchers);
            this.getConversationUseCaseProvider = GetConversationUseCaseFactory.create(conversationsRepositoryProvider, inboxCoroutineDispatchers);
            this.conversationIntegrationsFlowProvider = new IntegrationFlowProvider(componentParam);
            // ConversationVM receives the conversation processor, the shared ConversationForm, the
            // integrations flow and the same web socket state provider that InboxVM uses.
            this.conversationViewModelProvider = ConversationVMFactory.create(conversationCommandProcessorProvider, checkableProvider, conversationFormProvider, analyticsTrackerProvider, getPresenceUseCaseProvider, getCustomIntegrationUseCaseProvider, getConversationUseCaseProvider, inboxCoroutineDispatchers, conversationIntegrationsFlowProvider, webSocketStateUseCaseProvider);
            // Shares conversationAnalyticsProvider (id 2) with InboxVM, though each get() makes a
            // new ConversationAnalytics.
            this.customTemplatesViewModelProvider = CustomTemplatesViewModelFactory.create(customTemplatesRepositoryProvider, conversationAnalyticsProvider);
        }

        /**
         * Each of the three bottom-sheet helpers gets a freshly built viewModelFactory(), whose
         * view model providers are the same component fields.
         */
        public final BottomSheetCustomTemplatesActionsFragment injectActionsFragment(BottomSheetCustomTemplatesActionsFragment instance) {
            BottomSheetCustomTemplatesActionsFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        public final BottomSheetCustomTemplatesFragment injectTemplatesFragment(BottomSheetCustomTemplatesFragment instance) {
            BottomSheetCustomTemplatesFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        public final BottomSheetCustomTemplatesStopEditFragment injectStopEditFragment(BottomSheetCustomTemplatesStopEditFragment instance) {
            BottomSheetCustomTemplatesStopEditFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * MessageActionsBottomSheet gets only a CustomTemplatesAccess. The method name says
         * fragment base, but it is given no view model factory.
         */
        public final MessageActionsBottomSheet injectConversationFragmentBase(MessageActionsBottomSheet instance) {
            // customTemplatesAccess() builds a new CustomTemplatesAccess on each call. This sheet and
            // ConversationFragment therefore never get the same instance from this component.
            ConversationFieldsInjector.injectDependency(instance, customTemplatesAccess());
            return instance;
        }

        /**
         * Sets six fields on ConversationFragment: the view model factory, the dependencies object
         * as navigation, a new ConversationAnalytics, preferences, the CustomTemplatesAccess built
         * for this call in the error handler slot, and dispatchers.
         */
        public final ConversationFragment injectConversationFragment(ConversationFragment instance) {
            ConversationFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            // getDependencies() is the same getter that injectInboxFragment uses for the event
            // source; a null return throws NullPointerException here.
            ConversationFragmentInjector.injectNavigation(instance, dagger.internal.Preconditions.checkNotNullFromComponent(component.getDependencies()));
            ConversationFragmentInjector.injectAnalytics(instance, conversationAnalytics());
            ConversationFragmentInjector.injectAppPreferences(instance, dagger.internal.Preconditions.checkNotNullFromComponent(component.getAppPreferences()));
            ConversationFragmentInjector.injectErrorHandler(instance, customTemplatesAccess());
            // Read straight from the dependencies, separately from inboxCoroutineDispatchers,
            // which hands the same getter's result to the forms and view models.
            ConversationFragmentInjector.injectDispatchersProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(component.getCoroutineDispatchers()));
            return instance;
        }

        /**
         * CustomTemplatesFragment gets only the view model factory, like the three bottom sheets.
         */
        public final CustomTemplatesFragment injectCustomTemplatesFragment(CustomTemplatesFragment instance) {
            CustomTemplatesFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * A new view model factory is built for this fragment too; only the providers inside it
         * are shared with other fragments.
         */
        public final InboxFragment injectInboxFragment(InboxFragment instance) {
            InboxFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            // A null from getDependencies() throws NullPointerException before the fragment is
            // returned, after the view model factory has already been set.
            InboxFragmentInjector.injectEventSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(component.getDependencies()));
            return instance;
        }

        /**
         * Builds a new three-entry map on every call, keyed by view model class; the raw casts let
         * the differently typed view model providers share one value type. A class absent from the
         * map, such as any other ViewModel, has no entry here.
         */
        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelFactoryMap() {
            return dagger.internal.MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(3).put(InboxVM.class, (javax.inject.Provider) inboxViewModelProvider)
                    .put(ConversationVM.class, (javax.inject.Provider) conversationViewModelProvider)
                    .put(CustomTemplatesViewModel.class, (javax.inject.Provider) customTemplatesViewModelProvider).build();
        }

        /**
         * A new factory per call, built by MessagingModule from a fresh map;
         * checkNotNullFromProvides throws NullPointerException if the module returns null.
         */
        public final ViewModelProvider.Factory viewModelFactory() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(MessagingModule.INSTANCE.provideArchViewModelFactory(viewModelFactoryMap()));
        }

        /**
         * Builds the bindings that have no factory class of their own; each id is one binding.
         * get() constructs a new instance on every call, as the factories do.
         */
        public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
            /**
             * Holds the component so get() can read its provider fields when the value is
             * requested, not when this provider is created.
             */
            public final InboxComponentImpl inboxComponentImpl;

            /**
             * Chooses which binding get() builds; the init passes assign ids 0 to 11, one per
             * binding.
             */
            public final int id;

            public SwitchingProvider(InboxComponentImpl inboxComponentImpl, int id) {
                this.inboxComponentImpl = inboxComponentImpl;
                this.id = id;
            }

            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public T get() {
                // Each case reads the component's fields at call time. For example, id 4 builds a
                // ConversationParticipantMapper, then calls adInfoMapperProvider.get(), which is
                // id 3, which calls stringProvider.get(), which calls getStringProvider() on the
                // dependencies.
                switch (id) {
                    case 0: // app.messaging.model2.ConversationData.ConversationDataFactory
                        // Fully qualified because the imported ConversationData is the
                        // app.messaging.model class; this is the model2 class, used only by
                        // GetInboxChangesUseCase.
                        return (T) new app.messaging.model2.ConversationData.ConversationDataFactory();

                    case 1: // commands.CommandProcessor (inbox)
                        // Casts the raw inbox map to Map for
                        // MessagingModule.provideViewModelFactory; a null result throws
                        // NullPointerException through checkNotNullFromProvides.
                        return (T) dagger.internal.Preconditions.checkNotNullFromProvides(MessagingModule.INSTANCE.provideViewModelFactory((Map) inboxComponentImpl.inboxCommandMapProvider.get()));

                    case 2: // app.analytics13.ConversationAnalytics
                        // Reads the tracker through analyticsTrackerProvider, so a null tracker
                        // fails inside that provider's own null check.
                        return (T) new ConversationAnalytics(inboxComponentImpl.analyticsTrackerProvider.get());

                    case 3: // app.messaging.model.AdInfo2.AdInfoMapper
                        return (T) new AdInfo2.AdInfoMapper(inboxComponentImpl.stringProvider.get());

                    case 4: // app.messaging.model.ConversationData.ConversationDataMapper
                        // Every call creates a new participant mapper and, through id 3, a new
                        // AdInfoMapper, so no mapper is shared between two requests.
                        return (T) new ConversationData.ConversationDataMapper(new ConversationParticipant.ConversationParticipantMapper(), inboxComponentImpl.adInfoMapperProvider.get());

                    case 5: // app.messaging.model.MessageData.MessageDataMapper
                        return (T) new MessageData.MessageDataMapper(inboxComponentImpl.stringProvider.get());

                    case 6: // by.zalrezo.messaging.experiment.AdvertViewApi
                        // Asks MessagingModule for the advert API over the current call factory;
                        // the null check throws NullPointerException if the module returns null.
                        return (T) dagger.internal.Preconditions.checkNotNullFromProvides(MessagingModule.INSTANCE.provideAdvertViewApi(inboxComponentImpl.callFactoryProvider.get()));

                    case 7: // sp.AttachmentStatusHandler
                        // Ids 7, 8 and 9 differ only in the handler class; each takes the
                        // attachments repository alone.
                        return (T) new AttachmentStatusHandler(inboxComponentImpl.attachmentsRepositoryProvider.get());

                    case 8: // sp.AttachmentIncomingHandler
                        return (T) new AttachmentIncomingHandler(inboxComponentImpl.attachmentsRepositoryProvider.get());

                    case 9: // sp.AttachmentCleanupHandler
                        return (T) new AttachmentCleanupHandler(inboxComponentImpl.attachmentsRepositoryProvider.get());

                    case 10: // sp.SendMessageActionHandler
                        // Takes account info, the cached ConversationForm and strings, all read at
                        // request time, so account info comes from the dependencies at that call.
                        return (T) new SendMessageActionHandler(inboxComponentImpl.accountInfoProvider.get(), inboxComponentImpl.conversationFormProvider.get(), inboxComponentImpl.stringProvider.get());

                    case 11: // commands.CommandProcessor (conversation)
                        // Same shape as id 1, but over the conversation action map and
                        // MessagingModule.provideLegacyViewModelFactory.
                        return (T) dagger.internal.Preconditions.checkNotNullFromProvides(MessagingModule.INSTANCE.provideLegacyViewModelFactory((Map) inboxComponentImpl.conversationCommandMapProvider.get()));

                    // An id outside 0 to 11 fails only when get() is called, not when the provider
                    // is created, so a wrong id shows up at the binding's first use.
                    default: throw new AssertionError(id);
                }
            }
        }
    }
}

/*
 * Dagger factory that assembles a ConversationForm from eight dependencies, each held as a
 * provider. get resolves every provider when it is called, in constructor-parameter order, and
 * hands the results to newInstance, which calls the ConversationForm constructor directly. create
 * is the static way to build the factory from providers. Because the providers are read on each
 * get, every call produces a new ConversationForm, and whether its dependencies are shared depends
 * on how those providers are scoped.
 */
package by.zalrezo.messaging.ui.conversation.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.messaging.base.data.conversation.ConversationSyncer;
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationChangesUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.GetInfoAreaUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.GetMessageTemplatesUseCase;
import by.zalrezo.messaging.ui.conversation.usecase.GetMessagesChangesUseCaseNew;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationFormFactory implements Factory<ConversationForm> {
    /**
     * Providers are stored instead of instances, so nothing is created until get runs.
     */
    public final Provider<GetInfoAreaUseCase> infoAreaUseCase;

    public final Provider<GetConversationChangesUseCase> conversationChangesUseCase;

    public final Provider<GetMessagesChangesUseCaseNew> messagesChangesUseCase;

    public final Provider<GetMessageTemplatesUseCase> messageTemplatesUseCase;

    /**
     * Supplies the ConversationItemMapper, which is the type that ConversationDataSourceFactory
     * produces.
     */
    public final Provider<ConversationItemMapper> dataSource;

    public final Provider<ConversationSyncer> syncer;

    /**
     * Supplies the review-seller repository, which is the type that
     * ConversationReviewSellerRepositoryFactory produces.
     */
    public final Provider<ConversationReviewSellerRepository> reviewSellerRepository;

    public final Provider<DispatcherProvider> coroutineDispatchers;

    /**
     * The constructor only stores the eight providers and calls none of them.
     */
    public ConversationFormFactory(Provider<GetInfoAreaUseCase> infoAreaUseCase,
                                   Provider<GetConversationChangesUseCase> conversationChangesUseCase,
                                   Provider<GetMessagesChangesUseCaseNew> messagesChangesUseCase,
                                   Provider<GetMessageTemplatesUseCase> messageTemplatesUseCase,
                                   Provider<ConversationItemMapper> dataSource,
                                   Provider<ConversationSyncer> syncer,
                                   Provider<ConversationReviewSellerRepository> reviewSellerRepository,
                                   Provider<DispatcherProvider> coroutineDispatchers) {
        this.infoAreaUseCase = infoAreaUseCase;
        this.conversationChangesUseCase = conversationChangesUseCase;
        this.messagesChangesUseCase = messagesChangesUseCase;
        this.messageTemplatesUseCase = messageTemplatesUseCase;
        this.dataSource = dataSource;
        this.syncer = syncer;
        this.reviewSellerRepository = reviewSellerRepository;
        this.coroutineDispatchers = coroutineDispatchers;
    }

    @Override
    public ConversationForm get() {
        // Each provider is queried here once per get, in the same order as the ConversationForm
        // constructor parameters; adding a dependency means updating the field, constructor,
        // create, newInstance and this call together so the argument positions still line up.
        return newInstance(infoAreaUseCase.get(), conversationChangesUseCase.get(), messagesChangesUseCase.get(), messageTemplatesUseCase.get(), dataSource.get(),
                syncer.get(), reviewSellerRepository.get(), coroutineDispatchers.get());
    }

    public static ConversationFormFactory create(Provider<GetInfoAreaUseCase> infoAreaUseCase,
                                                 Provider<GetConversationChangesUseCase> conversationChangesUseCase, Provider<GetMessagesChangesUseCaseNew> messagesChangesUseCase, Provider<GetMessageTemplatesUseCase> messageTemplatesUseCase, Provider<ConversationItemMapper> dataSource, Provider<ConversationSyncer> syncer, Provider<ConversationReviewSellerRepository> reviewSellerRepository, Provider<DispatcherProvider> coroutineDispatchers) {
        return new ConversationFormFactory(infoAreaUseCase, conversationChangesUseCase, messagesChangesUseCase, messageTemplatesUseCase, dataSource, syncer, reviewSellerRepository, coroutineDispatchers);
    }

    /**
     * Builds a ConversationForm from ready instances without any providers, so it can be called
     * with hand-made dependencies.
     */
    public static ConversationForm newInstance(GetInfoAreaUseCase infoAreaUseCase,
                                               GetConversationChangesUseCase conversationChangesUseCase, GetMessagesChangesUseCaseNew messagesChangesUseCase, GetMessageTemplatesUseCase messageTemplatesUseCase, ConversationItemMapper dataSource, ConversationSyncer syncer, ConversationReviewSellerRepository reviewSellerRepository, DispatcherProvider coroutineDispatchers) {
        return new ConversationForm(infoAreaUseCase, conversationChangesUseCase, messagesChangesUseCase, messageTemplatesUseCase, dataSource, syncer, reviewSellerRepository, coroutineDispatchers);
    }
}

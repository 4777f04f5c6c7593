/*
 * Produces InboxForm objects from four parts: an inbox-changes use case, the WebSocket state use
 * case, the inbox pagination syncer and a coroutine dispatcher source. The factory keeps four
 * providers and resolves them only when get is called. get passes the results positionally to
 * newInstance and from there to the InboxForm constructor. The resulting form is a dependency of
 * InboxVMFactory and of most inbox command factories.
 */
package by.zalrezo.messaging.ui.inbox.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer;
import by.zalrezo.messaging.ui.inbox.usecase.GetInboxChangesUseCase;
import by.zalrezo.messaging.ui.inbox.usecase.WebSocketStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InboxFormFactory implements Factory<InboxForm> {
    public final Provider<GetInboxChangesUseCase> getInboxChangesUseCaseProvider;

    public final Provider<WebSocketStateUseCase> useCaseProvider;

    /**
     * PaginationCommandFactory and RefreshInboxCommandFactory also request the
     * InboxPaginationSyncer type.
     */
    public final Provider<InboxPaginationSyncer> paginationSyncerProvider;

    /**
     * The field is named coroutines but holds a DispatcherProvider, which InboxForm receives as
     * its last argument.
     */
    public final Provider<DispatcherProvider> coroutinesProvider;

    public InboxFormFactory(Provider<GetInboxChangesUseCase> getInboxChangesUseCaseProvider,
        Provider<WebSocketStateUseCase> useCaseProvider,
        Provider<InboxPaginationSyncer> paginationSyncerProvider,
        Provider<DispatcherProvider> coroutinesProvider) {
        this.getInboxChangesUseCaseProvider = getInboxChangesUseCaseProvider;
        this.useCaseProvider = useCaseProvider;
        this.paginationSyncerProvider = paginationSyncerProvider;
        this.coroutinesProvider = coroutinesProvider;
    }

    public static InboxFormFactory create(
        Provider<GetInboxChangesUseCase> getInboxChangesUseCaseProvider,
        Provider<WebSocketStateUseCase> useCaseProvider,
        Provider<InboxPaginationSyncer> paginationSyncerProvider,
        Provider<DispatcherProvider> coroutinesProvider) {
        return new InboxFormFactory(getInboxChangesUseCaseProvider, useCaseProvider,
            paginationSyncerProvider, coroutinesProvider);
    }

    public static InboxForm newInstance(GetInboxChangesUseCase getInboxChangesUseCase,
        WebSocketStateUseCase useCase, InboxPaginationSyncer paginationSyncer,
        DispatcherProvider coroutines) {
        return new InboxForm(getInboxChangesUseCase, useCase, paginationSyncer, coroutines);
    }

    @Override
    public InboxForm get() {
        // Providers are called in field order. An exception from any of them propagates before
        // InboxForm is constructed.
        return newInstance(getInboxChangesUseCaseProvider.get(), useCaseProvider.get(),
            paginationSyncerProvider.get(), coroutinesProvider.get());
    }
}

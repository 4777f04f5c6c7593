/*
 * Supplies MyCardsDeleteCardUseCase through Dagger's Factory interface, built from a
 * MyCardsRepository provider and a DispatcherProvider provider. Construction only stores both
 * providers. get() resolves them and passes the results to newInstance, which calls the use case
 * constructor.
 */
package by.zalrezo.mycards.ui.mycard.data.usecase;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mycardsapi.datasource.MyCardsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyCardsDeleteCardUseCaseFactory implements Factory<MyCardsDeleteCardUseCase> {
    public final Provider<MyCardsRepository> repository;
    public final Provider<DispatcherProvider> dispatchers;

    /**
     * Neither provider is checked for null here, so a null one fails only when get() calls it.
     */
    public MyCardsDeleteCardUseCaseFactory(Provider<MyCardsRepository> repositoryProvider, Provider<DispatcherProvider> dispatchersProvider) {
        this.repository = repositoryProvider;
        this.dispatchers = dispatchersProvider;
    }

    public static MyCardsDeleteCardUseCaseFactory create(Provider<MyCardsRepository> repositoryProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return new MyCardsDeleteCardUseCaseFactory(repositoryProvider, dispatchersProvider);
    }

    public static MyCardsDeleteCardUseCase newInstance(MyCardsRepository myCardsRepository, DispatcherProvider dispatcherProvider) {
        return new MyCardsDeleteCardUseCase(myCardsRepository, dispatcherProvider);
    }

    @Override
    public MyCardsDeleteCardUseCase get() {
        // Every call builds a new use case, resolving the repository before the dispatchers.
        return newInstance(this.repository.get(), this.dispatchers.get());
    }
}

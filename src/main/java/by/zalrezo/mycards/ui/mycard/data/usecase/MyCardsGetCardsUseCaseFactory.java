/*
 * Creates MyCardsGetCardsUseCase instances for Dagger's Factory interface from three providers:
 * repository, card brand mapper and dispatchers. The providers are kept in final fields and
 * resolved only when get() runs. get() forwards their values to newInstance in constructor order.
 * newInstance is the path for callers that already hold the three objects.
 */
package by.zalrezo.mycards.ui.mycard.data.usecase;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mycardsapi.datasource.MyCardsRepository;
import card.brand.CardBrandMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyCardsGetCardsUseCaseFactory implements Factory<MyCardsGetCardsUseCase> {
    public final Provider<MyCardsRepository> repository;
    /**
     * Named cardsPageHelper, but it holds the CardBrandMapper provider, whose value becomes the
     * second constructor argument.
     */
    public final Provider<CardBrandMapper> cardsPageHelper;
    public final Provider<DispatcherProvider> dispatchers;

    public MyCardsGetCardsUseCaseFactory(Provider<MyCardsRepository> repositoryProvider, Provider<CardBrandMapper> cardsPageHelperProvider, Provider<DispatcherProvider> dispatchersProvider) {
        this.repository = repositoryProvider;
        this.cardsPageHelper = cardsPageHelperProvider;
        this.dispatchers = dispatchersProvider;
    }

    public static MyCardsGetCardsUseCaseFactory create(Provider<MyCardsRepository> repositoryProvider, Provider<CardBrandMapper> cardsPageHelperProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return new MyCardsGetCardsUseCaseFactory(repositoryProvider, cardsPageHelperProvider, dispatchersProvider);
    }

    public static MyCardsGetCardsUseCase newInstance(MyCardsRepository myCardsRepository, CardBrandMapper cardBrandMapper, DispatcherProvider dispatcherProvider) {
        return new MyCardsGetCardsUseCase(myCardsRepository, cardBrandMapper, dispatcherProvider);
    }

    @Override
    public MyCardsGetCardsUseCase get() {
        // Nothing is cached here, so each call yields a distinct use case object.
        return newInstance(this.repository.get(), this.cardsPageHelper.get(), this.dispatchers.get());
    }
}

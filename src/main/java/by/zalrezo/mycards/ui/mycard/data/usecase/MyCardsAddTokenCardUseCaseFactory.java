/*
 * Builds MyCardsAddTokenCardUseCase objects for Dagger's Factory interface from four dependency
 * Providers kept in final fields. The constructor and create only store the providers, so nothing
 * is resolved when the factory is made. get() pulls one value from each provider and hands them to
 * newInstance, which calls the use case constructor. Callers that already hold the four objects
 * can call newInstance directly and skip the providers.
 */
package by.zalrezo.mycards.ui.mycard.data.usecase;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mycardsapi.datasource.MyCardsRepository;
import by.zalrezo.paymentsapi.usecase.PayByBePaidUseCase;
import payments.widget.BepaidWidgetConfigMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyCardsAddTokenCardUseCaseFactory implements Factory<MyCardsAddTokenCardUseCase> {
    public final Provider<MyCardsRepository> repository;
    public final Provider<PayByBePaidUseCase> payByBePaidUseCase;
    /**
     * Despite its name, this provider supplies the BepaidWidgetConfigMapper, which is passed as
     * the third constructor argument.
     */
    public final Provider<BepaidWidgetConfigMapper> cardTokenProvider;
    public final Provider<DispatcherProvider> dispatchers;

    public MyCardsAddTokenCardUseCaseFactory(Provider<MyCardsRepository> repositoryProvider, Provider<PayByBePaidUseCase> payByBePaidUseCaseProvider, Provider<BepaidWidgetConfigMapper> cardTokenProviderProvider, Provider<DispatcherProvider> dispatchersProvider) {
        this.repository = repositoryProvider;
        this.payByBePaidUseCase = payByBePaidUseCaseProvider;
        this.cardTokenProvider = cardTokenProviderProvider;
        this.dispatchers = dispatchersProvider;
    }

    public static MyCardsAddTokenCardUseCaseFactory create(Provider<MyCardsRepository> repositoryProvider, Provider<PayByBePaidUseCase> payByBePaidUseCaseProvider, Provider<BepaidWidgetConfigMapper> cardTokenProviderProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return new MyCardsAddTokenCardUseCaseFactory(repositoryProvider, payByBePaidUseCaseProvider, cardTokenProviderProvider, dispatchersProvider);
    }

    public static MyCardsAddTokenCardUseCase newInstance(MyCardsRepository myCardsRepository, PayByBePaidUseCase payByBePaidUseCase, BepaidWidgetConfigMapper bepaidWidgetConfigMapper, DispatcherProvider dispatcherProvider) {
        return new MyCardsAddTokenCardUseCase(myCardsRepository, payByBePaidUseCase, bepaidWidgetConfigMapper, dispatcherProvider);
    }

    @Override
    public MyCardsAddTokenCardUseCase get() {
        // Each call resolves all four providers in field order and returns a new use case. A null
        // provider stored by the constructor only shows up here, as a NullPointerException.
        return newInstance(this.repository.get(), this.payByBePaidUseCase.get(), this.cardTokenProvider.get(), this.dispatchers.get());
    }
}

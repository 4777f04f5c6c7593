/*
 * Supplies an OrderCancellationVM by asking DeliveryCancellationModule to build one from a
 * SchedulersProvider and an OrderCancellationInteractor. get() delegates to the static
 * provideInstance, which resolves both providers and hands the results to the static proxy method
 * that calls the module. No result is cached, so each get() yields whatever the module returns for
 * freshly fetched inputs.
 */
package by.zalrezo.feature.delivery.di;

import by.zalrezo.feature.delivery.orders.actions.interactor.OrderCancellationInteractor;
import by.zalrezo.feature.delivery.orders.actions.ui.OrderCancellationVM;
import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Both inputs are held as providers, not values, so they are resolved at each get() rather than
 * when the factory is made.
 */
public final class DeliveryCancellationModule_ProvidesOrdersCancellationVMFactory implements Factory<OrderCancellationVM> {
    private final DeliveryCancellationModule module;

    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<OrderCancellationInteractor> orderCancellationInteractorProvider;

    public DeliveryCancellationModule_ProvidesOrdersCancellationVMFactory(
            DeliveryCancellationModule module,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<OrderCancellationInteractor> orderCancellationInteractorProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.orderCancellationInteractorProvider = orderCancellationInteractorProvider;
    }

    @Override
    public OrderCancellationVM get() {
        return provideInstance(module, schedulersProvider, orderCancellationInteractorProvider);
    }

    public static OrderCancellationVM provideInstance(
            DeliveryCancellationModule module,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<OrderCancellationInteractor> orderCancellationInteractorProvider) {
        // Schedulers are fetched before the interactor; if the interactor provider is not cached,
        // each call here creates a new interactor for the new view model.
        return proxyProvidesOrdersCancellationVM(module, schedulersProvider.get(), orderCancellationInteractorProvider.get());
    }

    /**
     * Only stores the module and providers; nothing is resolved until get() is called.
     */
    public static DeliveryCancellationModule_ProvidesOrdersCancellationVMFactory create(
            DeliveryCancellationModule module,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<OrderCancellationInteractor> orderCancellationInteractorProvider) {
        return new DeliveryCancellationModule_ProvidesOrdersCancellationVMFactory(module, schedulersProvider, orderCancellationInteractorProvider);
    }

    public static OrderCancellationVM proxyProvidesOrdersCancellationVM(
            DeliveryCancellationModule instance, SchedulersProvider schedulersProvider, OrderCancellationInteractor orderCancellationInteractor) {
        // A null view model from the module throws NullPointerException with the quoted message.
        return Preconditions.checkNotNull(
                instance.providesOrdersCancellationVM(schedulersProvider, orderCancellationInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }
}

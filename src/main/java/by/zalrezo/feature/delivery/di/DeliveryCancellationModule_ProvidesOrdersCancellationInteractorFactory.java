/*
 * Supplies an OrderCancellationInteractor by asking DeliveryCancellationModule to build one from a
 * DeliveryApi. get() forwards to the static provideInstance, which resolves the API from its
 * provider and passes it to the static proxy method. Nothing is cached here, so every get() calls
 * the module again.
 */
package by.zalrezo.feature.delivery.di;

import by.zalrezo.feature.delivery.backend.DeliveryApi;
import by.zalrezo.feature.delivery.orders.actions.interactor.OrderCancellationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryCancellationModule_ProvidesOrdersCancellationInteractorFactory implements Factory<OrderCancellationInteractor> {
    private final DeliveryCancellationModule module;

    private final Provider<DeliveryApi> deliveryApiProvider;

    public DeliveryCancellationModule_ProvidesOrdersCancellationInteractorFactory(
            DeliveryCancellationModule module,
            Provider<DeliveryApi> deliveryApiProvider) {
        this.module = module;
        this.deliveryApiProvider = deliveryApiProvider;
    }

    @Override
    public OrderCancellationInteractor get() {
        // The API provider is resolved on each call; whether that API is shared depends on the
        // provider passed in, which the delivery component wraps in DoubleCheck.
        return provideInstance(module, deliveryApiProvider);
    }

    public static OrderCancellationInteractor provideInstance(
            DeliveryCancellationModule module,
            Provider<DeliveryApi> deliveryApiProvider) {
        return proxyProvidesOrdersCancellationInteractor(module, deliveryApiProvider.get());
    }

    public static DeliveryCancellationModule_ProvidesOrdersCancellationInteractorFactory create(
            DeliveryCancellationModule module,
            Provider<DeliveryApi> deliveryApiProvider) {
        return new DeliveryCancellationModule_ProvidesOrdersCancellationInteractorFactory(module, deliveryApiProvider);
    }

    public static OrderCancellationInteractor proxyProvidesOrdersCancellationInteractor(
            DeliveryCancellationModule instance, DeliveryApi deliveryApi) {
        // A null from the module method throws NullPointerException with the quoted message
        // instead of being returned.
        return Preconditions.checkNotNull(
                instance.providesOrdersCancellationInteractor(deliveryApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}

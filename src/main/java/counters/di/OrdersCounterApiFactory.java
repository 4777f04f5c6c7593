/*
 * Supplies OrdersCounterApi from CountersModule.INSTANCE, given a CallFactoryProvider. create only
 * stores the provider, and resolution happens inside get(), which forwards to the static provide
 * method.
 */
package counters.di;

import app.network2.CallFactoryProvider;

import by.zalrezo.orders.base.backend.OrdersCounterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrdersCounterApiFactory implements Factory<OrdersCounterApi> {
    public final Provider<CallFactoryProvider> retrofitProvider;

    public OrdersCounterApiFactory(Provider<CallFactoryProvider> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static OrdersCounterApiFactory create(Provider<CallFactoryProvider> retrofitProvider) {
        return new OrdersCounterApiFactory(retrofitProvider);
    }

    public static OrdersCounterApi provideOrdersCounterApi(CallFactoryProvider callFactoryProvider) {
        // A null from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(CountersModule.INSTANCE.provideOrdersCounterApi(callFactoryProvider));
    }

    @Override
    public OrdersCounterApi get() {
        return provideOrdersCounterApi(this.retrofitProvider.get());
    }
}

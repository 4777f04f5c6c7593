/*
 * Produces an OrdersCounterRepository wrapping an OrdersCounterApi. get() fetches the api from its
 * provider on every call and passes it to newInstance, which callers holding an api can also use
 * directly.
 */
package by.zalrezo.counters.data;

import by.zalrezo.orders.base.backend.OrdersCounterApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrdersCounterRepositoryFactory implements Factory<OrdersCounterRepository> {
  public final Provider<OrdersCounterApi> apiProvider;

  public OrdersCounterRepositoryFactory(Provider<OrdersCounterApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static OrdersCounterRepositoryFactory create(Provider<OrdersCounterApi> apiProvider) {
    return new OrdersCounterRepositoryFactory(apiProvider);
  }

  public static OrdersCounterRepository newInstance(OrdersCounterApi api) {
    return new OrdersCounterRepository(api);
  }

  @Override
  public OrdersCounterRepository get() {
    return newInstance(apiProvider.get());
  }
}

/*
 * Supplies a new BasketEcommerceTracker on each get(), wrapping the EventTracker resolved from
 * localSourceProvider. Despite the class name, what it yields is the tracker, and create or the
 * constructor only stores the provider.
 */
package by.zalrezo.basket;

import app.analytics12.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BasketDataSourceFactory implements Factory<BasketEcommerceTracker> {
  public final Provider<EventTracker> localSourceProvider;

  public BasketDataSourceFactory(Provider<EventTracker> localSourceProvider) {
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public BasketEcommerceTracker get() {
    return newInstance(localSourceProvider.get());
  }

  public static BasketDataSourceFactory create(Provider<EventTracker> localSourceProvider) {
    return new BasketDataSourceFactory(localSourceProvider);
  }

  public static BasketEcommerceTracker newInstance(EventTracker eventTracker) {
    return new BasketEcommerceTracker(eventTracker);
  }
}

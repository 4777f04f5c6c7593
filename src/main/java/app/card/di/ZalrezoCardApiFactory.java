/*
 * Dagger-style factory for the card API. Each get() reads a call factory from the given provider
 * at that moment and passes it to the module's provideCardApi, so every get() asks the module
 * again. A null from the module throws NullPointerException instead of being handed on.
 */
package app.card.di;

import by.zalrezo.card.backend.api.ZalrezoCardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.network2.CallFactoryProvider;

public final class ZalrezoCardApiFactory implements Factory<ZalrezoCardApi> {
  public final Provider<CallFactoryProvider> retrofitProvider;

  public ZalrezoCardApiFactory(Provider<CallFactoryProvider> retrofitProviderProvider) {
    this.retrofitProvider = retrofitProviderProvider;
  }

  @Override
  public ZalrezoCardApi get() {
    return provideZalrezoCardApi(retrofitProvider.get());
  }

  public static ZalrezoCardApiFactory create(Provider<CallFactoryProvider> retrofitProvider) {
    return new ZalrezoCardApiFactory(retrofitProvider);
  }

  public static ZalrezoCardApi provideZalrezoCardApi(CallFactoryProvider retrofit) {
    return Preconditions.checkNotNullFromProvides(ZalrezoCardModule.INSTANCE.provideCardApi(retrofit));
  }
}

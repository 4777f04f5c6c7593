/*
 * Dagger factory that asks MyCardsModule for the cards API, passing it a CallFactoryProvider that
 * get() resolves on every call. create and provideApi are static entry points for generated
 * components.
 */
package app.mycards;

import by.zalrezo.mycardsapi.datasource.api.MyCardsApi;

import app.network2.CallFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyCardsApiFactory implements Factory<MyCardsApi> {
  public final MyCardsModule module;

  public final Provider<CallFactoryProvider> clientProvider;

  public MyCardsApiFactory(MyCardsModule module, Provider<CallFactoryProvider> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static MyCardsApiFactory create(MyCardsModule module, Provider<CallFactoryProvider> clientProvider) {
    return new MyCardsApiFactory(module, clientProvider);
  }

  public static MyCardsApi provideApi(MyCardsModule module, CallFactoryProvider client) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null API never reaches injection sites.
    return Preconditions.checkNotNullFromProvides(module.provideMyCardsApi(client));
  }

  @Override
  public MyCardsApi get() {
    return provideApi(module, clientProvider.get());
  }
}

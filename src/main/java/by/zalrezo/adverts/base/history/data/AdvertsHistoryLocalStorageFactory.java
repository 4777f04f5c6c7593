/*
 * Builds AdvertsHistoryLocalStorage instances for dependency injection. get() resolves both
 * providers on every call and hands the results to newInstance, which passes them to the
 * constructor as storage, then scope. create() only stores the providers, so nothing is resolved
 * until get() runs.
 */
package by.zalrezo.adverts.base.history.data;

import kotlinx.coroutines.CoroutineScope;

import app.preferences.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for AdvertsHistoryLocalStorage. It combines the shared preferences source with
 * the CoroutineScope value passed through as the dispatcher.
 */
public final class AdvertsHistoryLocalStorageFactory implements Factory<AdvertsHistoryLocalStorage> {
  public final Provider<SharedPreferencesProvider> storageProvider;

  public final Provider<CoroutineScope> dispatcherProvider;

  public AdvertsHistoryLocalStorageFactory(Provider<SharedPreferencesProvider> storageProvider, Provider<CoroutineScope> dispatcherProvider) {
    this.storageProvider = storageProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AdvertsHistoryLocalStorage get() {
    return newInstance(storageProvider.get(), dispatcherProvider.get());
  }

  public static AdvertsHistoryLocalStorageFactory create(Provider<SharedPreferencesProvider> storageProvider, Provider<CoroutineScope> dispatcherProvider){
    return new AdvertsHistoryLocalStorageFactory(storageProvider, dispatcherProvider);
  }

  /**
   * Takes ready objects instead of providers; get() goes through here as well, so both routes
   * build the storage with one constructor call.
   */
  public static AdvertsHistoryLocalStorage newInstance(SharedPreferencesProvider storage, CoroutineScope dispatcherProvider) {
    return new AdvertsHistoryLocalStorage(storage, dispatcherProvider);
  }
}

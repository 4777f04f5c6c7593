/*
 * Creates SearchHistoryStorage from a SharedPreferencesProvider and a DispatcherProvider, the two
 * inputs the storage constructor takes.
 */
package by.zalrezo.filter.data.history;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.preferences.SharedPreferencesProvider;

public final class SearchHistoryStorageFactory implements Factory<SearchHistoryStorage> {
  /**
   * Supplies the SharedPreferencesProvider that goes in as the first constructor argument.
   */
  public final Provider<SharedPreferencesProvider> apiProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public SearchHistoryStorageFactory(Provider<SharedPreferencesProvider> apiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SearchHistoryStorage get() {
    // The preferences source is resolved before the dispatchers. This factory keeps no instance,
    // so each call returns a new storage.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static SearchHistoryStorageFactory create(Provider<SharedPreferencesProvider> apiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SearchHistoryStorageFactory(apiProvider, dispatcherProvider);
  }

  /**
   * Builds the storage directly, for code that already holds both dependencies.
   */
  public static SearchHistoryStorage newInstance(SharedPreferencesProvider api,
      DispatcherProvider dispatcherProvider) {
    return new SearchHistoryStorage(api, dispatcherProvider);
  }
}

/*
 * Creates SectionsConfigRepository for Dagger from a coroutine DispatcherProvider and a
 * SectionsConfigApi. The constructor and create only store the providers. The get method resolves
 * both and hands them to newInstance.
 */
package by.zalrezo.re.listing.data.repository;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.listing.backend.SectionsConfigApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SectionsConfigRepositoryFactory implements Factory<SectionsConfigRepository> {
  public final Provider<DispatcherProvider> coroutineDispatcherProvider;

  public final Provider<SectionsConfigApi> apiProvider;

  public SectionsConfigRepositoryFactory(Provider<DispatcherProvider> coroutineDispatcherProvider,
      Provider<SectionsConfigApi> apiProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SectionsConfigRepository get() {
    // The dispatcher is passed before the API, matching this repository's constructor. A new
    // repository is built on every call.
    return newInstance(coroutineDispatcherProvider.get(), apiProvider.get());
  }

  public static SectionsConfigRepositoryFactory create(
      Provider<DispatcherProvider> coroutineDispatcherProvider,
      Provider<SectionsConfigApi> apiProvider) {
    return new SectionsConfigRepositoryFactory(coroutineDispatcherProvider, apiProvider);
  }

  public static SectionsConfigRepository newInstance(DispatcherProvider coroutineDispatcher,
      SectionsConfigApi api) {
    return new SectionsConfigRepository(coroutineDispatcher, api);
  }
}

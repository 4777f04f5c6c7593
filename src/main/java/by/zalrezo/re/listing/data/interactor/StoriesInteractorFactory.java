/*
 * Builds StoriesInteractor instances for Dagger from a StoriesApi, a FeatureProvider and a
 * DispatcherProvider. create stores the three Providers, and get resolves them in that order on
 * every call. newInstance passes the values straight to the constructor, so this class shares no
 * instance between gets.
 */
package by.zalrezo.re.listing.data.interactor;

import app.mediator.FeatureProvider;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.listing.backend.StoriesApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StoriesInteractorFactory implements Factory<StoriesInteractor> {
  public final Provider<StoriesApi> storiesApiProvider;

  /**
   * Typed Provider<FeatureProvider>; its value is the second constructor argument, named
   * storiesMapper in newInstance.
   */
  public final Provider<FeatureProvider> storiesMapperProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public StoriesInteractorFactory(Provider<StoriesApi> storiesApiProvider,
      Provider<FeatureProvider> storiesMapperProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.storiesApiProvider = storiesApiProvider;
    this.storiesMapperProvider = storiesMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static StoriesInteractorFactory create(Provider<StoriesApi> storiesApiProvider,
      Provider<FeatureProvider> storiesMapperProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new StoriesInteractorFactory(storiesApiProvider, storiesMapperProvider, dispatcherProvider);
  }

  public static StoriesInteractor newInstance(StoriesApi storiesApi, FeatureProvider storiesMapper,
      DispatcherProvider dispatchers) {
    return new StoriesInteractor(storiesApi, storiesMapper, dispatchers);
  }

  /**
   * Arguments are evaluated left to right, so a Provider that throws stops get before the later
   * Providers are asked.
   */
  @Override
  public StoriesInteractor get() {
    return newInstance(storiesApiProvider.get(), storiesMapperProvider.get(), dispatcherProvider.get());
  }
}

/*
 * Produces StoriesInteractor instances from a StoriesApi provider and a Mediator provider. The
 * providers are stored on construction or through create, then resolved on each get through
 * provideInstance. No result is cached, so every call builds a new interactor.
 */
package by.zalrezo.re.listing.data.interactor;

import by.zalrezo.re.listing.backend.StoriesApi;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoriesInteractor_Factory implements Factory<StoriesInteractor> {
  private final Provider<StoriesApi> storiesApiProvider;

  private final Provider<Mediator> mediatorProvider;

  public StoriesInteractor_Factory(Provider<StoriesApi> storiesApiProvider,
      Provider<Mediator> mediatorProvider) {
    this.storiesApiProvider = storiesApiProvider;
    this.mediatorProvider = mediatorProvider;
  }

  @Override
  public StoriesInteractor get() {
    return provideInstance(storiesApiProvider, mediatorProvider);
  }

  public static StoriesInteractor provideInstance(Provider<StoriesApi> storiesApiProvider,
      Provider<Mediator> mediatorProvider) {
    // The API provider is called before the mediator provider. If either throws, no interactor is
    // created.
    return new StoriesInteractor(storiesApiProvider.get(), mediatorProvider.get());
  }

  public static StoriesInteractor_Factory create(Provider<StoriesApi> storiesApiProvider,
      Provider<Mediator> mediatorProvider) {
    return new StoriesInteractor_Factory(storiesApiProvider, mediatorProvider);
  }

  public static StoriesInteractor newStoriesInteractor(StoriesApi storiesApi, Mediator mediator) {
    return new StoriesInteractor(storiesApi, mediator);
  }
}

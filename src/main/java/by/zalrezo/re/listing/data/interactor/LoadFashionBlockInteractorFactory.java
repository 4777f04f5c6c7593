package by.zalrezo.re.listing.data.interactor;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.listing.data.repository.SectionsConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds LoadFashionBlockInteractor instances for Dagger from a SectionsConfigRepository and a
 * DispatcherProvider. create wraps two Providers in a new factory. get resolves the repository
 * first, then the dispatchers, and passes both to newInstance, which calls the constructor
 * directly.
 */
public final class LoadFashionBlockInteractorFactory implements Factory<LoadFashionBlockInteractor> {
  public final Provider<SectionsConfigRepository> repositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public LoadFashionBlockInteractorFactory(Provider<SectionsConfigRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static LoadFashionBlockInteractorFactory create(
      Provider<SectionsConfigRepository> repositoryProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new LoadFashionBlockInteractorFactory(repositoryProvider, dispatcherProvider);
  }

  public static LoadFashionBlockInteractor newInstance(SectionsConfigRepository repository,
      DispatcherProvider dispatchers) {
    return new LoadFashionBlockInteractor(repository, dispatchers);
  }

  /**
   * Each call resolves both Providers again and returns a new interactor. A Provider that throws
   * propagates out of get before any interactor is built.
   */
  @Override
  public LoadFashionBlockInteractor get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }
}

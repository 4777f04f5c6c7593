/*
 * Assembles ListingInteractor for Dagger from five providers. These are an interactors factory,
 * the ListingRepository, a recommendations interactor, a ListingTracker and a fashion-block
 * loader. The get method resolves them all at call time and passes them to newInstance, which
 * calls the ListingInteractor constructor. The create method and the constructor store providers
 * only.
 */
package by.zalrezo.re.listing.data.repository;

import by.zalrezo.re.listing.data.interactor.LoadFashionBlockInteractor;
import by.zalrezo.re.listing.data.interactor.RecommendationsInteractor;
import by.zalrezo.re.listing.data.interactor.listing.ListingInteractorsFactory;

import app.factories.ListingTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * This class produces ListingInteractor and is distinct from the injected
 * ListingInteractorsFactory, whose instance is passed into the interactor as its first argument.
 */
public final class ListingInteractorFactory implements Factory<ListingInteractor> {
  public final Provider<ListingInteractorsFactory> interactorsFactoryProvider;

  /**
   * The ListingRepository comes through this provider; ListingRepositoryFactory in the same
   * package is one way to build it, and it has fourteen dependencies of its own.
   */
  public final Provider<ListingRepository> repositoryProvider;

  public final Provider<RecommendationsInteractor> recommendationsInteractorProvider;

  public final Provider<ListingTracker> trackerProvider;

  public final Provider<LoadFashionBlockInteractor> loadFashionBlockProvider;

  public ListingInteractorFactory(Provider<ListingInteractorsFactory> interactorsFactoryProvider,
      Provider<ListingRepository> repositoryProvider,
      Provider<RecommendationsInteractor> recommendationsInteractorProvider,
      Provider<ListingTracker> trackerProvider,
      Provider<LoadFashionBlockInteractor> loadFashionBlockProvider) {
    this.interactorsFactoryProvider = interactorsFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.recommendationsInteractorProvider = recommendationsInteractorProvider;
    this.trackerProvider = trackerProvider;
    this.loadFashionBlockProvider = loadFashionBlockProvider;
  }

  @Override
  public ListingInteractor get() {
    // Providers are resolved in constructor order: interactors factory, repository,
    // recommendations, tracker, fashion-block loader. A failure in any provider's get propagates
    // out of this call before any interactor exists.
    return newInstance(interactorsFactoryProvider.get(), repositoryProvider.get(), recommendationsInteractorProvider.get(), trackerProvider.get(), loadFashionBlockProvider.get());
  }

  public static ListingInteractorFactory create(
      Provider<ListingInteractorsFactory> interactorsFactoryProvider,
      Provider<ListingRepository> repositoryProvider,
      Provider<RecommendationsInteractor> recommendationsInteractorProvider,
      Provider<ListingTracker> trackerProvider,
      Provider<LoadFashionBlockInteractor> loadFashionBlockProvider) {
    return new ListingInteractorFactory(interactorsFactoryProvider, repositoryProvider, recommendationsInteractorProvider, trackerProvider, loadFashionBlockProvider);
  }

  public static ListingInteractor newInstance(ListingInteractorsFactory interactorsFactory,
      ListingRepository repository, RecommendationsInteractor recommendationsInteractor,
      ListingTracker tracker, LoadFashionBlockInteractor loadFashionBlockInteractor) {
    // Each call constructs a new interactor and keeps no reference to it.
    return new ListingInteractor(interactorsFactory, repository, recommendationsInteractor, tracker, loadFashionBlockInteractor);
  }
}

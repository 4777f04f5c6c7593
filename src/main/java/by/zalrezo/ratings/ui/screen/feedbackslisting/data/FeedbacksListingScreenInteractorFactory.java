/*
 * Supplies FeedbacksListingScreenInteractor instances from seven providers: a
 * FeedbacksListingStore, the feedbacks repository, the tab listing mapper, the listing mapper, the
 * reply formatter, the photos repository and a dispatcher provider. create only stores the
 * providers. get resolves each of them in declaration order and passes the results to newInstance,
 * which calls the interactor constructor with the same seven values in the same order. Each get
 * call builds a new interactor.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.feedbacks.data.FeedbackPhotosRepository;
import by.zalrezo.feedbacks.data.FeedbacksRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import feedbacks.mapping.FeedbackReplyFormatter;
import feedbacks.mapping.FeedbacksListingMapper;
import feedbacks.mapping.FeedbacksTabListingMapper;

public final class FeedbacksListingScreenInteractorFactory implements Factory<FeedbacksListingScreenInteractor> {
  /**
   * Whether interactors share one store depends on how this provider is bound; get calls it once
   * per interactor.
   */
  public final Provider<FeedbacksListingStore> storeProvider;

  public final Provider<FeedbacksRepository> repositoryProvider;

  public final Provider<FeedbacksTabListingMapper> tabListingMapperProvider;

  public final Provider<FeedbacksListingMapper> listingMapperProvider;

  public final Provider<FeedbackReplyFormatter> replyFormatterProvider;

  public final Provider<FeedbackPhotosRepository> photosRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public FeedbacksListingScreenInteractorFactory(Provider<FeedbacksListingStore> storeProvider,
      Provider<FeedbacksRepository> repositoryProvider,
      Provider<FeedbacksTabListingMapper> tabListingMapperProvider,
      Provider<FeedbacksListingMapper> listingMapperProvider,
      Provider<FeedbackReplyFormatter> replyFormatterProvider,
      Provider<FeedbackPhotosRepository> photosRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
    this.tabListingMapperProvider = tabListingMapperProvider;
    this.listingMapperProvider = listingMapperProvider;
    this.replyFormatterProvider = replyFormatterProvider;
    this.photosRepositoryProvider = photosRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static FeedbacksListingScreenInteractorFactory create(
      Provider<FeedbacksListingStore> storeProvider, Provider<FeedbacksRepository> repositoryProvider,
      Provider<FeedbacksTabListingMapper> tabListingMapperProvider,
      Provider<FeedbacksListingMapper> listingMapperProvider, Provider<FeedbackReplyFormatter> replyFormatterProvider,
      Provider<FeedbackPhotosRepository> photosRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new FeedbacksListingScreenInteractorFactory(storeProvider, repositoryProvider, tabListingMapperProvider, listingMapperProvider, replyFormatterProvider, photosRepositoryProvider, dispatcherProvider);
  }

  /**
   * Several names change here: the tab listing mapper becomes myReviewsFormatter and the listing
   * mapper becomes listingItemsFormatter. Type and position, not name, are what tie get's
   * arguments to the constructor.
   */
  public static FeedbacksListingScreenInteractor newInstance(FeedbacksListingStore store,
      FeedbacksRepository repository, FeedbacksTabListingMapper myReviewsFormatter,
      FeedbacksListingMapper listingItemsFormatter, FeedbackReplyFormatter replyFormatter,
      FeedbackPhotosRepository photosRepository, DispatcherProvider dispatchersProvider) {
    return new FeedbacksListingScreenInteractor(store, repository, myReviewsFormatter, listingItemsFormatter, replyFormatter, photosRepository, dispatchersProvider);
  }

  @Override
  public FeedbacksListingScreenInteractor get() {
    // All seven providers are resolved before the constructor runs. If any provider throws, no
    // interactor is created and the exception propagates to the caller of get.
    return newInstance(storeProvider.get(), repositoryProvider.get(), tabListingMapperProvider.get(), listingMapperProvider.get(), replyFormatterProvider.get(), photosRepositoryProvider.get(), dispatcherProvider.get());
  }
}

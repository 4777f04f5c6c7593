/*
 * Builds MoreAdvertsInteractor instances for Dagger around a single SearchAdvertsInteractor. On
 * each get, that interactor is taken from the stored Provider and passed through newInstance to
 * the constructor.
 */
package by.zalrezo.re.listing.data.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MoreAdvertsInteractorFactory implements Factory<MoreAdvertsInteractor> {
  public final Provider<SearchAdvertsInteractor> searchInteractorProvider;

  public MoreAdvertsInteractorFactory(Provider<SearchAdvertsInteractor> searchInteractorProvider) {
    this.searchInteractorProvider = searchInteractorProvider;
  }

  public static MoreAdvertsInteractorFactory create(
      Provider<SearchAdvertsInteractor> searchInteractorProvider) {
    return new MoreAdvertsInteractorFactory(searchInteractorProvider);
  }

  public static MoreAdvertsInteractor newInstance(SearchAdvertsInteractor interactor) {
    return new MoreAdvertsInteractor(interactor);
  }

  /**
   * Resolves the Provider on every call, so two gets yield two distinct MoreAdvertsInteractor
   * objects.
   */
  @Override
  public MoreAdvertsInteractor get() {
    return newInstance(searchInteractorProvider.get());
  }
}

/*
 * Wires SaveSearchInteractor from the search parameter builder, the saved-search API, a
 * FeatureProvider and an ApplicationProvider. get() resolves the four providers in that order on
 * every call. It then passes them straight through newInstance to the interactor constructor.
 */
package by.zalrezo.filter.data;

import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.saved.search.SavedSearchApi;

import app.core.ApplicationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.mediator.FeatureProvider;

public final class SaveSearchInteractorFactory implements Factory<SaveSearchInteractor> {
  public final Provider<SearchParamsBuilder> filterProvider;

  public final Provider<SavedSearchApi> savedSearchApiProvider;

  /**
   * Supplies the FeatureProvider that goes in as the third constructor argument.
   */
  public final Provider<FeatureProvider> sourceProvider;

  /**
   * Supplies the ApplicationProvider that goes in as the last argument.
   */
  public final Provider<ApplicationProvider> configProvider;

  public SaveSearchInteractorFactory(Provider<SearchParamsBuilder> filterProvider,
      Provider<SavedSearchApi> savedSearchApiProvider, Provider<FeatureProvider> sourceProvider,
      Provider<ApplicationProvider> configProvider) {
    this.filterProvider = filterProvider;
    this.savedSearchApiProvider = savedSearchApiProvider;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SaveSearchInteractor get() {
    // A failure in any provider's get() propagates out of this call, and no interactor is made.
    return newInstance(filterProvider.get(), savedSearchApiProvider.get(), sourceProvider.get(), configProvider.get());
  }

  public static SaveSearchInteractorFactory create(Provider<SearchParamsBuilder> filterProvider,
      Provider<SavedSearchApi> savedSearchApiProvider, Provider<FeatureProvider> sourceProvider,
      Provider<ApplicationProvider> configProvider) {
    return new SaveSearchInteractorFactory(filterProvider, savedSearchApiProvider, sourceProvider, configProvider);
  }

  /**
   * Argument order must follow the SaveSearchInteractor constructor, because this method passes
   * its parameters through unchanged.
   */
  public static SaveSearchInteractor newInstance(SearchParamsBuilder filter,
      SavedSearchApi savedSearchApi, FeatureProvider source, ApplicationProvider config) {
    return new SaveSearchInteractor(filter, savedSearchApi, source, config);
  }
}

/*
 * Builds ApplyZalrezoMarketFilterInteractor objects from a SearchParamsBuilder and a
 * FilterRepository. They come either from provider-backed get() calls or straight from the static
 * newInstance.
 */
package by.zalrezo.filter.data;

import by.zalrezo.filter.SearchParamsBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for ApplyZalrezoMarketFilterInteractor. Each get() call resolves both providers
 * again, so scoping or reuse depends on the providers passed in, not on this class.
 */
public final class ApplyZalrezoMarketFilterInteractorFactory implements Factory<ApplyZalrezoMarketFilterInteractor> {
  /**
   * This provider is queried on every get(), and its builder becomes the first constructor
   * argument.
   */
  public final Provider<SearchParamsBuilder> filterProvider;

  public final Provider<FilterRepository> repositoryProvider;

  public ApplyZalrezoMarketFilterInteractorFactory(Provider<SearchParamsBuilder> filterProvider,
      Provider<FilterRepository> repositoryProvider) {
    this.filterProvider = filterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ApplyZalrezoMarketFilterInteractor get() {
    // Java evaluates arguments left to right, so the builder provider is queried before the
    // repository provider. If either provider throws, construction stops before any interactor
    // exists.
    return newInstance(filterProvider.get(), repositoryProvider.get());
  }

  /**
   * Only stores the two providers without calling them, so no dependency is resolved until get()
   * runs.
   */
  public static ApplyZalrezoMarketFilterInteractorFactory create(
      Provider<SearchParamsBuilder> filterProvider,
      Provider<FilterRepository> repositoryProvider) {
    return new ApplyZalrezoMarketFilterInteractorFactory(filterProvider, repositoryProvider);
  }

  /**
   * Skips the providers, so code that already holds both dependencies can build the interactor
   * without a factory.
   */
  public static ApplyZalrezoMarketFilterInteractor newInstance(SearchParamsBuilder filter,
      FilterRepository repository) {
    return new ApplyZalrezoMarketFilterInteractor(filter, repository);
  }
}

package by.zalrezo.re.listing.data.repository;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.listing.backend.RecommendationsApi;

import app.device.LocaleSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds RecommendationsRepository for Dagger from providers of the RecommendationsApi, a
 * LocaleSource and a coroutine DispatcherProvider. The get method resolves them at call time and
 * passes them through newInstance into the repository constructor.
 */
public final class RecommendationsRepositoryFactory implements Factory<RecommendationsRepository> {
  public final Provider<RecommendationsApi> apiProvider;

  public final Provider<LocaleSource> localeProvider;

  public final Provider<DispatcherProvider> coroutineDispatcherProvider;

  public RecommendationsRepositoryFactory(Provider<RecommendationsApi> apiProvider,
      Provider<LocaleSource> localeProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.localeProvider = localeProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public RecommendationsRepository get() {
    // The argument order is API, locale, dispatcher. This matters because SectionsConfigRepository
    // takes its dispatcher first, so the two factories are not interchangeable templates.
    return newInstance(apiProvider.get(), localeProvider.get(), coroutineDispatcherProvider.get());
  }

  public static RecommendationsRepositoryFactory create(Provider<RecommendationsApi> apiProvider,
      Provider<LocaleSource> localeProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    return new RecommendationsRepositoryFactory(apiProvider, localeProvider, coroutineDispatcherProvider);
  }

  public static RecommendationsRepository newInstance(RecommendationsApi api,
      LocaleSource localeSource, DispatcherProvider coroutineDispatcher) {
    // Each call makes a new repository; any sharing of the API client depends on the provider, not
    // on this method.
    return new RecommendationsRepository(api, localeSource, coroutineDispatcher);
  }
}

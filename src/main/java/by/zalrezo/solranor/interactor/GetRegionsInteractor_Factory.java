/*
 * Produces GetRegionsInteractor objects from a form repository provider and a locale provider.
 * get() forwards to provideInstance, which queries both providers and constructs a new interactor
 * on every call. create wraps providers, and newGetRegionsInteractor accepts values that are
 * already resolved.
 */
package by.zalrezo.solranor.interactor;

import by.zalrezo.solranor.backend.AdvertInsertionFormRepository;
import by.zalrezo.re.core.locale.AppLocale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRegionsInteractor_Factory implements Factory<GetRegionsInteractor> {
  private final Provider<AdvertInsertionFormRepository> advertInsertionFormRepositoryProvider;

  private final Provider<AppLocale> localeProvider;

  public GetRegionsInteractor_Factory(
      Provider<AdvertInsertionFormRepository> advertInsertionFormRepositoryProvider,
      Provider<AppLocale> localeProvider) {
    this.advertInsertionFormRepositoryProvider = advertInsertionFormRepositoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public GetRegionsInteractor get() {
    return provideInstance(advertInsertionFormRepositoryProvider, localeProvider);
  }

  public static GetRegionsInteractor provideInstance(
      Provider<AdvertInsertionFormRepository> advertInsertionFormRepositoryProvider,
      Provider<AppLocale> localeProvider) {
    // Queries the repository provider before the locale provider; a throwing provider stops
    // construction, and nothing is kept between calls.
    return new GetRegionsInteractor(advertInsertionFormRepositoryProvider.get(), localeProvider.get());
  }

  public static GetRegionsInteractor_Factory create(
      Provider<AdvertInsertionFormRepository> advertInsertionFormRepositoryProvider,
      Provider<AppLocale> localeProvider) {
    return new GetRegionsInteractor_Factory(advertInsertionFormRepositoryProvider, localeProvider);
  }

  public static GetRegionsInteractor newGetRegionsInteractor(
      AdvertInsertionFormRepository advertInsertionFormRepository, AppLocale locale) {
    return new GetRegionsInteractor(advertInsertionFormRepository, locale);
  }
}

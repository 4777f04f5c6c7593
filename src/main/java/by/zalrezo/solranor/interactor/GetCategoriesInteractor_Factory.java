/*
 * Produces GetCategoriesInteractor objects from a form repository provider and an app locale
 * provider. Each get() runs provideInstance, which resolves both providers at that moment and
 * calls the constructor, so nothing is cached here. create builds the factory from providers, and
 * newGetCategoriesInteractor takes values that are already resolved.
 */
package by.zalrezo.solranor.interactor;

import by.zalrezo.solranor.backend.AdvertInsertionFormRepository;
import by.zalrezo.re.core.locale.AppLocale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCategoriesInteractor_Factory implements Factory<GetCategoriesInteractor> {
  private final Provider<AdvertInsertionFormRepository> advertInsertionFormRepositoryProvider;

  private final Provider<AppLocale> appLocaleProvider;

  public GetCategoriesInteractor_Factory(
      Provider<AdvertInsertionFormRepository> advertInsertionFormRepositoryProvider,
      Provider<AppLocale> appLocaleProvider) {
    this.advertInsertionFormRepositoryProvider = advertInsertionFormRepositoryProvider;
    this.appLocaleProvider = appLocaleProvider;
  }

  @Override
  public GetCategoriesInteractor get() {
    return provideInstance(advertInsertionFormRepositoryProvider, appLocaleProvider);
  }

  public static GetCategoriesInteractor provideInstance(
      Provider<AdvertInsertionFormRepository> advertInsertionFormRepositoryProvider,
      Provider<AppLocale> appLocaleProvider) {
    // The repository is resolved before the locale. Whether repeated calls receive the same
    // repository or locale object depends on the providers passed in, not on this class.
    return new GetCategoriesInteractor(advertInsertionFormRepositoryProvider.get(), appLocaleProvider.get());
  }

  public static GetCategoriesInteractor_Factory create(
      Provider<AdvertInsertionFormRepository> advertInsertionFormRepositoryProvider,
      Provider<AppLocale> appLocaleProvider) {
    return new GetCategoriesInteractor_Factory(advertInsertionFormRepositoryProvider, appLocaleProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold the repository and the locale.
   */
  public static GetCategoriesInteractor newGetCategoriesInteractor(
      AdvertInsertionFormRepository advertInsertionFormRepository, AppLocale appLocale) {
    return new GetCategoriesInteractor(advertInsertionFormRepository, appLocale);
  }
}

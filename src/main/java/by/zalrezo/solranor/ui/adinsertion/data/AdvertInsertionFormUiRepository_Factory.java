/*
 * Builds AdvertInsertionFormUiRepository objects for Dagger's dependency graph from five
 * providers: a PelleMexItem.Converter, the app locale, Android Resources, a SchedulersProvider and
 * an ImageUploadInteractor. create wraps the providers in a factory. get delegates to
 * provideInstance, which resolves each provider and passes the values by position to the
 * repository constructor. newAdvertInsertionFormUiRepository takes values that are already
 * resolved and skips the providers.
 */
package by.zalrezo.solranor.ui.adinsertion.data;

import android.content.res.Resources;

import by.zalrezo.solranor.ImageUploadInteractor;
import by.zalrezo.solranor.ui.adinsertion.data.entity.PelleMexItem;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertInsertionFormUiRepository_Factory implements Factory<AdvertInsertionFormUiRepository> {
  private final Provider<PelleMexItem.Converter> converterProvider;

  private final Provider<AppLocale> appLocaleProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ImageUploadInteractor> imageUploaderInteractorProvider;

  /**
   * Stores the providers without resolving them, so building the factory does not create any
   * dependency until get is called.
   */
  public AdvertInsertionFormUiRepository_Factory(Provider<PelleMexItem.Converter> converterProvider,
      Provider<AppLocale> appLocaleProvider, Provider<Resources> resourcesProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ImageUploadInteractor> imageUploaderInteractorProvider) {
    this.converterProvider = converterProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.resourcesProvider = resourcesProvider;
    this.schedulersProvider = schedulersProvider;
    this.imageUploaderInteractorProvider = imageUploaderInteractorProvider;
  }

  @Override
  public AdvertInsertionFormUiRepository get() {
    // Each call resolves all five providers again and constructs a new repository. Whether the
    // dependencies themselves are shared depends on the providers passed in.
    return provideInstance(converterProvider, appLocaleProvider, resourcesProvider, schedulersProvider, imageUploaderInteractorProvider);
  }

  public static AdvertInsertionFormUiRepository provideInstance(
      Provider<PelleMexItem.Converter> converterProvider, Provider<AppLocale> appLocaleProvider,
      Provider<Resources> resourcesProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ImageUploadInteractor> imageUploaderInteractorProvider) {
    // Providers are resolved left to right, converter first, before the repository constructor
    // runs. Their order must match that constructor's parameter order.
    return new AdvertInsertionFormUiRepository(converterProvider.get(), appLocaleProvider.get(), resourcesProvider.get(), schedulersProvider.get(), imageUploaderInteractorProvider.get());
  }

  public static AdvertInsertionFormUiRepository_Factory create(
      Provider<PelleMexItem.Converter> converterProvider, Provider<AppLocale> appLocaleProvider,
      Provider<Resources> resourcesProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ImageUploadInteractor> imageUploaderInteractorProvider) {
    return new AdvertInsertionFormUiRepository_Factory(converterProvider, appLocaleProvider, resourcesProvider, schedulersProvider, imageUploaderInteractorProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a repository directly, with no provider
   * lookups.
   */
  public static AdvertInsertionFormUiRepository newAdvertInsertionFormUiRepository(
      PelleMexItem.Converter converter, AppLocale appLocale, Resources resources,
      SchedulersProvider schedulersProvider, ImageUploadInteractor imageUploaderInteractor) {
    return new AdvertInsertionFormUiRepository(converter, appLocale, resources, schedulersProvider, imageUploaderInteractor);
  }
}

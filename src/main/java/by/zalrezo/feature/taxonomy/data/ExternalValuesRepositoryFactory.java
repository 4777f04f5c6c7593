/*
 * Builds ExternalValuesRepository objects for Dagger from three providers: a
 * CatalogExternalValuesApi, a DispatcherProvider and a LocaleSource. get() asks each provider for
 * one value, in that order. It hands the values to newInstance, which calls the repository
 * constructor, so every get() call constructs a separate repository. create only wraps the
 * providers in a new factory.
 */
package by.zalrezo.feature.taxonomy.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.feature.taxonomy.backend.api.CatalogExternalValuesApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.device.LocaleSource;

public final class ExternalValuesRepositoryFactory implements Factory<ExternalValuesRepository> {
  public final Provider<CatalogExternalValuesApi> catalogApiProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies the LocaleSource that newInstance receives as appLocale, the repository's third
   * constructor argument.
   */
  public final Provider<LocaleSource> connectivityProvider;

  public ExternalValuesRepositoryFactory(Provider<CatalogExternalValuesApi> catalogApiProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<LocaleSource> connectivityProvider) {
    this.catalogApiProvider = catalogApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public ExternalValuesRepository get() {
    return newInstance(catalogApiProvider.get(), dispatcherProvider.get(), connectivityProvider.get());
  }

  public static ExternalValuesRepositoryFactory create(
      Provider<CatalogExternalValuesApi> catalogApiProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<LocaleSource> connectivityProvider) {
    return new ExternalValuesRepositoryFactory(catalogApiProvider, dispatcherProvider, connectivityProvider);
  }

  public static ExternalValuesRepository newInstance(CatalogExternalValuesApi catalogApi,
      DispatcherProvider dispatcherProvider, LocaleSource appLocale) {
    return new ExternalValuesRepository(catalogApi, dispatcherProvider, appLocale);
  }
}

/*
 * Builds DeeplinksInteractor instances for Dagger: get() resolves both providers at call time and
 * passes their values to the constructor, so each call yields a new interactor built from whatever
 * the providers return then.
 */
package by.zalrezo.deeplinks.interactor;

import by.zalrezo.deeplinks.backend.DeeplinksApi;
import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinksInteractor_Factory implements Factory<DeeplinksInteractor> {
  private final Provider<DeeplinksApi> deeplinksApiProvider;

  private final Provider<AppProvider> appProvider;

  public DeeplinksInteractor_Factory(Provider<DeeplinksApi> deeplinksApiProvider,
      Provider<AppProvider> appProvider) {
    this.deeplinksApiProvider = deeplinksApiProvider;
    this.appProvider = appProvider;
  }

  @Override
  public DeeplinksInteractor get() {
    return provideInstance(deeplinksApiProvider, appProvider);
  }

  /**
   * Resolves the API provider first and the app provider second, then hands both results straight
   * to the constructor.
   */
  public static DeeplinksInteractor provideInstance(
      Provider<DeeplinksApi> deeplinksApiProvider, Provider<AppProvider> appProvider) {
    return new DeeplinksInteractor(deeplinksApiProvider.get(), appProvider.get());
  }

  public static DeeplinksInteractor_Factory create(
      Provider<DeeplinksApi> deeplinksApiProvider, Provider<AppProvider> appProvider) {
    return new DeeplinksInteractor_Factory(deeplinksApiProvider, appProvider);
  }

  /**
   * Skips providers entirely for callers that already hold both dependencies.
   */
  public static DeeplinksInteractor newDeeplinksInteractor(DeeplinksApi deeplinksApi,
      AppProvider appProvider) {
    return new DeeplinksInteractor(deeplinksApi, appProvider);
  }
}

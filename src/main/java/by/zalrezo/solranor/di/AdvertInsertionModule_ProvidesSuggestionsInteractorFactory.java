/*
 * Builds a SuggestionsInteractor from a SuggestionsApi and AdInsertionDependencies through
 * AdvertInsertionModule.providesSuggestionsInteractor. The get method goes through
 * provideInstance, which resolves both providers and hands the values to the proxy method. The
 * proxy method calls the module and rejects a null result. No instance is stored, so each get call
 * resolves both inputs and invokes the module method again.
 */
package by.zalrezo.solranor.di;

import by.zalrezo.solranor.backend.SuggestionsApi;
import by.zalrezo.solranor.interactor.SuggestionsInteractor;

import solranor.di.AdInsertionDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertInsertionModule_ProvidesSuggestionsInteractorFactory implements Factory<SuggestionsInteractor> {
  private final AdvertInsertionModule module;

  private final Provider<SuggestionsApi> suggestionsApiProvider;

  /**
   * Like suggestionsApiProvider, this is read only when an interactor is built, never in the
   * constructor.
   */
  private final Provider<AdInsertionDependencies> dependenciesProvider;

  public AdvertInsertionModule_ProvidesSuggestionsInteractorFactory(AdvertInsertionModule module,
      Provider<SuggestionsApi> suggestionsApiProvider,
      Provider<AdInsertionDependencies> dependenciesProvider) {
    this.module = module;
    this.suggestionsApiProvider = suggestionsApiProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public SuggestionsInteractor get() {
    return provideInstance(module, suggestionsApiProvider, dependenciesProvider);
  }

  public static SuggestionsInteractor provideInstance(AdvertInsertionModule module,
      Provider<SuggestionsApi> suggestionsApiProvider,
      Provider<AdInsertionDependencies> dependenciesProvider) {
    // The API provider is resolved before the dependencies provider because Java evaluates
    // arguments left to right. If the first call throws, the second provider is not called.
    return proxyProvidesSuggestionsInteractor(module, suggestionsApiProvider.get(), dependenciesProvider.get());
  }

  public static AdvertInsertionModule_ProvidesSuggestionsInteractorFactory create(
      AdvertInsertionModule module, Provider<SuggestionsApi> suggestionsApiProvider,
      Provider<AdInsertionDependencies> dependenciesProvider) {
    return new AdvertInsertionModule_ProvidesSuggestionsInteractorFactory(module, suggestionsApiProvider, dependenciesProvider);
  }

  public static SuggestionsInteractor proxyProvidesSuggestionsInteractor(
      AdvertInsertionModule instance, SuggestionsApi suggestionsApi, AdInsertionDependencies dependencies) {
    return Preconditions.checkNotNull(instance.providesSuggestionsInteractor(suggestionsApi, dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}

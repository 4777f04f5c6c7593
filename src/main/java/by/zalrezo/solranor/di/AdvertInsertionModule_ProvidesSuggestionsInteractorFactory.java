package by.zalrezo.solranor.di;

import by.zalrezo.solranor.backend.SuggestionsApi;
import by.zalrezo.solranor.interactor.SuggestionsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a SuggestionsInteractor from the module and a SuggestionsApi
 * provider; each get() produces a new interactor.
 */
public final class AdvertInsertionModule_ProvidesSuggestionsInteractorFactory implements Factory<SuggestionsInteractor> {
  private final AdvertInsertionModule module;

  private final Provider<SuggestionsApi> suggestionsApiProvider;

  public AdvertInsertionModule_ProvidesSuggestionsInteractorFactory(AdvertInsertionModule module,
      Provider<SuggestionsApi> suggestionsApiProvider) {
    this.module = module;
    this.suggestionsApiProvider = suggestionsApiProvider;
  }

  @Override
  public SuggestionsInteractor get() {
    return provideInstance(module, suggestionsApiProvider);
  }

  public static SuggestionsInteractor provideInstance(AdvertInsertionModule module,
      Provider<SuggestionsApi> suggestionsApiProvider) {
    // The SuggestionsApi is taken from its provider on every call, so whether the same API is
    // reused depends on how that provider is scoped.
    return proxyProvidesSuggestionsInteractor(module, suggestionsApiProvider.get());
  }

  public static AdvertInsertionModule_ProvidesSuggestionsInteractorFactory create(
      AdvertInsertionModule module, Provider<SuggestionsApi> suggestionsApiProvider) {
    return new AdvertInsertionModule_ProvidesSuggestionsInteractorFactory(module, suggestionsApiProvider);
  }

  public static SuggestionsInteractor proxyProvidesSuggestionsInteractor(
      AdvertInsertionModule instance, SuggestionsApi suggestionsApi) {
    // A null interactor from the module fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(instance.providesSuggestionsInteractor(suggestionsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}

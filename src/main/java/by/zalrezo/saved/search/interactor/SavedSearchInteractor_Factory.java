/*
 * Builds a SavedSearchInteractor from three providers: account info, the saved-search API and the
 * item converter. get() hands its stored providers to the static provideInstance. That method
 * reads one value from each provider at call time, so every get() constructs a new interactor.
 * create() wraps a set of providers in a factory for later use. newSavedSearchInteractor() skips
 * providers entirely for callers that already hold the three instances.
 */
package by.zalrezo.saved.search.interactor;

import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.saved.search.SavedSearchApi;
import by.zalrezo.saved.search.ui.data.SavedSearchItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedSearchInteractor_Factory implements Factory<SavedSearchInteractor> {
  private final Provider<AccountInfoProvider> accountInfoProvider;

  private final Provider<SavedSearchApi> savedSearchApiProvider;

  private final Provider<SavedSearchItem.Converter> converterProvider;

  public SavedSearchInteractor_Factory(Provider<AccountInfoProvider> accountInfoProvider,
      Provider<SavedSearchApi> savedSearchApiProvider,
      Provider<SavedSearchItem.Converter> converterProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.savedSearchApiProvider = savedSearchApiProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public SavedSearchInteractor get() {
    // Nothing is cached here, so two calls give two interactors, though they may share whatever
    // instances the providers themselves return.
    return provideInstance(accountInfoProvider, savedSearchApiProvider, converterProvider);
  }

  public static SavedSearchInteractor provideInstance(
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<SavedSearchApi> savedSearchApiProvider,
      Provider<SavedSearchItem.Converter> converterProvider) {
    // The providers are read in constructor-parameter order (account, API, converter); swapping
    // arguments would not compile only if the types differ, which they do here.
    return new SavedSearchInteractor(accountInfoProvider.get(), savedSearchApiProvider.get(), converterProvider.get());
  }

  public static SavedSearchInteractor_Factory create(
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<SavedSearchApi> savedSearchApiProvider,
      Provider<SavedSearchItem.Converter> converterProvider) {
    return new SavedSearchInteractor_Factory(accountInfoProvider, savedSearchApiProvider, converterProvider);
  }

  public static SavedSearchInteractor newSavedSearchInteractor(AccountInfoProvider accountInfoProvider,
      SavedSearchApi savedSearchApi, SavedSearchItem.Converter converter) {
    // Same construction as provideInstance but with ready values, so no provider lookup happens.
    return new SavedSearchInteractor(accountInfoProvider, savedSearchApi, converter);
  }
}

/*
 * Builds SaveSearchInteractor from three dependencies: a FilterQueryComposer, a SavedSearchApi and
 * an AccountInfoProvider. Each is stored as a Provider and resolved in provideInstance on every
 * get(). The resolved values then go straight into the constructor. newSaveSearchInteractor takes
 * the three values already resolved. Nothing here checks for null or keeps an instance between
 * calls.
 */
package by.zalrezo.re.filter.interactor;

import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.filter.FilterQueryComposer;
import by.zalrezo.saved.search.SavedSearchApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveSearchInteractor_Factory implements Factory<SaveSearchInteractor> {
  private final Provider<FilterQueryComposer> queryComposerProvider;

  private final Provider<SavedSearchApi> savedSearchApiProvider;

  /**
   * The field is named like a Provider of account info, and it is a Provider<AccountInfoProvider>.
   * It yields the AccountInfoProvider object itself, not account data.
   */
  private final Provider<AccountInfoProvider> accountInfoProvider;

  public SaveSearchInteractor_Factory(Provider<FilterQueryComposer> queryComposerProvider,
      Provider<SavedSearchApi> savedSearchApiProvider,
      Provider<AccountInfoProvider> accountInfoProvider) {
    this.queryComposerProvider = queryComposerProvider;
    this.savedSearchApiProvider = savedSearchApiProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public SaveSearchInteractor get() {
    return provideInstance(queryComposerProvider, savedSearchApiProvider, accountInfoProvider);
  }

  public static SaveSearchInteractor provideInstance(
      Provider<FilterQueryComposer> queryComposerProvider,
      Provider<SavedSearchApi> savedSearchApiProvider,
      Provider<AccountInfoProvider> accountInfoProvider) {
    // Resolution follows constructor order: query composer, saved-search API, then account info.
    // Each call returns a new SaveSearchInteractor.
    return new SaveSearchInteractor(queryComposerProvider.get(), savedSearchApiProvider.get(), accountInfoProvider.get());
  }

  public static SaveSearchInteractor_Factory create(
      Provider<FilterQueryComposer> queryComposerProvider,
      Provider<SavedSearchApi> savedSearchApiProvider,
      Provider<AccountInfoProvider> accountInfoProvider) {
    return new SaveSearchInteractor_Factory(queryComposerProvider, savedSearchApiProvider, accountInfoProvider);
  }

  /**
   * Builds the interactor without going through Providers, so callers must pass the arguments in
   * constructor order themselves.
   */
  public static SaveSearchInteractor newSaveSearchInteractor(FilterQueryComposer queryComposer,
      SavedSearchApi savedSearchApi, AccountInfoProvider accountInfoProvider) {
    return new SaveSearchInteractor(queryComposer, savedSearchApi, accountInfoProvider);
  }
}

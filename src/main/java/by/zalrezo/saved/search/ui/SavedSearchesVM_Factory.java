/*
 * Builds a SavedSearchesVM from providers of schedulers, account info and the
 * SavedSearchInteractor. get() forwards to the static provideInstance, which reads one value from
 * each provider per call and passes them to the view-model constructor. Each get() therefore
 * yields a new view model. The interactor it receives may itself be freshly built by its own
 * factory. create() bundles providers into a factory, and newSavedSearchesVM() takes already
 * resolved instances.
 */
package by.zalrezo.saved.search.ui;

import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.saved.search.interactor.SavedSearchInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedSearchesVM_Factory implements Factory<SavedSearchesVM> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AccountInfoProvider> accountInfoProvider;

  private final Provider<SavedSearchInteractor> savedSearchInteractorProvider;

  public SavedSearchesVM_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<SavedSearchInteractor> savedSearchInteractorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.savedSearchInteractorProvider = savedSearchInteractorProvider;
  }

  @Override
  public SavedSearchesVM get() {
    // No caching happens at this level, so reuse of a single view model must come from whatever
    // holds this factory.
    return provideInstance(schedulersProvider, accountInfoProvider, savedSearchInteractorProvider);
  }

  public static SavedSearchesVM provideInstance(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<SavedSearchInteractor> savedSearchInteractorProvider) {
    // The three providers are read in the constructor's parameter order: schedulers, account info,
    // interactor.
    return new SavedSearchesVM(schedulersProvider.get(), accountInfoProvider.get(), savedSearchInteractorProvider.get());
  }

  public static SavedSearchesVM_Factory create(Provider<SchedulersProvider> schedulersProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<SavedSearchInteractor> savedSearchInteractorProvider) {
    return new SavedSearchesVM_Factory(schedulersProvider, accountInfoProvider, savedSearchInteractorProvider);
  }

  public static SavedSearchesVM newSavedSearchesVM(SchedulersProvider schedulersProvider,
      AccountInfoProvider accountInfoProvider, SavedSearchInteractor savedSearchInteractor) {
    // Direct construction without providers, useful when the dependencies are already at hand.
    return new SavedSearchesVM(schedulersProvider, accountInfoProvider, savedSearchInteractor);
  }
}

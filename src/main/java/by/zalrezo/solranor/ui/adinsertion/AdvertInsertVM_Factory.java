/*
 * Creates AdvertInsertVM view models from twelve providers: schedulers, locale, two form
 * repositories, four interactors, two trackers, account info and authorization. The factory stores
 * the providers unchanged. Each get() hands them to provideInstance, which queries all twelve and
 * passes the results to the view model constructor, so every call produces a new view model with
 * freshly resolved dependencies. create is the wiring entry point that returns the factory, and
 * newAdvertInsertVM constructs directly from resolved objects; the twelve dependencies appear in
 * one fixed order throughout.
 */
package by.zalrezo.solranor.ui.adinsertion;

import by.zalrezo.solranor.analytics.AdvertInsertionTracker;
import by.zalrezo.solranor.backend.AdvertInsertionFormRepository;
import by.zalrezo.solranor.interactor.ApplyAdvertInteractor;
import by.zalrezo.solranor.interactor.GetRegionsInteractor;
import by.zalrezo.solranor.interactor.LimitsInteractor;
import by.zalrezo.solranor.interactor.SuggestionsInteractor;
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepository;
import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.vas.limits.analytics.LimitsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertInsertVM_Factory implements Factory<AdvertInsertVM> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AppLocale> localeProvider;

  private final Provider<AdvertInsertionFormUiRepository> advertInsertionFormUiRepositoryProvider;

  private final Provider<AdvertInsertionFormRepository> advertInsertionFormRepositoryProvider;

  private final Provider<GetRegionsInteractor> getRegionsInteractorProvider;

  private final Provider<ApplyAdvertInteractor> applyAdvertInteractorProvider;

  private final Provider<LimitsInteractor> limitsInteractorProvider;

  private final Provider<AdvertInsertionTracker> trackerProvider;

  private final Provider<LimitsTracker> limitsTrackerProvider;

  private final Provider<AccountInfoProvider> accountInfoProvider;

  private final Provider<SuggestionsInteractor> suggestionsInteractorProvider;

  private final Provider<AuthorizationApi> authorizationApiProvider;

  /**
   * Performs no null checks and queries no provider; a null provider is stored as is and fails
   * with NullPointerException only when get() calls it.
   */
  public AdvertInsertVM_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<AppLocale> localeProvider,
      Provider<AdvertInsertionFormUiRepository> advertInsertionFormUiRepositoryProvider,
      Provider<AdvertInsertionFormRepository> advertInsertionFormRepositoryProvider,
      Provider<GetRegionsInteractor> getRegionsInteractorProvider,
      Provider<ApplyAdvertInteractor> applyAdvertInteractorProvider,
      Provider<LimitsInteractor> limitsInteractorProvider,
      Provider<AdvertInsertionTracker> trackerProvider,
      Provider<LimitsTracker> limitsTrackerProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<SuggestionsInteractor> suggestionsInteractorProvider,
      Provider<AuthorizationApi> authorizationApiProvider) {
    this.schedulersProvider = schedulersProvider;
    this.localeProvider = localeProvider;
    this.advertInsertionFormUiRepositoryProvider = advertInsertionFormUiRepositoryProvider;
    this.advertInsertionFormRepositoryProvider = advertInsertionFormRepositoryProvider;
    this.getRegionsInteractorProvider = getRegionsInteractorProvider;
    this.applyAdvertInteractorProvider = applyAdvertInteractorProvider;
    this.limitsInteractorProvider = limitsInteractorProvider;
    this.trackerProvider = trackerProvider;
    this.limitsTrackerProvider = limitsTrackerProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.suggestionsInteractorProvider = suggestionsInteractorProvider;
    this.authorizationApiProvider = authorizationApiProvider;
  }

  @Override
  public AdvertInsertVM get() {
    // Passes the fields through unchanged, so get() and the static provideInstance share one
    // construction path, and a change to how the view model is built needs to happen only in
    // provideInstance.
    return provideInstance(schedulersProvider, localeProvider, advertInsertionFormUiRepositoryProvider, advertInsertionFormRepositoryProvider, getRegionsInteractorProvider, applyAdvertInteractorProvider, limitsInteractorProvider, trackerProvider, limitsTrackerProvider, accountInfoProvider, suggestionsInteractorProvider, authorizationApiProvider);
  }

  public static AdvertInsertVM provideInstance(Provider<SchedulersProvider> schedulersProvider,
      Provider<AppLocale> localeProvider,
      Provider<AdvertInsertionFormUiRepository> advertInsertionFormUiRepositoryProvider,
      Provider<AdvertInsertionFormRepository> advertInsertionFormRepositoryProvider,
      Provider<GetRegionsInteractor> getRegionsInteractorProvider,
      Provider<ApplyAdvertInteractor> applyAdvertInteractorProvider,
      Provider<LimitsInteractor> limitsInteractorProvider,
      Provider<AdvertInsertionTracker> trackerProvider,
      Provider<LimitsTracker> limitsTrackerProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<SuggestionsInteractor> suggestionsInteractorProvider,
      Provider<AuthorizationApi> authorizationApiProvider) {
    // Java evaluates these arguments left to right, so schedulersProvider is queried first and
    // authorizationApiProvider last. If, say, the fifth provider throws, the four earlier ones
    // have already been queried and no view model exists. Whether repeated view models share a
    // dependency object, such as one AppLocale, depends on the provider passed in, since this
    // method keeps nothing between calls.
    return new AdvertInsertVM(schedulersProvider.get(), localeProvider.get(), advertInsertionFormUiRepositoryProvider.get(), advertInsertionFormRepositoryProvider.get(), getRegionsInteractorProvider.get(), applyAdvertInteractorProvider.get(), limitsInteractorProvider.get(), trackerProvider.get(), limitsTrackerProvider.get(), accountInfoProvider.get(), suggestionsInteractorProvider.get(), authorizationApiProvider.get());
  }

  /**
   * Used where the view model's providers are wired together. GetRegionsInteractor_Factory,
   * ApplyAdvertInteractor_Factory and LimitsInteractor_Factory implement Factory for the fifth,
   * sixth and seventh types, and a Dagger Factory is a Provider, so instances of them can be
   * passed here.
   */
  public static AdvertInsertVM_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AppLocale> localeProvider,
      Provider<AdvertInsertionFormUiRepository> advertInsertionFormUiRepositoryProvider,
      Provider<AdvertInsertionFormRepository> advertInsertionFormRepositoryProvider,
      Provider<GetRegionsInteractor> getRegionsInteractorProvider,
      Provider<ApplyAdvertInteractor> applyAdvertInteractorProvider,
      Provider<LimitsInteractor> limitsInteractorProvider,
      Provider<AdvertInsertionTracker> trackerProvider,
      Provider<LimitsTracker> limitsTrackerProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<SuggestionsInteractor> suggestionsInteractorProvider,
      Provider<AuthorizationApi> authorizationApiProvider) {
    // No two of the twelve Provider parameter types are equal, so swapping two arguments in this
    // call fails to compile instead of passing one dependency where another belongs.
    return new AdvertInsertVM_Factory(schedulersProvider, localeProvider, advertInsertionFormUiRepositoryProvider, advertInsertionFormRepositoryProvider, getRegionsInteractorProvider, applyAdvertInteractorProvider, limitsInteractorProvider, trackerProvider, limitsTrackerProvider, accountInfoProvider, suggestionsInteractorProvider, authorizationApiProvider);
  }

  /**
   * Bypasses providers for callers that already hold all twelve objects; nothing is checked for
   * null before the constructor runs.
   */
  public static AdvertInsertVM newAdvertInsertVM(SchedulersProvider schedulersProvider,
      AppLocale locale, AdvertInsertionFormUiRepository advertInsertionFormUiRepository,
      AdvertInsertionFormRepository advertInsertionFormRepository,
      GetRegionsInteractor getRegionsInteractor, ApplyAdvertInteractor applyAdvertInteractor,
      LimitsInteractor limitsInteractor, AdvertInsertionTracker tracker,
      LimitsTracker limitsTracker, AccountInfoProvider accountInfoProvider,
      SuggestionsInteractor suggestionsInteractor, AuthorizationApi authorizationApi) {
    return new AdvertInsertVM(schedulersProvider, locale, advertInsertionFormUiRepository, advertInsertionFormRepository, getRegionsInteractor, applyAdvertInteractor, limitsInteractor, tracker, limitsTracker, accountInfoProvider, suggestionsInteractor, authorizationApi);
  }
}

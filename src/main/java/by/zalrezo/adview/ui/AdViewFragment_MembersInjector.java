/*
 * Fills an AdViewFragment's dependency fields from eleven javax.inject Providers held by the
 * injector. The constructor, or the equivalent static create(), stores the providers.
 * injectMembers() then asks each provider for a value once per call and hands it to a matching
 * static inject method, which assigns the fragment field directly. The static methods also work
 * alone, so one field can be set without touching any provider.
 */
package by.zalrezo.adview.ui;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.account.AccountInfo;
import app.ai.AiRepository;
import app.device.LocaleSource;
import app.mediator.FeatureProvider;
import auth4.LoginHandler;
import auth4.VerifyHandler;
import by.zalrezo.adview.analytics.AdViewTracker;
import by.zalrezo.basket.BasketRepository;
import preferences.AppPreferencesCheck;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the eleven injected fields of an AdViewFragment, in the order the fragment declares them.
 */
public final class AdViewFragment_MembersInjector implements MembersInjector<AdViewFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureProvider> mediatorProvider;

  private final Provider<AdViewTracker> adViewTrackerProvider;

  private final Provider<LoginHandler> authorizationProvider;

  private final Provider<VerifyHandler> authorizationAndVerificationProvider;

  private final Provider<AccountInfo> helperProvider;

  private final Provider<AiRepository> authorizationApiProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<AppPreferencesCheck> favoritesApiVersionHelperProvider;

  private final Provider<LocaleSource> appLocaleProvider;

  /**
   * No provider is checked for null here; a null one only fails, with a NullPointerException, when
   * injectMembers() calls get() on it, after the fields earlier in the sequence have already been
   * set.
   */
  public AdViewFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureProvider> mediatorProvider,
      Provider<AdViewTracker> adViewTrackerProvider,
      Provider<LoginHandler> authorizationProvider,
      Provider<VerifyHandler> authorizationAndVerificationProvider,
      Provider<AccountInfo> helperProvider,
      Provider<AiRepository> authorizationApiProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<AppPreferencesCheck> favoritesApiVersionHelperProvider,
      Provider<LocaleSource> appLocaleProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediatorProvider = mediatorProvider;
    this.adViewTrackerProvider = adViewTrackerProvider;
    this.authorizationProvider = authorizationProvider;
    this.authorizationAndVerificationProvider = authorizationAndVerificationProvider;
    this.helperProvider = helperProvider;
    this.authorizationApiProvider = authorizationApiProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.favoritesApiVersionHelperProvider = favoritesApiVersionHelperProvider;
    this.appLocaleProvider = appLocaleProvider;
  }

  /**
   * Takes the same eleven providers in the same order as the constructor; because each parameter
   * provides a different type, passing two of them swapped fails to compile rather than injecting
   * the wrong object.
   */
  public static MembersInjector<AdViewFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureProvider> mediatorProvider,
      Provider<AdViewTracker> adViewTrackerProvider,
      Provider<LoginHandler> authorizationProvider,
      Provider<VerifyHandler> authorizationAndVerificationProvider,
      Provider<AccountInfo> helperProvider,
      Provider<AiRepository> authorizationApiProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<AppPreferencesCheck> favoritesApiVersionHelperProvider,
      Provider<LocaleSource> appLocaleProvider) {
    return new AdViewFragment_MembersInjector(viewModelFactoryProvider, mediatorProvider, adViewTrackerProvider, authorizationProvider, authorizationAndVerificationProvider, helperProvider, authorizationApiProvider, basketRepositoryProvider, trackerProvider, favoritesApiVersionHelperProvider, appLocaleProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so injecting the same fragment twice
   * overwrites all eleven fields with whatever the providers return then; whether that is a new or
   * a shared object depends on the provider. Assignments happen in the listed order, starting with
   * viewModelFactory and ending with appLocale.
   */
  @Override
  public void injectMembers(AdViewFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectAdViewTracker(instance, adViewTrackerProvider.get());
    injectAuthorization(instance, authorizationProvider.get());
    injectAuthorizationAndVerification(instance, authorizationAndVerificationProvider.get());
    injectHelper(instance, helperProvider.get());
    injectAuthorizationApi(instance, authorizationApiProvider.get());
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFavoritesApiVersionHelper(instance, favoritesApiVersionHelperProvider.get());
    injectAppLocale(instance, appLocaleProvider.get());
  }

  /**
   * These static setters write the fragment's fields directly, so those fields must be visible
   * from this package, and no null check is made: a null argument leaves the field null.
   */
  public static void injectViewModelFactory(AdViewFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMediator(AdViewFragment instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectAdViewTracker(AdViewFragment instance, AdViewTracker adViewTracker) {
    instance.adViewTracker = adViewTracker;
  }

  public static void injectAuthorization(AdViewFragment instance, LoginHandler authorization) {
    instance.authorization = authorization;
  }

  public static void injectAuthorizationAndVerification(AdViewFragment instance, VerifyHandler authorizationAndVerification) {
    instance.authorizationAndVerification = authorizationAndVerification;
  }

  public static void injectHelper(AdViewFragment instance, AccountInfo helper) {
    instance.helper = helper;
  }

  public static void injectAuthorizationApi(AdViewFragment instance, AiRepository authorizationApi) {
    instance.authorizationApi = authorizationApi;
  }

  public static void injectBasketRepository(AdViewFragment instance, BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  public static void injectTracker(AdViewFragment instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectFavoritesApiVersionHelper(AdViewFragment instance, AppPreferencesCheck favoritesApiVersionHelper) {
    instance.favoritesApiVersionHelper = favoritesApiVersionHelper;
  }

  /**
   * Like the other static setters, this one can be called on its own, for example to replace only
   * the LocaleSource on a fragment that was already injected.
   */
  public static void injectAppLocale(AdViewFragment instance, LocaleSource appLocale) {
    instance.appLocale = appLocale;
  }
}

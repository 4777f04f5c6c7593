/*
 * Fills the dependency fields of an AdvertInsertionFragment after the fragment exists, rather than
 * through its constructor. The injector keeps one provider per field. injectMembers asks each
 * provider for a value at call time and assigns it through a matching static injectX method, and
 * those static methods also let other code set a single field on its own. Field names do not
 * follow the types they receive: mediator takes a FeatureProvider, appLocale a LocaleSource,
 * advertInsertionTracker an AnalyticsReporter, resourceProvider a StringProvider and
 * verificationApi a VerifyHandler.
 */
package by.zalrezo.solranor.ui.adinsertion;

import androidx.lifecycle.ViewModelProvider;

import ad.insertion.analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import app.account.AccountInfo;
import app.device.LocaleSource;
import app.mediator.FeatureProvider;
import app.resources.StringProvider;
import auth4.VerifyHandler;
import by.zalrezo.core.android.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the nine injected fields of an AdvertInsertionFragment, in the order the fragment declares them.
 */
public final class AdvertInsertionFragment_MembersInjector implements MembersInjector<AdvertInsertionFragment> {
  /**
   * Supplies the ViewModelProvider.Factory assigned to the fragment's viewModelProvider field, and
   * is the first provider queried in injectMembers.
   */
  private final Provider<ViewModelProvider.Factory> viewModelProviderProvider;

  private final Provider<FeatureProvider> mediatorProvider;

  private final Provider<LocaleSource> appLocaleProvider;

  private final Provider<AnalyticsReporter> advertInsertionTrackerProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<StringProvider> resourceProviderProvider;

  private final Provider<VerifyHandler> verificationApiProvider;

  /**
   * Stores the providers without querying them, so building the injector resolves nothing; each
   * dependency is fetched only when injectMembers runs.
   */
  public AdvertInsertionFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProviderProvider,
      Provider<FeatureProvider> mediatorProvider,
      Provider<LocaleSource> appLocaleProvider,
      Provider<AnalyticsReporter> advertInsertionTrackerProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<StringProvider> resourceProviderProvider,
      Provider<VerifyHandler> verificationApiProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.mediatorProvider = mediatorProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.advertInsertionTrackerProvider = advertInsertionTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.verificationApiProvider = verificationApiProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers see only
   * injectMembers.
   */
  public static MembersInjector<AdvertInsertionFragment> create(Provider<ViewModelProvider.Factory> viewModelProviderProvider,
      Provider<FeatureProvider> mediatorProvider,
      Provider<LocaleSource> appLocaleProvider,
      Provider<AnalyticsReporter> advertInsertionTrackerProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<StringProvider> resourceProviderProvider,
      Provider<VerifyHandler> verificationApiProvider) {
    return new AdvertInsertionFragment_MembersInjector(viewModelProviderProvider, mediatorProvider, appLocaleProvider, advertInsertionTrackerProvider, trackerProvider, appPreferencesProvider, accountInfoProvider, resourceProviderProvider, verificationApiProvider);
  }

  @Override
  public void injectMembers(AdvertInsertionFragment instance) {
    // Each provider is queried just before its own assignment, so if one throws, the fields before
    // it are already set and the rest keep their previous values. A null instance fails with
    // NullPointerException inside the first setter, after viewModelProviderProvider has already
    // been queried. Calling injectMembers again on the same fragment queries every provider again
    // and overwrites every field.
    injectViewModelProvider(instance, viewModelProviderProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectAppLocale(instance, appLocaleProvider.get());
    injectAdvertInsertionTracker(instance, advertInsertionTrackerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectAccountInfo(instance, accountInfoProvider.get());
    injectResourceProvider(instance, resourceProviderProvider.get());
    injectVerificationApi(instance, verificationApiProvider.get());
  }

  /**
   * Writes the field directly, which compiles only because this class shares the fragment's
   * package; making any of these fields private would break the matching injectX method.
   */
  public static void injectViewModelProvider(AdvertInsertionFragment instance, ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectMediator(AdvertInsertionFragment instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectAppLocale(AdvertInsertionFragment instance, LocaleSource appLocale) {
    instance.appLocale = appLocale;
  }

  public static void injectAdvertInsertionTracker(AdvertInsertionFragment instance, AnalyticsReporter advertInsertionTracker) {
    instance.advertInsertionTracker = advertInsertionTracker;
  }

  public static void injectTracker(AdvertInsertionFragment instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectAppPreferences(AdvertInsertionFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAccountInfo(AdvertInsertionFragment instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  public static void injectResourceProvider(AdvertInsertionFragment instance, StringProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * Like the other setters, performs no null check, so a null VerifyHandler from its provider is
   * stored as is.
   */
  public static void injectVerificationApi(AdvertInsertionFragment instance, VerifyHandler verificationApi) {
    instance.verificationApi = verificationApi;
  }
}

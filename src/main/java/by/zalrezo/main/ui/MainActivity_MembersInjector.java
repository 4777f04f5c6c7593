/*
 * Fills five fields of a MainActivity from five stored providers: a mediator, an analytics
 * tracker, a view model factory, app preferences and account info. The constructor and create only
 * store the providers, and nothing is fetched until injectMembers runs. injectMembers then calls
 * get() on every provider once and hands each result to a matching static inject method. Each of
 * those methods writes the field directly, so the fields must be visible within this package. The
 * static methods also let a caller set one field from an instance it already has.
 */
package by.zalrezo.main.ui;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.account.AccountInfo;
import app.mediator.FeatureProvider;
import by.zalrezo.core.android.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

    /**
     * Provider fields are final and set once. The constructor does not check them, so a null
     * provider only fails when injectMembers calls get() on it.
     */
    private final Provider<FeatureProvider> mediatorProvider;

    private final Provider<AnalyticsTracker> trackerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AppPreferences> appPrefsProvider;

    private final Provider<AccountInfo> accountInfoProvider;

    public MainActivity_MembersInjector(Provider<FeatureProvider> mediatorProvider,
                                        Provider<AnalyticsTracker> trackerProvider,
                                        Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                        Provider<AppPreferences> appPrefsProvider,
                                        Provider<AccountInfo> accountInfoProvider) {
        this.mediatorProvider = mediatorProvider;
        this.trackerProvider = trackerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appPrefsProvider = appPrefsProvider;
        this.accountInfoProvider = accountInfoProvider;
    }

    public static MembersInjector<MainActivity> create(
            Provider<FeatureProvider> mediatorProvider, Provider<AnalyticsTracker> trackerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppPreferences> appPrefsProvider, Provider<AccountInfo> accountInfoProvider) {
        return new MainActivity_MembersInjector(mediatorProvider, trackerProvider, viewModelFactoryProvider,
                appPrefsProvider, accountInfoProvider);
    }

    /**
     * Every call asks each provider again, so whether two activities share an object depends on
     * the provider and not on this class. Fields are set in a fixed order, from mediator to
     * account info, and no step reads a field that an earlier step set.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        injectMediator(instance, mediatorProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAppPrefs(instance, appPrefsProvider.get());
        injectAccountInfo(instance, accountInfoProvider.get());
    }

    public static void injectMediator(MainActivity instance, FeatureProvider mediator) {
        instance.mediator = mediator;
    }

    public static void injectTracker(MainActivity instance, AnalyticsTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppPrefs(MainActivity instance, AppPreferences appPrefs) {
        instance.appPrefs = appPrefs;
    }

    public static void injectAccountInfo(MainActivity instance, AccountInfo accountInfo) {
        instance.accountInfo = accountInfo;
    }
}

/*
 * Writes nine collaborators straight into fields of AdvertInsertionFragment, with one static
 * setter per field. The setters share no state and check nothing, so they can run in any order,
 * and a null argument is stored as is. Several fields are named differently from the types they
 * hold, so trace values in the fragment by the field names noted below.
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

public final class AdvertInsertionFragmentInjector {

    public static void injectAccountInfo(AdvertInsertionFragment advertInsertionFragment, AccountInfo accountInfo) {
        advertInsertionFragment.accountInfo = accountInfo;
    }

    /**
     * Stored in the field advertInsertionTracker.
     */
    public static void injectAnalyticsReporter(AdvertInsertionFragment advertInsertionFragment, AnalyticsReporter analyticsReporter) {
        advertInsertionFragment.advertInsertionTracker = analyticsReporter;
    }

    /**
     * Stored in the field appLocale.
     */
    public static void injectLocaleSource(AdvertInsertionFragment advertInsertionFragment, LocaleSource localeSource) {
        advertInsertionFragment.appLocale = localeSource;
    }

    public static void injectAppPreferences(AdvertInsertionFragment advertInsertionFragment, AppPreferences appPreferences) {
        advertInsertionFragment.appPreferences = appPreferences;
    }

    /**
     * Stored in the field mediator.
     */
    public static void injectFeatureProvider(AdvertInsertionFragment advertInsertionFragment, FeatureProvider featureProvider) {
        advertInsertionFragment.mediator = featureProvider;
    }

    /**
     * Stored in the field resourceProvider.
     */
    public static void injectStringProvider(AdvertInsertionFragment advertInsertionFragment, StringProvider stringProvider) {
        advertInsertionFragment.resourceProvider = stringProvider;
    }

    /**
     * Stored in the field tracker.
     */
    public static void injectAnalyticsTracker(AdvertInsertionFragment advertInsertionFragment, AnalyticsTracker analyticsTracker) {
        advertInsertionFragment.tracker = analyticsTracker;
    }

    /**
     * Stored in the field verificationApi.
     */
    public static void injectVerifyHandler(AdvertInsertionFragment advertInsertionFragment, VerifyHandler verifyHandler) {
        advertInsertionFragment.verificationApi = verifyHandler;
    }

    /**
     * Stored in the field viewModelProvider.
     */
    public static void injectViewModelFactory(AdvertInsertionFragment advertInsertionFragment, ViewModelProvider.Factory viewModelFactory) {
        advertInsertionFragment.viewModelProvider = viewModelFactory;
    }

}

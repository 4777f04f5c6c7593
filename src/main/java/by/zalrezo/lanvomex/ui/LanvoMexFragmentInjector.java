/*
 * Static helpers that write dependencies straight into fields of a LanvoMexFragment instance. This
 * only compiles because those fields are reachable from this package. Each method overwrites its
 * field with whatever it is given.
 */
package by.zalrezo.lanvomex.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import settings.analytics.SettingsAnalyticsTracker;

public final class LanvoMexFragmentInjector {
    public static void injectFeatureProvider(final LanvoMexFragment instance, final FeatureProvider featureProvider) {
        // The FeatureProvider is stored in the fragment field named mediator.
        instance.mediator = featureProvider;
    }
    
    public static void injectSettingsAnalyticsTracker(final LanvoMexFragment instance, final SettingsAnalyticsTracker settingsAnalyticsTracker) {
        instance.tracker = settingsAnalyticsTracker;
    }
    
    public static void injectViewModelFactory(final LanvoMexFragment instance, final ViewModelProvider.Factory viewModelFactory) {
        // The fragment's view models can only come from this factory once it has been assigned.
        instance.viewModelFactory = viewModelFactory;
    }
}

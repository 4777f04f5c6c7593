/*
 * Static helpers that write RequisitesFragment's injected fields, one field per method; each call
 * overwrites what the field held. A null instance throws NullPointerException.
 */
package by.zalrezo.settings.ui.requisites;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import app.settings.analytics.SettingsAnalytics;

public final class RequisitesMembersInjector {
    public static void injectViewModelFactory(RequisitesFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Stores the SettingsAnalytics argument in the tracker field.
     */
    public static void injectNavigator(RequisitesFragment instance, SettingsAnalytics tracker) {
        instance.tracker = tracker;
    }

    public static void injectEventSource(RequisitesFragment instance,
                                         FeatureProvider eventSource) {
        // The FeatureProvider passed as eventSource is stored in the router field.
        instance.router = eventSource;
    }

}

package by.zalrezo.settings.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import app.settings.analytics.SettingsAnalytics;

/**
 * Field setters for SettingsFragment; each one overwrites whatever value the field held before.
 */
public final class SettingsFragmentMembersInjector {
    public static void injectViewModelFactory(SettingsFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Despite the name, this stores a SettingsAnalytics into the settingsTracker field.
     */
    public static void injectNavigator(SettingsFragment instance, SettingsAnalytics tracker) {
        instance.settingsTracker = tracker;
    }

    /**
     * The FeatureProvider named eventSource is assigned to the mediator field.
     */
    public static void injectEventSource(SettingsFragment instance,
                                         FeatureProvider eventSource) {
        instance.mediator = eventSource;
    }

}

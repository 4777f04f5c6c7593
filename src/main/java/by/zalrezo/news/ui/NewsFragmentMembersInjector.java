/*
 * Field-injection helpers for NewsFragment that write the fragment's dependencies and
 * viewModelFactory fields directly.
 */
package by.zalrezo.news.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class NewsFragmentMembersInjector {
    /**
     * Although named injectTracker, this writes the dependencies field.
     */
    public static void injectTracker(NewsFragment instance, FeatureProvider dependencies) {
        instance.dependencies = dependencies;
    }

    public static void injectViewModelFactory(NewsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

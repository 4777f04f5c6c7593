/*
 * Static helpers that assign the FeatureProvider and the ViewModelProvider.Factory into fields of
 * a SavedSearchesFragment, each call overwriting the earlier value.
 */
package by.zalrezo.saved.search.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class SavedSearchesFragmentInjector {
    public static void injectFeatureProvider(final SavedSearchesFragment instance, final FeatureProvider featureProvider) {
        // The FeatureProvider is stored in the fragment field named mediator.
        instance.mediator = featureProvider;
    }
    
    public static void injectViewModelFactory(final SavedSearchesFragment instance, final ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

/*
 * Sets the view-model factory and the FeatureProvider on a FullscreenStoriesActivity by direct
 * field assignment, the latter into its mediator field, with no null check.
 */
package by.zalrezo.re.listing.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class FullscreenStoriesActivityInjector {
    public static void injectViewModelFactory(FullscreenStoriesActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectFeatureProvider(FullscreenStoriesActivity instance, FeatureProvider featureProvider) {
        instance.mediator = featureProvider;
    }
}

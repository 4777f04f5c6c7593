/*
 * Sets the feature provider and the view-model factory on a FilterChipsWidget; the feature
 * provider goes into its mediator field and the factory into viewModelProvider.
 */
package by.zalrezo.filter.ui.widget.chips;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class FilterChipsWidgetInjector {
  public static void injectFeatureProvider(final FilterChipsWidget instance,
      final FeatureProvider featureProvider) {
    instance.mediator = featureProvider;
  }

  public static void injectViewModelFactory(final FilterChipsWidget instance,
      final ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelProvider = viewModelFactory;
  }
}

package app.filter.category;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

/**
 * Sets the injected fields on PromoSelectionCategoryFragment; the factory goes into its viewModelProvider
 * field.
 */
public final class ZoneFieldInjector {

  public static void setViewModelFactory(PromoSelectionCategoryFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelProvider = factory;
  }

  public static void setHandler(PromoSelectionCategoryFragment instance, FeatureProvider handler) {
    instance.mediator = handler;
  }
}

package app.filter.category;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

/**
 * Sets the injected fields on CategoryFragment4; the factory goes into its viewModelProvider
 * field.
 */
public final class ZoneFieldInjector {

  public static void setViewModelFactory(CategoryFragment4 instance, ViewModelProvider.Factory factory) {
    instance.viewModelProvider = factory;
  }

  public static void setHandler(CategoryFragment4 instance, FeatureProvider handler) {
    instance.mediator = handler;
  }
}

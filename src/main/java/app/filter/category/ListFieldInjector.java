package app.filter.category;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

/**
 * Sets the injected fields on CategoryFragment3; the factory goes into its viewModelProvider
 * field.
 */
public final class ListFieldInjector {

  public static void setViewModelFactory(CategoryFragment3 instance, ViewModelProvider.Factory factory) {
    instance.viewModelProvider = factory;
  }

  public static void setHandler(CategoryFragment3 instance, FeatureProvider handler) {
    instance.mediator = handler;
  }
}

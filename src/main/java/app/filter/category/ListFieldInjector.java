package app.filter.category;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

/**
 * Sets the injected fields on ChildCategoryFragment; the factory goes into its viewModelProvider
 * field.
 */
public final class ListFieldInjector {

  public static void setViewModelFactory(ChildCategoryFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelProvider = factory;
  }

  public static void setHandler(ChildCategoryFragment instance, FeatureProvider handler) {
    instance.mediator = handler;
  }
}

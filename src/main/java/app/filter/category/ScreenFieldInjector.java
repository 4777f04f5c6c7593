package app.filter.category;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

/**
 * Sets the injected fields on CategoryFragment2; it assigns as given and does no null checks.
 */
public final class ScreenFieldInjector {

  public static void setViewModelFactory(CategoryFragment2 instance, ViewModelProvider.Factory factory) {
    instance.viewModelProvider = factory;
  }

  public static void setHandler(CategoryFragment2 instance, FeatureProvider handler) {
    instance.mediator = handler;
  }
}

package app.filter.category;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

/**
 * Sets the injected fields on SuggestedCategoryFragment; it assigns as given and does no null checks.
 */
public final class ScreenFieldInjector {

  public static void setViewModelFactory(SuggestedCategoryFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelProvider = factory;
  }

  public static void setHandler(SuggestedCategoryFragment instance, FeatureProvider handler) {
    instance.mediator = handler;
  }
}

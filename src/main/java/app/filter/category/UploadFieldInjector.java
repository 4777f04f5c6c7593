/*
 * Writes the view-model factory and FeatureProvider straight into a ParentCategoryFragment's
 * fields, without null checks; callers decide when this runs.
 */
package app.filter.category;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class UploadFieldInjector {

  public static void setViewModelFactory(ParentCategoryFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelProvider = factory;
  }

  public static void setHandler(ParentCategoryFragment instance, FeatureProvider handler) {
    instance.mediator = handler;
  }
}

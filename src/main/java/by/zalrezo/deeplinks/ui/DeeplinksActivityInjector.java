/*
 * Static setters that write a ViewModelProvider.Factory and a FeatureProvider into two
 * DeeplinksActivity fields. Neither setter checks for null or needs the other to run first.
 */
package by.zalrezo.deeplinks.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class DeeplinksActivityInjector {

   public static void injectViewModelFactory(
       DeeplinksActivity instance, ViewModelProvider.Factory viewModelFactory) {
     instance.viewModelProviderFactory = viewModelFactory;
  }


   public static void injectEvents(
       DeeplinksActivity instance, FeatureProvider featureProvider) {
     instance.mediator = featureProvider;
  }
}

package by.zalrezo.card.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

/**
 * Member injector for ZalrezoCardActivity: writes fields directly, so they are only set after
 * injection runs.
 */
public final class ZalrezoCardActivityInjector {
  public static void injectViewModelFactory(ZalrezoCardActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelProvider = viewModelFactory;
  }

  public static void injectEvents(ZalrezoCardActivity instance, FeatureProvider events) {
    instance.mediator = events;
  }
}

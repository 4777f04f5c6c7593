package by.zalrezo.card.ui;

import androidx.lifecycle.k1_2;

import app.mediator.FeatureProvider;

/**
 * Member injector for ZalrezoCardActivity: writes fields directly, so they are only set after
 * injection runs.
 */
public final class ZalrezoCardActivityInjector {
  public static void injectViewModelFactory(ZalrezoCardActivity instance,
      k1_2.c_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEvents(ZalrezoCardActivity instance, FeatureProvider events) {
    instance.events = events;
  }
}

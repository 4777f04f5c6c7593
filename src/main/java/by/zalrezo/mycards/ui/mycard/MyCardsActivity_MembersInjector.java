/*
 * Sets the mediator and view model factory fields of a MyCardsActivity. Each static method writes
 * one field as given, with no null check and no required order.
 */
package by.zalrezo.mycards.ui.mycard;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class MyCardsActivity_MembersInjector {
  public static void injectMediator(MyCardsActivity instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectViewModelFactory(MyCardsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

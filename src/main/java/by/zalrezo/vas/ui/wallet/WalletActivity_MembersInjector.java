/*
 * Static setters that write injected values into a WalletActivity's mediator and viewModelFactory
 * fields.
 */
package by.zalrezo.vas.ui.wallet;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class WalletActivity_MembersInjector {
  /**
   * Sets mediator despite the method name.
   */
  public static void injectFactory(WalletActivity instance, FeatureProvider factory) {
    instance.mediator = factory;
  }

  public static void injectViewModelFactory(WalletActivity instance,
      ViewModelProvider.Factory vmFactory) {
    instance.viewModelFactory = vmFactory;
  }
}

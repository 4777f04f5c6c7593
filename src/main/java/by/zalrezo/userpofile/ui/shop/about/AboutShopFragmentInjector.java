/*
 * Static helpers that write a FeatureProvider and a ViewModelProvider.Factory straight into
 * package-visible fields of an AboutShopFragment, one field per method.
 */
package by.zalrezo.userpofile.ui.shop.about;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class AboutShopFragmentInjector {
  public static void injectPresenter(AboutShopFragment instance, FeatureProvider presenter) {
    instance.mediator = presenter;
  }

  public static void injectViewModelFactory(AboutShopFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelProvider = viewModelFactory;
  }
}

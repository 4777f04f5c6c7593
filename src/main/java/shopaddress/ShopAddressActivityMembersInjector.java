package shopaddress;

import androidx.lifecycle.ViewModelProvider;
import app.mediator.FeatureProvider;
import by.zalrezo.settings.ui.address.ShopAddressActivity;

/**
 * Sets the fields of ShopAddressActivity directly, so they have to stay public there.
 */
public final class ShopAddressActivityMembersInjector {

  public static void injectViewModelFactory(ShopAddressActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(ShopAddressActivity instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }
}

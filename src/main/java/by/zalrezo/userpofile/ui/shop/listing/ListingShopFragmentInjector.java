package by.zalrezo.userpofile.ui.shop.listing;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.basket.BasketRepository;

import app.mediator.FeatureProvider;

public final class ListingShopFragmentInjector {
  /**
   * Field injectors write straight into the fragment, so basketRepository, mediator and viewModelProvider
   * must stay visible to this package.
   */
  public static void injectBasket(ListingShopFragment instance, BasketRepository basket) {
    instance.basketRepository = basket;
  }

  public static void injectPresenter(ListingShopFragment instance, FeatureProvider presenter) {
    instance.mediator = presenter;
  }

  public static void injectViewModelFactory(ListingShopFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelProvider = viewModelFactory;
  }
}

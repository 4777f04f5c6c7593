/*
 * Dagger factory that produces a new AboutShopVM on every get(), resolving the interactor,
 * PeldaToBuilder and AnalyticsTracker providers again on each call. create() only wraps the
 * providers, while newInstance() takes ready-made dependencies and calls the constructor directly.
 */
package by.zalrezo.userpofile.ui.shop.about;

import by.zalrezo.userpofile.data.ShopInteractor;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AboutShopVMFactory implements Factory<AboutShopVM> {
  public final Provider<ShopInteractor> interactorProvider;

  public final Provider<PeldaToBuilder> presenterProvider;

  /**
   * Supplies the AnalyticsTracker that becomes the view model's third constructor argument.
   */
  public final Provider<AnalyticsTracker> stateProvider;

  public AboutShopVMFactory(Provider<ShopInteractor> interactorProvider,
      Provider<PeldaToBuilder> presenterProvider, Provider<AnalyticsTracker> stateProvider) {
    this.interactorProvider = interactorProvider;
    this.presenterProvider = presenterProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public AboutShopVM get() {
    // The factory itself caches nothing, so whether instances repeat depends only on what each
    // provider returns.
    return newInstance(interactorProvider.get(), presenterProvider.get(), stateProvider.get());
  }

  public static AboutShopVMFactory create(Provider<ShopInteractor> interactorProvider,
      Provider<PeldaToBuilder> presenterProvider, Provider<AnalyticsTracker> stateProvider) {
    return new AboutShopVMFactory(interactorProvider, presenterProvider, stateProvider);
  }

  public static AboutShopVM newInstance(ShopInteractor interactor, PeldaToBuilder presenter,
      AnalyticsTracker state) {
    return new AboutShopVM(interactor, presenter, state);
  }
}

/*
 * Fills five fields of a ListingContentFragment: a ViewModelProvider.Factory, a Mediator, a
 * BannerFactory, a ListingTracker and a RibbonDecorator. The injector holds one provider per
 * dependency. injectMembers asks each provider for a value and writes it into the matching field
 * through a static helper. Each helper is public and static, so it can also set one field without
 * the others. The helpers assign the fields directly, so those fields must be visible from this
 * package.
 */
package by.zalrezo.re.listing.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.banner.helper.BannerFactory;
import by.zalrezo.re.listing.analytics.ListingTracker;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import dagger.MembersInjector;

public final class ListingContentFragment_MembersInjector implements MembersInjector<ListingContentFragment> {
  /**
   * This supplies the ViewModelProvider.Factory that is written to the fragment's
   * viewModelProvider field.
   */
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelProvider;

  private final javax.inject.Provider<Mediator> mediatorProvider;

  private final javax.inject.Provider<BannerFactory> bannerFactoryProvider;

  private final javax.inject.Provider<ListingTracker> trackerProvider;

  private final javax.inject.Provider<RibbonDecorator> ribbonDecoratorProvider;

  /**
   * Only the providers are stored here; no dependency is resolved until injectMembers runs.
   */
  public ListingContentFragment_MembersInjector(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelProvider,
      javax.inject.Provider<Mediator> mediatorProvider,
      javax.inject.Provider<BannerFactory> bannerFactoryProvider,
      javax.inject.Provider<ListingTracker> trackerProvider,
      javax.inject.Provider<RibbonDecorator> ribbonDecoratorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mediatorProvider = mediatorProvider;
    this.bannerFactoryProvider = bannerFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.ribbonDecoratorProvider = ribbonDecoratorProvider;
  }

  public static MembersInjector<ListingContentFragment> create(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelProvider,
      javax.inject.Provider<Mediator> mediatorProvider,
      javax.inject.Provider<BannerFactory> bannerFactoryProvider,
      javax.inject.Provider<ListingTracker> trackerProvider,
      javax.inject.Provider<RibbonDecorator> ribbonDecoratorProvider) {
    return new ListingContentFragment_MembersInjector(viewModelProvider, mediatorProvider, bannerFactoryProvider, trackerProvider, ribbonDecoratorProvider);
  }

  /**
   * Fields are set in the order written, each from its own provider call. If a provider throws,
   * the fields before it have already been assigned and the later ones are left as they were.
   * Calling this again on the same fragment overwrites all five fields with newly requested
   * values.
   */
  @Override
  public void injectMembers(ListingContentFragment instance) {
    injectViewModelProvider(instance, viewModelProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectBannerFactory(instance, bannerFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectRibbonDecorator(instance, ribbonDecoratorProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so a null from the provider is stored as
   * is.
   */
  public static void injectViewModelProvider(ListingContentFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectMediator(ListingContentFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }

  public static void injectBannerFactory(ListingContentFragment instance,
      BannerFactory bannerFactory) {
    instance.bannerFactory = bannerFactory;
  }

  public static void injectTracker(ListingContentFragment instance, ListingTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRibbonDecorator(ListingContentFragment instance,
      RibbonDecorator ribbonDecorator) {
    // This is the last of the five assignments in injectMembers, so it runs only if every earlier
    // provider returned without throwing.
    instance.ribbonDecorator = ribbonDecorator;
  }
}

/*
 * Puts four dependencies into a FavoritesSubscriptionsFragment by assigning its fields directly.
 * The constructor, or the static create method, stores one Provider per dependency. Each
 * injectMembers call then asks every provider for a value and hands it to one of the static inject
 * methods, which other code can also call on their own. The order is fixed: view-model factory,
 * mediator, ribbon decorator, tracker. The injector keeps no state beyond the four providers, so
 * it can inject any number of fragment instances.
 */
package by.zalrezo.favorites.subscriptions.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.favorites.subscriptions.analytics.FavoritesSubscriptionsTracker;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesSubscriptionsFragment_MembersInjector implements MembersInjector<FavoritesSubscriptionsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private final Provider<Mediator> mediatorProvider;

  private final Provider<RibbonDecorator> ribbonDecoratorProvider;

  private final Provider<FavoritesSubscriptionsTracker> trackerProvider;

  public FavoritesSubscriptionsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<Mediator> mediatorProvider, Provider<RibbonDecorator> ribbonDecoratorProvider,
      Provider<FavoritesSubscriptionsTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mediatorProvider = mediatorProvider;
    this.ribbonDecoratorProvider = ribbonDecoratorProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<FavoritesSubscriptionsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<Mediator> mediatorProvider, Provider<RibbonDecorator> ribbonDecoratorProvider,
      Provider<FavoritesSubscriptionsTracker> trackerProvider) {
    return new FavoritesSubscriptionsFragment_MembersInjector(viewModelProvider, mediatorProvider, ribbonDecoratorProvider, trackerProvider);
  }

  @Override
  public void injectMembers(FavoritesSubscriptionsFragment instance) {
    // Each call asks every provider again with get(). Whether two fragments share a dependency or
    // get separate ones therefore depends on how that provider is scoped, not on this class.
    injectViewModelProvider(instance, viewModelProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectRibbonDecorator(instance, ribbonDecoratorProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * This writes the field directly, so the fragment's field must be visible from this package.
   * Making it private would break this assignment.
   */
  public static void injectViewModelProvider(FavoritesSubscriptionsFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectMediator(FavoritesSubscriptionsFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }

  public static void injectRibbonDecorator(FavoritesSubscriptionsFragment instance,
      RibbonDecorator ribbonDecorator) {
    instance.ribbonDecorator = ribbonDecorator;
  }

  public static void injectTracker(FavoritesSubscriptionsFragment instance,
      FavoritesSubscriptionsTracker tracker) {
    instance.tracker = tracker;
  }
}

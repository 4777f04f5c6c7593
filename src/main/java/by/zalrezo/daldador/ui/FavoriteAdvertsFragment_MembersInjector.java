/*
 * Fills the injectable fields of an already constructed FavoriteAdvertsFragment from four
 * javax.inject providers: view-model factory, mediator, ribbon decorator and tracker. The
 * constructor or create only stores the providers. Each injectMembers call then asks every
 * provider for a value and writes it into the fragment through the static inject methods. Those
 * static setters can also be called directly with ready values, which bypasses the providers
 * altogether.
 */
package by.zalrezo.daldador.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.daldador.analytics.FavoriteAdvertsTracker;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteAdvertsFragment_MembersInjector implements MembersInjector<FavoriteAdvertsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private final Provider<Mediator> mediatorProvider;

  private final Provider<RibbonDecorator> ribbonDecoratorProvider;

  private final Provider<FavoriteAdvertsTracker> trackerProvider;

  public FavoriteAdvertsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<Mediator> mediatorProvider,
      Provider<RibbonDecorator> ribbonDecoratorProvider,
      Provider<FavoriteAdvertsTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mediatorProvider = mediatorProvider;
    this.ribbonDecoratorProvider = ribbonDecoratorProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<FavoriteAdvertsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<Mediator> mediatorProvider,
      Provider<RibbonDecorator> ribbonDecoratorProvider,
      Provider<FavoriteAdvertsTracker> trackerProvider) {
    return new FavoriteAdvertsFragment_MembersInjector(viewModelProvider, mediatorProvider, ribbonDecoratorProvider, trackerProvider);
  }

  @Override
  public void injectMembers(FavoriteAdvertsFragment instance) {
    // Every provider is asked again on each injection, so whether two fragments share an object
    // depends on how each provider is scoped. The four gets run in this order. If one throws, the
    // fields before it are already set and the ones after it stay untouched.
    injectViewModelProvider(instance, viewModelProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectRibbonDecorator(instance, ribbonDecoratorProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's fields must be visible from this package; a null
   * passed here is stored as is.
   */
  public static void injectViewModelProvider(FavoriteAdvertsFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectMediator(FavoriteAdvertsFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }

  public static void injectRibbonDecorator(FavoriteAdvertsFragment instance,
      RibbonDecorator ribbonDecorator) {
    instance.ribbonDecorator = ribbonDecorator;
  }

  public static void injectTracker(FavoriteAdvertsFragment instance, FavoriteAdvertsTracker tracker) {
    instance.tracker = tracker;
  }
}

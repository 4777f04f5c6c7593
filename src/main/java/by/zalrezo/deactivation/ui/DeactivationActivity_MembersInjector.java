/*
 * Fills the viewModelFactory, rateUs and mediator fields of a DeactivationActivity from three
 * providers. injectMembers resolves each provider once and assigns through the static inject
 * methods in a fixed order: view model factory, then rate-us preferences, then mediator. The
 * static setters can also be called on their own to set a single field.
 */
package by.zalrezo.deactivation.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import rateus.Preferences;

/**
 * Injects the three fields of DeactivationActivity; the activity cannot use these fields until
 * injectMembers has run.
 */
public final class DeactivationActivity_MembersInjector implements MembersInjector<DeactivationActivity> {
  /**
   * Providers are stored rather than values, so each injectMembers call reads fresh values, and
   * injecting the same activity again replaces all three fields.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Preferences> rateUsProvider;

  private final Provider<FeatureProvider> mediatorProvider;

  public DeactivationActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Preferences> rateUsProvider, Provider<FeatureProvider> mediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.rateUsProvider = rateUsProvider;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<DeactivationActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Preferences> rateUsProvider, Provider<FeatureProvider> mediatorProvider) {
    // Returns a new injector on each call; no instance is shared between callers.
    return new DeactivationActivity_MembersInjector(viewModelFactoryProvider, rateUsProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(DeactivationActivity instance) {
    // Each provider's get() runs in this order. If one throws, the fields assigned before it stay
    // set and the later ones stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRateUs(instance, rateUsProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectViewModelFactory(DeactivationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly, so it must stay non-private and reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRateUs(DeactivationActivity instance, Preferences rateUs) {
    instance.rateUs = rateUs;
  }

  public static void injectMediator(DeactivationActivity instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }
}

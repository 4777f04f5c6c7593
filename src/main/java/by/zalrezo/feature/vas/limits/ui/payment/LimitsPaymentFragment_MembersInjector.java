/*
 * Fills a LimitsPaymentFragment's view-model factory and mediator fields for Dagger. create wraps
 * two providers, and injectMembers takes one value from each and passes it to the static setters.
 * Those setters write straight into the fragment's fields, so the fields must be visible to this
 * package.
 */
package by.zalrezo.feature.vas.limits.ui.payment;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LimitsPaymentFragment_MembersInjector implements MembersInjector<LimitsPaymentFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Mediator> mediatorProvider;

  public LimitsPaymentFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Mediator> mediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<LimitsPaymentFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Mediator> mediatorProvider) {
    return new LimitsPaymentFragment_MembersInjector(viewModelFactoryProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(LimitsPaymentFragment instance) {
    // Each call asks the providers again, so the fragment gets a shared or a fresh instance
    // depending on how each provider is bound; the factory is set before the mediator.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectViewModelFactory(LimitsPaymentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMediator(LimitsPaymentFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}

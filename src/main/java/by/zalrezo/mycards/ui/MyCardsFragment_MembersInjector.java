/*
 * Fills a MyCardsFragment's viewModelFactory and mediator fields from two injected providers.
 * injectMembers pulls a value from each provider on every call and writes the factory before the
 * mediator. The static inject methods set one field directly for a caller that already holds the
 * value, so both fields must be visible to this package.
 */
package by.zalrezo.mycards.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCardsFragment_MembersInjector implements MembersInjector<MyCardsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Mediator> mediatorProvider;

  public MyCardsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Mediator> mediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<MyCardsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Mediator> mediatorProvider) {
    return new MyCardsFragment_MembersInjector(viewModelFactoryProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(MyCardsFragment instance) {
    // The providers are asked on each call, so whether fragments share one factory or mediator
    // depends on how those providers are scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectViewModelFactory(MyCardsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMediator(MyCardsFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}

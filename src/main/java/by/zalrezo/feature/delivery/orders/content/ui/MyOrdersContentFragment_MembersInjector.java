/*
 * Injects two dependencies into a MyOrdersContentFragment, a view-model factory and a Mediator,
 * each from its own provider. injectMembers resolves both and hands each to its own static setter.
 * The setters only write fields, so either can be used alone when the value is already at hand.
 */
package by.zalrezo.feature.delivery.orders.content.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrdersContentFragment_MembersInjector implements MembersInjector<MyOrdersContentFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Mediator> mediatorProvider;

  public MyOrdersContentFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Mediator> mediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<MyOrdersContentFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Mediator> mediatorProvider) {
    return new MyOrdersContentFragment_MembersInjector(viewModelFactoryProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(MyOrdersContentFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The factory is resolved and stored before the mediator is requested, so a failing mediator
    // provider leaves the fragment with only the factory set.
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectViewModelFactory(MyOrdersContentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMediator(MyOrdersContentFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}

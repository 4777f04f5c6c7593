/*
 * Fills the viewModelFactory field of a MyOrdersActivity under Dagger's MembersInjector contract:
 * create wraps a provider, and injectMembers takes one factory from it and passes it to the static
 * setter, which a caller that already holds a factory can use directly.
 */
package by.zalrezo.feature.delivery.orders.content.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrdersActivity_MembersInjector implements MembersInjector<MyOrdersActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyOrdersActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyOrdersActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyOrdersActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyOrdersActivity instance) {
    // A fresh get call is made on each injection, so whether activities share one factory depends
    // on how the provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MyOrdersActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

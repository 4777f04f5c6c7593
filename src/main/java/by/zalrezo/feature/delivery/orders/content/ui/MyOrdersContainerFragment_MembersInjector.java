/*
 * Injects the view-model factory into a MyOrdersContainerFragment. The instance holds a provider,
 * injectMembers resolves it once per call, and the static injectViewModelFactory does the plain
 * field write, so a factory can also be set without going through a provider.
 */
package by.zalrezo.feature.delivery.orders.content.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrdersContainerFragment_MembersInjector implements MembersInjector<MyOrdersContainerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyOrdersContainerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyOrdersContainerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyOrdersContainerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyOrdersContainerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MyOrdersContainerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Any factory set earlier is overwritten, and a null argument is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}

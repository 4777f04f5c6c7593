package by.zalrezo.deactivation.ui.ixlevia;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view model factory field on a IxleViaActivity by direct assignment.
 */
public final class IxleViaActivity_MembersInjector implements MembersInjector<IxleViaActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IxleViaActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IxleViaActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IxleViaActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IxleViaActivity instance) {
    // The provider is read at injection time, once per injectMembers call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(IxleViaActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

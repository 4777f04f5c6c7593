/*
 * Supplies a ProfileFragment with its two injected fields, a ViewModelProvider.Factory and a
 * Mediator, taken from Providers passed in at construction. injectMembers draws one value from
 * each provider per call, always the factory first and then the mediator. The static inject
 * methods each set one field directly, so they can be used without an instance of this class.
 */
package by.zalrezo.profile.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Mediator> mediatorProvider;

  public ProfileFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Mediator> mediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Mediator> mediatorProvider) {
    return new ProfileFragment_MembersInjector(viewModelFactoryProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Each call asks the provider again, so whether fragments share one factory or mediator
    // depends on how that provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectViewModelFactory(ProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly, so ProfileFragment must keep it non-private and visible from
    // this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMediator(ProfileFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}

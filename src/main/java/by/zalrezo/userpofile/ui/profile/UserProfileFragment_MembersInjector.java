/*
 * Sets three fields on a UserProfileFragment, the ViewModelProvider.Factory, the Mediator and the
 * RibbonDecorator, drawing one value from each stored Provider on every injectMembers call. create
 * and the constructor only store the providers. Each static inject method writes a single field
 * and can be called on its own.
 */
package by.zalrezo.userpofile.ui.profile;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private final Provider<Mediator> mediatorProvider;

  private final Provider<RibbonDecorator> ribbonDecoratorProvider;

  public UserProfileFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelProvider, Provider<Mediator> mediatorProvider,
      Provider<RibbonDecorator> ribbonDecoratorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mediatorProvider = mediatorProvider;
    this.ribbonDecoratorProvider = ribbonDecoratorProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<ViewModelProvider.Factory> viewModelProvider, Provider<Mediator> mediatorProvider,
      Provider<RibbonDecorator> ribbonDecoratorProvider) {
    return new UserProfileFragment_MembersInjector(viewModelProvider, mediatorProvider, ribbonDecoratorProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // get() is called on every injection, so whether fragments share an instance depends on how
    // each provider is scoped.
    injectViewModelProvider(instance, viewModelProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectRibbonDecorator(instance, ribbonDecoratorProvider.get());
  }

  public static void injectViewModelProvider(UserProfileFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    // Writes the field directly, so the field in UserProfileFragment cannot be private.
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectMediator(UserProfileFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }

  public static void injectRibbonDecorator(UserProfileFragment instance,
      RibbonDecorator ribbonDecorator) {
    instance.ribbonDecorator = ribbonDecorator;
  }
}

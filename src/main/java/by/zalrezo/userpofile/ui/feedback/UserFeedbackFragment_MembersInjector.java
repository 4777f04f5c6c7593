/*
 * Fills the viewModelProvider and mediator fields of a UserFeedbackFragment by assigning them
 * directly. injectMembers pulls one value from each provider on every call and hands them to the
 * static inject methods. Those static methods can also be called on their own to set a single
 * field.
 */
package by.zalrezo.userpofile.ui.feedback;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFeedbackFragment_MembersInjector implements MembersInjector<UserFeedbackFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private final Provider<Mediator> mediatorProvider;

  public UserFeedbackFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<Mediator> mediatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<UserFeedbackFragment> create(
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<Mediator> mediatorProvider) {
    return new UserFeedbackFragment_MembersInjector(viewModelProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(UserFeedbackFragment instance) {
    injectViewModelProvider(instance, viewModelProvider.get());
    // The view model factory is resolved and assigned before the mediator is requested. If the
    // mediator provider throws, the fragment is left with only its factory set.
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectViewModelProvider(UserFeedbackFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    // Assigning the field from another class needs it to be non-private and visible in this
    // package.
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectMediator(UserFeedbackFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}

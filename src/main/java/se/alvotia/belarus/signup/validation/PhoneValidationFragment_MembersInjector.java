/*
 * Fills the viewModelFactory and inputPhoneWatcher fields of an already created
 * PhoneValidationFragment from two providers. injectMembers fetches one value from each provider
 * and passes it to a static setter that assigns the field directly, so both fields cannot be
 * private. Each injectMembers call fetches new values from the providers, and the fragment cannot
 * use either field before injection has run.
 */
package se.alvotia.belarus.signup.validation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.alvotia.belarus.signup.util.InputPhoneWatcher;

public final class PhoneValidationFragment_MembersInjector implements MembersInjector<PhoneValidationFragment> {
  /**
   * Source of the factory the fragment uses to obtain its view models.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Source of the watcher instance placed into the fragment.
   */
  private final Provider<InputPhoneWatcher> inputPhoneWatcherProvider;

  public PhoneValidationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InputPhoneWatcher> inputPhoneWatcherProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inputPhoneWatcherProvider = inputPhoneWatcherProvider;
  }

  public static MembersInjector<PhoneValidationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InputPhoneWatcher> inputPhoneWatcherProvider) {
    return new PhoneValidationFragment_MembersInjector(viewModelFactoryProvider, inputPhoneWatcherProvider);
  }

  @Override
  public void injectMembers(PhoneValidationFragment instance) {
    // The view model factory is assigned first and the watcher second; if the factory provider
    // throws, the watcher field is left untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInputPhoneWatcher(instance, inputPhoneWatcherProvider.get());
  }

  public static void injectViewModelFactory(PhoneValidationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectInputPhoneWatcher(PhoneValidationFragment instance,
      InputPhoneWatcher inputPhoneWatcher) {
    // Overwrites any watcher already set, so injecting the same fragment twice replaces the
    // earlier instance.
    instance.inputPhoneWatcher = inputPhoneWatcher;
  }
}

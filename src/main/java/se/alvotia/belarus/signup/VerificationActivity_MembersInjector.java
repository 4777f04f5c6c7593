/*
 * Fills VerificationActivity's viewModelFactory field from a provider. injectMembers resolves a
 * ViewModelProvider.Factory and hands it to the static injectViewModelFactory, which assigns the
 * field directly.
 */
package se.alvotia.belarus.signup;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class VerificationActivity_MembersInjector
    implements MembersInjector<VerificationActivity> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VerificationActivity_MembersInjector(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VerificationActivity> create(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VerificationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VerificationActivity instance) {
    // The provider is resolved on every injection. Until this runs, the activity's
    // viewModelFactory holds whatever the activity set itself, which is null by default.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      VerificationActivity instance, ViewModelProvider.Factory viewModelFactory) {
    // Because the field is written from this class, it cannot be private; the value is assigned
    // without any null check.
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Creates ResetPasswordVM objects from a Resources provider and a ResetPasswordRepository
 * provider. The factory only stores the providers, and get delegates to provideInstance, which
 * fetches one of each and calls the constructor, so every call makes a new view model.
 * newResetPasswordVM builds one directly from supplied values.
 */
package by.zalrezo.signup.ui.forgetpassword;

import android.content.res.Resources;

import by.zalrezo.signup.data.ResetPasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordVM_Factory implements Factory<ResetPasswordVM> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ResetPasswordRepository> resetPasswordRepositoryProvider;

  public ResetPasswordVM_Factory(
      Provider<Resources> resourcesProvider,
      Provider<ResetPasswordRepository> resetPasswordRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.resetPasswordRepositoryProvider = resetPasswordRepositoryProvider;
  }

  @Override
  public ResetPasswordVM get() {
    return provideInstance(resourcesProvider, resetPasswordRepositoryProvider);
  }

  public static ResetPasswordVM provideInstance(
      Provider<Resources> resourcesProvider,
      Provider<ResetPasswordRepository> resetPasswordRepositoryProvider) {
    // Java evaluates arguments left to right, so Resources is fetched before the repository. If
    // that first get throws, the repository provider is never asked.
    return new ResetPasswordVM(resourcesProvider.get(), resetPasswordRepositoryProvider.get());
  }

  /**
   * Stores both providers without calling them, so no dependency is created until get runs.
   */
  public static ResetPasswordVM_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<ResetPasswordRepository> resetPasswordRepositoryProvider) {
    return new ResetPasswordVM_Factory(resourcesProvider, resetPasswordRepositoryProvider);
  }

  public static ResetPasswordVM newResetPasswordVM(
      Resources resources, ResetPasswordRepository resetPasswordRepository) {
    return new ResetPasswordVM(resources, resetPasswordRepository);
  }
}

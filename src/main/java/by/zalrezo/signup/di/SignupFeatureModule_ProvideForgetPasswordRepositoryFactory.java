/*
 * Builds the signup feature's ForgetPasswordRepository from an AuthHttpService and a
 * DispatchersProvider. The factory holds Providers for both dependencies, not resolved values, and
 * resolves them only when get() runs. Both values then go into the module's
 * provideForgetPasswordRepository, and a null result is rejected. create() wraps a module and the
 * two providers, while the static methods let callers supply values directly.
 */
package by.zalrezo.signup.di;

import by.zalrezo.re.auth.http.AuthHttpService;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.signup.data.ForgetPasswordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignupFeatureModule_ProvideForgetPasswordRepositoryFactory implements Factory<ForgetPasswordRepository> {
  private final SignupFeatureModule module;

  /**
   * Holding a Provider instead of an AuthHttpService delays building the service until a
   * repository is requested, and the binding behind it decides whether that instance is shared.
   */
  private final Provider<AuthHttpService> authHttpServiceProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public SignupFeatureModule_ProvideForgetPasswordRepositoryFactory(SignupFeatureModule module,
      Provider<AuthHttpService> authHttpServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.authHttpServiceProvider = authHttpServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ForgetPasswordRepository get() {
    // No repository is cached here, so each get() resolves both providers and calls the module
    // again.
    return provideInstance(module, authHttpServiceProvider, dispatchersProvider);
  }

  public static ForgetPasswordRepository provideInstance(SignupFeatureModule module,
      Provider<AuthHttpService> authHttpServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Java evaluates arguments left to right, so the AuthHttpService is resolved before the
    // DispatchersProvider. A failure in the first stops the second from being requested.
    return proxyProvideForgetPasswordRepository(module, authHttpServiceProvider.get(), dispatchersProvider.get());
  }

  public static SignupFeatureModule_ProvideForgetPasswordRepositoryFactory create(
      SignupFeatureModule module,
      Provider<AuthHttpService> authHttpServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new SignupFeatureModule_ProvideForgetPasswordRepositoryFactory(module, authHttpServiceProvider, dispatchersProvider);
  }

  public static ForgetPasswordRepository proxyProvideForgetPasswordRepository(
      SignupFeatureModule instance, AuthHttpService authHttpService,
      DispatchersProvider dispatchersProvider) {
    // A null repository throws NullPointerException with this message instead of being handed to a
    // consumer.
    return Preconditions.checkNotNull(instance.provideForgetPasswordRepository(authHttpService, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

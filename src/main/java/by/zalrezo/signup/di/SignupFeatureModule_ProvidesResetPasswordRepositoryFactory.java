/*
 * Builds the signup feature's ResetPasswordRepository from three dependencies: an AuthHttpService,
 * a DispatchersProvider and an AccountInteractor. The factory keeps a Provider for each and
 * resolves all three only when get() or provideInstance runs. The values then go into the module's
 * providesResetPasswordRepository, and a null result is rejected. create() wraps the module and
 * the providers, while proxyProvidesResetPasswordRepository accepts ready values.
 */
package by.zalrezo.signup.di;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.re.auth.http.AuthHttpService;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.signup.data.ResetPasswordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignupFeatureModule_ProvidesResetPasswordRepositoryFactory implements Factory<ResetPasswordRepository> {
  private final SignupFeatureModule module;

  private final Provider<AuthHttpService> authHttpServiceProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * The AccountInteractor comes from the account package rather than signup, and it is resolved
   * lazily through this Provider like the other two dependencies.
   */
  private final Provider<AccountInteractor> accountInteractorProvider;

  public SignupFeatureModule_ProvidesResetPasswordRepositoryFactory(SignupFeatureModule module,
      Provider<AuthHttpService> authHttpServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AccountInteractor> accountInteractorProvider) {
    this.module = module;
    this.authHttpServiceProvider = authHttpServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public ResetPasswordRepository get() {
    // This factory keeps no repository, so every get() resolves all three providers and calls the
    // module again.
    return provideInstance(module, authHttpServiceProvider, dispatchersProvider, accountInteractorProvider);
  }

  public static ResetPasswordRepository provideInstance(SignupFeatureModule module,
      Provider<AuthHttpService> authHttpServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AccountInteractor> accountInteractorProvider) {
    // Java evaluates arguments left to right: the service is resolved first, then the dispatchers,
    // then the interactor. If an earlier Provider throws, the later ones are never asked.
    return proxyProvidesResetPasswordRepository(module, authHttpServiceProvider.get(), dispatchersProvider.get(), accountInteractorProvider.get());
  }

  public static SignupFeatureModule_ProvidesResetPasswordRepositoryFactory create(
      SignupFeatureModule module, Provider<AuthHttpService> authHttpServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AccountInteractor> accountInteractorProvider) {
    // The provider arguments must stay in this order, since the constructor takes them by position
    // and two of them could be mixed up only through their types.
    return new SignupFeatureModule_ProvidesResetPasswordRepositoryFactory(module, authHttpServiceProvider, dispatchersProvider, accountInteractorProvider);
  }

  public static ResetPasswordRepository proxyProvidesResetPasswordRepository(
      SignupFeatureModule instance, AuthHttpService authHttpService,
      DispatchersProvider dispatchersProvider, AccountInteractor accountInteractor) {
    // A null repository from the module throws NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.providesResetPasswordRepository(authHttpService, dispatchersProvider, accountInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}

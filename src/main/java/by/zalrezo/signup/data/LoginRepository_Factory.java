/*
 * Builds LoginRepository instances for Dagger from six providers. get() delegates to the static
 * provideInstance, which calls get() on every provider each time. Whether the dependencies are
 * shared or fresh therefore depends on how each provider is scoped, not on this class. create only
 * stores the providers. newLoginRepository skips the providers and takes ready instances.
 */
package by.zalrezo.signup.data;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.captcha.CaptchaManager;
import by.zalrezo.re.auth.http.AuthHttpService;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<CaptchaManager> captchaManagerProvider;

  private final Provider<AuthHttpService> authHttpServiceProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AuthorizationApi> authorizationProvider;

  private final Provider<Mediator> mediatorProvider;

  /**
   * The providers are held and not resolved here, so nothing is created until get() is called.
   */
  public LoginRepository_Factory(Provider<CaptchaManager> captchaManagerProvider,
      Provider<AuthHttpService> authHttpServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AuthorizationApi> authorizationProvider, Provider<Mediator> mediatorProvider) {
    this.captchaManagerProvider = captchaManagerProvider;
    this.authHttpServiceProvider = authHttpServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.authorizationProvider = authorizationProvider;
    this.mediatorProvider = mediatorProvider;
  }

  @Override
  public LoginRepository get() {
    // Every call builds a new LoginRepository. This factory does no caching of its own.
    return provideInstance(captchaManagerProvider, authHttpServiceProvider, dispatchersProvider, accountInteractorProvider, authorizationProvider, mediatorProvider);
  }

  public static LoginRepository provideInstance(Provider<CaptchaManager> captchaManagerProvider,
      Provider<AuthHttpService> authHttpServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AuthorizationApi> authorizationProvider, Provider<Mediator> mediatorProvider) {
    // The argument order must match the LoginRepository constructor: captcha manager, auth HTTP
    // service, dispatchers, account interactor, authorization API, then mediator. Swapping two
    // providers of different types fails to compile, but the order still follows that constructor.
    return new LoginRepository(captchaManagerProvider.get(), authHttpServiceProvider.get(), dispatchersProvider.get(), accountInteractorProvider.get(), authorizationProvider.get(), mediatorProvider.get());
  }

  public static LoginRepository_Factory create(Provider<CaptchaManager> captchaManagerProvider,
      Provider<AuthHttpService> authHttpServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AuthorizationApi> authorizationProvider, Provider<Mediator> mediatorProvider) {
    // Only wraps the providers. Any failure from a provider surfaces later, on the first get().
    return new LoginRepository_Factory(captchaManagerProvider, authHttpServiceProvider, dispatchersProvider, accountInteractorProvider, authorizationProvider, mediatorProvider);
  }

  public static LoginRepository newLoginRepository(CaptchaManager captchaManager,
      AuthHttpService authHttpService, DispatchersProvider dispatchersProvider,
      AccountInteractor accountInteractor, AuthorizationApi authorization, Mediator mediator) {
    // Passes the given instances straight through, with no provider lookups.
    return new LoginRepository(captchaManager, authHttpService, dispatchersProvider, accountInteractor, authorization, mediator);
  }
}

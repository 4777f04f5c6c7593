/*
 * Builds RegistrationRepository instances for Dagger from providers for the captcha manager, auth
 * HTTP service and dispatchers. get() routes through the static provideInstance, which resolves
 * all three providers on every call. create only stores the providers, and
 * newRegistrationRepository builds from ready instances.
 */
package by.zalrezo.signup.data;

import by.zalrezo.captcha.CaptchaManager;
import by.zalrezo.re.auth.http.AuthHttpService;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationRepository_Factory implements Factory<RegistrationRepository> {
  private final Provider<CaptchaManager> captchaManagerProvider;

  private final Provider<AuthHttpService> authHttpServiceProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public RegistrationRepository_Factory(Provider<CaptchaManager> captchaManagerProvider,
      Provider<AuthHttpService> authHttpServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.captchaManagerProvider = captchaManagerProvider;
    this.authHttpServiceProvider = authHttpServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RegistrationRepository get() {
    // A new repository is built on each call, and no instance is kept here.
    return provideInstance(captchaManagerProvider, authHttpServiceProvider, dispatchersProvider);
  }

  public static RegistrationRepository provideInstance(
      Provider<CaptchaManager> captchaManagerProvider,
      Provider<AuthHttpService> authHttpServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // The arguments follow the RegistrationRepository constructor order: captcha manager, HTTP
    // service, then dispatchers.
    return new RegistrationRepository(captchaManagerProvider.get(), authHttpServiceProvider.get(), dispatchersProvider.get());
  }

  public static RegistrationRepository_Factory create(
      Provider<CaptchaManager> captchaManagerProvider,
      Provider<AuthHttpService> authHttpServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Provider resolution is deferred until get(), so this call never touches the dependencies.
    return new RegistrationRepository_Factory(captchaManagerProvider, authHttpServiceProvider, dispatchersProvider);
  }

  public static RegistrationRepository newRegistrationRepository(CaptchaManager captchaManager,
      AuthHttpService authHttpService, DispatchersProvider dispatchersProvider) {
    // Uses the instances as given, without going through any provider.
    return new RegistrationRepository(captchaManager, authHttpService, dispatchersProvider);
  }
}

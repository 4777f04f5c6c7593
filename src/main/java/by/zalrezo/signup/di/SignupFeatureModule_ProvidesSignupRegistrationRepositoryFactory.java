/*
 * Builds a SignupRegistrationRepository for Dagger from a SignupFeatureModule and three Providers.
 * Each get() call resolves the SafetyNetClient, AuthHttpService and DispatchersProvider from their
 * Providers, passes them to the module's provides method, and checks the result for null. The
 * factory keeps only the references handed to its constructor, so whether the dependencies are
 * shared or new depends on those Providers.
 */
package by.zalrezo.signup.di;

import by.zalrezo.re.auth.http.AuthHttpService;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.signup.backend.SignupRegistrationRepository;

import com.google.android.gms.safetynet.SafetyNetClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignupFeatureModule_ProvidesSignupRegistrationRepositoryFactory implements Factory<SignupRegistrationRepository> {
  private final SignupFeatureModule module;

  private final Provider<SafetyNetClient> safetyNetClientProvider;

  private final Provider<AuthHttpService> authHttpServiceProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public SignupFeatureModule_ProvidesSignupRegistrationRepositoryFactory(
      SignupFeatureModule module, Provider<SafetyNetClient> safetyNetClientProvider,
      Provider<AuthHttpService> authHttpServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.safetyNetClientProvider = safetyNetClientProvider;
    this.authHttpServiceProvider = authHttpServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SignupRegistrationRepository get() {
    return provideInstance(module, safetyNetClientProvider, authHttpServiceProvider, dispatchersProvider);
  }

  public static SignupRegistrationRepository provideInstance(SignupFeatureModule module,
      Provider<SafetyNetClient> safetyNetClientProvider,
      Provider<AuthHttpService> authHttpServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // The three Providers are resolved in this order on every call, before the module method runs,
    // so a failure in any of them stops the build before the module is called.
    return proxyProvidesSignupRegistrationRepository(module, safetyNetClientProvider.get(), authHttpServiceProvider.get(), dispatchersProvider.get());
  }

  public static SignupFeatureModule_ProvidesSignupRegistrationRepositoryFactory create(
      SignupFeatureModule module, Provider<SafetyNetClient> safetyNetClientProvider,
      Provider<AuthHttpService> authHttpServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new SignupFeatureModule_ProvidesSignupRegistrationRepositoryFactory(module, safetyNetClientProvider, authHttpServiceProvider, dispatchersProvider);
  }

  public static SignupRegistrationRepository proxyProvidesSignupRegistrationRepository(
      SignupFeatureModule instance, SafetyNetClient safetyNetClient, AuthHttpService service,
      DispatchersProvider dispatchersProvider) {
    // Unlike provideInstance, this static form takes values that are already resolved, so callers
    // can build the repository without Providers; a null return raises a NullPointerException.
    return Preconditions.checkNotNull(instance.providesSignupRegistrationRepository(safetyNetClient, service, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

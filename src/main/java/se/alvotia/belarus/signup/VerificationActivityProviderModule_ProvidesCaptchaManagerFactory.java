/*
 * Supplies a CaptchaManager by calling the module's providesCaptchaManager with a SafetyNetClient
 * taken from the given provider. get uses the fields set at construction, while the static methods
 * let callers build the value without an instance; a null from the module method is turned into an
 * exception.
 */
package se.alvotia.belarus.signup;

import com.google.android.gms.safetynet.SafetyNetClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.alvotia.belarus.phone.verification.model.manager.CaptchaManager;

public final class VerificationActivityProviderModule_ProvidesCaptchaManagerFactory implements Factory<CaptchaManager> {
  private final VerificationActivityProviderModule module;

  private final Provider<SafetyNetClient> safetyNetClientProvider;

  public VerificationActivityProviderModule_ProvidesCaptchaManagerFactory(
      VerificationActivityProviderModule module,
      Provider<SafetyNetClient> safetyNetClientProvider) {
    this.module = module;
    this.safetyNetClientProvider = safetyNetClientProvider;
  }

  @Override
  public CaptchaManager get() {
    // No caching happens here: each call asks the provider again and invokes the module method
    // again.
    return provideInstance(module, safetyNetClientProvider);
  }

  public static CaptchaManager provideInstance(
      VerificationActivityProviderModule module,
      Provider<SafetyNetClient> safetyNetClientProvider) {
    return proxyProvidesCaptchaManager(module, safetyNetClientProvider.get());
  }

  public static VerificationActivityProviderModule_ProvidesCaptchaManagerFactory create(
      VerificationActivityProviderModule module,
      Provider<SafetyNetClient> safetyNetClientProvider) {
    return new VerificationActivityProviderModule_ProvidesCaptchaManagerFactory(module, safetyNetClientProvider);
  }

  public static CaptchaManager proxyProvidesCaptchaManager(
      VerificationActivityProviderModule instance, SafetyNetClient safetyNetClient) {
    // A null from the module method throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.providesCaptchaManager(safetyNetClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

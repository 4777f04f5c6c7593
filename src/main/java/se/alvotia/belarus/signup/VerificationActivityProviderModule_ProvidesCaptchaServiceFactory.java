/*
 * Supplies VerificationService by calling the module's providesCaptchaService, which takes no
 * inputs. get() and provideInstance both lead to proxyProvidesCaptchaService, which rejects a null
 * result.
 */
package se.alvotia.belarus.signup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.alvotia.belarus.phone.verification.model.datasource.remote.VerificationService;

public final class VerificationActivityProviderModule_ProvidesCaptchaServiceFactory
    implements Factory<VerificationService> {
  private final VerificationActivityProviderModule module;

  public VerificationActivityProviderModule_ProvidesCaptchaServiceFactory(
      VerificationActivityProviderModule module) {
    this.module = module;
  }

  @Override
  public VerificationService get() {
    return provideInstance(module);
  }

  public static VerificationService provideInstance(VerificationActivityProviderModule module) {
    // No providers are resolved here because the module method takes no arguments, so the only
    // state used is the module held since construction.
    return proxyProvidesCaptchaService(module);
  }

  public static VerificationActivityProviderModule_ProvidesCaptchaServiceFactory create(
      VerificationActivityProviderModule module) {
    return new VerificationActivityProviderModule_ProvidesCaptchaServiceFactory(module);
  }

  public static VerificationService proxyProvidesCaptchaService(
      VerificationActivityProviderModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesCaptchaService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

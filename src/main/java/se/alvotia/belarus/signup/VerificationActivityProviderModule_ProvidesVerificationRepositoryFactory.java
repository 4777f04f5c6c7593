/*
 * Supplies VerificationRepository by handing a CaptchaManager and a VerificationService, each
 * resolved from its provider, to the module's providesVerificationRepository. get() goes through
 * provideInstance, which resolves the two providers in that order, and then through
 * proxyProvidesVerificationRepository, which calls the module and throws if it returns null.
 * VerificationService is also the type that the module's providesCaptchaService returns.
 */
package se.alvotia.belarus.signup;

import by.zalrezo.captcha.CaptchaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.alvotia.belarus.phone.verification.model.datasource.remote.VerificationService;
import se.alvotia.belarus.phone.verification.model.repository.VerificationRepository;

public final class VerificationActivityProviderModule_ProvidesVerificationRepositoryFactory
    implements Factory<VerificationRepository> {
  private final VerificationActivityProviderModule module;

  private final Provider<CaptchaManager> captchaManagerProvider;

  /**
   * Resolved only inside provideInstance, after the CaptchaManager, so both inputs are fetched
   * again for each repository request.
   */
  private final Provider<VerificationService> verificationServiceProvider;

  public VerificationActivityProviderModule_ProvidesVerificationRepositoryFactory(
      VerificationActivityProviderModule module,
      Provider<CaptchaManager> captchaManagerProvider,
      Provider<VerificationService> verificationServiceProvider) {
    this.module = module;
    this.captchaManagerProvider = captchaManagerProvider;
    this.verificationServiceProvider = verificationServiceProvider;
  }

  @Override
  public VerificationRepository get() {
    return provideInstance(module, captchaManagerProvider, verificationServiceProvider);
  }

  public static VerificationRepository provideInstance(
      VerificationActivityProviderModule module,
      Provider<CaptchaManager> captchaManagerProvider,
      Provider<VerificationService> verificationServiceProvider) {
    // Arguments are evaluated left to right, so if obtaining the CaptchaManager fails, the
    // VerificationService provider is never consulted.
    return proxyProvidesVerificationRepository(
        module, captchaManagerProvider.get(), verificationServiceProvider.get());
  }

  public static VerificationActivityProviderModule_ProvidesVerificationRepositoryFactory create(
      VerificationActivityProviderModule module,
      Provider<CaptchaManager> captchaManagerProvider,
      Provider<VerificationService> verificationServiceProvider) {
    return new VerificationActivityProviderModule_ProvidesVerificationRepositoryFactory(
        module, captchaManagerProvider, verificationServiceProvider);
  }

  public static VerificationRepository proxyProvidesVerificationRepository(
      VerificationActivityProviderModule instance,
      CaptchaManager captchaManager,
      VerificationService verificationService) {
    // A null repository from the module stops here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.providesVerificationRepository(captchaManager, verificationService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

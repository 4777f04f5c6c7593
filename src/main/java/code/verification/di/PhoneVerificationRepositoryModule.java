/*
 * Dagger factory for PhoneVerificationRepository2. get reads the current SOURCE from its provider
 * and wraps the two repository providers as dagger.Lazy. It then passes all three to
 * CodeVerificationModule.provideCodeRepository through the static method. The source is resolved
 * at once, while neither repository is built until the module calls get on its Lazy.
 */
package code.verification.di;

import by.zalrezo.code.data.MfaSmsCodeVerificationRepository;
import by.zalrezo.code.data.PhoneVerificationRepository2;
import by.zalrezo.code.data.VerificationRepository;
import by.zalrezo.mediator.api.CodeVerificationFeatureApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for PhoneVerificationRepository2 that delegates to
 * CodeVerificationModule.provideCodeRepository. Both repositories are handed over as Lazy, so
 * only the one the source picks is built.
 */
public final class PhoneVerificationRepositoryModule
    implements Factory<PhoneVerificationRepository2> {
  public final CodeVerificationModule module;

  public final Provider<CodeVerificationFeatureApi.SOURCE> sourceProvider;

  public final Provider<MfaSmsCodeVerificationRepository> mfaRepositoryProvider;

  public final Provider<VerificationRepository> verificationRepositoryProvider;

  public PhoneVerificationRepositoryModule(
      CodeVerificationModule module,
      Provider<CodeVerificationFeatureApi.SOURCE> sourceProvider,
      Provider<MfaSmsCodeVerificationRepository> mfaRepositoryProvider,
      Provider<VerificationRepository> verificationRepositoryProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.mfaRepositoryProvider = mfaRepositoryProvider;
    this.verificationRepositoryProvider = verificationRepositoryProvider;
  }

  @Override
  public PhoneVerificationRepository2 get() {
    // DoubleCheck.lazy builds the object on the first Lazy.get and returns that same object
    // afterwards. Each call of this get makes a new pair of Lazy wrappers, so that caching holds
    // within one repository, not across calls.
    return provideCodeRepository(
        module,
        sourceProvider.get(),
        DoubleCheck.lazy(mfaRepositoryProvider),
        DoubleCheck.lazy(verificationRepositoryProvider));
  }

  /**
   * create and the constructor are interchangeable; both only store the four arguments.
   */
  public static PhoneVerificationRepositoryModule create(
      CodeVerificationModule module,
      Provider<CodeVerificationFeatureApi.SOURCE> sourceProvider,
      Provider<MfaSmsCodeVerificationRepository> mfaRepositoryProvider,
      Provider<VerificationRepository> verificationRepositoryProvider) {
    return new PhoneVerificationRepositoryModule(
        module, sourceProvider, mfaRepositoryProvider, verificationRepositoryProvider);
  }

  public static PhoneVerificationRepository2 provideCodeRepository(
      CodeVerificationModule instance,
      CodeVerificationFeatureApi.SOURCE source,
      dagger.Lazy<MfaSmsCodeVerificationRepository> mfaRepository,
      dagger.Lazy<VerificationRepository> verificationRepository) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCodeRepository(source, mfaRepository, verificationRepository));
  }
}

/*
 * Builds a PhoneValidationVM by fetching a repository, an error parser, a phone validator and an
 * analytics manager from their providers and passing all four to the module's
 * providesPhoneVerificationVM method. get hands the stored providers to provideInstance, which
 * resolves them to values, and proxyProvidesPhoneVerificationVM then calls the module and rejects
 * a null result. The providers are resolved on every get call, so each call may receive new
 * dependency instances, depending on how those providers behave.
 */
package se.alvotia.belarus.signup.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.alvotia.belarus.component.phone.validator.PhoneValidator;
import se.alvotia.belarus.phone.verification.model.repository.VerificationRepository;
import se.alvotia.belarus.phone.verification.util.ErrorParser;
import se.alvotia.belarus.phone.verification.util.VerificationAnalyticsManager;
import se.alvotia.belarus.phone.verification.viewmodel.PhoneValidationVM;

public final class PhoneValidationFragmentProviderModule_ProvidesPhoneVerificationVMFactory implements Factory<PhoneValidationVM> {
  /**
   * Module that assembles the view model from the four resolved dependencies.
   */
  private final PhoneValidationFragmentProviderModule module;

  /**
   * Held as a Provider rather than a value so the repository is fetched only when a view model is
   * built.
   */
  private final Provider<VerificationRepository> verificationRepositoryProvider;

  /**
   * Resolved on each get call and passed to the module as the error parser argument.
   */
  private final Provider<ErrorParser> errorParserProvider;

  /**
   * Resolved on each get call; this may be the same provider that wraps the module's own
   * providesPhoneValidator, but this class does not depend on that.
   */
  private final Provider<PhoneValidator> phoneValidatorProvider;

  /**
   * Resolved last on each get call and passed to the module as the analytics argument.
   */
  private final Provider<VerificationAnalyticsManager> analyticsManagerProvider;

  public PhoneValidationFragmentProviderModule_ProvidesPhoneVerificationVMFactory(
      PhoneValidationFragmentProviderModule module,
      Provider<VerificationRepository> verificationRepositoryProvider,
      Provider<ErrorParser> errorParserProvider,
      Provider<PhoneValidator> phoneValidatorProvider,
      Provider<VerificationAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.verificationRepositoryProvider = verificationRepositoryProvider;
    this.errorParserProvider = errorParserProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PhoneValidationVM get() {
    return provideInstance(module, verificationRepositoryProvider, errorParserProvider, phoneValidatorProvider, analyticsManagerProvider);
  }

  public static PhoneValidationVM provideInstance(PhoneValidationFragmentProviderModule module,
      Provider<VerificationRepository> verificationRepositoryProvider,
      Provider<ErrorParser> errorParserProvider, Provider<PhoneValidator> phoneValidatorProvider,
      Provider<VerificationAnalyticsManager> analyticsManagerProvider) {
    // Java evaluates the arguments left to right, so the providers are asked in the order
    // repository, error parser, validator, analytics; if any of them throws, the later ones and
    // the module are never called.
    return proxyProvidesPhoneVerificationVM(module, verificationRepositoryProvider.get(), errorParserProvider.get(), phoneValidatorProvider.get(), analyticsManagerProvider.get());
  }

  public static PhoneValidationFragmentProviderModule_ProvidesPhoneVerificationVMFactory create(
      PhoneValidationFragmentProviderModule module,
      Provider<VerificationRepository> verificationRepositoryProvider,
      Provider<ErrorParser> errorParserProvider, Provider<PhoneValidator> phoneValidatorProvider,
      Provider<VerificationAnalyticsManager> analyticsManagerProvider) {
    return new PhoneValidationFragmentProviderModule_ProvidesPhoneVerificationVMFactory(module, verificationRepositoryProvider, errorParserProvider, phoneValidatorProvider, analyticsManagerProvider);
  }

  public static PhoneValidationVM proxyProvidesPhoneVerificationVM(
      PhoneValidationFragmentProviderModule instance, VerificationRepository verificationRepository,
      ErrorParser errorParser, PhoneValidator phoneValidator,
      VerificationAnalyticsManager analyticsManager) {
    // The module receives the dependencies in the same order as its parameters; a null return
    // throws a NullPointerException with this message instead of reaching the fragment.
    return Preconditions.checkNotNull(instance.providesPhoneVerificationVM(verificationRepository, errorParser, phoneValidator, analyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

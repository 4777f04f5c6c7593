/*
 * Builds an SMSCodeVerificationVM by fetching a repository, an error parser and an analytics
 * manager from their providers and passing them to the module's providesSMSCodeVerificationVM
 * method. get passes the stored providers to provideInstance, which resolves them to values, and
 * proxyProvidesSMSCodeVerificationVM then calls the module and rejects a null result. The
 * providers are resolved on every get call, and this class keeps no view model of its own between
 * calls.
 */
package se.alvotia.belarus.signup.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.alvotia.belarus.phone.verification.model.repository.VerificationRepository;
import se.alvotia.belarus.phone.verification.util.ErrorParser;
import se.alvotia.belarus.phone.verification.util.VerificationAnalyticsManager;
import se.alvotia.belarus.phone.verification.viewmodel.SMSCodeVerificationVM;

public final class SMSCodeVerificationFragmentProviderModule_ProvidesSMSCodeVerificationVMFactory implements Factory<SMSCodeVerificationVM> {
  /**
   * Module that assembles the view model from the three resolved dependencies.
   */
  private final SMSCodeVerificationFragmentProviderModule module;

  /**
   * Kept as a Provider so the repository is fetched only when a view model is actually built.
   */
  private final Provider<VerificationRepository> verificationRepositoryProvider;

  /**
   * Resolved on each get call and passed as the error parser argument.
   */
  private final Provider<ErrorParser> errorParserProvider;

  /**
   * Resolved last on each get call and passed as the analytics argument.
   */
  private final Provider<VerificationAnalyticsManager> analyticsManagerProvider;

  public SMSCodeVerificationFragmentProviderModule_ProvidesSMSCodeVerificationVMFactory(
      SMSCodeVerificationFragmentProviderModule module,
      Provider<VerificationRepository> verificationRepositoryProvider,
      Provider<ErrorParser> errorParserProvider,
      Provider<VerificationAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.verificationRepositoryProvider = verificationRepositoryProvider;
    this.errorParserProvider = errorParserProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SMSCodeVerificationVM get() {
    return provideInstance(module, verificationRepositoryProvider, errorParserProvider, analyticsManagerProvider);
  }

  public static SMSCodeVerificationVM provideInstance(
      SMSCodeVerificationFragmentProviderModule module,
      Provider<VerificationRepository> verificationRepositoryProvider,
      Provider<ErrorParser> errorParserProvider,
      Provider<VerificationAnalyticsManager> analyticsManagerProvider) {
    // Arguments are evaluated left to right, so the repository, error parser and analytics
    // providers are asked in that order; an exception from one stops the rest and the module call.
    return proxyProvidesSMSCodeVerificationVM(module, verificationRepositoryProvider.get(), errorParserProvider.get(), analyticsManagerProvider.get());
  }

  public static SMSCodeVerificationFragmentProviderModule_ProvidesSMSCodeVerificationVMFactory create(
      SMSCodeVerificationFragmentProviderModule module,
      Provider<VerificationRepository> verificationRepositoryProvider,
      Provider<ErrorParser> errorParserProvider,
      Provider<VerificationAnalyticsManager> analyticsManagerProvider) {
    return new SMSCodeVerificationFragmentProviderModule_ProvidesSMSCodeVerificationVMFactory(module, verificationRepositoryProvider, errorParserProvider, analyticsManagerProvider);
  }

  public static SMSCodeVerificationVM proxyProvidesSMSCodeVerificationVM(
      SMSCodeVerificationFragmentProviderModule instance,
      VerificationRepository verificationRepository, ErrorParser errorParser,
      VerificationAnalyticsManager analyticsManager) {
    // The module gets the three values in its own parameter order; a null return throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSMSCodeVerificationVM(verificationRepository, errorParser, analyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

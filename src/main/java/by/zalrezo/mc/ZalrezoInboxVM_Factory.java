/*
 * Builds ZalrezoInboxVM from a verification helper, an authorization API and an account
 * interactor. get() delegates to provideInstance, which reads the three providers in constructor
 * order. create returns a factory object, and newZalrezoInboxVM builds a view model from ready
 * instances.
 */
package by.zalrezo.mc;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.re.core.auth.AuthorizationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.alvotia.belarus.phone.verification.util.VerificationHelper;

/**
 * Creates a new ZalrezoInboxVM on every get() and caches nothing. Any reuse must come from a wrapper
 * such as DoubleCheck or from the caller.
 */
public final class ZalrezoInboxVM_Factory implements Factory<ZalrezoInboxVM> {
  private final Provider<VerificationHelper> verificationHelperProvider;

  private final Provider<AuthorizationApi> authorizationApiProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  public ZalrezoInboxVM_Factory(
      Provider<VerificationHelper> verificationHelperProvider,
      Provider<AuthorizationApi> authorizationApiProvider,
      Provider<AccountInteractor> accountInteractorProvider) {
    this.verificationHelperProvider = verificationHelperProvider;
    this.authorizationApiProvider = authorizationApiProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public ZalrezoInboxVM get() {
    return provideInstance(
        verificationHelperProvider, authorizationApiProvider, accountInteractorProvider);
  }

  /**
   * Each provider's get() runs once per view model. In the inbox component the account interactor
   * provider is wrapped in DoubleCheck, so every view model shares one interactor, while the other
   * two re-read the dependencies object each time.
   */
  public static ZalrezoInboxVM provideInstance(
      Provider<VerificationHelper> verificationHelperProvider,
      Provider<AuthorizationApi> authorizationApiProvider,
      Provider<AccountInteractor> accountInteractorProvider) {
    return new ZalrezoInboxVM(
        verificationHelperProvider.get(), authorizationApiProvider.get(), accountInteractorProvider.get());
  }

  public static ZalrezoInboxVM_Factory create(
      Provider<VerificationHelper> verificationHelperProvider,
      Provider<AuthorizationApi> authorizationApiProvider,
      Provider<AccountInteractor> accountInteractorProvider) {
    return new ZalrezoInboxVM_Factory(
        verificationHelperProvider, authorizationApiProvider, accountInteractorProvider);
  }

  /**
   * Takes instances directly and checks none of them, so the caller must pass non-null values.
   */
  public static ZalrezoInboxVM newZalrezoInboxVM(
      VerificationHelper verificationHelper, AuthorizationApi authorizationApi, AccountInteractor
          interactor) {
    return new ZalrezoInboxVM(verificationHelper, authorizationApi, interactor);
  }
}

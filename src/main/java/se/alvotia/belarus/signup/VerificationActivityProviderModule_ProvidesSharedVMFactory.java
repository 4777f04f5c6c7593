/*
 * Supplies SharedVerificationVM by passing a VerificationNavigator and an AccountInteractor, each
 * taken from its own provider, to the module's providesSharedVM. The path runs from get() to
 * provideInstance, which resolves both providers, and then to proxyProvidesSharedVM, which calls
 * the module and throws if it returns null. Nothing is cached, so each get() asks the module
 * again. Whether the same view model comes back is left to the module and to any scoping wrapped
 * around this factory.
 */
package se.alvotia.belarus.signup;

import by.zalrezo.account.interactor.AccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.alvotia.belarus.phone.verification.navigation.VerificationNavigator;
import se.alvotia.belarus.phone.verification.viewmodel.SharedVerificationVM;

public final class VerificationActivityProviderModule_ProvidesSharedVMFactory
    implements Factory<SharedVerificationVM> {
  private final VerificationActivityProviderModule module;

  private final javax.inject.Provider<VerificationNavigator> navigatorProvider;

  private final javax.inject.Provider<AccountInteractor> accountInteractorProvider;

  public VerificationActivityProviderModule_ProvidesSharedVMFactory(
      VerificationActivityProviderModule module,
      javax.inject.Provider<VerificationNavigator> navigatorProvider,
      javax.inject.Provider<AccountInteractor> accountInteractorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public SharedVerificationVM get() {
    return provideInstance(module, navigatorProvider, accountInteractorProvider);
  }

  public static SharedVerificationVM provideInstance(
      VerificationActivityProviderModule module,
      javax.inject.Provider<VerificationNavigator> navigatorProvider,
      javax.inject.Provider<AccountInteractor> accountInteractorProvider) {
    // Java evaluates arguments left to right, so the navigator is resolved before the account
    // interactor. A failure in the navigator's provider therefore means the interactor is never
    // requested.
    return proxyProvidesSharedVM(module, navigatorProvider.get(), accountInteractorProvider.get());
  }

  public static VerificationActivityProviderModule_ProvidesSharedVMFactory create(
      VerificationActivityProviderModule module,
      javax.inject.Provider<VerificationNavigator> navigatorProvider,
      javax.inject.Provider<AccountInteractor> accountInteractorProvider) {
    return new VerificationActivityProviderModule_ProvidesSharedVMFactory(
        module, navigatorProvider, accountInteractorProvider);
  }

  public static SharedVerificationVM proxyProvidesSharedVM(
      VerificationActivityProviderModule instance,
      VerificationNavigator navigator,
      AccountInteractor accountInteractor) {
    // A null view model from the module aborts with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.providesSharedVM(navigator, accountInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds UserPackagesContentVM objects by delegating to LimitsPackagesModule. A call to get() goes
 * to provideInstance, which resolves the interactor and mediator providers. It then calls
 * proxyProvidesUserPackagesContentVM, which invokes the module method and rejects a null result.
 * The factory keeps only the module and the two providers, so each get() runs the whole chain
 * again and nothing is cached here.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.feature.vas.limits.interactor.UserPackagesInteractor;
import by.zalrezo.feature.vas.limits.ui.packages.content.UserPackagesContentVM;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsPackagesModule_ProvidesUserPackagesContentVMFactory implements Factory<UserPackagesContentVM> {
  private final LimitsPackagesModule module;

  private final Provider<UserPackagesInteractor> userPackagesInteractorProvider;

  private final Provider<Mediator> mediatorProvider;

  public LimitsPackagesModule_ProvidesUserPackagesContentVMFactory(
      LimitsPackagesModule module,
      Provider<UserPackagesInteractor> userPackagesInteractorProvider,
      Provider<Mediator> mediatorProvider) {
    this.module = module;
    this.userPackagesInteractorProvider = userPackagesInteractorProvider;
    this.mediatorProvider = mediatorProvider;
  }

  @Override
  public UserPackagesContentVM get() {
    // Passes the stored fields to the static path, so instance and static callers build the view
    // model the same way.
    return provideInstance(module, userPackagesInteractorProvider, mediatorProvider);
  }

  public static UserPackagesContentVM provideInstance(
      LimitsPackagesModule module,
      Provider<UserPackagesInteractor> userPackagesInteractorProvider,
      Provider<Mediator> mediatorProvider) {
    // Both providers are queried on every call, the interactor before the mediator, because Java
    // evaluates arguments left to right. An exception from either provider propagates before the
    // module method runs.
    return proxyProvidesUserPackagesContentVM(
        module, userPackagesInteractorProvider.get(), mediatorProvider.get());
  }

  public static LimitsPackagesModule_ProvidesUserPackagesContentVMFactory create(
      LimitsPackagesModule module,
      Provider<UserPackagesInteractor> userPackagesInteractorProvider,
      Provider<Mediator> mediatorProvider) {
    return new LimitsPackagesModule_ProvidesUserPackagesContentVMFactory(
        module, userPackagesInteractorProvider, mediatorProvider);
  }

  public static UserPackagesContentVM proxyProvidesUserPackagesContentVM(
      LimitsPackagesModule instance,
      UserPackagesInteractor userPackagesInteractor,
      Mediator mediator) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // a null view model never reaches the caller.
    return Preconditions.checkNotNull(
        instance.providesUserPackagesContentVM(userPackagesInteractor, mediator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

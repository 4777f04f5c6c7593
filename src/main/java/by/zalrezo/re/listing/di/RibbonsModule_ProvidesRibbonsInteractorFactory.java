/*
 * Produces a RibbonsInteractor by handing a RibbonsApi, fetched from its provider, to
 * RibbonsModule.providesRibbonsInteractor. get goes through the static provideInstance, which
 * resolves the RibbonsApi and then calls proxyProvidesRibbonsInteractor, where the module is
 * invoked and its result is null-checked.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.ribbons.backend.RibbonsApi;
import by.zalrezo.ribbons.interactor.RibbonsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RibbonsModule_ProvidesRibbonsInteractorFactory implements Factory<RibbonsInteractor> {
  private final RibbonsModule module;

  private final Provider<RibbonsApi> ribbonsApiProvider;

  public RibbonsModule_ProvidesRibbonsInteractorFactory(
      RibbonsModule module, Provider<RibbonsApi> ribbonsApiProvider) {
    this.module = module;
    this.ribbonsApiProvider = ribbonsApiProvider;
  }

  @Override
  public RibbonsInteractor get() {
    return provideInstance(module, ribbonsApiProvider);
  }

  public static RibbonsInteractor provideInstance(
      RibbonsModule module, Provider<RibbonsApi> ribbonsApiProvider) {
    // The RibbonsApi is resolved before the module is called, so any failure in building it
    // surfaces here rather than inside the module.
    return proxyProvidesRibbonsInteractor(module, ribbonsApiProvider.get());
  }

  public static RibbonsModule_ProvidesRibbonsInteractorFactory create(
      RibbonsModule module, Provider<RibbonsApi> ribbonsApiProvider) {
    return new RibbonsModule_ProvidesRibbonsInteractorFactory(module, ribbonsApiProvider);
  }

  public static RibbonsInteractor proxyProvidesRibbonsInteractor(
      RibbonsModule instance, RibbonsApi ribbonsApi) {
    // A null from providesRibbonsInteractor becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesRibbonsInteractor(ribbonsApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

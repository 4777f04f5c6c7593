/*
 * Supplies the RibbonsInteractor that RibbonsModule builds from a RibbonsApi, as a Dagger Factory.
 * The RibbonsApi provider is kept until get, resolved then, and the module result must be
 * non-null; nothing is cached.
 */
package by.zalrezo.adview.di;

import by.zalrezo.ribbons.backend.RibbonsApi;
import by.zalrezo.ribbons.interactor.RibbonsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RibbonsModule_ProvidesRibbonsInteractorFactory implements Factory<RibbonsInteractor> {
  private final RibbonsModule module;

  private final Provider<RibbonsApi> ribbonsApiProvider;

  public RibbonsModule_ProvidesRibbonsInteractorFactory(RibbonsModule module,
      Provider<RibbonsApi> ribbonsApiProvider) {
    this.module = module;
    this.ribbonsApiProvider = ribbonsApiProvider;
  }

  @Override
  public RibbonsInteractor get() {
    return provideInstance(module, ribbonsApiProvider);
  }

  public static RibbonsInteractor provideInstance(RibbonsModule module,
      Provider<RibbonsApi> ribbonsApiProvider) {
    // The RibbonsApi is resolved on each call, so whether interactors share one API instance
    // depends on how that provider is bound, not on this class.
    return proxyProvidesRibbonsInteractor(module, ribbonsApiProvider.get());
  }

  public static RibbonsModule_ProvidesRibbonsInteractorFactory create(RibbonsModule module,
      Provider<RibbonsApi> ribbonsApiProvider) {
    return new RibbonsModule_ProvidesRibbonsInteractorFactory(module, ribbonsApiProvider);
  }

  public static RibbonsInteractor proxyProvidesRibbonsInteractor(RibbonsModule instance,
      RibbonsApi ribbonsApi) {
    // checkNotNull throws NullPointerException with this message on a null interactor.
    return Preconditions.checkNotNull(instance.providesRibbonsInteractor(ribbonsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}

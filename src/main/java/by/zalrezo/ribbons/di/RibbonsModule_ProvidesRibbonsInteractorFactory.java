/*
 * Adapts providesRibbonsInteractor to a Factory. get() resolves a RibbonsApi from its provider,
 * passes it to the module and rejects a null interactor with NullPointerException. Nothing is kept
 * between calls.
 */
package by.zalrezo.ribbons.di;

import by.zalrezo.ribbons.backend.RibbonsApi;
import by.zalrezo.ribbons.interactor.RibbonsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RibbonsModule_ProvidesRibbonsInteractorFactory implements Factory<RibbonsInteractor> {
  private final RibbonsModule module;

  /**
   * Resolved on every get(), so whether interactors share one RibbonsApi depends on whether this
   * provider keeps its result.
   */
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
    // The RibbonsApi is fetched before the module runs, so a failure there stops the interactor
    // from being built.
    return proxyProvidesRibbonsInteractor(module, ribbonsApiProvider.get());
  }

  public static RibbonsModule_ProvidesRibbonsInteractorFactory create(RibbonsModule module,
      Provider<RibbonsApi> ribbonsApiProvider) {
    return new RibbonsModule_ProvidesRibbonsInteractorFactory(module, ribbonsApiProvider);
  }

  public static RibbonsInteractor proxyProvidesRibbonsInteractor(RibbonsModule instance,
      RibbonsApi ribbonsApi) {
    return Preconditions.checkNotNull(instance.providesRibbonsInteractor(ribbonsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a RibbonsInteractor that depends on a RibbonsApi. get() forwards to provideInstance,
 * which resolves the RibbonsApi from its provider. It then passes that api through
 * proxyProvidesRibbonsInteractor to the module's providesRibbonsInteractor, checking the result
 * for null.
 */
package by.zalrezo.daldador.di;

import by.zalrezo.ribbons.backend.RibbonsApi;
import by.zalrezo.ribbons.interactor.RibbonsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteAdvertsModule_ProvidesRibbonsInteractorFactory
    implements Factory<RibbonsInteractor> {
  private final FavoriteAdvertsModule module;

  /**
   * Asked for a RibbonsApi once per get() call, and only then.
   */
  private final Provider<RibbonsApi> ribbonsApiProvider;

  public FavoriteAdvertsModule_ProvidesRibbonsInteractorFactory(FavoriteAdvertsModule module,
      Provider<RibbonsApi> ribbonsApiProvider) {
    this.module = module;
    this.ribbonsApiProvider = ribbonsApiProvider;
  }

  @Override
  public RibbonsInteractor get() {
    return provideInstance(module, ribbonsApiProvider);
  }

  public static RibbonsInteractor provideInstance(FavoriteAdvertsModule module,
      Provider<RibbonsApi> ribbonsApiProvider) {
    return proxyProvidesRibbonsInteractor(module, ribbonsApiProvider.get());
  }

  /**
   * create() stores the module and provider without calling either.
   */
  public static FavoriteAdvertsModule_ProvidesRibbonsInteractorFactory create(
      FavoriteAdvertsModule module, Provider<RibbonsApi> ribbonsApiProvider) {
    return new FavoriteAdvertsModule_ProvidesRibbonsInteractorFactory(module, ribbonsApiProvider);
  }

  /**
   * A null interactor from the module becomes a NullPointerException carrying the message below
   * rather than a null return.
   */
  public static RibbonsInteractor proxyProvidesRibbonsInteractor(FavoriteAdvertsModule instance,
      RibbonsApi ribbonsApi) {
    return Preconditions.checkNotNull(instance.providesRibbonsInteractor(ribbonsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}

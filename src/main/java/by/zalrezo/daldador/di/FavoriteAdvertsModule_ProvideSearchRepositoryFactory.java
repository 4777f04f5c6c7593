/*
 * Supplies a SearchRepository built from an AppProvider. get() passes the module and the
 * AppProvider provider to provideInstance. That method resolves the AppProvider and calls the
 * module's provideSearchRepository through proxyProvideSearchRepository, where a null result is
 * rejected.
 */
package by.zalrezo.daldador.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.search.SearchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoriteAdvertsModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final FavoriteAdvertsModule module;

  /**
   * Provider of an AppProvider; it is only asked for its value inside provideInstance, once per
   * get() call.
   */
  private final Provider<AppProvider> appProviderProvider;

  public FavoriteAdvertsModule_ProvideSearchRepositoryFactory(FavoriteAdvertsModule module, Provider<AppProvider> appProviderProvider) {
    this.module = module;
    this.appProviderProvider = appProviderProvider;
  }

  @Override
  public SearchRepository get() {
    return provideInstance(module, appProviderProvider);
  }

  public static SearchRepository provideInstance(FavoriteAdvertsModule module, Provider<AppProvider> appProviderProvider) {
    return proxyProvideSearchRepository(module, appProviderProvider.get());
  }

  public static FavoriteAdvertsModule_ProvideSearchRepositoryFactory create(FavoriteAdvertsModule module, Provider<AppProvider> appProviderProvider) {
    return new FavoriteAdvertsModule_ProvideSearchRepositoryFactory(module, appProviderProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so get() never yields null.
   */
  public static SearchRepository proxyProvideSearchRepository(FavoriteAdvertsModule instance, AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideSearchRepository(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

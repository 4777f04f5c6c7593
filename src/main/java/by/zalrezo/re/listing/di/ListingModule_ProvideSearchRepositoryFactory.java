/*
 * Supplies a SearchRepository by passing an AppProvider into
 * ListingModule.provideSearchRepository. The AppProvider is kept behind a Provider and resolved
 * only inside provideInstance. Each get call therefore asks that provider for an AppProvider,
 * hands it to proxyProvideSearchRepository, and rejects a null repository. Nothing is cached here.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.search.SearchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListingModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final ListingModule module;

  /**
   * This is resolved only when get runs, never when the factory is constructed.
   */
  private final Provider<AppProvider> appProviderProvider;

  public ListingModule_ProvideSearchRepositoryFactory(ListingModule module, Provider<AppProvider> appProviderProvider) {
    this.module = module;
    this.appProviderProvider = appProviderProvider;
  }

  @Override
  public SearchRepository get() {
    return provideInstance(module, appProviderProvider);
  }

  public static SearchRepository provideInstance(ListingModule module, Provider<AppProvider> appProviderProvider) {
    // The AppProvider is requested from its provider on every call, before the module is invoked.
    return proxyProvideSearchRepository(module, appProviderProvider.get());
  }

  public static ListingModule_ProvideSearchRepositoryFactory create(ListingModule module, Provider<AppProvider> appProviderProvider) {
    return new ListingModule_ProvideSearchRepositoryFactory(module, appProviderProvider);
  }

  public static SearchRepository proxyProvideSearchRepository(ListingModule instance, AppProvider appProvider) {
    // A null repository from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchRepository(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Yields android Resources by passing the AppProvider to ListingModule.provideResources. The
 * AppProvider is resolved from its Provider on each get(), and each call reaches the module again.
 */
package by.zalrezo.re.listing.di;

import android.content.res.Resources;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ListingModule module;

  private final Provider<AppProvider> appProvider;

  public ListingModule_ProvideResourcesFactory(ListingModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, appProvider);
  }

  public static Resources provideInstance(ListingModule module, Provider<AppProvider> appProvider) {
    // The AppProvider is pulled from its Provider every time, not stored.
    return proxyProvideResources(module, appProvider.get());
  }

  public static ListingModule_ProvideResourcesFactory create(ListingModule module,
      Provider<AppProvider> appProvider) {
    return new ListingModule_ProvideResourcesFactory(module, appProvider);
  }

  public static Resources proxyProvideResources(ListingModule instance, AppProvider appProvider) {
    // checkNotNull converts a null Resources result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

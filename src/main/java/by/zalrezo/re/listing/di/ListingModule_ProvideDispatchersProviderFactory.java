/*
 * Returns a DispatchersProvider from ListingModule.provideDispatchersProvider, which needs no
 * inputs. Every get() makes a new module call, since this factory keeps no result.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListingModule_ProvideDispatchersProviderFactory implements Factory<DispatchersProvider> {
  private final ListingModule module;

  public ListingModule_ProvideDispatchersProviderFactory(ListingModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(ListingModule module) {
    return proxyProvideDispatchersProvider(module);
  }

  public static ListingModule_ProvideDispatchersProviderFactory create(ListingModule module) {
    return new ListingModule_ProvideDispatchersProviderFactory(module);
  }

  /**
   * checkNotNull makes a null result fail here with NullPointerException rather than later.
   */
  public static DispatchersProvider proxyProvideDispatchersProvider(ListingModule instance) {
    return Preconditions.checkNotNull(instance.provideDispatchersProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

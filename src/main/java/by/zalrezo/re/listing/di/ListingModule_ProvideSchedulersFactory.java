/*
 * Supplies a SchedulersProvider by calling ListingModule.provideSchedulers through a single chain:
 * get calls provideInstance, which calls proxyProvideSchedulers, which calls the module and
 * null-checks the result. The factory caches nothing, so every get call runs the module method
 * again and returns whatever it yields.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListingModule_ProvideSchedulersFactory implements Factory<SchedulersProvider> {
  /**
   * This is the only state the factory holds, because the module method takes no arguments.
   */
  private final ListingModule module;

  public ListingModule_ProvideSchedulersFactory(ListingModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideInstance(module);
  }

  public static SchedulersProvider provideInstance(ListingModule module) {
    return proxyProvideSchedulers(module);
  }

  public static ListingModule_ProvideSchedulersFactory create(ListingModule module) {
    return new ListingModule_ProvideSchedulersFactory(module);
  }

  public static SchedulersProvider proxyProvideSchedulers(ListingModule instance) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Returns a FilterQueryComposer from ListingModule.provideFilterQueryComposer, which takes no
 * arguments. Each get() calls the module again, since no instance is stored.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.re.filter.FilterQueryComposer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListingModule_ProvideFilterQueryComposerFactory implements Factory<FilterQueryComposer> {
  private final ListingModule module;

  public ListingModule_ProvideFilterQueryComposerFactory(ListingModule module) {
    this.module = module;
  }

  @Override
  public FilterQueryComposer get() {
    return provideInstance(module);
  }

  public static FilterQueryComposer provideInstance(ListingModule module) {
    return proxyProvideFilterQueryComposer(module);
  }

  public static ListingModule_ProvideFilterQueryComposerFactory create(ListingModule module) {
    return new ListingModule_ProvideFilterQueryComposerFactory(module);
  }

  /**
   * If the module returns null, this throws NullPointerException with the given message.
   */
  public static FilterQueryComposer proxyProvideFilterQueryComposer(ListingModule instance) {
    return Preconditions.checkNotNull(instance.provideFilterQueryComposer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

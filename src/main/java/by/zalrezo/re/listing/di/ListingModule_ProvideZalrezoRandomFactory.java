/*
 * Returns a kotlin Random from ListingModule.provideZalrezoRandom, which takes no arguments. Each
 * get() calls the module again.
 */
package by.zalrezo.re.listing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.random.Random;

public final class ListingModule_ProvideZalrezoRandomFactory implements Factory<Random> {
  private final ListingModule module;

  public ListingModule_ProvideZalrezoRandomFactory(ListingModule module) {
    this.module = module;
  }

  @Override
  public Random get() {
    return provideInstance(module);
  }

  public static Random provideInstance(ListingModule module) {
    return proxyProvideZalrezoRandom(module);
  }

  public static ListingModule_ProvideZalrezoRandomFactory create(ListingModule module) {
    return new ListingModule_ProvideZalrezoRandomFactory(module);
  }

  /**
   * If the module returns null, this throws NullPointerException with the given message.
   */
  public static Random proxyProvideZalrezoRandom(ListingModule instance) {
    return Preconditions.checkNotNull(instance.provideZalrezoRandom(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Hands out a kotlin.random.Random from the module's no-argument provideZalrezoRandom, holding
 * only the module reference. get() and provideInstance both end in proxyProvideZalrezoRandom, the
 * single place that calls the module.
 */
package by.zalrezo.userpofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.random.Random;

/**
 * Supplies kotlin.random.Random from provideZalrezoRandom. Nothing is cached, so each get() calls
 * the module method again.
 */
public final class UserProfileModule_ProvideZalrezoRandomFactory implements Factory<Random> {
  private final UserProfileModule module;

  public UserProfileModule_ProvideZalrezoRandomFactory(UserProfileModule module) {
    this.module = module;
  }

  @Override
  public Random get() {
    return provideInstance(module);
  }

  public static Random provideInstance(UserProfileModule module) {
    return proxyProvideZalrezoRandom(module);
  }

  public static UserProfileModule_ProvideZalrezoRandomFactory create(UserProfileModule module) {
    return new UserProfileModule_ProvideZalrezoRandomFactory(module);
  }

  public static Random proxyProvideZalrezoRandom(UserProfileModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with the message below,
    // so callers never receive a null Random.
    return Preconditions.checkNotNull(instance.provideZalrezoRandom(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for MelvoTiaItemsBuilder, which needs only a StringProvider. create() or the
 * constructor keeps the provider, and get() reads it and passes the value to newInstance(), which
 * calls the builder's constructor.
 */
package melvotia;

import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MelvoTiaItemsBuilderFactory implements Factory<MelvoTiaItemsBuilder> {
  private final Provider<StringProvider> resourcesProvider;

  public MelvoTiaItemsBuilderFactory(Provider<StringProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MelvoTiaItemsBuilder get() {
    // Each call gives a new builder, with no caching.
    return newInstance(resourcesProvider.get());
  }

  public static MelvoTiaItemsBuilderFactory create(Provider<StringProvider> resourcesProvider) {
    return new MelvoTiaItemsBuilderFactory(resourcesProvider);
  }

  public static MelvoTiaItemsBuilder newInstance(StringProvider resources) {
    return new MelvoTiaItemsBuilder(resources);
  }
}

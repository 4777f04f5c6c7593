/*
 * Makes a new LongTextValidator on each get, taking the StringProvider from its provider at that
 * moment.
 */
package shopaddress;

import app.resources.StringProvider;
import settings.validation.LongTextValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LongTextValidatorFactory implements Factory<LongTextValidator> {
  private final Provider<StringProvider> resourcesProvider;

  public LongTextValidatorFactory(Provider<StringProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LongTextValidator get() {
    // The StringProvider is fetched per call, so every validator gets whatever the provider
    // currently returns.
    return newInstance(resourcesProvider.get());
  }

  public static LongTextValidatorFactory create(Provider<StringProvider> resourcesProvider) {
    return new LongTextValidatorFactory(resourcesProvider);
  }

  /**
   * Lets callers build a validator directly, without a provider.
   */
  public static LongTextValidator newInstance(StringProvider resources) {
    return new LongTextValidator(resources);
  }
}

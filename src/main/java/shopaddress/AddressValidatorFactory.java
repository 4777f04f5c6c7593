/*
 * Makes a new AddressValidator on each get, taking the StringProvider from its provider at that
 * moment.
 */
package shopaddress;

import app.resources.StringProvider;
import settings.validation.AddressValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressValidatorFactory implements Factory<AddressValidator> {
  private final Provider<StringProvider> resourcesProvider;

  public AddressValidatorFactory(Provider<StringProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AddressValidator get() {
    // The StringProvider is fetched per call, so every validator gets whatever the provider
    // currently returns.
    return newInstance(resourcesProvider.get());
  }

  public static AddressValidatorFactory create(Provider<StringProvider> resourcesProvider) {
    return new AddressValidatorFactory(resourcesProvider);
  }

  /**
   * Lets callers build a validator directly, without a provider.
   */
  public static AddressValidator newInstance(StringProvider resources) {
    return new AddressValidator(resources);
  }
}

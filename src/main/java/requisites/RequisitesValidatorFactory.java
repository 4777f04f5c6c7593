/*
 * Creates RequisitesValidator instances for Dagger from a StringProvider provider, and get builds
 * a new validator on every call.
 */
package requisites;

import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequisitesValidatorFactory implements Factory<RequisitesValidator> {
  private final Provider<StringProvider> resourcesProvider;

  public RequisitesValidatorFactory(Provider<StringProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RequisitesValidator get() {
    // Reads the provider each time and delegates to newInstance, so get and direct newInstance
    // calls construct the validator the same way.
    return newInstance(resourcesProvider.get());
  }

  public static RequisitesValidatorFactory create(Provider<StringProvider> resourcesProvider) {
    return new RequisitesValidatorFactory(resourcesProvider);
  }

  public static RequisitesValidator newInstance(StringProvider resources) {
    return new RequisitesValidator(resources);
  }
}

/*
 * Dagger factory for MelvoTiaFormValidator, whose only dependency is a StringProvider. create()
 * keeps its provider, and get() reads it and passes the result to newInstance(), which calls the
 * constructor.
 */
package melvotia;

import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MelvoTiaFormValidatorFactory implements Factory<MelvoTiaFormValidator> {
  private final Provider<StringProvider> resProvider;

  public MelvoTiaFormValidatorFactory(Provider<StringProvider> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public MelvoTiaFormValidator get() {
    // Each call builds a new validator.
    return newInstance(resProvider.get());
  }

  public static MelvoTiaFormValidatorFactory create(Provider<StringProvider> resProvider) {
    return new MelvoTiaFormValidatorFactory(resProvider);
  }

  public static MelvoTiaFormValidator newInstance(StringProvider res) {
    return new MelvoTiaFormValidator(res);
  }
}

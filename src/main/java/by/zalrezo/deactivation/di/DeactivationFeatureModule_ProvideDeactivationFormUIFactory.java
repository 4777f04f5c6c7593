/*
 * Supplies a DeactivationFormUI from the module's no-argument provideDeactivationFormUI. The chain
 * get(), provideInstance, proxyProvideDeactivationFormUI adds nothing beyond a null check.
 */
package by.zalrezo.deactivation.di;

import by.zalrezo.deactivation.ui.reasons.data.DeactivationFormUI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeactivationFeatureModule_ProvideDeactivationFormUIFactory
    implements Factory<DeactivationFormUI> {
  private final DeactivationFeatureModule module;

  public DeactivationFeatureModule_ProvideDeactivationFormUIFactory(
      DeactivationFeatureModule module) {
    this.module = module;
  }

  @Override
  public DeactivationFormUI get() {
    // Nothing is cached here, so every call reaches the module method again.
    return provideInstance(module);
  }

  public static DeactivationFormUI provideInstance(DeactivationFeatureModule module) {
    return proxyProvideDeactivationFormUI(module);
  }

  public static DeactivationFeatureModule_ProvideDeactivationFormUIFactory create(
      DeactivationFeatureModule module) {
    return new DeactivationFeatureModule_ProvideDeactivationFormUIFactory(module);
  }

  public static DeactivationFormUI proxyProvideDeactivationFormUI(
      DeactivationFeatureModule instance) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(
        instance.provideDeactivationFormUI(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

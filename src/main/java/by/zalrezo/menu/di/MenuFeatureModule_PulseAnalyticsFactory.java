/*
 * Supplies the PulseAnalytics instance from MenuFeatureModule.pulseAnalytics. The factory stores
 * only the module, and each path (get, provideInstance or the static proxy) ends in the same
 * null-checked module call.
 */
package by.zalrezo.menu.di;

import by.zalrezo.analytics.pulse.PulseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuFeatureModule_PulseAnalyticsFactory implements Factory<PulseAnalytics> {
  private final MenuFeatureModule module;

  public MenuFeatureModule_PulseAnalyticsFactory(MenuFeatureModule module) {
    this.module = module;
  }

  @Override
  public PulseAnalytics get() {
    return provideInstance(module);
  }

  public static PulseAnalytics provideInstance(MenuFeatureModule module) {
    return proxyPulseAnalytics(module);
  }

  public static MenuFeatureModule_PulseAnalyticsFactory create(MenuFeatureModule module) {
    return new MenuFeatureModule_PulseAnalyticsFactory(module);
  }

  public static PulseAnalytics proxyPulseAnalytics(MenuFeatureModule instance) {
    // Throws NullPointerException with this message when pulseAnalytics returns null.
    return Preconditions.checkNotNull(instance.pulseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Static helper that fetches MultiLang from SettingsModule and rejects a null result.
 */
package settings.di;

import multilang.MultiLang;

public final class ServiceFactory {
  public static MultiLang provideService(SettingsModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMultiLang());
  }
}

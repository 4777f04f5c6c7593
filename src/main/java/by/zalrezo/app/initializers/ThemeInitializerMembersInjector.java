/*
 * Stores the AppPreferences in ThemeInitializer's appPreferences field with no null check, and the
 * last call wins.
 */
package by.zalrezo.app.initializers;

import by.zalrezo.core.android.prefs.AppPreferences;

public final class ThemeInitializerMembersInjector {
  public static void injectPreferences(ThemeInitializer instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}

package config;

/**
 * Build-time values that the app's own build would generate. BRAND, the SMS sender whose code the
 * verification screen asks consent for, is not given in the sources: null lets the consent take a
 * code from any sender.
 */
public final class BuildConfig {
    public static final String BRAND = null;

    private BuildConfig() {
    }
}

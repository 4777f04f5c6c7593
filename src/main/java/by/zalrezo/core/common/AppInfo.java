package by.zalrezo.core.common;

import java.io.File;

/**
 * Facts about the installed app and the device it runs on, for headers, analytics and theming
 * (implemented by app.info.AppInfoImpl). Kotlin callers read the getters as properties.
 */
public interface AppInfo {

    boolean isDebugBuild();

    /** Whether native ad events (impressions, clicks) are reported; read by the banner views at each load. */
    boolean isEventTrackingEnabled();

    String getVersionName();

    int getVersionCode();

    NetworkType getNetworkType();

    File getCacheDir();

    boolean isDarkModeEnabled();

    /** The theme the system is in. */
    Mode getMode();

    enum Mode {
        LIGHT("light"),
        DARK("dark");

        /** The name sent in the X-App-Mode header. */
        private final String value;

        Mode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    enum NetworkType {
        UNDEFINED,
        WIFI,
        MOBILE
    }
}

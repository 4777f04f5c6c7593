/*
 * Builds a fixed version header string from the platform code, the given app version and a
 * constant SDK version.
 */
package com.oblera.domain.messaging.repositories.source.headers;

public class McVersionHeader implements VersionHeader {

    public static final String DEVICE_PLATFORM = "platform-type";
    public static final String APP_VERSION = "app-version";
    public static final String SDK_VERSION = "sdk-version";
    public static final String ANDROID = "PL002";

    private String versionHeader;

    public McVersionHeader(String appVersion) {
        // Given appVersion "3.2.0", the result is "platform-type/PL002 app-version/3.2.0
        // sdk-version/8.5.1".
        this.versionHeader = DEVICE_PLATFORM + "/" + ANDROID + " " + APP_VERSION + "/" + appVersion
                + " " + SDK_VERSION + "/" + "8.5.1";
    }

    @Override
    public String getVersionHeaderValue() {
        return versionHeader;
    }
}

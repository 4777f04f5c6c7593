/*
 * Reads ad request settings from two maps: optional consent, age-restriction and SDK-version
 * values come from customParams, and the ad identifiers come from serverParams. Only
 * parseIdentifiers has real logic. It prefers the separate app_id and app_signature keys, and
 * falls back to a slash-separated composite_id when either one is null or blank.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import java.util.Map;

import kotlin.text.StringsKt;

public final class AdRequestParams {
    public final Map customParams;
    public final Map serverParams;

    public AdRequestParams(Map customParams, Map serverParams) {
        this.customParams = customParams;
        this.serverParams = serverParams;
    }

    /**
     * Yields null when the key is absent or holds anything other than a Boolean, so the string
     * "true" counts as unset.
     */
    public final Boolean getAgeRestrictedUser() {
        Object value = this.customParams.get("age_restricted_user");
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return null;
    }

    /**
     * Returns null unless a non-null app id and signature are found; a null location is allowed,
     * and the adapters replace it with "Default".
     */
    public final AdIdentifiers parseIdentifiers() {
        String part;
        Object appIdValue = this.serverParams.get("app_id");
        Object appSignatureValue = this.serverParams.get("app_signature");
        Object locationValue = this.serverParams.get("location");
        if (((CharSequence) appIdValue) == null || StringsKt.isBlank((CharSequence) appIdValue) || ((CharSequence) appSignatureValue) == null || StringsKt.isBlank((CharSequence) appSignatureValue)) {
            // Fall back to a composite "appId/appSignature[/location]" identifier
            String compositeId = (String) this.serverParams.get("composite_id");
            if (compositeId != null) {
                // Kotlin's split keeps empty pieces, so "abc/def/" gives three parts, and the
                // blank third part sets location to null even if a separate location key exists.
                // With fewer than two parts, the values read from the separate keys are kept.
                String[] parts = (String[]) StringsKt.split(compositeId, new String[]{"/"}, false, 0).toArray(new String[0]);
                if (parts.length >= 2) {
                    // A blank piece becomes null, so "/def" gives a null app id and the method
                    // returns null.
                    if (!StringsKt.isBlank(parts[0])) {
                        part = parts[0];
                    } else {
                        part = null;
                    }
                    appIdValue = part;
                    if (StringsKt.isBlank(parts[1])) {
                        part = null;
                    } else {
                        part = parts[1];
                    }
                    appSignatureValue = part;
                }
                if (parts.length >= 3) {
                    if (StringsKt.isBlank(parts[2])) {
                        part = null;
                    } else {
                        part = parts[2];
                    }
                    locationValue = part;
                }
            }
        }
        String appId = (String) appIdValue;
        String appSignature = (String) appSignatureValue;
        String location = (String) locationValue;
        if (appId == null || appSignature == null) {
            return null;
        }
        return new AdIdentifiers(appId, appSignature, location);
    }

    public final String getSdkVersion() {
        Object value = this.customParams.get("sdk_version");
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }

    public final Boolean getUserConsent() {
        Object value = this.customParams.get("user_consent");
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return null;
    }
}

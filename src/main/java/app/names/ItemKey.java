/*
 * Normalizes a key and turns it, with optional variant and extra strings, into a
 * MediationBodyFields.
 */
package app.names;

import app.ads.banner.MediationBodyFields;

public class ItemKey {
    public final String key;
    public final String variant;
    public final String extra;

    public ItemKey(String key, String item, String costItem) {
        this.key = sanitize(key);
        this.variant = item;
        this.extra = costItem;
    }

    /**
     * Spaces become underscores, and the result is cut to its first 50 characters; "my key"
     * becomes "my_key".
     */
    public final String sanitize(String value) {
        if (value == null) return null;
        String sanitized = value.replace(" ", "_");
        if (sanitized.length() > 50) {
            sanitized = sanitized.substring(0, 50);
        }
        return sanitized;
    }

    public final String composeLabel() {
        // A null or empty variant yields the key alone; key "a_b" with variant "x" gives "a_b x".
        if (variant == null || variant.isEmpty()) return key;
        return key + " " + variant;
    }

    public MediationBodyFields toItem() {
        // A null key yields null; a null variant or extra is passed as an empty string.
        if (key == null) return null;
        String item = variant != null ? variant : "";
        String costItem = extra != null ? extra : "";
        return new MediationBodyFields(composeLabel(), item, costItem);
    }
}

/*
 * Holds a single SharedPreferences for the highlight data source, and gives value equality and
 * hashing based on that instance. Equality and hashing both delegate to the preferences object's
 * own equals and hashCode.
 */
package com.oblera.domain.messaging.repositories.source.highlight;

import android.content.SharedPreferences;

final class AutoValue_SharedPreferencesHighlightDataSource extends SharedPreferencesHighlightDataSource {

    private final SharedPreferences sharedPreferences;

    AutoValue_SharedPreferencesHighlightDataSource(
            SharedPreferences sharedPreferences) {
        // Rejecting null here lets equals, hashCode and toString dereference the field without
        // further checks.
        if (sharedPreferences == null) {
            throw new NullPointerException("Null sharedPreferences");
        }
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    @Override
    public String toString() {
        return "SharedPreferencesHighlightDataSource{"
                + "sharedPreferences=" + sharedPreferences
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SharedPreferencesHighlightDataSource counts as comparable, and its preferences are
        // read through the getter rather than the field.
        if (o instanceof SharedPreferencesHighlightDataSource) {
            SharedPreferencesHighlightDataSource that = (SharedPreferencesHighlightDataSource) o;
            return (this.sharedPreferences.equals(that.getSharedPreferences()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Starts from 1 and multiplies by 1000003 before mixing in the field's hash, so the result
        // depends only on the preferences' hashCode.
        h *= 1000003;
        h ^= this.sharedPreferences.hashCode();
        return h;
    }
}

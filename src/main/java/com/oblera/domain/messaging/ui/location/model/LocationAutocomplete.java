/*
 * Value type for one location autocomplete suggestion with place id, address and city, built
 * through a generated builder and parcelable so it can be passed between Android components.
 */
package com.oblera.domain.messaging.ui.location.model;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LocationAutocomplete implements Parcelable {

    @NonNull
    public abstract CharSequence getPlaceId();

    @NonNull
    public abstract CharSequence getAddress();

    @NonNull
    public abstract CharSequence getCity();

    /**
     * Convenience factory that gets a builder through the static builder method and sets all three
     * fields before building.
     */
    public static LocationAutocomplete create(CharSequence placeId, CharSequence address, CharSequence city) {
        return AutoValue_LocationAutocomplete
                .builder()
                .setPlaceId(placeId)
                .setAddress(address)
                .setCity(city)
                .build();
    }

    public static Builder builder() {
        // Each call returns a fresh builder from the generated code.
        return new $AutoValue_LocationAutocomplete.Builder();
    }

    /**
     * The generated implementation supplies these setters, and build returns the finished
     * immutable value.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setPlaceId(CharSequence placeId);

        public abstract Builder setAddress(CharSequence address);

        public abstract Builder setCity(CharSequence city);

        public abstract LocationAutocomplete build();
    }
}

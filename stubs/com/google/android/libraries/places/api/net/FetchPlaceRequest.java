// Stand-in for the Google Places SDK (com.google.android.libraries.places:places, not served by this registry): only the members this project calls. Contacts no server.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stub client's fetchPlace ignores this request and fails every fetch, so the place id, fields
 * and session token kept here never reach any lookup.
 */
public final class FetchPlaceRequest {
    private final String placeId;
    private final List<Place.Field> placeFields;
    private final AutocompleteSessionToken sessionToken;

    private FetchPlaceRequest(Builder builder) {
        this.placeId = builder.placeId;
        this.placeFields = Collections.unmodifiableList(new ArrayList<>(builder.placeFields));
        this.sessionToken = builder.sessionToken;
    }

    public static Builder builder(String placeId, List<Place.Field> placeFields) {
        return new Builder(placeId, placeFields);
    }

    public static final class Builder {
        private final String placeId;
        private final List<Place.Field> placeFields;
        private AutocompleteSessionToken sessionToken;

        private Builder(String placeId, List<Place.Field> placeFields) {
            this.placeId = placeId;
            this.placeFields = placeFields;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public FetchPlaceRequest build() {
            return new FetchPlaceRequest(this);
        }
    }
}

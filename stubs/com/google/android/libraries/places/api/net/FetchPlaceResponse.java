// Stand-in for the Google Places SDK (com.google.android.libraries.places:places, not served by this registry): only the members this project calls. Contacts no server.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

/** The answer of a place fetch (the stand-in client never gives one: every fetch fails). */
public final class FetchPlaceResponse {
    private final Place place;

    private FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}

// Stand-in for the Google Places SDK (com.google.android.libraries.places:places, not served by this registry): only the members this project calls. Contacts no server.
package com.google.android.libraries.places.api.model;

/** An area the autocomplete predictions lean towards. */
public interface LocationBias {
}

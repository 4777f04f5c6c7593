// Stand-in for the Google Places SDK (com.google.android.libraries.places:places, not served by this registry): only the members this project calls. Contacts no server.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/** One autocomplete suggestion (the stand-in client never answers with any). */
public abstract class AutocompletePrediction {

    public abstract String getPlaceId();

    public abstract SpannableString getPrimaryText(CharacterStyle matchStyle);

    public abstract SpannableString getSecondaryText(CharacterStyle matchStyle);
}

/*
 * Opens location messages in Google Maps. A message that passes the validator and yields
 * coordinates becomes a geo URI labelled with the extracted title. That URI is wrapped in a VIEW
 * intent for the Maps app and handed to the injected IntentOpener. The collaborators come in
 * through create.
 */
package com.oblera.domain.messaging.ui.location;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;
import com.oblera.domain.messaging.model.message.Message;
import com.oblera.domain.messaging.ui.actions.LatLngUtil;
import com.oblera.domain.messaging.ui.conversation.MessageClickListener;
import com.oblera.domain.messaging.ui.utils.UriProviderWrapper;

import java.util.Locale;

@AutoValue
public abstract class LocationMessageClickListener implements MessageClickListener {

    /**
     * Formats latitude, longitude and label; for example 48.5, 2.25 and title Home give
     * geo:0,0?q=48.500000,2.250000(Home), since %f prints six decimals.
     */
    static final String GEO_URI = "geo:0,0?q=%f,%f(%s)";
    static final String MAP_PACKAGE = "com.google.android.apps.maps";

    public interface IntentOpener {
        void openIntent(Intent intent);
    }

    abstract LocationMessageValidator getLocationMessageValidator();
    abstract LatLngUtil getLatLngUtil();
    abstract UriProviderWrapper getUri();
    abstract IntentOpener getIntentOpener();

    public static LocationMessageClickListener create(LocationMessageValidator locationMessageValidator, LatLngUtil latLngUtil, UriProviderWrapper uri, IntentOpener intentOpener) {
        return new AutoValue_LocationMessageClickListener(locationMessageValidator, latLngUtil, uri, intentOpener);
    }

    @Override
    public boolean onMessageClicked() {
        return false;
    }

    @Override
    public boolean onMessageClicked(@NonNull Message message) {
        if (!getLocationMessageValidator().isValid(message)) {
            // Returning false reports the click as not handled, as also happens below when no
            // coordinates can be extracted.
            return false;
        }

        LatLng latLng = getLatLngUtil().extractGoogleMapsLatLng(message);
        String latLngTitle = getLatLngUtil().extractTitleFromMessage(message);

        if (latLng != null) {
            // Locale.US keeps '.' as decimal separator in the geo URI
            Uri mapsUri = getUri().parse(
                    String.format(Locale.US, GEO_URI, latLng.latitude, latLng.longitude, latLngTitle)
            );
            Intent intent = new Intent(Intent.ACTION_VIEW, mapsUri);
            // setPackage limits the intent to the Maps app rather than any app that handles geo
            // URIs.
            intent.setPackage(MAP_PACKAGE);

            getIntentOpener().openIntent(intent);

            return true;
        }

        return false;
    }
}

// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.search;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.runtime.Error;

import java.util.Collections;

/** With no search server, every request answers at once with no suggestions. */
public class SuggestSession {
    public interface SuggestListener {
        void onResponse(SuggestResponse response);
        void onError(Error error);
    }

    public void suggest(String text, BoundingBox window, SuggestOptions options, SuggestListener listener) {
        listener.onResponse(new SuggestResponse(Collections.<SuggestItem>emptyList()));
    }

    public void reset() {}
}

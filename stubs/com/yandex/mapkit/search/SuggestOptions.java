// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.search;

import com.yandex.mapkit.geometry.Point;

public class SuggestOptions {
    private final int suggestTypes;
    private final Point userPosition;
    private final boolean suggestWords;
    private final boolean strictBounds;

    public SuggestOptions(int suggestTypes, Point userPosition, boolean suggestWords, boolean strictBounds) {
        this.suggestTypes = suggestTypes; this.userPosition = userPosition; this.suggestWords = suggestWords; this.strictBounds = strictBounds;
    }

    public int getSuggestTypes() { return suggestTypes; }
    public Point getUserPosition() { return userPosition; }
    public boolean getSuggestWords() { return suggestWords; }
    public boolean getStrictBounds() { return strictBounds; }
}

// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.search;

public class SearchManager {
    public SuggestSession createSuggestSession() { return new SuggestSession(); }
}

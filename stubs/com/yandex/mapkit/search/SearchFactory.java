// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.search;

import android.content.Context;

public final class SearchFactory {
    private static Search instance;

    private SearchFactory() {}

    public static synchronized void initialize(Context context) {
        if (instance == null) instance = new Search();
    }

    public static synchronized Search getInstance() {
        if (instance == null) instance = new Search();
        return instance;
    }
}

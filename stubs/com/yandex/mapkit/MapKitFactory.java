// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static String apiKey;
    private static MapKit instance;

    private MapKitFactory() {}

    public static void setApiKey(String key) { apiKey = key; }
    public static void setLocale(String locale) {}

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new MapKit() {
                @Override public void onStart() {}
                @Override public void onStop() {}
            };
        }
    }

    public static synchronized MapKit getInstance() {
        if (instance == null) initialize(null);
        return instance;
    }
}

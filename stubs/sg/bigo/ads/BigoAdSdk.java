// Stand-in for the Bigo Ads SDK (not served by any registry): only the members this project calls.
package sg.bigo.ads;

import android.content.Context;

/** Initialisation completes at once; nothing is contacted. */
public final class BigoAdSdk {
    public interface InitListener {
        void onInitialized();
    }

    private static volatile boolean initialized;

    private BigoAdSdk() {}

    public static void initialize(Context context, Object config, InitListener listener) {
        initialized = true;
        if (listener != null) listener.onInitialized();
    }

    public static boolean isInitialized() { return initialized; }
}

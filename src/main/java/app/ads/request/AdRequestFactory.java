/*
 * Builds Google Mobile Ads AdRequest objects that each carry the request agent and AdMob extras
 * bundle read from the shared ScarAdapterConfig, with an optional ad string set on top.
 */
package app.ads.request;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import scar.ScarAdapterConfig;

public class AdRequestFactory {

    public ScarAdapterConfig adConfig;

    public AdRequestFactory(ScarAdapterConfig adConfig) {
        this.adConfig = adConfig;
    }

    public com.google.android.gms.ads.AdRequest build2() {
        return builder().build();
    }

    public com.google.android.gms.ads.AdRequest buildWithAdString(String adString) {
        // An empty ad string falls back to the plain request built by build2; a null one throws
        // from isEmpty.
        if (adString.isEmpty()) {
            return build2();
        }
        return builder()
                .setAdString(adString)
                .build();
    }

    public com.google.android.gms.ads.AdRequest.Builder builder() {
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        return builder
                .setRequestAgent(adConfig.getRequestAgent())
                .addNetworkExtrasBundle(AdMobAdapter.class, adConfig.getExtrasBundle());
    }
}

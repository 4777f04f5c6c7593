/*
 * Builds AdMob ad requests that each carry the request agent and the AdMob network extras read
 * from the shared adapter config, with an optional ad string.
 */
package admob.request;

import adconfig.ScarAdapterConfig;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {

    public ScarAdapterConfig configProvider;

    public AdRequestFactory(ScarAdapterConfig configProvider) {
        this.configProvider = configProvider;
    }

    public AdRequest buildRequest() {
        return newRequestBuilder().build();
    }

    public AdRequest buildRequestWithAdString(String adString) {
        // An empty ad string falls back to a plain request; a null one throws NullPointerException
        // here.
        if (adString.isEmpty()) {
            return buildRequest();
        } else  {
            return newRequestBuilder().setAdString(adString).build();
        }

    }

    public AdRequest.Builder newRequestBuilder() {
        // A fresh builder is made on every call, and the config is read again each time.
        return new AdRequest.Builder()
                .setRequestAgent(configProvider.getRequestAgent())
                .addNetworkExtrasBundle(AdMobAdapter.class, configProvider.getNetworkExtras());
    }
}

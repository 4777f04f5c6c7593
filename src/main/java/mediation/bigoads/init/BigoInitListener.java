/*
 * Keeps a loader, ad data, config and app-open adapter listener given at construction. When the
 * Bigo Ads SDK reports that initialization finished, it passes all four unchanged to the static
 * bad.a.
 */
package mediation.bigoads.init;

import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter;
import com.yandex.mobile.ads.mediation.bigoads.a0_2;
import com.yandex.mobile.ads.mediation.bigoads.bad;
import com.yandex.mobile.ads.mediation.bigoads.o_2;

import sg.bigo.ads.BigoAdSdk;

public final class BigoInitListener implements BigoAdSdk.InitListener {
    public final bad loader;
    public final a0_2 adData;
    public final o_2 config;
    public final MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener listener;

    public BigoInitListener(
            bad loader,
            a0_2 adData,
            o_2 config,
            MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener listener
    ) {
        this.loader = loader;
        this.adData = adData;
        this.config = config;
        this.listener = listener;
    }

    /**
     * The final fields hold exactly the constructor's values, however late the SDK calls back.
     */
    @Override
    public final void onInitialized() {
        // Runs the static call with the stored loader, data, config and listener.
        bad.a(loader, adData, config, listener);
    }
}

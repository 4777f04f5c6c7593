/*
 * Starts interstitial, rewarded and banner ad loads for a request. Each entry method builds a
 * loader around one shared AdRequestFactory and passes k_2.a a Runnable that calls that loader's
 * load. Interstitial and rewarded loaders are put into b under the request id once their load
 * callback reports success, while banner loads pass no callback. The constructor builds the shared
 * factory from the config id and wraps it in the ScarAdapterListener assigned to a.
 */
package unityads.scar;

import android.content.Context;
import android.widget.RelativeLayout;

import loaders.ScarBannerLoader;
import loaders.ScarInterstitialLoader;
import loaders.ScarRewardedLoader;

import listener.ScarAdapterListener;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.e_2;
import com.unity3d.scar.adapter.common.f_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;

import ads.AdLoadCallback;
import ads.ScarAdRequest;
import config.ScarAdapterConfig;
import admob.request.AdRequestFactory;

public class ScarAdapter extends j_2 implements e_2 {

    /**
     * Built once from the config id and shared by the listener and by every loader this adapter
     * creates.
     */
    private AdRequestFactory scarAdapter;

    public ScarAdapter(c_2<l_2> scarAdapterContainer, String configId) {
        super(scarAdapterContainer);
        scarAdapter = new AdRequestFactory(new ScarAdapterConfig(configId));
        a = new ScarAdapterListener(scarAdapter);
    }

    @Override
    public void f(final Context context, final ScarAdRequest request, final h_2 callback) {

        final ScarInterstitialLoader loader = new ScarInterstitialLoader(context, scarAdapter, request, d, callback);
        k_2.a(new Runnable() {

                       @Override
                       public void run() {
                           loader.load(new AdLoadCallback() {
                               @Override
                               public void onAdLoaded() {
                                   // The loader is put into b with the request id only after the
                                   // load reports success, so a failed load leaves nothing there.
                                   ScarAdapter.this.b.put(request.getId(), loader);
                               }
                           });
                       }
        });
    }

    @Override
    public void g(final Context context, final ScarAdRequest request, final com.unity3d.scar.adapter.common.g_2 callback) {

        final ScarRewardedLoader loader = new ScarRewardedLoader(context, scarAdapter, request, d, callback);
        k_2.a(new Runnable() {

            @Override
            public void run() {
                loader.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        // As with interstitials, the rewarded loader is put into b under the
                        // request id only once loading succeeds.
                        ScarAdapter.this.b.put(request.getId(), loader);
                    }
                });
            }
        });
    }

    @Override
    public void e(Context context, RelativeLayout relativeLayout, ScarAdRequest request, int width, int height, f_2 configHolder) {

        final ScarBannerLoader bannerLoader = new ScarBannerLoader(context, relativeLayout, scarAdapter, request, width, height, d, configHolder);
        k_2.a(new Runnable() {

            @Override
            public void run() {
                // The banner load is given no callback, so unlike the other two loaders the banner
                // loader is never put into b.
                bannerLoader.load(null);
            }
        });

    }
}

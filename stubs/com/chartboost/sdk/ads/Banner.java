// Stand-in for the Chartboost SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). No ad is ever served.
package com.chartboost.sdk.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ShowError;

/** A banner view; nothing is ever cached or shown in it. */
public class Banner extends FrameLayout {
    public enum BannerSize {
        STANDARD(320, 50), MEDIUM(300, 250), LEADERBOARD(728, 90);

        private final int width;
        private final int height;

        BannerSize(int width, int height) { this.width = width; this.height = height; }

        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }

    private final String location;
    private final BannerSize size;
    private final r70.b_2 callback;

    public Banner(Context context, String location, BannerSize size, r70.b_2 callback, p70.c_2 mediation) {
        super(context);
        this.location = location; this.size = size; this.callback = callback;
    }

    public String getLocation() { return location; }
    public BannerSize getSize() { return size; }

    public void c() {
        if (callback != null) callback.onAdLoaded(new s70.a_2(null, asAd()), new CacheError(CacheError.Code.NO_AD_FOUND, null));
    }

    public boolean e() { return false; }

    /** The banner as the ad its events are about. */
    private Ad asAd() { return new Ad(location, callback, null) {}; }

    public void h() {
        if (callback != null) callback.onAdShown(new s70.f_2(null, asAd()), new ShowError(ShowError.Code.NO_AD_FOUND, null));
    }
}

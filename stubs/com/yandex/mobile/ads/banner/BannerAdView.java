// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/** An empty banner view: a load request reports that no ad is available. */
public class BannerAdView extends FrameLayout {
    private String adUnitId;
    private Object adSize;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) { super(context); }
    public BannerAdView(Context context, AttributeSet attrs) { super(context, attrs); }
    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setBlockId(String blockId) { this.adUnitId = blockId; }
    public void setAdSize(BannerAdSize size) { this.adSize = size; }
    public void setAdSize(AdSize size) { this.adSize = size; }
    public void setBannerAdEventListener(BannerAdEventListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        if (listener != null) listener.onAdFailedToLoad(new AdRequestError(AdRequestError.Code.NO_FILL, "No ads: stand-in SDK"));
    }

    public void destroy() { listener = null; }
}

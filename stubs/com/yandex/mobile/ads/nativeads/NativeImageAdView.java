// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the asset views it is given; the stand-in SDK never fills them. */
public class NativeImageAdView extends FrameLayout {
    private View ageView, bodyView, callToActionView, iconView, imageView, sponsoredView, titleView, warningView, domainView;
    private MediaView mediaView;

    public NativeImageAdView(Context context) { super(context); }
    public NativeImageAdView(Context context, AttributeSet attrs) { super(context, attrs); }
    public NativeImageAdView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setAgeView(View v) { ageView = v; }
    public void setBodyView(View v) { bodyView = v; }
    public void setCallToActionView(View v) { callToActionView = v; }
    public void setDomainView(View v) { domainView = v; }
    public void setIconView(View v) { iconView = v; }
    public void setImageView(View v) { imageView = v; }
    public void setMediaView(MediaView v) { mediaView = v; }
    public void setSponsoredView(View v) { sponsoredView = v; }
    public void setTitleView(View v) { titleView = v; }
    public void setWarningView(View v) { warningView = v; }
}

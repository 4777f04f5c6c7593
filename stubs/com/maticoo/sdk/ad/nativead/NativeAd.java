// Stand-in for the Maticoo (zMaticoo) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.maticoo.sdk.ad.nativead;

import android.graphics.drawable.Drawable;

public interface NativeAd {
    interface Image {
        String getUrl();
        Drawable getDrawable();
    }

    Image getIcon();
    String getHeadline();
    String getBody();
    String getCallToAction();
    void destroy();
}

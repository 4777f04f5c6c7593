// Stand-in for the Start.io (StartApp) SDK (not served by any registry): only the members this project calls.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public interface NativeAdDetails extends NativeAdInterface {
    String getDescription();
    Bitmap getImageBitmap();
    void registerViewForInteraction(View view, List<View> clickableViews, NativeAdDisplayListener listener);
    void unregisterView();
}

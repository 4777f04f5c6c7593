// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;

import android.content.Context;
import android.view.View;

/** Makes the view a native ad is shown in. */
public interface NativeViewFactory {
    View createView(Context context);
}

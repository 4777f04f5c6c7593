// Stand-in for Google Mobile Ads (play-services-ads-lite/-api, not served by the registry): only the members this project calls. No ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view; nothing is ever loaded into it. */
public final class AdView extends FrameLayout {
    public AdView(Context context) { super(context); }
}

// Stand-in for the Mintegral (MBridge) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.mbridge.msdk.video.dynview;

import android.view.View;

public class DynViewContent {
    private final View view;
    private final int state;

    public DynViewContent(View view, int state) { this.view = view; this.state = state; }

    public View getView() { return view; }
    public int getState() { return state; }
}

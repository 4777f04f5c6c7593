// Stand-in for the Mintegral (MBridge) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.mbridge.msdk.video.module;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The end card shown after a video ad; holds the dynamic content view once it is loaded. */
public class MBridgeNativeEndCardView extends FrameLayout {
    public View contentView;
    int contentState;
    boolean ready;

    public MBridgeNativeEndCardView(Context context) { super(context); }

    static void applyContentState(MBridgeNativeEndCardView view, int state) { view.contentState = state; }

    static View resolveContentView(MBridgeNativeEndCardView view, View content) { return content; }

    static void onDynViewReady(MBridgeNativeEndCardView view) { view.ready = true; }
}

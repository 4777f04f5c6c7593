/*
 * Receives a dynamically built view for the native end card, adds it to the card, applies its
 * state, records the resolved content view and then signals that the view is ready; load errors
 * are only logged.
 */
package com.mbridge.msdk.video.module;

import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.video.dynview.DynViewContent;
import com.mbridge.msdk.video.dynview.error.DynViewError;
import com.mbridge.msdk.video.dynview.listener.DynViewListener;

final class MBridgeNativeEndCardView$9 implements DynViewListener {
    final  MBridgeNativeEndCardView endCardView;

    public MBridgeNativeEndCardView$9(MBridgeNativeEndCardView mBridgeNativeEndCardView) {
        endCardView = mBridgeNativeEndCardView;
    }

    @Override
    public final void onContentLoaded(DynViewContent dynViewContent) {
        // A null content result is ignored, so nothing is added and the ready callback is not
        // made.
        if (dynViewContent != null) {
            endCardView.addView(dynViewContent.getView());
            MBridgeNativeEndCardView.applyContentState(endCardView, dynViewContent.getState());
            endCardView.contentView = MBridgeNativeEndCardView.resolveContentView(endCardView, dynViewContent.getView());
            // Runs after the view is attached and the content view is stored.
            MBridgeNativeEndCardView.onDynViewReady(endCardView);
        }
    }

    @Override
    public final void onViewError(DynViewError dynViewError) {
        // The failure is not passed on to the end card.
        SdkLog.d("MBridgeBaseView", "errorMsg:" + dynViewError.getMessage());
    }
}

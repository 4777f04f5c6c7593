// Stand-in for the Mintegral (MBridge) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.mbridge.msdk.video.dynview.listener;

import com.mbridge.msdk.video.dynview.DynViewContent;
import com.mbridge.msdk.video.dynview.error.DynViewError;

public interface DynViewListener {
    void onContentLoaded(DynViewContent content);
    void onViewError(DynViewError error);
}

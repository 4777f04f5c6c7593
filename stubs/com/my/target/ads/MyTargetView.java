// Stand-in for the myTarget SDK (not served by any registry): only the members this project calls.
package com.my.target.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MyTargetView extends FrameLayout {
    public MyTargetView(Context context) { super(context); }

    public static final class AdSize {
        public static final AdSize ADSIZE_320x50 = new AdSize(320, 50);
        public static final AdSize ADSIZE_300x250 = new AdSize(300, 250);
        public static final AdSize ADSIZE_728x90 = new AdSize(728, 90);

        private final int width;
        private final int height;

        private AdSize(int width, int height) { this.width = width; this.height = height; }

        public int getWidth() { return width; }
        public int getHeight() { return height; }

        /** An adaptive size that fills the given width (dp) at the given height (dp). */
        public static AdSize getAdSizeForCurrentOrientation(int width, int height, Context context) { return new AdSize(width, height); }
    }
}

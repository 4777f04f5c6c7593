// Stand-in for the Vungle SDK (not served by any registry): only the members this project calls.
package com.vungle.warren;

public class AdConfig {
    public enum AdSize {
        VUNGLE_DEFAULT(0, 0), BANNER(320, 50), BANNER_SHORT(300, 50), BANNER_LEADERBOARD(728, 90), VUNGLE_MREC(300, 250);

        private final int width;
        private final int height;

        AdSize(int width, int height) { this.width = width; this.height = height; }

        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }
}

// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads.banner;

import android.content.Context;

/** Width and height in dp, as asked for. */
public final class BannerAdSize {
    private final int width;
    private final int height;

    private BannerAdSize(int width, int height) { this.width = width; this.height = height; }

    public static BannerAdSize inlineSize(Context context, int width, int maxHeight) { return new BannerAdSize(width, maxHeight); }
    public static BannerAdSize fixedSize(Context context, int width, int height) { return new BannerAdSize(width, height); }
    public static BannerAdSize stickySize(Context context, int width) { return new BannerAdSize(width, 50); }

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    @Override public boolean equals(Object o) {
        return o instanceof BannerAdSize && ((BannerAdSize) o).width == width && ((BannerAdSize) o).height == height;
    }
    @Override public int hashCode() { return 31 * width + height; }
    @Override public String toString() { return "BannerAdSize(" + width + "x" + height + ")"; }
}

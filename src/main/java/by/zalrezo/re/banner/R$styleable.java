/*
 * Holds the attribute set for BannerSlidersView and the index of bannerOrientation within it.
 */
package by.zalrezo.re.banner;

public final class R$styleable {
    public static final int BannerSlidersView_bannerOrientation;
    public static final int[] BannerSlidersView;

    static {
        BannerSlidersView_bannerOrientation = 0;
        // Its single entry equals R$attr.bannerOrientation, so index 0 selects that attribute.
        BannerSlidersView = new int[]{2130968704};
    }
}

/*
 * Holds the integer resource id of the banner orientation attribute.
 */
package by.zalrezo.re.banner;

public final class R$attr {
    public static final int bannerOrientation = 2130968704;
}

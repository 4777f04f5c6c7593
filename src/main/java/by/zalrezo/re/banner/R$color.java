/*
 * Holds the integer resource id of the banner placeholder color.
 */
package by.zalrezo.re.banner;

public final class R$color {
    public static final int banner_placeholder_color = 2131099714;
}

/*
 * Int ids for eight filter chip attributes; the same eight values, in this order, fill positions 0
 * to 7 of the FilterChip array in R$styleable.
 */
package by.zalrezo.filter;

public final class R$attr {
    public static final int filterChipBackgroundColor = 2130969221;
    public static final int filterChipIconColor = 2130969222;
    public static final int filterChipStrokeColor = 2130969223;
    public static final int filterChipStrokeWidth = 2130969224;
    public static final int filterChipTextAppearance = 2130969225;
    public static final int filterChipTextColor = 2130969226;
    public static final int filterCloseIconTint = 2130969227;
    public static final int filterShowCloseIcon = 2130969228;
}

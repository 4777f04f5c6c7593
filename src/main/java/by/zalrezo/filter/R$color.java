/*
 * Int constants identifying the three color resources of the filter package.
 */
package by.zalrezo.filter;

public final class R$color {
    public static final int filter_chips_text_color_unselected = 2131099858;
    public static final int filter_search_background_black = 2131099859;
    public static final int filter_search_background_primary_surface = 2131099860;
}

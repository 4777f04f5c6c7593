/*
 * Holds Android layout resource ids for the favorites activity, fragment and tab.
 */
package by.zalrezo.feature.favorites;

public final class R$layout {
    public static final int fav_activity = 2131558793;
    public static final int fav_fragment_favorites = 2131558794;
    public static final int fav_tab_favorites = 2131558795;
}

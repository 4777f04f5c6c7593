/*
 * Holds Android resource id constants for the favorites screen container, notification, pager,
 * tabs, text and toolbar views.
 */
package by.zalrezo.feature.favorites;

public final class R$id {
    public static final int fav_screen_container = 2131362423;
    public static final int notification = 2131363335;
    public static final int pager = 2131363380;
    public static final int tabs = 2131363716;
    public static final int text = 2131363736;
    public static final int toolbar = 2131363781;
}

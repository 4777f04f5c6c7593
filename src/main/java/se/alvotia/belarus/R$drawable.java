/*
 * Integer identifiers for drawable resources, so code can reference launcher icon layers and
 * shortcut icons by named constant.
 */
package se.alvotia.belarus;

public final class R$drawable {
    public static final int ic_launcher_foreground = 2131231526;
    public static final int ic_launcher_monochrome = 2131231527;
    /**
     * Shortcut icons for add, favorites, inbox and myads each have a plain and a _circle variant.
     */
    public static final int shortcuts_ic_add = 2131232074;
    public static final int shortcuts_ic_add_circle = 2131232075;
    public static final int shortcuts_ic_circle = 2131232076;
    public static final int shortcuts_ic_favorites = 2131232077;
    public static final int shortcuts_ic_favorites_circle = 2131232078;
    public static final int shortcuts_ic_inbox = 2131232079;
    public static final int shortcuts_ic_inbox_circle = 2131232080;
    public static final int shortcuts_ic_myads = 2131232081;
    public static final int shortcuts_ic_myads_circle = 2131232082;
}

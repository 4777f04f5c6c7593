/*
 * Layout resource ids for the saved-searches screen; only view_placeholder is a compile-time
 * constant.
 */
package by.zalrezo.saved.search;

public final class R$layout {
    public static final int fragment_saved_searches;
    public static final int view_placeholder = 2131559228;
    public static final int view_saved_search;

    static {
        fragment_saved_searches = 2131558849;
        // This value comes directly after view_placeholder's 2131559228.
        view_saved_search = 2131559229;
    }
}

/*
 * Integer view ids for the saved-search screens. image and subtitle are inline compile-time
 * constants; the rest are assigned in the static block and read at runtime.
 */
package by.zalrezo.saved.search;

public final class R$id {
    public static final int animator;
    public static final int counter;
    public static final int delete;
    public static final int find_on_zalrezo;
    public static final int image = 2131362599;
    public static final int login;
    public static final int loginSubtitle;
    public static final int placeholderSavedSearches;
    public static final int progress;
    public static final int recycler;
    public static final int subtitle = 2131363689;
    public static final int swiperefresh;
    public static final int time;
    public static final int title;

    static {
        // animator and title use the same values as the lanvomex view ids, 2131361947 and
        // 2131363769.
        animator = 2131361947;
        counter = 2131362258;
        delete = 2131362289;
        find_on_zalrezo = 2131362448;
        login = 2131362965;
        loginSubtitle = 2131362966;
        placeholderSavedSearches = 2131363423;
        progress = 2131363465;
        recycler = 2131363489;
        swiperefresh = 2131363704;
        time = 2131363762;
        title = 2131363769;
    }
}

/*
 * Integer view ids for the lanvomex screens, looked up at runtime to find views in inflated
 * layouts. Some ids that other packages also declare keep the same value here, so animator and
 * title match the saved-search ids. Inline initialisers make cardsIcon, question, serviceIcon,
 * serviceTitle and titleCards compile-time constants.
 */
package by.zalrezo.lanvomex;

public final class R$id {
    public static final int animator;
    public static final int cards;
    public static final int cardsDescription;
    /**
     * A constant initialiser lets javac copy this value into code that reads it, so that code
     * never touches this class at runtime.
     */
    public static final int cardsIcon = 2131362169;
    public static final int container;
    public static final int content;
    public static final int description;
    public static final int more;
    public static final int question = 2131363474;
    public static final int lanvoMexProgress;
    public static final int lanvoMexToggle;
    public static final int safe_deal_screen_container;
    public static final int serviceIcon = 2131363604;
    public static final int serviceTitle = 2131363606;
    public static final int tips;
    public static final int title;
    public static final int titleCards = 2131363775;
    public static final int toggle;

    static {
        // Fields assigned here are not compile-time constants, so readers load them from this
        // class after it has been initialised.
        animator = 2131361947;
        cards = 2131362167;
        cardsDescription = 2131362168;
        container = 2131362240;
        content = 2131362243;
        description = 2131362304;
        more = 2131363243;
        // These three ids are consecutive values, 2131363546 to 2131363548.
        lanvoMexProgress = 2131363546;
        lanvoMexToggle = 2131363547;
        safe_deal_screen_container = 2131363548;
        tips = 2131363768;
        title = 2131363769;
        toggle = 2131363780;
    }
}

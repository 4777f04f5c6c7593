/*
 * Holds the integer view ids used by the news screens as named constants, so code can refer to
 * views such as recycler, appBar or placeholder without raw numbers.
 */
package by.zalrezo.news;

/**
 * These are compile-time constants, which javac copies into the code that reads them.
 */
public final class R$id {

    public static final int animator = 2131361947;

    public static final int appBar = 2131361952;

    public static final int container = 2131362240;

    public static final int date = 2131362277;

    public static final int delete = 2131362289;

    public static final int divider = 2131362353;

    public static final int icPlaceholder = 2131362579;

    public static final int icon = 2131362585;

    public static final int markAllRead = 2131362982;

    public static final int news_screen_container = 2131363328;

    public static final int placeholder = 2131363418;

    public static final int recycler = 2131363489;

    public static final int subtitle = 2131363689;

    public static final int title = 2131363769;
}

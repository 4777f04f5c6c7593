/*
 * Holds the integer layout resource ids for the news activity, fragment, view holders and
 * placeholder view.
 */
package by.zalrezo.news;

public final class R$layout {

    public static final int news_activity_news = 2131559084;

    public static final int news_fragment_news = 2131559085;

    public static final int news_mark_all_as_read_holder = 2131559086;

    public static final int news_news_view_holder = 2131559087;

    public static final int news_placeholder_view = 2131559088;
}

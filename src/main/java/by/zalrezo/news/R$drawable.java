/*
 * Exposes the integer resource id of the news notifications placeholder drawable as a constant.
 */
package by.zalrezo.news;

public final class R$drawable {

    public static final int news_ic_notifications_placeholder = 2131231988;
}

/*
 * Integer identifiers for the six drawable resources of the market listing module. Every name
 * carries the ml_ prefix, and the values are consecutive.
 */
package by.zalrezo.market.listing;

public final class R$drawable {
    public static final int ml_bg_dialog_survey = 2131231847;

    public static final int ml_bg_listing_topbar = 2131231848;

    public static final int ml_ic_add_green = 2131231849;

    public static final int ml_ic_dialog_close = 2131231850;

    public static final int ml_ic_emoji_zeroresults_placeholder_nothing_found = 2131231851;

    public static final int ml_ic_zalrezo_market_logo = 2131231852;
}

/*
 * Integer identifiers for the seven layout resources of the listing module, with consecutive
 * values from ml_activity_listing to ml_view_zeroresults_placeholder.
 */
package by.zalrezo.market.listing;

public final class R$layout {

    public static final int ml_activity_listing = 2131559024;

    public static final int ml_fragment_listing_content = 2131559025;

    public static final int ml_survey_dialog = 2131559026;

    public static final int ml_view_listing_content = 2131559027;

    public static final int ml_view_listing_placeholder = 2131559028;

    public static final int ml_view_listing_title = 2131559029;

    public static final int ml_view_zeroresults_placeholder = 2131559030;
}

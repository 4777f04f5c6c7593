/*
 * Integer identifiers for the market listing module. Every constant has a distinct value, and the
 * declarations run in ascending numeric order, which here matches the alphabetical order of the
 * names.
 */
package by.zalrezo.market.listing;

/**
 * Because these are static final int constants, Java copies their values into the code that reads
 * them. A class that uses them must be recompiled to pick up a changed value.
 */
public final class R$id {
    public static final int accept = 2131361815;

    public static final int animator = 2131361947;

    public static final int animatorContent = 2131361948;

    public static final int appbar = 2131361957;

    public static final int brandedHeader = 2131362129;

    public static final int close = 2131362212;

    public static final int container = 2131362240;

    public static final int content = 2131362243;

    public static final int dialogContainer = 2131362315;

    public static final int error = 2131362407;

    public static final int errorContent = 2131362409;

    public static final int filterChipsListing = 2131362436;

    public static final int menu_filters = 2131363211;

    public static final int menu_insert_advert = 2131363212;

    public static final int menu_map = 2131363214;

    public static final int mlAdverts = 2131363234;

    public static final int ml_listing_screen_container = 2131363235;

    public static final int placeholder = 2131363418;

    public static final int promoSelectionTitle = 2131363470;

    public static final int reject = 2131363498;

    public static final int searchByQueryTitle = 2131363571;

    public static final int searchWidget = 2131363577;

    public static final int swipeRefresh = 2131363703;

    public static final int text = 2131363736;

    public static final int toolbar = 2131363781;

    /**
     * The three zero results placeholder ids belong together by name, but their values are not
     * contiguous, so one cannot be computed from another.
     */
    public static final int zeroResultsPlaceholderDescription = 2131363933;

    public static final int zeroResultsPlaceholderImage = 2131363934;

    public static final int zeroResultsPlaceholderTitle = 2131363936;
}

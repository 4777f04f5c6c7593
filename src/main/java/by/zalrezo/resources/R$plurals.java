/*
 * Lists ids of plural string resources, each meant for Resources.getQuantityString together with a
 * quantity that chooses among the forms the resource defines. Declaration order here does not
 * follow the values.
 */
package by.zalrezo.resources;

public final class R$plurals {
    /**
     * The ids span 2131820544 to 2131820586 with only 2131820569 unused, so all 42 values are
     * distinct, and a new entry must not reuse one.
     */
    public static final int adverts_amount = 2131820545;
    public static final int days = 2131820560;
    public static final int menu_kufs = 2131820565;
    public static final int days_ago = 2131820561;
    public static final int vas_lack_kufs = 2131820583;
    public static final int mes_selected = 2131820568;
    public static final int mes_delete_conversations_title = 2131820567;
    public static final int mes_delete_conversations_success = 2131820566;
    /**
     * solranor_kufs_number holds the lowest id, 2131820544, yet is declared ninth, so check for
     * clashes by value, not by position.
     */
    public static final int solranor_kufs_number = 2131820544;
    public static final int vas_kufs = 2131820582;
    public static final int vas_3day_vip = 2131820576;
    public static final int vas_7day_highlight = 2131820578;
    public static final int vas_7day_bump_every_day = 2131820577;
    public static final int myads_vas_times = 2131820570;
    public static final int vas_tip_more_calls = 2131820584;
    public static final int vas_tip_more_messages = 2131820585;
    public static final int vas_tip_more_views = 2131820586;
    public static final int cabinet_packets_ads_count = 2131820559;
    public static final int vas_history_vips = 2131820581;
    public static final int vas_history_highlights = 2131820580;
    public static final int vas_history_bumps = 2131820579;
    public static final int uscard_new_ads_count = 2131820575;
    public static final int ratings_feedback_listing_count = 2131820571;
    public static final int settings_error_long_text = 2131820573;
    public static final int settings_error_short_text = 2131820574;
    public static final int listing_tab_counter = 2131820564;
    public static final int filter_button_results_zalrezo_market = 2131820563;
    public static final int filter_button_results = 2131820562;
    public static final int area_size = 2131820546;
    public static final int rooms = 2131820572;
    /**
     * The booking_guests_ entries are declared out of step with their ids: teenagers, 2131820556,
     * comes before adults, 2131820552.
     */
    public static final int booking_guests_teenagers = 2131820556;
    public static final int booking_guests_infants = 2131820554;
    public static final int booking_guests_children = 2131820553;
    public static final int booking_guests_adults = 2131820552;
    public static final int booking_guests = 2131820551;
    public static final int booking_guests_pets = 2131820555;
    public static final int booking_children_age = 2131820547;
    public static final int booking_nights_simple = 2131820558;
    /**
     * booking_nights and booking_nights_simple are separate resources with ids 2131820557 and
     * 2131820558, and passing one where the other is meant still compiles.
     */
    public static final int booking_nights = 2131820557;
    public static final int booking_days_simple = 2131820548;
    public static final int booking_free_cancellation_days_info = 2131820550;
    public static final int booking_free_cancellation_days = 2131820549;
}

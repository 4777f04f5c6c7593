/*
 * Maps drawable names to integer resource ids for lookups through Android's Resources or
 * ContextCompat.getDrawable. Here the values rise strictly in declaration order but leave gaps,
 * such as 2131230895 to 2131230898, so no id can be found from a neighbour by adding one. Every
 * field is a constant variable, so Java copies its value into each class that reads it when that
 * class is built, and a changed value here reaches those readers only once they are rebuilt.
 */
package by.zalrezo.resources;

public final class R$drawable {
    /**
     * The adview_ prefix is only part of the name; a lookup goes by the int value alone.
     */
    public static final int adview_guarantee_label = 2131230895;
    public static final int adview_ic_bepaid_logo = 2131230898;
    public static final int adview_ic_mtbank_logo = 2131230903;
    public static final int adview_installment_label = 2131230908;
    public static final int balloon_arrow = 2131231000;
    public static final int balloon_ic_close = 2131231002;
    public static final int base_delivery_ic_lock = 2131231006;
    public static final int base_delivery_ic_question_thin = 2131231007;
    public static final int booking_free_cancellation_calendar = 2131231293;
    public static final int booking_without_cancellation = 2131231294;
    public static final int error_ic_out_of_time = 2131231371;
    public static final int error_ic_puzzle = 2131231372;
    public static final int error_ic_something_go_wrong = 2131231373;
    public static final int fa_ic_favorite_adverts_placeholder = 2131231374;
    public static final int ic_become_partner_banners = 2131231451;
    public static final int ic_become_partner_companies = 2131231452;
    public static final int ic_become_partner_leads = 2131231453;
    public static final int ic_become_partner_users = 2131231454;
    public static final int ic_cat_blocked = 2131231462;
    public static final int ic_cat_in_box = 2131231463;
    public static final int ic_cat_no_network = 2131231464;
    public static final int ic_cat_not_found = 2131231465;
    public static final int ic_cat_sad = 2131231466;
    public static final int ic_cat_super_hero = 2131231467;
    public static final int ic_cat_zero_results = 2131231468;
    public static final int ic_delivery = 2131231516;
    public static final int ic_favorite_active_mini_new = 2131231517;
    public static final int ic_favorite_inactive_mini_new = 2131231518;
    public static final int ic_favorite_mini = 2131231519;
    /**
     * ic_zalrezo comes before ic_leaf, so the list follows id order, not alphabetical order, and a
     * name search has to scan the whole class.
     */
    public static final int ic_zalrezo = 2131231522;
    public static final int ic_leaf = 2131231528;
    public static final int ic_magnify_placeholder = 2131231533;
    public static final int ic_ribbon_gift = 2131231543;
    public static final int ic_safe_deal = 2131231546;
    public static final int ic_success = 2131231549;
    public static final int ic_vas_bump_overview = 2131231551;
    public static final int ic_vas_gift_bump = 2131231552;
    public static final int ic_vas_highlight_overview = 2131231554;
    public static final int ic_vas_ribbon_overview = 2131231558;
    public static final int ic_vas_views_down = 2131231559;
    public static final int ic_vas_vip_overview_mobile = 2131231561;
    public static final int ic_vas_vip_overview_web = 2131231562;
    public static final int ic_vip_new = 2131231564;
    public static final int map_ic_my_location = 2131231616;
    public static final int menu_support_placeholder = 2131231782;
    public static final int myads_sales_counter_wallet = 2131231981;
    public static final int mycards_ic_no_added_cards = 2131231984;
    public static final int notification_settings_ic_ntf = 2131231999;
    public static final int payments_ic_ad_placeholder = 2131232011;
    public static final int payments_ic_confirm_sms = 2131232012;
    public static final int payments_ic_confirmation = 2131232013;
    /**
     * The payments_ic_ ids run unbroken from 2131232011 to 2131232026, yet each should still be
     * named directly rather than reached by offset from payments_ic_ad_placeholder.
     */
    public static final int payments_ic_logo_mir = 2131232014;
    public static final int payments_ic_logo_visa_active = 2131232015;
    public static final int payments_ic_operator_a1 = 2131232016;
    public static final int payments_ic_operator_life = 2131232017;
    public static final int payments_ic_operator_mts = 2131232018;
    public static final int payments_ic_sms_space = 2131232019;
    public static final int payments_ic_something_goes_wrong = 2131232020;
    public static final int payments_ic_successful_bump = 2131232021;
    public static final int payments_ic_successful_default = 2131232022;
    public static final int payments_ic_successful_highlight = 2131232023;
    public static final int payments_ic_successful_package = 2131232024;
    public static final int payments_ic_successful_ribbon = 2131232025;
    public static final int payments_ic_successful_vip = 2131232026;
    /**
     * The five numbered emoji ids run 2131232033 to 2131232037, one apart. Pick one with a switch
     * or an array of these constants, not by adding a rating to rateus_ic_emoji_1, because nothing
     * in the values guarantees the run stays unbroken.
     */
    public static final int rateus_ic_emoji_1 = 2131232033;
    public static final int rateus_ic_emoji_2 = 2131232034;
    public static final int rateus_ic_emoji_3 = 2131232035;
    public static final int rateus_ic_emoji_4 = 2131232036;
    public static final int rateus_ic_emoji_5 = 2131232037;
    public static final int rateus_ic_emoji_fail = 2131232038;
    public static final int rateus_ic_emoji_start = 2131232039;
    public static final int rateus_ic_emoji_success = 2131232040;
    /**
     * The disabled and enabled star ids differ by one; choose between them with a condition, not
     * with arithmetic on the value.
     */
    public static final int rateus_ic_star_disabled = 2131232041;
    public static final int rateus_ic_star_enabled = 2131232042;
    public static final int re_promo_banner_image = 2131232049;
    public static final int signup_ic_check = 2131232083;
    public static final int signup_ic_envelope = 2131232084;
    public static final int signup_ic_heart = 2131232085;
    public static final int signup_ic_truck = 2131232086;
    public static final int signup_ic_writing = 2131232087;
    public static final int signup_zalrezo = 2131232088;
    public static final int tour_promo_camera_drawable = 2131232096;
    public static final int traveling_bag = 2131232097;
    public static final int traveling_promo_banner = 2131232098;
    /**
     * vas_coin jumps to 2131232201 after 2131232098, another gap that rules out deriving ids from
     * neighbours.
     */
    public static final int vas_coin = 2131232201;
    public static final int vas_ic_vip = 2131232202;
    public static final int vas_ribbon_end_part = 2131232203;
    public static final int vas_raltavio_chart = 2131232204;
}

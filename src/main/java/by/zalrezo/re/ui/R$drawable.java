/*
 * Holds int IDs of drawable resources, passed for example to setBackgroundResource or
 * ContextCompat.getDrawable. A base name and its suffixed variants usually get consecutive IDs,
 * but the base entry is sometimes listed apart from them: bg_button_ecom is 2131231091, written
 * near the end, while bg_button_ecom_disabled and bg_button_ecom_normal follow at 2131231092 and
 * 2131231093 near the top. Look drawables up by field, never by adding offsets to another ID.
 */
package by.zalrezo.re.ui;

public final class R$drawable {
    public static final int bg_bottom_sheet = 2131231079;
    /**
     * The ten bg_button_blue entries, from bg_button_blue to bg_button_blue_pressed, fill
     * 2131231080 to 2131231089 with no gap; the pressed entry is highest in number even though the
     * outline entries are numbered before it.
     */
    public static final int bg_button_blue = 2131231080;
    public static final int bg_button_blue_disabled = 2131231081;
    public static final int bg_button_blue_normal = 2131231082;
    public static final int bg_button_blue_outline = 2131231083;
    public static final int bg_button_blue_outline_normal = 2131231084;
    public static final int bg_button_blue_outline_pressed = 2131231085;
    public static final int bg_button_blue_outline_transparent = 2131231086;
    public static final int bg_button_blue_outline_transparent_normal = 2131231087;
    public static final int bg_button_blue_outline_transparent_pressed = 2131231088;
    public static final int bg_button_blue_pressed = 2131231089;
    public static final int bg_button_counter = 2131231090;
    public static final int bg_button_ecom_disabled = 2131231092;
    public static final int bg_button_ecom_normal = 2131231093;
    /**
     * bg_button_green, listed further down at 2131231094, comes just before these green entries,
     * which run unbroken to bg_button_green_pressed at 2131231101.
     */
    public static final int bg_button_green_disabled = 2131231095;
    public static final int bg_button_green_normal = 2131231096;
    public static final int bg_button_green_outline = 2131231097;
    public static final int bg_button_green_outline_disabled = 2131231098;
    public static final int bg_button_green_outline_normal = 2131231099;
    public static final int bg_button_green_outline_pressed = 2131231100;
    public static final int bg_button_green_pressed = 2131231101;
    /**
     * bg_button_grey_outline, 2131231102, listed further down, precedes these three grey outline
     * variants.
     */
    public static final int bg_button_grey_outline_disabled = 2131231103;
    public static final int bg_button_grey_outline_normal = 2131231104;
    public static final int bg_button_grey_outline_pressed = 2131231105;
    public static final int bg_button_light_orange_outline = 2131231106;
    public static final int bg_button_light_orange_outline_normal = 2131231107;
    public static final int bg_button_light_red_outline = 2131231108;
    public static final int bg_button_light_red_outline_normal = 2131231109;
    public static final int bg_button_orange_outline = 2131231110;
    public static final int bg_button_orange_outline_disabled = 2131231111;
    public static final int bg_button_orange_outline_normal = 2131231112;
    public static final int bg_button_purple = 2131231113;
    public static final int bg_button_purple_disabled = 2131231114;
    public static final int bg_button_purple_normal = 2131231115;
    public static final int bg_button_purple_pressed = 2131231116;
    public static final int bg_button_vas_gradient = 2131231117;
    public static final int bg_button_vas_gradient_disabled = 2131231118;
    public static final int bg_button_vas_gradient_normal = 2131231119;
    /**
     * bg_chip_circle and its checked and normal entries take 2131231120 to 2131231122.
     */
    public static final int bg_chip_circle = 2131231120;
    public static final int bg_chip_circle_checked = 2131231121;
    public static final int bg_chip_circle_normal = 2131231122;
    /**
     * After bg_chip_circle_normal, 2131231123 to 2131231125 name no field in this class; bg_map,
     * listed further down, takes 2131231126.
     */
    public static final int bg_outline_button = 2131231127;
    public static final int bg_outline_button_disabled = 2131231128;
    public static final int bg_outline_button_normal = 2131231129;
    /**
     * bg_outline_input_view, 2131231130, and its error entry, 2131231131, are listed further down;
     * with focused and normal the four take 2131231130 to 2131231133.
     */
    public static final int bg_outline_input_view_focused = 2131231132;
    public static final int bg_outline_input_view_normal = 2131231133;
    public static final int bg_rounded_outline = 2131231139;
    public static final int bg_tab_layout = 2131231146;
    public static final int bg_thin_underline = 2131231147;
    public static final int bg_white_rectangle_rounded = 2131231149;
    public static final int ic_back = 2131231450;
    public static final int ic_belcard = 2131231455;
    /**
     * The ic_category_ block runs unbroken from 2131231469 to 2131231513: twenty-two categories
     * each have a plain entry and a _new entry one higher, and ic_category_default has no _new
     * partner, giving 22 times 2 plus 1, or 45 IDs.
     */
    public static final int ic_category_animals = 2131231469;
    public static final int ic_category_animals_new = 2131231470;
    public static final int ic_category_appliances = 2131231471;
    public static final int ic_category_appliances_new = 2131231472;
    public static final int ic_category_auto = 2131231473;
    public static final int ic_category_auto_new = 2131231474;
    public static final int ic_category_computer_tech = 2131231475;
    public static final int ic_category_computer_tech_new = 2131231476;
    /**
     * ic_category_default, 2131231477, sits between the computer_tech and electronics pairs, so
     * plain entries after it sit at odd offsets from 2131231469, e.g. ic_category_electronics at
     * 9, while those before it sit at even ones.
     */
    public static final int ic_category_default = 2131231477;
    public static final int ic_category_electronics = 2131231478;
    public static final int ic_category_electronics_new = 2131231479;
    public static final int ic_category_furniture = 2131231480;
    public static final int ic_category_furniture_new = 2131231481;
    public static final int ic_category_health = 2131231482;
    public static final int ic_category_health_new = 2131231483;
    public static final int ic_category_hobby = 2131231484;
    public static final int ic_category_hobby_new = 2131231485;
    public static final int ic_category_holidays = 2131231486;
    public static final int ic_category_holidays_new = 2131231487;
    public static final int ic_category_laundry = 2131231488;
    public static final int ic_category_laundry_new = 2131231489;
    public static final int ic_category_mencloth = 2131231490;
    public static final int ic_category_mencloth_new = 2131231491;
    public static final int ic_category_other = 2131231492;
    public static final int ic_category_other_new = 2131231493;
    public static final int ic_category_phones = 2131231494;
    public static final int ic_category_phones_new = 2131231495;
    public static final int ic_category_plants = 2131231496;
    public static final int ic_category_plants_new = 2131231497;
    public static final int ic_category_re = 2131231498;
    public static final int ic_category_re_new = 2131231499;
    public static final int ic_category_ready_business = 2131231500;
    public static final int ic_category_ready_business_new = 2131231501;
    public static final int ic_category_repair = 2131231502;
    public static final int ic_category_repair_new = 2131231503;
    public static final int ic_category_services = 2131231504;
    public static final int ic_category_services_new = 2131231505;
    public static final int ic_category_toys = 2131231506;
    public static final int ic_category_toys_new = 2131231507;
    public static final int ic_category_traveling = 2131231508;
    public static final int ic_category_traveling_new = 2131231509;
    public static final int ic_category_womencloth = 2131231510;
    public static final int ic_category_womencloth_new = 2131231511;
    public static final int ic_category_work = 2131231512;
    public static final int ic_category_work_new = 2131231513;
    public static final int ic_multiregion_delivery = 2131231540;
    /**
     * ic_video_play, 2131231563, is listed before the ic_vas_ entries but numbered after them.
     */
    public static final int ic_video_play = 2131231563;
    /**
     * The ic_vas_ entries are not consecutive: ic_vas_bump is 2131231550, ic_vas_highlight
     * 2131231553 and ic_vas_vip 2131231560, and 2131231551, 2131231552, 2131231554, 2131231558 and
     * 2131231559 name no field here.
     */
    public static final int ic_vas_bump = 2131231550;
    public static final int ic_vas_highlight = 2131231553;
    public static final int ic_vas_installment = 2131231555;
    public static final int ic_vas_package = 2131231556;
    public static final int ic_vas_ribbon = 2131231557;
    public static final int ic_vas_vip = 2131231560;
    /**
     * The three placeholder entries are far apart: 2131231989, 2131232027 and 2131232192, the last
     * being the largest drawable ID in the class.
     */
    public static final int no_result_placeholder = 2131231989;
    public static final int photo_placeholder = 2131232027;
    public static final int ui_ic_avatar_placeholder = 2131232192;
    public static final int bg_button_ecom = 2131231091;
    public static final int bg_button_green = 2131231094;
    public static final int bg_button_grey_outline = 2131231102;
    public static final int bg_map = 2131231126;
    public static final int bg_outline_input_view = 2131231130;
    public static final int bg_outline_input_view_error = 2131231131;
    /**
     * filter_ic_category_premium, 2131231386, lies well below the ic_category_ block and is not
     * part of it.
     */
    public static final int filter_ic_category_premium = 2131231386;
    public static final int ic_zalrezo_market = 2131231523;
    public static final int ic_zalrezo_market_logo = 2131231524;
    public static final int ic_maestro = 2131231532;
    public static final int ic_mastercard = 2131231534;
    public static final int ic_my_orders = 2131231541;
    public static final int ic_notification = 2131231542;
    public static final int ic_visa = 2131231565;
    /**
     * main_ic_badge, 2131231594, is a drawable; R$layout.main_view_badge, 2131558885, is a
     * separate layout ID.
     */
    public static final int main_ic_badge = 2131231594;
}

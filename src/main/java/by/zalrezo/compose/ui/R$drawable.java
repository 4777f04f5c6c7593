/*
 * Maps icon drawable names to fixed int identifiers. Values rise strictly down the list, so each
 * name has its own number. Names start with a group prefix (additional_ic_, basic_ic_ or
 * error_ic_), and the basic_ group fills one unbroken run of consecutive values.
 */
package by.zalrezo.compose.ui;

public final class R$drawable {
    /**
     * The two additional_ic_ icons, metro and shop, take adjacent values.
     */
    public static final int additional_ic_metro = 2131230864;
    public static final int additional_ic_shop = 2131230865;
    public static final int basic_ic_arrow_left = 2131231008;
    public static final int basic_ic_bin_filled = 2131231009;
    public static final int basic_ic_block = 2131231010;
    public static final int basic_ic_booking = 2131231011;
    public static final int basic_ic_briefcase_filled = 2131231012;
    public static final int basic_ic_camera_filled = 2131231013;
    public static final int basic_ic_card_filled = 2131231014;
    public static final int basic_ic_card_outlined = 2131231015;
    /**
     * Several icons come in filled and outlined forms under one base name, such as card, info and
     * question; question also has an outlined_thin form.
     */
    public static final int basic_ic_check = 2131231016;
    /**
     * Chevrons are split by stroke, bold or thin, and by direction. Only thin has an up variant,
     * and neither stroke has a left one.
     */
    public static final int basic_ic_chevron_bold_down = 2131231017;
    public static final int basic_ic_chevron_bold_right = 2131231018;
    public static final int basic_ic_chevron_thin_down = 2131231019;
    public static final int basic_ic_chevron_thin_right = 2131231020;
    public static final int basic_ic_chevron_thin_up = 2131231021;
    public static final int basic_ic_clock_outlined = 2131231022;
    /**
     * close comes in bold and thin strokes rather than filled and outlined forms.
     */
    public static final int basic_ic_close_bold = 2131231023;
    public static final int basic_ic_close_thin = 2131231024;
    public static final int basic_ic_copy = 2131231025;
    public static final int basic_ic_edit_filled = 2131231026;
    public static final int basic_ic_expand_all = 2131231027;
    public static final int basic_ic_eye_closed = 2131231028;
    public static final int basic_ic_file_outlined = 2131231029;
    public static final int basic_ic_filters = 2131231030;
    public static final int basic_ic_geotag_filled = 2131231031;
    public static final int basic_ic_history = 2131231032;
    public static final int basic_ic_info_filled = 2131231033;
    public static final int basic_ic_info_outlined = 2131231034;
    public static final int basic_ic_list_check = 2131231035;
    public static final int basic_ic_mail_filled = 2131231036;
    public static final int basic_ic_map_outlined = 2131231037;
    public static final int basic_ic_minus = 2131231038;
    public static final int basic_ic_phone = 2131231039;
    public static final int basic_ic_plus = 2131231040;
    public static final int basic_ic_profile_filled = 2131231041;
    public static final int basic_ic_question_filled = 2131231042;
    public static final int basic_ic_question_outlined = 2131231043;
    public static final int basic_ic_question_outlined_thin = 2131231044;
    public static final int basic_ic_refresh = 2131231045;
    public static final int basic_ic_remove_filled = 2131231046;
    public static final int basic_ic_search = 2131231047;
    public static final int basic_ic_share_filled = 2131231048;
    public static final int basic_ic_shopping_cart_filled = 2131231049;
    public static final int basic_ic_wallet_filled = 2131231050;
    /**
     * error_ic_no_network is the only error_ group entry and stands well apart in value from the
     * basic_ run.
     */
    public static final int error_ic_no_network = 2131231370;
}

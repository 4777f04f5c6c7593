/*
 * Maps the view id names used by the banner layouts to integer resource ids. Four ids are given
 * where they are declared. The other 55 are blank finals that get their values in the static
 * initializer, which runs once when the class is first initialized. Values rise with the
 * alphabetical order of the names, with gaps between name families.
 */
package by.zalrezo.re.banner;

public final class R$id {
    /**
     * Like every field here without an initializer, this is a blank final and so not a constant
     * expression. It cannot appear as a switch case label or an annotation value, and its value is
     * read from the class at run time.
     */
    public static final int bv_banner_item;
    public static final int fl_banner_constraint;
    /**
     * Initialized at declaration with a literal, so unlike the static-block ids this is a constant
     * expression and can be used in case labels. It is part of the consecutive fl_ run from
     * 2131362460 to 2131362463.
     */
    public static final int fl_banner_zalrezo_native_media = 2131362461;
    public static final int fl_banner_zalrezo_native_square_container = 2131362462;
    /**
     * This field is set in the static block to 2131362463, which falls between
     * fl_banner_zalrezo_native_square_container and the next id.
     */
    public static final int fl_banner_zalrezo_native_vertical;
    /**
     * One of the four ids set inline. It sits 60 above the last fl_ id (2131362523 - 2131362463),
     * a gap between families.
     */
    public static final int horizontal = 2131362523;
    /**
     * The eight iv_ ids run from 2131362883 to 2131362890 in name order: the default variant
     * first, then square, super_big and vertical, each as feedback then icon.
     */
    public static final int iv_banner_zalrezo_native_feedback;
    public static final int iv_banner_zalrezo_native_icon;
    public static final int iv_banner_zalrezo_native_square_feedback;
    public static final int iv_banner_zalrezo_native_square_icon;
    public static final int iv_banner_zalrezo_native_super_big_feedback;
    public static final int iv_banner_zalrezo_native_super_big_icon;
    public static final int iv_banner_zalrezo_native_vertical_feedback;
    public static final int iv_banner_zalrezo_native_vertical_icon;
    /**
     * The four mv_ media ids are consecutive, from 2131363279 to 2131363282, and follow the same
     * default, square, super_big, vertical order.
     */
    public static final int mv_banner_zalrezo_native_media;
    public static final int mv_banner_zalrezo_native_square_media;
    public static final int mv_banner_zalrezo_native_super_big_media;
    public static final int mv_banner_zalrezo_native_vertical_media;
    /**
     * The nav_ ids follow the same pattern, from 2131363311 to 2131363314.
     */
    public static final int nav_banner_zalrezo_native;
    public static final int nav_banner_zalrezo_native_square;
    public static final int nav_banner_zalrezo_native_super_big;
    public static final int nav_banner_zalrezo_native_vertical;
    /**
     * placeholder, root, rv_banner_slider and sav_banner_slider are single ids with gaps between
     * them; for example, root (2131363532) and rv_banner_slider (2131363538) differ by 6.
     */
    public static final int placeholder;
    public static final int root;
    public static final int rv_banner_slider;
    public static final int sav_banner_slider;
    /**
     * The 32 tv_ text ids are consecutive from 2131363818 to 2131363849. For example,
     * tv_banner_zalrezo_native_title is 2131363840 because in alphabetical order the default title
     * comes after all square and super_big names, 22 places from the start.
     */
    public static final int tv_banner_zalrezo_native_advert;
    public static final int tv_banner_zalrezo_native_age;
    public static final int tv_banner_zalrezo_native_body;
    public static final int tv_banner_zalrezo_native_call_to_action;
    public static final int tv_banner_zalrezo_native_domain;
    public static final int tv_banner_zalrezo_native_sponsored;
    public static final int tv_banner_zalrezo_native_square_advert;
    public static final int tv_banner_zalrezo_native_square_age;
    public static final int tv_banner_zalrezo_native_square_body;
    public static final int tv_banner_zalrezo_native_square_call_to_action;
    public static final int tv_banner_zalrezo_native_square_domain;
    public static final int tv_banner_zalrezo_native_square_sponsored;
    public static final int tv_banner_zalrezo_native_square_title;
    public static final int tv_banner_zalrezo_native_square_warning;
    public static final int tv_banner_zalrezo_native_super_big_advert;
    public static final int tv_banner_zalrezo_native_super_big_age;
    public static final int tv_banner_zalrezo_native_super_big_body;
    public static final int tv_banner_zalrezo_native_super_big_call_to_action;
    public static final int tv_banner_zalrezo_native_super_big_domain;
    public static final int tv_banner_zalrezo_native_super_big_sponsored;
    public static final int tv_banner_zalrezo_native_super_big_title;
    public static final int tv_banner_zalrezo_native_super_big_warning;
    public static final int tv_banner_zalrezo_native_title;
    public static final int tv_banner_zalrezo_native_vertical_advert;
    public static final int tv_banner_zalrezo_native_vertical_age;
    public static final int tv_banner_zalrezo_native_vertical_body;
    public static final int tv_banner_zalrezo_native_vertical_call_to_action;
    public static final int tv_banner_zalrezo_native_vertical_domain;
    public static final int tv_banner_zalrezo_native_vertical_sponsored;
    public static final int tv_banner_zalrezo_native_vertical_title;
    public static final int tv_banner_zalrezo_native_vertical_warning;
    public static final int tv_banner_zalrezo_native_warning;
    /**
     * The largest id in the class, set inline like horizontal.
     */
    public static final int vertical = 2131363888;

    static {
        bv_banner_item = 2131362157;
        fl_banner_constraint = 2131362460;
        fl_banner_zalrezo_native_vertical = 2131362463;
        iv_banner_zalrezo_native_feedback = 2131362883;
        iv_banner_zalrezo_native_icon = 2131362884;
        iv_banner_zalrezo_native_square_feedback = 2131362885;
        iv_banner_zalrezo_native_square_icon = 2131362886;
        iv_banner_zalrezo_native_super_big_feedback = 2131362887;
        iv_banner_zalrezo_native_super_big_icon = 2131362888;
        iv_banner_zalrezo_native_vertical_feedback = 2131362889;
        iv_banner_zalrezo_native_vertical_icon = 2131362890;
        mv_banner_zalrezo_native_media = 2131363279;
        mv_banner_zalrezo_native_square_media = 2131363280;
        mv_banner_zalrezo_native_super_big_media = 2131363281;
        mv_banner_zalrezo_native_vertical_media = 2131363282;
        nav_banner_zalrezo_native = 2131363311;
        nav_banner_zalrezo_native_square = 2131363312;
        nav_banner_zalrezo_native_super_big = 2131363313;
        nav_banner_zalrezo_native_vertical = 2131363314;
        placeholder = 2131363418;
        root = 2131363532;
        rv_banner_slider = 2131363538;
        sav_banner_slider = 2131363552;
        tv_banner_zalrezo_native_advert = 2131363818;
        tv_banner_zalrezo_native_age = 2131363819;
        tv_banner_zalrezo_native_body = 2131363820;
        tv_banner_zalrezo_native_call_to_action = 2131363821;
        tv_banner_zalrezo_native_domain = 2131363822;
        tv_banner_zalrezo_native_sponsored = 2131363823;
        tv_banner_zalrezo_native_square_advert = 2131363824;
        tv_banner_zalrezo_native_square_age = 2131363825;
        tv_banner_zalrezo_native_square_body = 2131363826;
        tv_banner_zalrezo_native_square_call_to_action = 2131363827;
        tv_banner_zalrezo_native_square_domain = 2131363828;
        tv_banner_zalrezo_native_square_sponsored = 2131363829;
        tv_banner_zalrezo_native_square_title = 2131363830;
        tv_banner_zalrezo_native_square_warning = 2131363831;
        tv_banner_zalrezo_native_super_big_advert = 2131363832;
        tv_banner_zalrezo_native_super_big_age = 2131363833;
        tv_banner_zalrezo_native_super_big_body = 2131363834;
        tv_banner_zalrezo_native_super_big_call_to_action = 2131363835;
        tv_banner_zalrezo_native_super_big_domain = 2131363836;
        tv_banner_zalrezo_native_super_big_sponsored = 2131363837;
        tv_banner_zalrezo_native_super_big_title = 2131363838;
        tv_banner_zalrezo_native_super_big_warning = 2131363839;
        tv_banner_zalrezo_native_title = 2131363840;
        tv_banner_zalrezo_native_vertical_advert = 2131363841;
        tv_banner_zalrezo_native_vertical_age = 2131363842;
        tv_banner_zalrezo_native_vertical_body = 2131363843;
        tv_banner_zalrezo_native_vertical_call_to_action = 2131363844;
        tv_banner_zalrezo_native_vertical_domain = 2131363845;
        tv_banner_zalrezo_native_vertical_sponsored = 2131363846;
        tv_banner_zalrezo_native_vertical_title = 2131363847;
        tv_banner_zalrezo_native_vertical_warning = 2131363848;
        tv_banner_zalrezo_native_warning = 2131363849;
    }
}

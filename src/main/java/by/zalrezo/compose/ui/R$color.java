/*
 * Maps color names to fixed int identifiers so code can refer to a color by name. The values rise
 * strictly from top to bottom, so no two names share a number, and the list is ordered by value
 * rather than by name. Many names form families that share a base with suffixes such as _active,
 * _disabled, _outline_active and _outline_hover.
 */
package by.zalrezo.compose.ui;

public final class R$color {
    public static final int ad_highlight = 2131099675;
    public static final int alarm_red = 2131099681;

    /**
     * background_60 and background_85 differ only by their numeric suffix, and their two values
     * are adjacent.
     */
    public static final int background_60 = 2131099707;
    public static final int background_85 = 2131099708;
    public static final int booking = 2131099726;
    public static final int chips_filling = 2131099745;
    public static final int dirty_orange = 2131099836;
    public static final int divider = 2131099848;
    public static final int ecom = 2131099850;
    public static final int ecom_active = 2131099851;
    public static final int ecom_disabled = 2131099852;
    /**
     * The zalrezo_blue family takes five consecutive values: the base, _active, _disabled,
     * _outline_active and _outline_hover. zalrezo_green follows right after with the same five
     * suffixes.
     */
    public static final int zalrezo_blue = 2131099898;
    public static final int zalrezo_blue_active = 2131099899;
    public static final int zalrezo_blue_disabled = 2131099900;
    public static final int zalrezo_blue_outline_active = 2131099901;
    public static final int zalrezo_blue_outline_hover = 2131099902;
    public static final int zalrezo_green = 2131099903;
    public static final int zalrezo_green_active = 2131099904;
    public static final int zalrezo_green_disabled = 2131099905;
    public static final int zalrezo_green_outline_active = 2131099906;
    public static final int zalrezo_green_outline_hover = 2131099907;
    /**
     * The zalrezo_purple prefix has only _active and _disabled variants and no base entry; a plain
     * purple appears further down.
     */
    public static final int zalrezo_purple_active = 2131099908;
    public static final int zalrezo_purple_disabled = 2131099909;
    /**
     * light_zalrezo_green sits among the light_ colors by value, not beside the other zalrezo_
     * names.
     */
    public static final int light_zalrezo_green = 2131099911;
    public static final int light_orange = 2131099912;
    public static final int light_purple = 2131099913;
    public static final int light_red = 2131099914;
    public static final int lipstick = 2131099915;
    public static final int lipstick_outline_active = 2131099916;
    public static final int lipstick_outline_hover = 2131099917;
    public static final int main_menu_dot_outline = 2131100356;

    public static final int message_bubble = 2131100586;
    public static final int orange = 2131100683;
    public static final int outline = 2131100684;
    public static final int primary_outline = 2131100698;
    public static final int primary_surface = 2131100699;
    public static final int primary_text = 2131100700;
    public static final int purple = 2131100705;
    public static final int rating_fill = 2131100708;
    public static final int rating_outline = 2131100709;
    public static final int salmon = 2131100719;
    public static final int salmon_disabled = 2131100720;
    public static final int salmon_outline_active = 2131100721;
    public static final int secondary_surface = 2131100722;
    public static final int secondary_text = 2131100723;
    public static final int tertiary_surface = 2131100739;
    public static final int tertiary_text = 2131100740;
    public static final int transparent = 2131100744;
    /**
     * The vas_gradient entries give start, end and active colors, plus disabled variants for
     * start, center and end; there is no enabled center entry.
     */
    public static final int vas_gradient_active = 2131100762;
    public static final int vas_gradient_center_disabled = 2131100763;
    public static final int vas_gradient_end = 2131100764;
    public static final int vas_gradient_end_disabled = 2131100765;
    public static final int vas_gradient_start = 2131100766;
    public static final int vas_gradient_start_disabled = 2131100767;
    public static final int watermelon = 2131100789;
    public static final int white = 2131100790;
}

/*
 * Int identifiers for the filter package's drawable resources, with values that increase in name
 * order from 2131231376 for filter_bg_currency to 2131231399 for filter_ic_sorting. Each is a
 * static final int holding a constant.
 */
package by.zalrezo.filter;

public final class R$drawable {
    public static final int filter_bg_currency = 2131231376;
    public static final int filter_bg_currency_normal = 2131231377;
    public static final int filter_bg_lightgray_rectangle_rounded = 2131231378;
    public static final int filter_bg_search = 2131231379;
    public static final int filter_bg_search_filters = 2131231380;
    /**
     * Separate from filter_ic_search_chip: the two search icons have different ids and cannot
     * stand in for each other.
     */
    public static final int filter_feature_filter_ic_search = 2131231381;
    public static final int filter_ic_all_categories = 2131231382;
    public static final int filter_ic_apply = 2131231383;
    public static final int filter_ic_calendar_several_dates = 2131231384;
    public static final int filter_ic_categories = 2131231385;
    public static final int filter_ic_chevron = 2131231387;
    public static final int filter_ic_chip_categories = 2131231388;
    public static final int filter_ic_chip_location = 2131231389;
    public static final int filter_ic_chip_sorting = 2131231390;
    public static final int filter_ic_close = 2131231391;
    public static final int filter_ic_close_bold = 2131231392;
    /**
     * displayBig, displayGrid and displayMini in R$id carry different numbers, so these drawable
     * ids cannot stand in for those view ids.
     */
    public static final int filter_ic_display_big = 2131231393;
    public static final int filter_ic_display_grid = 2131231394;
    public static final int filter_ic_display_mini = 2131231395;
    public static final int filter_ic_house = 2131231396;
    public static final int filter_ic_indicator = 2131231397;
    public static final int filter_ic_search_chip = 2131231398;
    public static final int filter_ic_sorting = 2131231399;
}

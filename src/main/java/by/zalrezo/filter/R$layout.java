/*
 * Int identifiers for the filter package's layout resources: 49 constants whose values run without
 * a gap from 2131558796 to 2131558844 in name order. The entry at position n, counting from 0,
 * therefore has value 2131558796 + n; filter_view_address, at position 24, is 2131558820. Names
 * group by prefix into activity, fragment, item and view layouts.
 */
package by.zalrezo.filter;

public final class R$layout {
    /**
     * The four filter_activity_* layouts, for category, filter, location and param, occupy
     * 2131558796 to 2131558799.
     */
    public static final int filter_activity_category = 2131558796;
    public static final int filter_activity_filter = 2131558797;
    public static final int filter_activity_location = 2131558798;
    public static final int filter_activity_param = 2131558799;
    public static final int filter_bottomsheet_delivery_over_belarus = 2131558800;
    public static final int filter_chip_view = 2131558801;
    public static final int filter_chips_view = 2131558802;
    /**
     * Three fragment layouts span 2131558803 to 2131558805; the grouped screen has its own
     * activity and fragment layouts at 2131558806 and 2131558807.
     */
    public static final int filter_fragment_category = 2131558803;
    public static final int filter_fragment_filters = 2131558804;
    public static final int filter_fragment_location = 2131558805;
    public static final int filter_grouped_activity = 2131558806;
    public static final int filter_grouped_fragment = 2131558807;
    /**
     * Nine filter_item_* layouts, 2131558808 to 2131558816.
     */
    public static final int filter_item_search_by_title = 2131558808;
    public static final int filter_item_search_divider = 2131558809;
    public static final int filter_item_search_history = 2131558810;
    public static final int filter_item_search_history_suggest = 2131558811;
    public static final int filter_item_search_no_results = 2131558812;
    public static final int filter_item_suggest_in_category_text = 2131558813;
    public static final int filter_item_suggest_in_recommended_category = 2131558814;
    public static final int filter_item_suggest_in_selected_category = 2131558815;
    public static final int filter_item_title = 2131558816;
    public static final int filter_more_filters_button_view = 2131558817;
    public static final int filter_select_view = 2131558818;
    public static final int filter_suggester_fragment = 2131558819;
    /**
     * From here to the end, every constant is a filter_view_* layout, 25 in all, starting at
     * 2131558820.
     */
    public static final int filter_view_address = 2131558820;
    public static final int filter_view_address_search = 2131558821;
    public static final int filter_view_bottomsheet_price = 2131558822;
    public static final int filter_view_display_view = 2131558823;
    public static final int filter_view_filter_address = 2131558824;
    public static final int filter_view_filter_calendar_input = 2131558825;
    public static final int filter_view_filter_category = 2131558826;
    public static final int filter_view_filter_checkbox = 2131558827;
    public static final int filter_view_filter_grouped = 2131558828;
    public static final int filter_view_filter_multiselect = 2131558829;
    public static final int filter_view_filter_quests = 2131558830;
    public static final int filter_view_filter_range = 2131558831;
    public static final int filter_view_filter_range_input = 2131558832;
    public static final int filter_view_filter_region = 2131558833;
    public static final int filter_view_filter_region_placeholder = 2131558834;
    public static final int filter_view_filter_search_by_title = 2131558835;
    public static final int filter_view_filter_select = 2131558836;
    public static final int filter_view_filter_selected_filters = 2131558837;
    public static final int filter_view_filter_toolbar = 2131558838;
    public static final int filter_view_popup_item = 2131558839;
    public static final int filter_view_price = 2131558840;
    /**
     * filter_view_search, filter_view_search_legacy and filter_view_search_widget are three
     * separate layouts with consecutive ids, 2131558841 to 2131558843.
     */
    public static final int filter_view_search = 2131558841;
    public static final int filter_view_search_legacy = 2131558842;
    public static final int filter_view_search_widget = 2131558843;
    public static final int filter_view_select_external_viewholder = 2131558844;
}

/*
 * Int view identifiers for the filter package. Each is a static final int with a constant value,
 * so Java copies the number into every class that reads it, and a changed value reaches those
 * classes only when they are recompiled. Values rise with name order from 2131361947 for animator
 * to 2131363859 for tv_title, with uppercase sorting before underscore, as
 * filterSearchButtonIndicator comes before filter_category_screen_container.
 */
package by.zalrezo.filter;

public final class R$id {
    public static final int animator = 2131361947;
    public static final int backButton = 2131362009;
    public static final int basket = 2131362034;
    public static final int category = 2131362173;
    public static final int cb_search_by_title = 2131362175;
    public static final int chips = 2131362191;
    public static final int clear = 2131362201;
    public static final int close = 2131362212;
    public static final int composeBottomButtonContainer = 2131362231;
    /**
     * Same value, 2131362240, as container in the featurelocation package, so the two constants
     * compare equal.
     */
    public static final int container = 2131362240;
    public static final int count = 2131362257;
    public static final int currency = 2131362266;
    public static final int description = 2131362304;
    public static final int displayBig = 2131362332;
    public static final int displayGrid = 2131362333;
    public static final int displayMini = 2131362334;
    public static final int filterSearchButtonIndicator = 2131362438;
    /**
     * One of four filter_*screen_container ids here, each with its own value.
     */
    public static final int filter_category_screen_container = 2131362439;
    public static final int filter_grouped_screen_content = 2131362440;
    public static final int filter_location_screen_container = 2131362441;
    public static final int filter_menu_apply = 2131362442;
    public static final int filter_param_screen_container = 2131362443;
    public static final int filter_screen_container = 2131362444;
    public static final int filtersButtonContainer = 2131362446;
    public static final int fromPrice = 2131362478;
    public static final int icon = 2131362585;
    public static final int iconSearch = 2131362586;
    /**
     * inputFrom and inputTo are distinct from fromPrice and toPrice; each pair has its own
     * numbers.
     */
    public static final int inputFrom = 2131362627;
    public static final int inputTo = 2131362629;
    /**
     * iv_icon and icon are separate ids, 2131362897 and 2131362585.
     */
    public static final int iv_icon = 2131362897;
    public static final int leftIcon = 2131362925;
    public static final int mapTitle = 2131362979;
    public static final int moreFilters = 2131363244;
    public static final int progress = 2131363465;
    public static final int query = 2131363473;
    /**
     * Equal to the featurelocation package's recycler, 2131363489.
     */
    public static final int recycler = 2131363489;
    public static final int reset = 2131363510;
    public static final int root = 2131363532;
    public static final int rv_chips = 2131363539;
    public static final int search = 2131363567;
    public static final int searchAnimator = 2131363568;
    public static final int searchBackground = 2131363569;
    public static final int searchButton = 2131363570;
    public static final int searchContainer = 2131363572;
    public static final int searchFiltersButton = 2131363573;
    public static final int searchRootContainer = 2131363575;
    public static final int searchSuggestersContainer = 2131363576;
    public static final int select = 2131363593;
    public static final int selectCheckbox = 2131363595;
    public static final int subtitle = 2131363689;
    public static final int suggesterFragmentContainer = 2131363697;
    public static final int text = 2131363736;
    public static final int title = 2131363769;
    public static final int toPrice = 2131363779;
    public static final int toolbarProgress = 2131363785;
    public static final int tv_path = 2131363857;
    public static final int tv_title = 2131363859;
}

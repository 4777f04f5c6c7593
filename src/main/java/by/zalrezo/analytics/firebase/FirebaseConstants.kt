/*
 * Holds the string names used for analytics screens, event parameters and events, grouped into
 * nested objects so callers write names such as FirebaseConstants.Event.SHARE. Every value begins
 * with ka_. The values are compile-time constants, so they can be passed directly as the name
 * argument of setScreen or logEvent, or used as keys in the params map.
 */
package by.zalrezo.analytics.firebase

object FirebaseConstants {

    /**
     * Screen names to pass to setScreen; each value starts with ka_screen_.
     */
    object Screen {
        const val SCREEN_MY_ADS = "ka_screen_my_ads"
        const val SCREEN_FAVORITE_ADVERTS = "ka_screen_favorite_adverts"
        const val SCREEN_FAVORITE_SEARCHES = "ka_screen_favorite_searches"
        const val SCREEN_WALLET = "ka_screen_wallet"
        const val SCREEN_LISTING = "ka_screen_listing"
    }

    /**
     * Keys for the params map of logEvent. FILTERS_FIELD here has a different value from
     * Event.FILTERS_FIELD, so the two cannot be swapped.
     */
    object Param {
        const val FAVADS_SCREEN = "ka_favads_screen"
        const val FAVADS_TYPE = "ka_favads_type"
        const val LEAD_SCREEN = "ka_lead_screen"
        const val LEAD_TYPE = "ka_lead_type"
        const val FILTERS_FIELD = "ka_filters_field_param"
        const val FILTERS_FIELD_VALUE = "ka_filters_field_param_value"
        const val NAVIGATION_NAME = "ka_navigation_item_name"
        const val SCREEN = "ka_screen"
    }

    /**
     * Event names to pass to logEvent; no two values in this object are equal.
     */
    object Event {
        const val FAVADS_BUTTON = "ka_favads_button"
        const val FILTERS_VIEWTYPE = "ka_filters_viewtype"
        const val LEAD = "ka_lead"
        const val STORIES = "ka_stories"
        const val SHARE = "ka_share"
        const val PHONE_SHOW = "ka_phone_show"
        const val COMPLAINT = "ka_complaint"
        const val NAVIGATION_ITEM = "ka_navigation_item"
        const val NAVIGATION_HAMBURGER_ICON = "ka_navigation_hamburger_icon"
        /**
         * The value carries the ka_filters_ prefix, although the constant sits among the
         * navigation names.
         */
        const val NAVIGATION_LOUPE_ICON = "ka_filters_loupe_icon"
        const val NAVIGATION_AI_ADD_TOOLBAR_BUTTON = "ka_ai_addbutton"
        const val NAVIGATION_AI_ADD_BUTTON = "ka_ai_addbutton2"
        const val FILTERS_SEARCH_QUERY = "ka_filters_search_query"
        const val FILTERS_SUBMIT = "ka_filters_submit"
        const val FILTERS_CATEGORY_BUTTON = "ka_filters_category_button"
        const val FILTERS_RESET = "ka_filters_reset"
        const val FILTERS_LOCATION_BUTTON = "ka_filters_location_button"
        const val FILTERS_TITLE_ONLY = "ka_filters_titleonly"
        const val FILTERS_SAVES_SEARCH = "ka_filters_savesearch"
        const val FILTERS_FIELD = "ka_filters_field"
        const val FILTERS_FILTER_BUTTON ="ka_filters_filter_button"
        const val ADGALLERY_SWIPE = "ka_adgallery_swipe"
        const val MAP_BUTTON = "ka_map_button"
    }

}

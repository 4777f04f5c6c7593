/*
 * Sends analytics for the listing filter screen. The page view goes through the Pulse helper, and
 * every other user action is logged as a named Firebase event, some with a small parameter map.
 * The methods keep no state and can be called in any order.
 */
package by.zalrezo.re.filter.analytics

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.firebase.FirebaseAnalyticsAndroid
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid

class FilterTracker : Tracker {

    fun logFilterPage() {
        PulseAnalyticsAndroid.logPageViewEvent("listing-filters")
    }

    fun logShowAdverts() {
        FirebaseAnalyticsAndroid.logEvent("ka_filters_submit")
    }

    fun logFilterSearchByTitleCheck(isChecked: Boolean) {
        FirebaseAnalyticsAndroid.logEvent("ka_filters_titleonly", mapOf("checked" to isChecked))
    }

    fun logSearchQueryClick() {
        FirebaseAnalyticsAndroid.logEvent("ka_filters_search_query")
    }

    fun logResetClick() {
        FirebaseAnalyticsAndroid.logEvent("ka_filters_reset")
    }

    fun logAdvertViewTypeClick() {
        FirebaseAnalyticsAndroid.logEvent("ka_filters_viewtype")
    }

    fun logFiltersSaveSearchClick() {
        FirebaseAnalyticsAndroid.logEvent("ka_filters_savesearch")
    }

    /**
     * A null param name is logged as "unknown". value.toString() turns a null value into the text
     * "null", so both keys are always present.
     */
    fun logFilterParamClick(paramName: String?, value: Any?) {
        FirebaseAnalyticsAndroid.logEvent(
            "ka_filters_field",
            mapOf(
                "ka_filters_field_param" to (paramName ?: "unknown"),
                "ka_filters_field_param_value" to value.toString()
            )
        )
    }

    /**
     * Carries the parent and category ids read from a filter, plus the source string;
     * getAnalyticsData builds it.
     */
    data class AnalyticsData(
        val parentId: String?,
        val categoryId: String?,
        val source: String
    )
}

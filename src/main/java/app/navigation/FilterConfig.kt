/*
 * Contract for building Intents from a filter type, filter and parameter names, a user id or a
 * source string, plus an optional filter dialog fragment. Callers choose a FilterType variant and
 * pass it to the filtered or destination builders.
 */
package app.navigation

import app.analytics9.AnalyticsData
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment

interface FilterConfig {

    /**
     * Sealed, so a when over FilterType needs no else branch once all three variants are covered.
     */
    sealed class FilterType {
        object MarketFilterKind : FilterType()
        object BlackSearchType : FilterType()
        /**
         * A shop's (user's) ads. isFromTravelingAV defaults to false, so callers passing only
         * userId get false.
         */
        data class FiltersType(val userId: String, val isFromTravelingAV: Boolean = false) : FilterType()
    }

    fun newFilteredIntent(context: Context, filterType: FilterType): Intent

    fun newParameterIntent(context: Context, filterName: String, parameterName: String): Intent

    fun newUserIntent(context: Context, userId: String): Intent

    fun newSourceIntent(context: Context, source: String): Intent

    fun newOriginIntent(context: Context, source: String): Intent
    fun newDestinationIntent(context: Context, filterType: FilterType): Intent

    /**
     * The return is nullable, so callers must handle a missing fragment. Theme and analyticsData
     * may also be null.
     */
    fun newFilterFragment(
        context: Context,
        filterName: String,
        parameterName: String,
        theme: Int?,
        analyticsData: AnalyticsData?
    ): DialogFragment?
}

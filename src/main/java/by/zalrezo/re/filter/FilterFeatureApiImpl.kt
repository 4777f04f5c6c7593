/*
 * Implements the feature API by building intents for the location picker, the category picker and
 * the general filters screen, passing fixed empty strings and true to the first two.
 */
package by.zalrezo.re.filter

import android.content.Context
import android.content.Intent
import by.zalrezo.re.filter.ui.FilterActivity
import by.zalrezo.re.filter.ui.category.CategoryActivity
import by.zalrezo.re.filter.ui.location.LocationActivity
import by.zalrezo.re.mediator.api.FilterFeatureApi

class FilterFeatureApiImpl : FilterFeatureApi {
    override fun chooseLocation(context: Context): Intent = LocationActivity.intent(
        context,
        "",
        "",
        true
    )

    override fun chooseCategory(context: Context): Intent = CategoryActivity.intent(
        context,
        "",
        true
    )

    /**
     * A null source is passed on as an empty string.
     */
    override fun generalFilters(context: Context, source: String?): Intent = FilterActivity.generalFilters(context, source.orEmpty())
}

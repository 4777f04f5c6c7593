/*
 * Loads VIP adverts as an RxJava Single, building its request parameters from the cached "GENERAL"
 * filter. getVipAdverts first requests with region, area and category parameters. If that result
 * is empty and the map held the key "ar", it rebuilds the parameters without the area and requests
 * once more. vipAdverts wraps the suspend call, and getParams with addParam turn filter values
 * into query key/value pairs.
 */
package by.zalrezo.re.listing.data.interactor

import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.filter.Filter
import by.zalrezo.re.filter.Filters
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject

@PerFeature
class VipAdvertsInteractor @Inject constructor(
    private val advertsInteractor: AdvertsInteractor,
    private val filters: Filters) {

    fun getVipAdverts(count: Int = 12): Single<AdvertsInteractor.AdvertsData> {
        val params = getParams()
        // AdvertsInteractor.getVipAdverts is a suspend call now; it runs on the subscriber's scheduler.
        return vipAdverts(params, count).flatMap {
            // The check looks at the map key, which is the value's urlName, not the name passed to
            // addParam; the retry result is returned as it is, even if empty.
            if (it.adverts.isEmpty() && params.containsKey("ar")) {
                vipAdverts(getParams(true), count)
            } else {
                Single.just(it)
            }
        }
    }

    /**
     * rxSingle starts the coroutine on subscription, so each subscription makes a new request.
     */
    private fun vipAdverts(params: Map<String, String>, count: Int): Single<AdvertsInteractor.AdvertsData> =
        rxSingle { advertsInteractor.getVipAdverts(params, count) }

    /**
     * With no cached filter the map stays empty, so no retry can happen.
     */
    private fun getParams(withoutArea: Boolean = false): Map<String, String> {
        val params = HashMap<String, String>()

        val filter = filters.getCachedFilterForKey("GENERAL")
        if (filter != null) {
            addParam(params, filter, "region")
            if (!withoutArea) {
                addParam(params, filter, Filters.ParameterNames.AREA)
            }

            val categoryValue = filter.getParameterValues()["category"]
            // Only one of category and parent_category is sent, with parent_category used when
            // category is missing or empty.
            if (categoryValue == null || categoryValue.isEmpty) {
                addParam(params, filter, "parent_category")
            } else {
                addParam(params, filter, "category")
            }
        }

        return params
    }

    private fun addParam(params: MutableMap<String, String>, filter: Filter, parameterName: String) {
        val parameterValue = filter.getParameterValues()[parameterName]
        if (parameterValue != null) {
            val parameterKey = parameterValue.urlName
            val parameterVal = parameterValue.queryValue
            // Values lacking a key or query value are skipped; a later parameter with the same
            // urlName overwrites an earlier one.
            if (!parameterKey.isNullOrEmpty() && !parameterVal.isNullOrEmpty()) {
                params[parameterKey] = parameterVal
            }
        }
    }

}

/*
 * Builds search filters by name from parameter data loaded through the repository and keeps them
 * in a shared cache. getFilter returns a cached filter whose data is non-empty; otherwise it
 * caches an empty placeholder, loads parameters for parent -1, fills the filter's data, passes the
 * filter through the optional Producer and caches the result. The cache and the change relay live
 * in the companion object, so every Filters instance shares them. Each filter that gets
 * initialized forwards its applied changes to that relay, which filterChangesEvents exposes.
 * Nested objects hold parameter names, URL keys, category parent ids and two locally built
 * parameters.
 */
package by.zalrezo.re.filter

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.re.taxonomy.Parameter
import by.zalrezo.re.taxonomy.ParametersComputator
import by.zalrezo.re.taxonomy.ParametersForm
import by.zalrezo.re.taxonomy.backend.ParametersRepositoryApi
import by.zalrezo.re.taxonomy.backend.entity.ParameterData
import by.zalrezo.re.taxonomy.backend.entity.ParameterValueItem

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Single

import java.util.Collections

open class Filters(
        private val parametersRepositoryApi: ParametersRepositoryApi,
        private val producer: Filters.Producer? = null
) {

    open fun getFilter(name: String): Single<Filter> {
        // A name that is cached but whose filter is null or has empty data falls through to a
        // reload that refills the same instance.
        if (cachedFilters.containsKey(name)) {
            val filter = cachedFilters[name]
            if (filter != null && !filter.isFilterDataEmpty()) {
                return Single.just(filter)
            }
        } else {
            // The placeholder is stored first so that the map step below finds and fills this same
            // instance.
            val filter = Filter(FilterData.EMPTY, parametersRepositoryApi)
            cachedFilters.put(name, filter)
        }

        return parametersRepositoryApi.getParameters(-1)
                .map { parameterData ->
                    val filter = cachedFilters.get(name) ?: Filter(FilterData.EMPTY, parametersRepositoryApi)
                    initializeFilter(-1, parameterData, filter)
                    filter
                }
                .flatMap<Filter> { f ->
                    producer?.produce(f) ?: Single.just(f)
                }
                .map { f ->
                    cachedFilters.put(name, f)
                    f
                }
    }

    fun getCachedFilterForKey(key: String): Filter? = cachedFilters[key]

    open fun filterChangesEvents(): Observable<Filter.FilterChange> {
        return filterChanges
    }

    /**
     * The subscription is not kept, so it stays active while the filter emits, and each applied
     * change reaches the shared relay.
     */
    private fun subscribeToApplyFilterChanges(filter: Filter) {
        filter.appliedChanges()
                .doOnNext {
                    filterChanges.accept(it)
                }
                .subscribe()
    }

    /**
     * getFilter always passes -1 as parentId.
     */
    private fun initializeFilter(parentId: Long, parameterData: ParameterData, filter: Filter) {
        subscribeToApplyFilterChanges(filter)
        val computator = ParametersComputator(parameterData)
        val form = ParametersForm(computator)
        val filterData = FilterData(
                parentId,
                form
        )
        // The data is replaced in place, so anyone already holding this Filter sees the loaded
        // data.
        filter.replaceFilterData(filterData)
    }

    /**
     * A hook that runs after initialization and can add to or replace the filter before it is
     * cached.
     */
    interface Producer {
        fun produce(filter: Filter): Single<Filter>
    }

    object FilterNames {
        const val GENERAL = "GENERAL"
    }

    object ParameterNames {
        const val REGION = "region"
        const val SORT_BY = "sort_by"
        /**
         * Unlike its neighbours, this is a var. remainingParameters copies its value when the
         * companion object is initialized, so reassigning it later does not change that list.
         */
        var AREA = "area_hack"
        const val LEGACY_AREA = "area"
        const val PRICE = "price"
        const val DELIVERY = "has_delivery"
        const val CURRENCY = "currency"
        const val TYPE = "type"
        const val CATEGORY = "category"
        const val CARS_LEVEL_ONE = "cars_level_1"
        const val BRAND = "brand"
        const val SPARES_TYPE = "spares_type"
        const val ROOMS = "rooms"
        const val RENTAL_ROOMS = "rental_rooms"
        const val SELLER_TYPE = "company_ad"
        const val CONDITION = "condition"
        const val POSSIBLE_EXCHANGE = "possible_exchange"
        const val HALVA = "halva"
        const val PARENT = "parent_category"
        const val ONLY_WITH_PHOTO = "only_with_photo"
    }

    object UrlNames {
        const val QUERY = "query"
        const val SEARCH_BY_TITLE = "ot"
        const val PARENT = "prn"
        const val CATEGORY = "cat"
        const val ACCOUNT_ID = "atid"
        const val PRICE = "prc"
        const val CURRENCY = "cur"
        const val SORT = "sort"
        const val VIP = "plp"
        const val AREA = "ar"
    }

    object Parents {
        const val RE = 1000L
        const val AUTO = 2000L
        const val LAUNDRY = 3000L
        const val HOBBY = 4000L
        const val ELECTRONICS = 5000L
        const val WORK = 6000L
        const val OTHER = 7000L
        const val WOMENCLOTH = 8000L
        const val HOLIDAYS = 9000L
        const val PLANTS = 10000L
        const val ANIMALS = 11000L
        const val TOYS = 12000L
        const val SERVICES = 13000L
        const val REPAIR = 14000L
        const val APPLIANCES = 15000L
        const val COMPUTER_TECH = 16000L
        const val PHONES = 17000L
        const val HEALTH = 18000L
        const val MENCLOTH = 19000L
        /**
         * Same value as DEFAULT_PARENT_ID and as the parent id that getFilter loads.
         */
        const val NO_PARENT = -1L
    }

    object Parameters {

        /**
         * This parameter is built locally rather than loaded through the repository. Its three
         * options take their values from Values.Sorting, and their labels are given as pairs of
         * LocalizedValue texts.
         */
        val SORTING = Parameter(
                -3,
                ParameterNames.SORT_BY,
                UrlNames.SORT,
                ParameterNames.SORT_BY,
                Parameter.Type.TEXT,
                "select",
                LocalizedValue("Cортировка", "Cортировка"),
                LocalizedValue("", ""),
                listOf(
                        ParameterValueItem(
                                Filters.Values.Sorting.DATE_DESC,
                                LocalizedValue("Па даце", "По дате")
                        ),
                        ParameterValueItem(
                                Filters.Values.Sorting.PRICE_ASC,
                                LocalizedValue("Па цане (танныя – дарагiя)", "По цене (дешевые – дорогие)")
                        ),
                        ParameterValueItem(
                                Filters.Values.Sorting.PRICE_DESC,
                                LocalizedValue("Па цане (дарагiя – танныя)", "По цене (дорогие – дешевые)")
                        )
                )
        )

        /**
         * Offers a single option, whose value is Values.Currency.BYN.
         */
        val CURRENCY = Parameter(
                -4,
                ParameterNames.CURRENCY,
                UrlNames.CURRENCY,
                ParameterNames.CURRENCY,
                Parameter.Type.TEXT,
                "select",
                LocalizedValue("Выбар валюты", "Выбор валюты"),
                LocalizedValue("Любы", "Любой"),
                listOf(
                        ParameterValueItem(
                                Filters.Values.Currency.BYN,
                                LocalizedValue("р.", "р.")
                        )
                )
        )
    }

    object Values {
        object Sorting {
            const val DATE_DESC = "lst.d"
            const val PRICE_ASC = "prc.a"
            const val PRICE_DESC = "prc.d"
        }

        object Currency {
            /**
             * This is the option value used by Parameters.CURRENCY. The top-level Currency.BYN
             * below holds the symbol text instead.
             */
            const val BYN = "BYR"
        }

    }


    object Currency {
        const val BYN = "р."
    }


    companion object {

        const val DEFAULT_PARENT_ID = -1L

        /**
         * Nine parameter names, read once when the companion object is initialized.
         */
        internal val remainingParameters = listOf(
                ParameterNames.PARENT,
                ParameterNames.AREA,
                ParameterNames.REGION,
                ParameterNames.SORT_BY,
                ParameterNames.HALVA,
                ParameterNames.ONLY_WITH_PHOTO,
                ParameterNames.PRICE,
                ParameterNames.CURRENCY,
                ParameterNames.SELLER_TYPE
        )

        /**
         * Each single map call is synchronized, but getFilter's containsKey, get and put are
         * separate calls.
         */
        private val cachedFilters: MutableMap<String, Filter> = Collections.synchronizedMap(hashMapOf<String, Filter>());
        /**
         * A PublishRelay delivers only the changes accepted after a subscriber joins, and never
         * terminates.
         */
        private val filterChanges = PublishRelay.create<Filter.FilterChange>()

        /**
         * Only the cache is emptied. Filters created earlier keep forwarding their changes to the
         * relay.
         */
        fun clearFilters() {
            cachedFilters.clear()
        }

    }
}

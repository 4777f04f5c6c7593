package by.zalrezo.filter

import app.parameters.FilterSearchParams
import app.storage4.MutableValueHolder
import by.zalrezo.catalog.backend.CatalogRepository
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.taxonomy.Parameter
import by.zalrezo.taxonomy.ParameterResolver
import by.zalrezo.taxonomy.ParametersForm
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Registry of the named filters ("GENERAL", "ZALREZO_MARKET", one per shop); each filter is built
 * once from the base parameter set, handed to the initializer, and kept for the life of the app.
 */
@Singleton
class Filters @Inject constructor(
    private val searchParams: FilterSearchParams,
    private val config: FilterInitializer,
    private val catalogRepository: CatalogRepository,
    private val coroutineScope: CoroutineScope,
    private val bookingContent: MutableValueHolder<BookingFilterContent>,
) {

    private val filters: MutableMap<String, Filter> = ConcurrentHashMap()

    // One lock for all names, so a filter is created and initialized only once even when several
    // callers ask for it at the same time.
    private val mutex = Mutex()

    // Applies of every filter, forwarded in coroutineScope; no replay, so a late collector sees
    // only the applies made after it subscribed.
    private val applies = MutableSharedFlow<Filter.FilterApply>(extraBufferCapacity = 16)

    /**
     * Emits the filter once: the cached one, or a new one built from the base parameter set
     * (parent -1) and passed through the initializer.
     */
    fun getFilter(name: String): Flow<Filter> = flow {
        emit(obtainFilter(name))
    }

    /**
     * The filter already built under this name, or null when getFilter was never collected for it.
     */
    fun findFilter(name: String): Filter? = filters[name]

    /**
     * Applies of the named filter, or of every filter when name is null.
     */
    fun filterApplyEvents(name: String? = null): Flow<Filter.FilterApply> =
        applies.filter { name == null || it.newFilter.name == name }

    private suspend fun obtainFilter(name: String): Filter = mutex.withLock {
        filters[name] ?: createFilter(name).also { filters[name] = it }
    }

    private suspend fun createFilter(name: String): Filter {
        val parameterData = searchParams.loadParameters(Categories.NO_PARENT)
        val data = FilterData(
            Categories.NO_PARENT,
            ParametersForm(ParameterResolver(parameterData), catalogRepository),
            catalogRepository
        )
        val filter = Filter(name, data, searchParams, mutableListOf()) {
            // Booking filters are cleared by going back to the stored defaults.
            bookingContent.update(BookingFilterContent())
        }
        config.invoke(filter)
        filter.getApplyFlow()
            .onEach { applies.emit(it) }
            .launchIn(coroutineScope)
        return filter
    }

    /**
     * Called on each filter right after it is built, before anyone else gets it.
     */
    interface FilterInitializer {
        suspend fun invoke(filter: Filter)
    }

    object AreaHackConfig {
        /**
         * Name of the area parameter. A var: ParametersRepositoryImpl falls back to "area" when the
         * loaded parameter set has no "area_hack" parameter, and every later reader sees that.
         */
        var areaHack: String = "area_hack"
    }

    object UserFilterKeys {
        /**
         * Name of a shop's filter; the part after the colon is the user id that
         * FilterInitializerExternal reads back with getFilterIdFromUrl.
         */
        fun userFilterKey(userId: String): String = "USER:$userId"
    }

    companion object {
        /**
         * Parameter ids whose values are kept when the parent category changes.
         */
        val PriceParamKeys: List<String> = listOf("price", "currency")
    }

    object Categories {
        const val NO_PARENT = -1L

        /**
         * The main listing: no parent and no category chosen.
         */
        fun isMainCategory(parentId: Long?, categoryId: Long?): Boolean =
            (parentId == null || parentId == NO_PARENT) && categoryId == null

        fun isSpecialCategory(id: Long?): Boolean = id in SpecialCategories.specialCategoryIds
    }

    /**
     * Sort and currency parameters the app adds to the loaded parameter sets; the negative ids
     * keep them apart from the ones that come from the backend.
     */
    object SortParameters {

        val basicSortParameter = sortParameter(
            -3,
            listOf(
                sortValue("lst.d", "Па даце", "По дате"),
                sortValue("prc.a", "Па цане (танныя – дарагiя)", "По цене (дешевые – дорогие)"),
                sortValue("prc.d", "Па цане (дарагiя – танныя)", "По цене (дорогие – дешевые)"),
                sortValue("scr.d", "Па адпаведнасцi", "По релевантности"),
            )
        )

        /**
         * Adds year and mileage to the basic sort values.
         */
        val fullSortParameter = sortParameter(
            -5,
            basicSortParameter.values + listOf(
                sortValue("rgd.d", "Па годзе (новыя – старыя)", "По году (новые – старые)"),
                sortValue("rgd.a", "Па годзе (старыя – новыя)", "По году (старые – новые)"),
                sortValue("mlg.a", "Па прабегу", "По пробегу"),
            )
        )

        val currencyParameter = Parameter(
            id = -4,
            name = "currency",
            urlName = "cur",
            type = Parameter.Type.TEXT,
            view = "select",
            label = LocalizedValue("Выбар валюты", "Выбор валюты"),
            placeholder = LocalizedValue("Любы", "Любой"),
            values = listOf(ParameterValueItem("BYR", LocalizedValue("р.", "р."))),
        )

        private fun sortParameter(id: Long, values: List<ParameterValueItem>) = Parameter(
            id = id,
            name = "sort_by",
            urlName = "sort",
            type = Parameter.Type.TEXT,
            view = "select",
            label = LocalizedValue("Сартаванне", "Сортировка"),
            placeholder = LocalizedValue("", ""),
            values = values,
        )

        private fun sortValue(value: String, by: String, ru: String) =
            ParameterValueItem(value, LocalizedValue(by, ru))
    }
}

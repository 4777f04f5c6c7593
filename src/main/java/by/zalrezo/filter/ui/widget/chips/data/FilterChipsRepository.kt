/*
 * Builds the ordered list of filter chips for a search filter, and maps a removed chip back to the
 * change it makes on that filter. getFilterChips switches to the IO dispatcher, and buildChips
 * runs a fixed sequence of add helpers on one list; some helpers append and some insert at index
 * 0. sortChips then moves the ids named in an order list to the front, and the result is wrapped
 * with the display view read from preferences. getAllFilterChips and getSearchFilterChips assemble
 * a different set of chips, drop empty and excluded ones, and sort again. Chip text for taxonomy
 * parameters comes from createParameterChip through formatChipLabel.
 */
package by.zalrezo.filter.ui.widget.chips.data

import app.device.LocaleSource
import app.filter.format.FilterValueFormatter
import app.filter.format.MultiregionTabTitles
import app.filter.format.ParameterFormatter
import app.navigation.FilterConfig.FilterType
import app.preferences2.PreferencesStore
import app.resources.StringProvider
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.R
import by.zalrezo.filter.SearchParamsBuilder
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.filter.extensions.booking.clearBookingSearch
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.ParameterValue.BoolValue
import by.zalrezo.taxonomy.ParameterValue.RangeInputValue
import by.zalrezo.taxonomy.ParameterValue.RangeValue
import by.zalrezo.taxonomy.ParameterValue.SingleExternalValue
import by.zalrezo.taxonomy.ParameterValue.SingleValue
import filter.state.clearGeoBox
import filter.state.clearPolygon
import filter.state.geoBox
import filter.state.getGuests
import filter.state.hasPolygon
import kotlinx.coroutines.withContext
import prefs.keys.DisplayViewKeys
import by.zalrezo.compose.ui.R as UiCoreR
import by.zalrezo.resources.R as ResourcesR

/**
 * Holds only injected dependencies and no mutable state of its own: each public call builds a
 * fresh chip list from the Filter passed in.
 */
class FilterChipsRepository(
    private val appLocale: LocaleSource,
    private val resources: StringProvider,
    private val dispatchers: DispatcherProvider,
    private val filterQueryComposer: SearchParamsBuilder,
    @DisplayViewKeys private val appPreferencesStorage: PreferencesStore
) {

    /**
     * Получает текущее представление отображения из настроек
     */
    private suspend fun getDisplayView(): DisplayView {
        // A missing preference falls back to "MINI". valueOf throws if the stored string does not
        // match a DisplayView constant, and reading it throws if the stored value is not a String.
        val displayViewString = appPreferencesStorage.getValueAsync(
            DisplayViewKeys.advertsDisplayViewKey,
            "MINI"
        )
        // Every public chip getter calls this last, so an exception here discards chips that were
        // already built.
        return DisplayView.valueOf(displayViewString)
    }

    /**
     * The order lists are read back to front by sortChips, so their first entry ends up first on
     * screen. Ids that match no chip in the list are skipped.
     */
    companion object {
        /**
         * Порядок чипов на экране
         */
        private val defaultChipOrder = listOf(
            "POLYGON_CHIP_ID",
            "GEOBOX_CHIP_ID",
            "multiregion_enabled",
            "category",
            "region",
            "parent_category",
            "SEARCH_CHIP_ID",
            "sort_by",
            "SEARCH_BY_TITLE_CHIP_ID",
            "address",
            "price",
            "condition",
            "company_ad",
        )

        /**
         * Порядок чипов для типа фильтра FiltersType
         */
        private val filtersChipOrder = listOf(
            "multiregion_enabled",
            "region",
            "category",
            "FILTERS_CHIP_ID",
            "parent_category",
            "SEARCH_CHIP_ID",
            "SEARCH_BY_TITLE_CHIP_ID",
            "address",
            "sort_by",
            "price",
            "condition",
        )

        /**
         * Чипы с этими id добавляются в начало списка, если их ещё нет
         */
        private val priorityChipIds = listOf(
            "sort_by",
            "region"
        )

        /**
         * Чипы с этими id добавляются в начало списка для типа фильтра FiltersType, если их ещё нет
         */
        private val sortedChipIds = listOf(
            "price",
            "sort_by"
        )

        /**
         * Keyed by parameter name rather than chip id. The area, region and category style
         * parameters share icons, and any other name, such as price, gets no icon.
         */
        private val chipIcons: Map<String, Int> = mapOf(
            "sort_by" to R.drawable.filter_ic_chip_sorting,
            "category" to R.drawable.filter_ic_chip_categories,
            "parent_category" to R.drawable.filter_ic_chip_categories,
            Filters.AreaHackConfig.areaHack to R.drawable.filter_ic_chip_location,
            "area" to R.drawable.filter_ic_chip_location,
            "region" to R.drawable.filter_ic_chip_location,
        )

        /**
         * Параметры, для которых метка не выводится, если задано значение
         */
        private val labelOmittedParams = listOf(
            "parent_category",
            "category",
            "region",
            Filters.AreaHackConfig.areaHack,
            "sort_by"
        )


    }

    /**
     * Возвращает упорядоченный список отображаемых чипов.
     *
     * @param filterType тип фильтра
     * @param filter фильтр
     * @param suggestedCategoriesCount количество предложенных категорий
     * @param promoSelectionCategoriesCount количество промо-категорий
     */
    suspend fun getFilterChips(
        filterType: FilterType,
        filter: Filter,
        suggestedCategoriesCount: Int?,
        promoSelectionCategoriesCount: Int?
    ): FilterChips {
        // Chip building, sorting and the preference read all run on the IO dispatcher.
        return withContext(dispatchers.io) {
            // Build, sort in place, then read the preference, all inside the single withContext
            // block.
            val chips = buildChips(filterType, filter, suggestedCategoriesCount, promoSelectionCategoriesCount)
            sortChips(chips, filterType)
            return@withContext FilterChips(chips, getDisplayView())
        }
    }

    /**
     * Возвращает иконку для чипа по имени параметра
     *
     * @param paramName имя параметра
     * @return идентификатор ресурса иконки или null, если иконка не найдена
     */
    fun getChipIcon(paramName: String): Int? {
        // Returns null for any name missing from chipIcons, so the chip is then shown without an
        // icon.
        return chipIcons[paramName]
    }

    /**
     * Удаляет чип из фильтра
     *
     * @param chip чип для удаления
     * @param filter фильтр
     */
    suspend fun removeChip(chip: FilterChips.Chip, filter: Filter?) {
        // Matches on chip.id. Parameter chips carry their parameter value's id as their chip id,
        // so most of them fall through to the else branch below.
        when (chip.id) {
            "GEOBOX_CHIP_ID" -> filter?.clearGeoBox()
            "POLYGON_CHIP_ID" -> filter?.clearPolygon()
            "multiregion_enabled" -> filter?.setMultiRegionEnabled(false)
            "GUESTS_CHIP_ID" -> filter?.clearBookingSearch()
            "PROMO_SELECTION_CHIP_ID" -> filter?.clearPromoSelections()
            "SEARCH_CHIP_ID" -> {
                // Clears the query and its suggestion info together, so the chip text and the
                // suggestion data cannot drift apart.
                filter?.setSearchQuery(null)
                filter?.setSuggestionInfo(null)
            }
            "address" -> filter?.setSearchAddress(null, true)
            "SEARCH_BY_TITLE_CHIP_ID" -> filter?.setSearchByTitle(isSearchByTitle = false, isTriggerChange = true)
            else -> {
                val value = chip.parameterValue
                // Checks the parameter value name rather than the chip id, because addCategoryChip
                // renames both category and parent_category chips to the id "category".
                if (value?.name == "parent_category" ||
                    value?.name == "category"
                ) {
                    // A category reset also clears a non-empty query and any promo selection,
                    // because addCategoryChip derives the chip's count from both of them.
                    filter?.changeParent(-1L) // сброс категории
                    if (filter?.query?.isNotEmpty() == true) filter.setSearchQuery(null)
                    if (filter?.getPromoSelection() != null) filter.clearPromoSelections()
                } else {
                    // Other parameters are reset by applying an emptied copy of their value. Chips
                    // without a parameterValue, such as FILTERS_CHIP_ID or a region chip whose
                    // value was not a SingleValue, change nothing here.
                    value?.emptyCopy()?.let { filter?.applyParameterValue(it) }
                }
            }
        }
    }

    /**
     * Удаляет исключаемые из вывода чипы.
     *
     * @param chips список чипов
     */
    private fun removeExcludedChips(chips: MutableList<FilterChips.Chip>) {
        //этот блок должен выполняться только в случае когда есть chip с id = GUESTS_CHIP_ID
        if (chips.any { it.id == "GUESTS_CHIP_ID" }) {
            // Only runs when a guests chip is present, which makes these three parameter chips
            // redundant. Each removal drops only the first chip with that id.
            val catchIndex = chips.indexOfFirst { it.id == "flat_rent_couchettes" }
            if (catchIndex != -1) {
                chips.removeAt(catchIndex)
            }
            val guestsIndex = chips.indexOfFirst { it.id == "booking_guests" }
            if (guestsIndex != -1) {
                chips.removeAt(guestsIndex)
            }
            val catchHouseIndex = chips.indexOfFirst { it.id == "house_rent_couchettes" }
            if (catchHouseIndex != -1) {
                chips.removeAt(catchHouseIndex)
            }
        }
    }

    /**
     * Сортирует чипы в порядке, заданном для типа фильтра
     *
     * @param chips список чипов
     * @param filterType тип фильтра
     */
    private fun sortChips(chips: MutableList<FilterChips.Chip>, filterType: FilterType) {
        // The when has no else branch, so it must cover every FilterType case. A new case has to
        // pick its order list here.
        val order = when (filterType) {
            is FilterType.FiltersType -> filtersChipOrder
            FilterType.BlackSearchType, is FilterType.MarketFilterKind -> defaultChipOrder
        }

        // Сортировка чипов в заданном порядке
        order.reversed().forEach { id ->
            val index = chips.indexOfFirst { it.id == id }
            // Walking the order backwards and moving each hit to index 0 leaves the listed ids in
            // list order at the front. Example: chips [price, region, sort_by, x] with the default
            // order are processed as price, sort_by, region and end as [region, sort_by, price,
            // x]. Unlisted chips keep their relative order after them.
            if (index != -1) {
                chips.add(0, chips.removeAt(index))
            }
        }
    }

    /**
     * Добавляет чип промо-выборки в начало списка.
     *
     * @param chips список чипов
     * @param filter фильтр
     */
    fun addPromoSelectionChip(chips: MutableList<FilterChips.Chip>, filter: Filter) {
        // Inserted at index 0, before the chips added earlier. PROMO_SELECTION_CHIP_ID is in no
        // order list, so after sortChips it lands behind every listed chip.
        if (filter.getPromoSelection() != null) {
            chips.add(
                0,
                FilterChips.Chip(
                    "PROMO_SELECTION_CHIP_ID",
                    filter.getPromoSelection()?.label.toString(),
                    false,
                    R.drawable.filter_ic_search_chip,
                    null,
                    isMain = false
                )
            )
        }
    }

    /**
     * Добавляет чип категории, если он определен в фильтре.
     * Приоритет отдается дочерней категории.
     *
     * @param chips список чипов
     * @param filter фильтр
     */
    private fun addCategoryChip(
        chips: MutableList<FilterChips.Chip>,
        filter: Filter,
        filterType: FilterType,
        suggestedCategoriesCount: Int?,
        promoSelectionCategoriesCount: Int?
    ) {
        // Prefers a non-empty category chip and otherwise falls back to parent_category, even when
        // that one is empty. If category exists but is empty and parent_category is absent, no
        // chip is added.
        val categoryChip = createParameterChip(filter, "category", true)?.let {
            if (it.isEmpty) null else it
        } ?: createParameterChip(filter, "parent_category", true)

        categoryChip?.let {
            // A count is appended only for a chip built from parent_category outside FiltersType.
            // A promo selection's count wins over the suggested count, and the suggested count is
            // used only when the query is non-empty.
            val count = if (it.parameterValue?.id == "parent_category" &&
                filterType !is FilterType.FiltersType
            ) {
                if (filter.getPromoSelection() != null) {
                    promoSelectionCategoriesCount
                } else {
                    if (!filter.query.isNullOrEmpty()) {
                        suggestedCategoriesCount
                    } else {
                        null
                    }
                }
            } else {
                null
            }

            // Both branches rename the chip to "category" so sorting treats it alike whichever
            // parameter it came from. With a count, for example text "Cars" and count 12 become
            // "Cars (12)", and isEmpty is forced to false so the chip stays non-empty.
            if (count != null) chips.add(it.copy(
                id = "category",
                text = "${it.text} ($count)",
                isEmpty = false
            ))
            else chips.add(it.copy(id = "category"))
        }
    }

    /**
     * Добавляет в начало списка недостающие приоритетные чипы (сортировка, регион или цена),
     * если они определены в фильтре.
     *
     * @param chips список чипов
     * @param filter фильтр
     */
    private fun addParameterChips(chips: MutableList<FilterChips.Chip>, filter: Filter, filterType: FilterType) {
        // BlackSearchType and MarketFilterKind backfill sort and region chips, while FiltersType
        // backfills price and sort chips.
        val chipIds = when (filterType) {
            FilterType.BlackSearchType -> priorityChipIds
            is FilterType.FiltersType -> sortedChipIds
            is FilterType.MarketFilterKind -> priorityChipIds
        }
        // Only ids that no earlier helper added are created here, even when their value is empty.
        // Each new chip goes to index 0, so in BlackSearchType an empty region chip that
        // addRegionChip skipped still appears through this path.
        chipIds.forEach { chipId ->
            if (chips.indexOfFirst { it.id == chipId } == -1) {
                createParameterChip(filter, chipId, true)?.let { chips.add(0, it) }
            }
        }
    }

    /**
     * Добавляет чип «Фильтры» для типа фильтра FiltersType.
     *
     * @param chips список чипов
     */
    private fun addFiltersChip(chips: MutableList<FilterChips.Chip>, filterType: FilterType) {
        // The when yields the chip id only for FiltersType and returns early for other types. The
        // chip is appended at the end and later moved by sortChips through filtersChipOrder.
        when (filterType) {
            is FilterType.FiltersType -> {
                "FILTERS_CHIP_ID"
            }
            else -> return
        }.let { id ->
            chips.add(
                FilterChips.Chip(
                    id = id,
                    text = resources.getString(ResourcesR.string.filter_filters),
                    isEmpty = true,
                    iconRes = UiCoreR.drawable.basic_ic_filters,
                    parameterValue = null,
                    isMain = true,
                )
            )
        }
    }

    /**
     * Добавляет чип количества гостей, если оно больше нуля.
     *
     * @param chips список чипов
     * @param filter фильтр
     */
    private fun addGuestsChip(chips: MutableList<FilterChips.Chip>, filter: Filter) {
        // The guest count is read twice, once for this check and once for the text, so the text
        // shows the same value the check passed.
        if (filter.getGuests().countGuests() > 0) {
            chips.add(
                FilterChips.Chip(
                    id = "GUESTS_CHIP_ID",
                    text = "${resources.getString(ResourcesR.string.filter_re_guests)}: ${filter.getGuests().countGuests()}",
                    isEmpty = false,
                    iconRes = null,
                    parameterValue = null,
                    isMain = false
                )
            )
        }
    }

    /**
     * Добавляет чип области, относящийся к фильтру,
     * если он определен как геобокс.
     *
     * @param chips список чипов
     * @param filter фильтр
     */
    private fun addGeoboxChip(chips: MutableList<FilterChips.Chip>, filter: Filter) {
        // A geobox chip is skipped when a polygon exists, so at most one of the geobox and polygon
        // chips appears. Booking mode suppresses it as well.
        if (filter.geoBox != null && !filter.hasPolygon && filter.isBookingEnabled.not()) {
            chips.add(
                FilterChips.Chip(
                    id = "GEOBOX_CHIP_ID",
                    text = resources.getString(ResourcesR.string.filter_geobox_chip),
                    isEmpty = false,
                    iconRes = null,
                    parameterValue = null,
                    isMain = false
                )
            )
        }
    }

    /**
     * Добавляет чип области поиска, относящийся к фильтру,
     * если он определен в фильтре.
     *
     * @param chips список чипов
     * @param filter фильтр
     */
    private fun addPolygonChip(chips: MutableList<FilterChips.Chip>, filter: Filter) {
        if (filter.hasPolygon) {
            chips.add(
                FilterChips.Chip(
                    id = "POLYGON_CHIP_ID",
                    text = resources.getString(ResourcesR.string.filter_polygon_chip),
                    isEmpty = false,
                    iconRes = null,
                    parameterValue = null,
                    isMain = false
                )
            )
        }
    }

    /**
     * Добавляет чип значение региона (района), относящийся к фильтру,
     * если он не пустой.
     *
     * @param chips список чипов
     * @param filter фильтр
     */
    private fun addRegionChip(
        chips: MutableList<FilterChips.Chip>,
        filter: Filter,
        filterType: FilterType? = null
    ) {
        // A null filterType, the default used by getSearchFilterChips, adds the region chip for
        // any filter. From buildChips only BlackSearchType adds it here.
        if (filterType == null || filterType is FilterType.BlackSearchType) {
            // createRegionChip reports isEmpty false when region is absent or not a SingleValue,
            // so in that case a chip is still added with the formatter's text.
            createRegionChip(filter).let { if (!it.isEmpty) chips.add(it) }
        }
    }

    /**
     * Добавляет чип область поиска, относящийся к фильтру,
     * если он определен в фильтре.
     *
     * @param chips список чипов
     * @param filter фильтр
     */
    private fun addMultiregionChip(chips: MutableList<FilterChips.Chip>, filter: Filter) {
        val multiregionChip = if (filter.isMultiRegionEnabled) {
            // Elvis binds tighter than &&, so an absent parameter counts as empty. hasLocation is
            // true when the area or region value is present and non-empty.
            val hasLocation = !(filter.parameterValues()[Filters.AreaHackConfig.areaHack]?.isEmpty() ?: true &&
                    filter.parameterValues()["region"]?.isEmpty() ?: true)

            // Carries no parameterValue, so removeChip turns it off through its id
            // "multiregion_enabled".
            FilterChips.Chip(
                id = "multiregion_enabled",
                text = MultiregionTabTitles.getTabTitle(
                    parentId = filter.getParentCategoryId(),
                    categoryId = filter.categoryId,
                    query = filter.query,
                    resources,
                    hasLocation
                ),
                isEmpty = false,
                iconRes = null,
                parameterValue = null,
                isMain = false
            )
        } else {
            null
        }
        multiregionChip?.let { chips.add(it) }
    }

    /**
     * Добавляет чип параметра, относящийся к фильтру,
     * если он определен в фильтре.
     * Параметры category, parent_category, area, region, currency и пустые значения
     * исключаются.
     *
     * @param chips список чипов
     * @param filter фильтр
     */
    private fun addOtherParameterChips(
        chips: MutableList<FilterChips.Chip>,
        filter: Filter,
        filterType: FilterType? = null
    ) {
        // BlackSearchType shows no generic parameter chips at all; its sort and region chips come
        // from addParameterChips instead.
        if (filterType is FilterType.BlackSearchType) {
            return
        }
        filter.parameterValues()
            .filterNot {
                // Filters on the map key while createParameterChip looks up the same key.
                // Category, location and currency are left out here because other helpers or the
                // price chip present them.
                it.key == "category" ||
                    it.key == "parent_category" ||
                    it.key == Filters.AreaHackConfig.areaHack ||
                    it.key == "region" ||
                    it.key == "currency" ||
                    it.value.isEmpty()
            }
            .mapNotNull { entry -> createParameterChip(filter, entry.key, false) }
            .toMutableList()
            .let { localChip ->
                if(filterType is FilterType.FiltersType) {
                    // Only the first company_ad chip is removed, and only for FiltersType. The
                    // other types keep it, and defaultChipOrder places it.
                    val companyAdIndex = localChip.indexOfFirst { it.id == "company_ad" }
                    if (companyAdIndex != -1) {
                        localChip.removeAt(companyAdIndex)
                    }
                }
                // Appended after the chips added so far, in the map's iteration order.
                chips.addAll(localChip)
            }
    }

    /**
     * Добавляет чип адреса поиска, относящийся к фильтру,
     * если он определен в фильтре.
     *
     * @param chips список чипов
     * @param filter фильтр
     */
    private fun addAddressChip(
        chips: MutableList<FilterChips.Chip>,
        filter: Filter,
        filterType: FilterType?
    ) {
        // BlackSearchType never shows the address chip.
        if (filterType is FilterType.BlackSearchType) {
            return
        }
        // Booking mode hides the address chip even when a search address is set.
        if (filter.searchAddress != null && filter.isBookingEnabled.not()) {
            chips.add(
                FilterChips.Chip(
                    id = "address",
                    text = "${resources.getString(ResourcesR.string.filter_search_address_title)}: ${filter.searchAddress?.name}",
                    isEmpty = false,
                    iconRes = null,
                    parameterValue = null,
                    isMain = false
                )
            )
        }
    }

    /**
     * Добавляет чип поиска, относящийся к фильтру,
     * если он определен в фильтре.
     *
     * @param chips список чипов
     * @param filter фильтр
     */
    private fun addSearchChips(chips: MutableList<FilterChips.Chip>, filter: Filter) {
        // Both search chips need a non-empty query. isSearchByTitle on its own adds nothing.
        if (!filter.query.isNullOrEmpty()) {
            chips.add(
                0,
                FilterChips.Chip(
                    id = "SEARCH_CHIP_ID",
                    text = "«${filter.query}»",
                    isEmpty = false,
                    iconRes = R.drawable.filter_ic_search_chip,
                    parameterValue = null,
                    isMain = false
                )
            )
            // Index 1 places the title chip right after the search chip that was just inserted at
            // index 0.
            if (filter.isSearchByTitle) {
                chips.add(
                    1,
                    FilterChips.Chip(
                        id = "SEARCH_BY_TITLE_CHIP_ID",
                        text = resources.getString(ResourcesR.string.filter_search_by_title),
                        isEmpty = false,
                        iconRes = null,
                        parameterValue = null,
                        isMain = false
                    )
                )
            }
        }
    }

    /**
     * Создает чип из параметра фильтра по имени.
     *
     * @param filter фильтр
     * @param paramName имя параметра
     * @return новый чип или null,
     * если параметр не найден
     */
    private fun createParameterChip(
        filter: Filter,
        paramName: String,
        isMain: Boolean
    ): FilterChips.Chip? {
        // Returns null when the filter has no value under this key. Branch order matters below:
        // the name checks for region, sort_by and price come before the generic type branches that
        // would otherwise catch those values.
        val filterValue = filter.parameterValues()[paramName] ?: return null
        val isEmpty = filterValue.isEmpty()
        return when {
            // A value named region always goes through createRegionChip, which sets isMain to true
            // whatever the caller passed.
            filterValue.name == "region" -> createRegionChip(filter)
            filterValue.name == "sort_by" && filterValue is SingleValue ->
                createSortChip(
                    paramName,
                    filterValue,
                    filter,
                    isEmpty,
                    isMain
                )
            filterValue.name == "price" && filterValue is RangeInputValue -> {
                // The currency is found by scanning values for the name "currency", not by map
                // key, and it is ignored unless it is a SingleValue.
                val currency =
                    filter.parameterValues().values.find { it.name == "currency" } as? SingleValue
                FilterChips.Chip(
                    id = filterValue.id,
                    text = formatChipLabel(
                        filterName = filterValue.name,
                        label = filterValue.label?.localizeString(appLocale),
                        value = FilterValueFormatter.formatRangeWithCurrency(
                            resources = resources,
                            from = filterValue.from,
                            to = filterValue.to,
                            currency = if (filter.isBookingEnabled.not() && currency != null) {
                                // The currency label is used only outside booking mode when a
                                // currency SingleValue exists. Otherwise, or when its label is
                                // missing, the fixed fallback suffix is used.
                                currency.single?.labels?.localizeString(appLocale) ?: "\u0440."
                            } else {
                                "\u0440."
                            }
                        )
                    ),
                    isEmpty = isEmpty,
                    iconRes = getChipIcon(filterValue.name),
                    parameterValue = filterValue,
                    isMain = isMain
                )
            }
            // A SingleValue named sort_by was taken by the branch above, so the market-filter case
            // here fires only when paramName is sort_by but the value's own name differs.
            filterValue is SingleValue -> FilterChips.Chip(
                id = filterValue.id,
                text = formatChipLabel(
                    filterName = filterValue.name,
                    label = filterValue.label?.localizeString(appLocale),
                    value = when {
                        // Only ZALREZO_MARKET relabels "lst.d" here. This applies to a sort_by value
                        // that is reached through this generic SingleValue branch.
                        filter.name == "ZALREZO_MARKET" && paramName == "sort_by" ->
                            when (filterValue.single?.value) {
                                "lst.d" -> resources.getString(ResourcesR.string.filter_sort_by_popularity)
                                else -> filterValue.single?.labels?.localizeString(appLocale)
                            }
                        else -> filterValue.single?.labels?.localizeString(appLocale)
                    }
                ),
                isEmpty = isEmpty,
                iconRes = getChipIcon(filterValue.name),
                parameterValue = filterValue,
                isMain = isMain
            )
            // A boolean chip shows only its label, because formatChipLabel gets a null value and
            // drops it.
            filterValue is BoolValue -> FilterChips.Chip(
                id = filterValue.id,
                text = formatChipLabel(
                    filterName = filterValue.name,
                    label = filterValue.label?.localizeString(appLocale),
                    value = null
                ),
                isEmpty = isEmpty,
                iconRes = getChipIcon(filterValue.name),
                parameterValue = filterValue,
                isMain = isMain
            )

            // RangeValue uses the locale-aware from/to formatter, unlike RangeInputValue below.
            filterValue is RangeValue -> FilterChips.Chip(
                id = filterValue.id,
                text = formatChipLabel(
                    filterName = filterValue.name,
                    label = filterValue.label?.localizeString(appLocale),
                    value = FilterValueFormatter.formatFromTo(
                        resources = resources,
                        locale = appLocale,
                        from = filterValue.from,
                        to = filterValue.to
                    )
                ),
                isEmpty = isEmpty,
                iconRes = getChipIcon(filterValue.name),
                parameterValue = filterValue,
                isMain = isMain
            )

            // Reached only by RangeInputValue entries not named price, because price is handled by
            // the earlier branch.
            filterValue is RangeInputValue -> {

                // booking_calendar is formatted as a date range and every other name as a plain
                // range.
                val value = when (filterValue.name) {
                    "booking_calendar" -> ParameterFormatter.formatDateRange(
                        filterValue.from,
                        filterValue.to
                    )
                    else -> FilterValueFormatter.formatRange(
                        resources = resources,
                        from = filterValue.from,
                        to = filterValue.to
                    )
                }

                FilterChips.Chip(
                    id = filterValue.id,
                    text = formatChipLabel(
                        filterName = filterValue.name,
                        label = filterValue.label?.localizeString(appLocale),
                        value = value
                    ),
                    isEmpty = isEmpty,
                    iconRes = getChipIcon(filterValue.name),
                    parameterValue = filterValue,
                    isMain = isMain
                )
            }

            // List values are joined by FilterValueFormatter in the app locale.
            filterValue is ParameterValue.List -> FilterChips.Chip(
                id = filterValue.id,
                text = formatChipLabel(
                    filterName = filterValue.name,
                    label = filterValue.label?.localizeString(appLocale),
                    value = FilterValueFormatter.formatList(filterValue, appLocale)
                ),
                isEmpty = isEmpty,
                iconRes = getChipIcon(filterValue.name),
                parameterValue = filterValue,
                isMain = isMain
            )

            // Uses the localized label of the single selected external value, or no value text
            // when none is selected.
            filterValue is SingleExternalValue -> FilterChips.Chip(
                id = filterValue.id,
                text = formatChipLabel(
                    filterName = filterValue.name,
                    label = filterValue.label?.localizeString(appLocale),
                    value = filterValue.single?.labels?.localizeString(appLocale)
                ),
                isEmpty = isEmpty,
                iconRes = getChipIcon(filterValue.name),
                parameterValue = filterValue,
                isMain = isMain
            )

            // Shows the serialized text as the value after the parameter label.
            filterValue is ParameterValue.TextValue -> FilterChips.Chip(
                id = filterValue.id,
                text = formatChipLabel(
                    filterName = filterValue.name,
                    label = filterValue.label?.localizeString(appLocale),
                    value = filterValue.serializedValue
                ),
                isEmpty = isEmpty,
                iconRes = getChipIcon(filterValue.name),
                parameterValue = filterValue,
                isMain = isMain
            )

            else -> null
        }
    }

    /**
     * Helper order decides placement before sorting. Search, promo and backfilled parameter chips
     * go to index 0, so with a query and a promo selection the promo chip ends up ahead of the
     * search chip. Everything else is appended.
     */
    private fun buildChips(
        filterType: FilterType,
        filter: Filter,
        suggestedCategoriesCount: Int?,
        promoSelectionCategoriesCount: Int?
    ) = ArrayList<FilterChips.Chip>().apply {
        addPolygonChip(this, filter)
        addGeoboxChip(this, filter)
        addCategoryChip(this, filter, filterType, suggestedCategoriesCount, promoSelectionCategoriesCount)
        addFiltersChip(this, filterType)
        addMultiregionChip(this, filter)
        addRegionChip(this, filter, filterType)
        addSearchChips(this, filter)
        addPromoSelectionChip(this, filter)
        addAddressChip(this, filter, filterType)
        addOtherParameterChips(this, filter, filterType)
        addParameterChips(this, filter, filterType)
    }

    /**
     * Создает чип региона из фильтра.
     *
     * @param filter фильтр
     * @return новый чип
     */
    private fun createRegionChip(filter: Filter) =
        (filter.parameterValues()["region"] as? SingleValue).let {
            // isEmpty is false when region is absent or not a SingleValue, and parameterValue is
            // then null. The positional last argument sets isMain to true.
            FilterChips.Chip(
                id = "region",
                text = FilterValueFormatter.formatFilterValue(filter = filter, appLocale),
                isEmpty = it?.isEmpty() ?: false,
                iconRes = getChipIcon("region"),
                parameterValue = it,
                true
            )
        }

    /**
     * Создает чип сортировки из фильтра.
     *
     * @param paramName имя параметра
     * @param filterValue связанное значение фильтра
     * @param filter фильтр
     * @param isEmpty флаг пустого значения
     * @return новый чип
     */
    private fun createSortChip(
        paramName: String,
        filterValue: SingleValue,
        filter: Filter,
        isEmpty: Boolean,
        isMain: Boolean
    ) = FilterChips.Chip(
        id = filterValue.id,
        text = formatChipLabel(
            filterName = filterValue.name,
            label = filterValue.label?.localizeString(appLocale),
            value = if (paramName == "sort_by") {
                // The label is derived from the "sort" entry of the fully built search params
                // rather than from the selected value. Unknown codes or a missing entry fall back
                // to the value's own localized label.
                when (filterQueryComposer.buildParams(filter)["sort"]) {
                    "prc.d" -> resources.getString(ResourcesR.string.filter_sort_by_price_desc)
                    "prc.a" -> resources.getString(ResourcesR.string.filter_sort_by_price_asc)
                    "mlg.a" -> resources.getString(ResourcesR.string.filter_sort_by_mileage_asc)
                    "rgd.d" -> resources.getString(ResourcesR.string.filter_sort_by_year_desc)
                    "rgd.a" -> resources.getString(ResourcesR.string.filter_sort_by_year_asc)
                    "scr.d" -> resources.getString(ResourcesR.string.filter_sort_by_relevance)
                    "lst.d" -> {
                        // The same "lst.d" sort code reads as popularity for the ZALREZO_MARKET
                        // filter and as newest-first for every other filter.
                        if (filter.name == "ZALREZO_MARKET")
                            // The market filter name gives this one sort code a different label
                            // than all other filters, mirroring the generic SingleValue branch.
                            resources.getString(ResourcesR.string.filter_sort_by_popularity)
                        else
                            resources.getString(ResourcesR.string.filter_sort_by_date_desc)
                    }
                    else -> null
                } ?: filterValue.single?.labels?.localizeString(appLocale)
            } else {
                filterValue.single?.labels?.localizeString(appLocale)
            }
        ),
        isEmpty = isEmpty,
        iconRes = getChipIcon(filterValue.name),
        parameterValue = filterValue,
        isMain = isMain
    )

    /**
     * Собирает текст чипа «метка: значение»; для параметров из [labelOmittedParams]
     * с непустым значением метка опускается.
     */
    private fun formatChipLabel(filterName: String, label: String?, value: String?): String =
        listOfNotNull(
            if (labelOmittedParams.contains(filterName) && !value.isNullOrEmpty()) null else label,
            value
        ).joinToString(": ")

    /**
     * Возвращает все непустые чипы фильтра без чипа сортировки.
     *
     * @param filter фильтр
     */
    suspend fun getAllFilterChips(filter: Filter): FilterChips {
        // Builds no category, region or filters chip, and passes a null filter type so the address
        // and generic parameter chips are always included.
        val chips = ArrayList<FilterChips.Chip>().apply {
            addMultiregionChip(this, filter)
            addSearchChips(this, filter)
            addPromoSelectionChip(this, filter)
            addAddressChip(this, filter, null)
            addOtherParameterChips(this, filter)
            addGuestsChip(this, filter)
            addGeoboxChip(this, filter)
            addPolygonChip(this, filter)
        }
        // The generic parameter helper does not exclude sort_by, so its first chip is dropped
        // here.
        val sortIndex = chips.indexOfFirst { chip -> chip.id == "sort_by" }
        if (sortIndex != -1) {
            chips.removeAt(sortIndex)
        }
        // Always sorts with the default order, whatever filter type the caller uses.
        sortChips(chips, filterType = FilterType.BlackSearchType)

        // Empty chips are dropped before removeExcludedChips, so the guests check only sees
        // visible chips.
        val visibleChips = chips.filterNot { it.isEmpty }.toMutableList()
        // Runs on the already filtered copy, so the guests chip's exclusions apply only to visible
        // chips.
        removeExcludedChips(visibleChips)
        return FilterChips(
            visibleChips,
            getDisplayView()
        )
    }

    /**
     * Возвращает чипы для поиска: все чипы фильтра с чипами «Фильтры» и региона,
     * без чипа поискового запроса и чипа типа.
     *
     * @param filter фильтр
     * @param filterType тип фильтра
     */
    suspend fun getSearchFilterChips(
        filter: Filter,
        filterType: FilterType
    ): FilterChips {
        // Unlike getAllFilterChips, this path switches to the IO dispatcher itself. The display
        // view from getAllFilterChips is discarded and read again below.
        return withContext(dispatchers.io) {
            getAllFilterChips(filter)
                .chips
                .toMutableList()
                .also {
                    addFiltersChip(it, filterType)
                    // A null filter type makes addRegionChip add a non-empty region chip for every
                    // filter type.
                    addRegionChip(it, filter)
                }.also {
                    // The search query chip is removed here, but the title-search chip added next
                    // to it stays.
                    val searchIndex = it.indexOfFirst { chip -> chip.id == "SEARCH_CHIP_ID" }
                    if (searchIndex != -1) {
                        it.removeAt(searchIndex)
                    }
                    // Sorted again with the caller's filter type, which can reorder chips after
                    // the earlier default sort.
                    sortChips(it, filterType)
                }.filterNot {
                    // Drops empty chips and any chip whose id is "type".
                    it.isEmpty || it.id == "type"
                }.toMutableList()
                .also {
                    // Runs the exclusions again, because the guests chip from getAllFilterChips is
                    // still in this list.
                    removeExcludedChips(it)
                }.let {
                    // The preference is read a second time here, after all list changes.
                    FilterChips(it, getDisplayView())
                }
        }
    }
}

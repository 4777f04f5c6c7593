/*
 * Backs a category-picker screen: it builds a list of CategoryEntity rows in one of three modes
 * and publishes it through state, which goes to Idle while loading and then to Data or Error.
 * resolveCategoryMode picks the mode, and the view then calls setUp, setUpPromoSelectionCategories
 * or setUpSuggestedCategories. chooseCategory and resetFilter write back to the filter held by
 * filterRepository and signal closeEvents. The travel banner handler pre-fills the "GENERAL"
 * filter and the booking storage, then signals bookingEvents. One of the set-up methods must run
 * first, because filterType is lateinit and is read by the other methods.
 */
package by.zalrezo.filter.ui.category

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.analytics9.AnalyticsData
import app.analytics11.BookingPromoClickEvent
import app.analytics11.CategoriesBannerViewEvent
import app.filter.category.CategoryType
import app.navigation.FilterConfig
import app.resources.StringProvider
import app.storage4.MutableValueHolder
import app.util.DateUtils
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.filter.FilterData
import by.zalrezo.filter.analytics.ShopChipClicked
import by.zalrezo.filter.data.FilterRepository
import by.zalrezo.filter.data.SuggestedCategoriesRepository
import by.zalrezo.filter.extensions.booking.setCalendarRange
import by.zalrezo.filter.extensions.booking.setGuests
import by.zalrezo.filter.filter.getFilterTypeKey
import by.zalrezo.filter.ui.category.data.CategoryEntity
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.local.storage.core.models.BookingSuggest
import by.zalrezo.local.storage.core.models.Range
import by.zalrezo.resources.R
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.region2.DefaultLocation

class CategoryVM(
    private val filterRepository: FilterRepository,
    private val suggestedCategoryRepository: SuggestedCategoriesRepository,
    private val resources: StringProvider,
    private val bookingSerializedStorage: MutableValueHolder<BookingFilterContent>,
    private val tracker: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Assigned only by the three set-up methods; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filterType: FilterConfig.FilterType

    /**
     * Holds Idle while a load runs, then either Data with the rows to show or Error with the
     * thrown cause.
     */
    val state = MutableLiveData<UiState>()

    /**
     * Set after a category change has been emitted, or as soon as a reset is started.
     */
    val closeEvents = MutableLiveData<Resource<Unit>>()

    val errorEvents = MutableLiveData<Resource<Unit>>()

    val bookingEvents = MutableLiveData<Resource<Unit>>()

    private var source: String = ""

    companion object {
        /**
         * Id of the leading "all adverts" row that setUp adds; chooseCategory turns it into a null
         * category id.
         */
        private const val REMOVE_CATEGORY_ID = -1L
        private const val TRAVEL_PROMO_ORIGIN = "travel_promo_25"
    }

    /**
     * Fallback sub-category id that chooseCategory uses when the chosen row carries no category
     * id.
     */
    private var parentId: Long = -1L

    /**
     * When true, each filter emitted by a category change also gets emitHistoryApply.
     */
    private var applyFilterOnClose = false

    private var analyticsData: AnalyticsData? = null

    /**
     * Stores every argument for later calls, then loads the categories for parentId under the
     * filter's current queryLabel.
     */
    fun setUp(filterType: FilterConfig.FilterType, parentId: Long, source: String, applyFilterOnClose: Boolean, analyticsData: AnalyticsData?) {
        this.filterType = filterType
        this.parentId = parentId
        this.source = source
        this.applyFilterOnClose = applyFilterOnClose
        this.analyticsData = analyticsData
        viewModelScope.launch {
            showLoading()
            try {
                // first() reads only the current filter snapshot, so later filter changes do not
                // reload the list.
                filterRepository.observeFilter(filterType.getFilterTypeKey())
                    .first()
                    .let { filter ->
                        val categories: List<CategoryEntity> = filterRepository.getCategories(
                            filterType, parentId, filter.queryLabel
                        ).toMutableList().apply {
                            // Index 0 keeps the "all adverts" row above the repository's
                            // categories.
                            add(
                                0,
                                CategoryEntity(
                                    REMOVE_CATEGORY_ID,
                                    resources.getString(R.string.all_adverts_of_category),
                                    null,
                                    null,
                                    false
                                )
                            )
                        }
                        pushCategories(categories)
                    }
            } catch (e: Throwable) {
                // Any throwable from reading the filter or loading categories ends the load in the
                // Error state.
                showError(e)
            }
        }
    }

    /**
     * Keeps the stored filterType and analyticsData, and changes only the parent, source and close
     * flag.
     */
    fun setUpFromCurrent(parentId: Long, source: String, applyFilterOnClose: Boolean) {
        setUp(filterType, parentId, source, applyFilterOnClose, analyticsData)
    }

    /**
     * Checks run in order. A filter with a query and no promo selection gives suggested
     * categories, a promo selection gives promo categories, and anything else gives parent
     * categories. FiltersType always resolves to ParentCategories, because both checks exclude it.
     */
    fun resolveCategoryMode(filterType: FilterConfig.FilterType): CategoryType =
        when {
            isCategoryAvailable(filterType) -> CategoryType.SuggestedCategories
            isCategorySelected(filterType) -> CategoryType.PromoSelectionCategories
            else -> CategoryType.ParentCategories
        }

    fun setUpPromoSelectionCategories(filterType: FilterConfig.FilterType) {
        this.filterType = filterType
        // With no filter for the key, the method returns without a load, and state keeps its
        // previous value.
        val filter = filterRepository.getFilter(filterType.getFilterTypeKey()) ?: return
        viewModelScope.launch {
            showLoading()
            try {
                val promoSelectionList = suggestedCategoryRepository.getPromoSelectionCategories(filter)
                // The sum of every row's count, shown in the header row.
                var totalSuggestSelect = 0
                val categoryListEntity = ArrayList<CategoryEntity>()
                promoSelectionList.forEach {
                    totalSuggestSelect += it.count
                    categoryListEntity.add(
                        CategoryEntity(
                            it.categoryId,
                            "${it.category} (${it.count})",
                            null,
                            null,
                            false,
                            isSelected = it.isSelectedCategory
                        )
                    )
                }

                // The header row is added only when at least one category exists; an empty list is
                // still pushed as Data with no rows.
                if (categoryListEntity.isNotEmpty()) {
                    val categories = arrayListOf<CategoryEntity>()
                    // The header counts as selected only when no single category is selected. For
                    // counts 12 and 3, the header is built with total 15.
                    val allCategoriesSelected = !categoryListEntity.any { it.isSelected }
                    categories.add(
                        CategoryEntity(
                            -1L,
                            resources.getFormattedString(R.string.filter_total_ads, totalSuggestSelect),
                            null,
                            null,
                            false,
                            isSelected = allCategoriesSelected
                        )
                    )
                    categories.addAll(categoryListEntity)
                    pushCategories(categories)
                } else {
                    pushCategories(categoryListEntity)
                }
            } catch (e: Throwable) {
                showError(e)
            }
        }
    }

    fun isCategorySelected(filterType: FilterConfig.FilterType): Boolean {
        val isSelectedCategory = filterRepository.getFilter(filterType.getFilterTypeKey())?.getPromoSelection() != null
        return isSelectedCategory && filterType !is FilterConfig.FilterType.FiltersType
    }

    fun isCategoryAvailable(filterType: FilterConfig.FilterType): Boolean {
        val queryIsEmpty = filterRepository.getFilter(filterType.getFilterTypeKey())?.query.isNullOrEmpty()
        val isSelectedCategory = filterRepository.getFilter(filterType.getFilterTypeKey())?.getPromoSelection() != null
        return !queryIsEmpty && !isSelectedCategory && filterType !is FilterConfig.FilterType.FiltersType
    }

    /**
     * Same row building as the promo mode, but the rows come from getSuggestedCategory, and there
     * is no early return for a missing filter.
     */
    fun setUpSuggestedCategories(filterType: FilterConfig.FilterType) {
        this.filterType = filterType
        viewModelScope.launch {
            showLoading()
            try {
                val suggestedCategories = suggestedCategoryRepository.getSuggestedCategory(filterType)

                var totalSuggestSelect = 0
                val categoryListEntity = ArrayList<CategoryEntity>()
                suggestedCategories.forEach {
                    totalSuggestSelect += it.count
                    categoryListEntity.add(
                        CategoryEntity(
                            it.categoryId,
                            "${it.category} (${it.count})",
                            null,
                            null,
                            false,
                            isSelected = it.isSelectedCategory
                        )
                    )
                }

                if (categoryListEntity.isNotEmpty()) {
                    val categories = arrayListOf<CategoryEntity>()
                    // As in promo mode, "all" is marked selected exactly when none of the listed
                    // categories is.
                    val isAllCategoriesSelected = !categoryListEntity.any { it.isSelected }
                    categories.add(
                        CategoryEntity(
                            -1L, resources.getFormattedString(R.string.filter_total_ads, totalSuggestSelect),
                            null,
                            null,
                            false,
                            isSelected = isAllCategoriesSelected
                        )
                    )
                    categories.addAll(categoryListEntity)
                    pushCategories(categories)
                } else {
                    pushCategories(categoryListEntity)
                }
            } catch (e: Throwable) {
                showError(e)
            }
        }
    }

    fun chooseCategory(category: CategoryEntity) {
        // The "all adverts" row maps to a null category, which clears the category choice.
        val categoryId = category.value.let { if (it == REMOVE_CATEGORY_ID) null else it }
        // The parent category id is the category id rounded down to whole thousands
        val subCategoryId = categoryId?.div(1000)?.times(1000) ?: parentId
        filterRepository.changeCategory(filterType.getFilterTypeKey(), subCategoryId, categoryId)
            .onEach {
                if (applyFilterOnClose) {
                    it.emitHistoryApply()
                }
                trackShopChipClick(analyticsData)
                closeEvents.value = Resource(Unit)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Tracks only when SOURCE equals "chips" and SHOP_USER_TYPE is present; null analyticsData
     * tracks nothing.
     */
    private fun trackShopChipClick(analyticsData: AnalyticsData?) {
        val chosenSource = analyticsData?.getValue("SOURCE")
        val shopStatus = analyticsData?.getValue("SHOP_USER_TYPE")
        if (chosenSource == "chips" && shopStatus != null) {
            tracker.track(ShopChipClicked(ShopChipClicked.Chip.CATEGORY, shopStatus))
        }
    }

    private fun showError(error: Throwable) {
        state.value = UiState.Error(error)
    }

    private fun showLoading() {
        // Loading is shown as Idle; there is no separate loading state.
        state.value = UiState.Idle
    }

    private fun pushCategories(parents: List<CategoryEntity>) {
        state.value = UiState.Data(parents)
    }

    /**
     * closeEvents is set at once, without waiting for the reset flow that launchIn starts in
     * viewModelScope.
     */
    fun resetFilter() {
        filterRepository.resetFilter(filterType.getFilterTypeKey()).launchIn(viewModelScope)
        closeEvents.value = Resource(Unit)
    }

    /**
     * The three render states that the view observes through state.
     */
    sealed class UiState {

        object Idle : UiState()

        data class Data(val parents: List<CategoryEntity>) : UiState()

        data class Error(val error: Throwable) : UiState()
    }

    /**
     * Spans today's midnight to tomorrow's midnight in the system time zone, one day. DateUtils
     * turns that millisecond pair into a float pair of days since 1970.
     */
    private fun getDateRange(): Pair<Float, Float> {
        val today = LocalDate.now()
        val tomorrow = today.plusDays(1)

        val startDate = today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val endDate = tomorrow.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

        return DateUtils.toDaysSince1970Range(Pair(startDate, endDate))
    }

    /**
     * Only records the promo click; nothing else is changed.
     */
    fun openPromoLink(promoUrl: String) {
        tracker.track(BookingPromoClickEvent(promoUrl = promoUrl))
    }

    fun openPromoBanner(promoUrl: String) {
        tracker.track(CategoriesBannerViewEvent(promoUrl = promoUrl))
    }

    /**
     * Records the click under TRAVEL_PROMO_ORIGIN, then in a coroutine sets up a default-location
     * search for one day with the given guests. The settings go both into the "GENERAL" filter and
     * into the booking storage, and bookingEvents is posted last.
     */
    fun onTravelingBannerClick(promoUrl: String) {
        tracker.track(BookingPromoClickEvent(promoUrl = promoUrl, id = TRAVEL_PROMO_ORIGIN))
        viewModelScope.launch {
            val location = DefaultLocation.name
            val locationId = DefaultLocation.countryId
            val suggest = FilterData.SearchAddress(location, locationId, null)
            val generalFilter = filterRepository.getFilter("GENERAL")
            // Guest type code to guest count
            val guests = mapOf(1 to 2)
            val dateRange = getDateRange()

            // If there is no "GENERAL" filter, the filter edit is skipped, but the booking storage
            // is still updated and the event is still posted.
            generalFilter?.let {
                it.changeParent(25000L, true)
                it.setParameter("category", "25010", false, false)
                it.setParameter("parent_category", "25000", false, false)
                it.setGuests(guests)
                it.setCalendarRange(dateRange)
                // The safe call skips emitChange when buildFilterEditor returns null.
                it.buildFilterEditor {
                    setSearchAddress(suggest)
                }?.emitChange()
            }

            // Filter guest type codes are translated to the booking view's codes
            val newGuests = guests.mapKeys { entry ->
                when (entry.key) {
                    // Key 1 is not listed and falls to the else branch, so {1 to 2} becomes {3 to
                    // 2}. If two source keys map to the same target, mapKeys keeps the later
                    // entry.
                    2 -> 5
                    12 -> 2
                    17 -> 4
                    18 -> 1
                    else -> 3
                }
            }

            // Writes the same location, day range and converted guests for the booking view to
            // read.
            bookingSerializedStorage.update(
                BookingFilterContent(
                    suggest = BookingSuggest(
                        title = location,
                        query = locationId
                    ),
                    selectedDates = Range(dateRange.first, dateRange.second),
                    guests = newGuests
                )
            )
            // postValue hands the event to the main thread after the storage update above has been
            // issued.
            bookingEvents.postValue(Resource(Unit))
        }
    }

    /**
     * Records a banner view, using the travel origin constant as the promo URL.
     */
    fun openTravelPromo() {
        tracker.track(CategoriesBannerViewEvent(promoUrl = TRAVEL_PROMO_ORIGIN))
    }
}

/*
 * Backs a category-parent picker: setUp loads parent categories from FilterRepository, puts a
 * synthetic "all categories" entry first and publishes the list through state. User actions go
 * through chooseParent, which clears the category, closes the screen for the booking listing, or
 * hands the chosen parent on. setUp must run first, because it sets the lateinit filterType that
 * every repository-facing method reads. applyOnChanges decides whether filter changes are applied
 * immediately through emitHistoryApply.
 */
package by.zalrezo.filter.ui.category

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.filter.R
import by.zalrezo.filter.data.FilterRepository
import by.zalrezo.filter.filter.getFilterTypeKey
import by.zalrezo.filter.ui.category.data.CategoryEntity
import by.zalrezo.resources.R as ResourcesR
import app.navigation.FilterConfig
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.ErrorLogger
import app.resources.StringProvider
import tracking.BookingListingEvent
import app.analytics11.BookingPromoClickEvent
import app.analytics11.CategoriesBannerViewEvent
import app.analytics11.FiltersAnalyticsTracker

class ParentVM(
    private val filterRepository: FilterRepository,
    private val resources: StringProvider,
    private val tracker: FiltersAnalyticsTracker,
    private val zalrezoTracker: AnalyticsTracker
) : BaseViewModel() {
    companion object {
        private const val CATEGORY_BOOKING_ID = 25000L
        private const val CATEGORY_BOOKING_ITEM_ID = 25010L
    }

    /**
     * Each setUp run posts InitialState, then either Data or Error.
     */
    val state: MutableLiveData<ViewState> = MutableLiveData()

    /**
     * Carries the label and id of a regular parent that the user picked.
     */
    val parentSelection: MutableLiveData<Resource<Pair<String, Long>>> = MutableLiveData()
    val parentChosen: MutableLiveData<Resource<Unit>> = MutableLiveData()

    val closeEvents: MutableLiveData<Resource<Unit>> = MutableLiveData()

    /**
     * Reading this before setUp throws UninitializedPropertyAccessException, so
     * showBookingListing, chooseParent, resetFilter and reloadFilter all depend on setUp having
     * run.
     */
    private lateinit var filterType: FilterConfig.FilterType
    private var applyOnChanges = false

    private fun postError(error: Throwable) {
        state.postValue(ViewState.Error(error))
    }

    private fun postInitial() {
        state.postValue(ViewState.InitialState)
    }

    fun openPromo(promoUrl: String) {
        zalrezoTracker.track(BookingPromoClickEvent(promoUrl))
    }

    fun openPromoTerms(promoUrl: String) {
        zalrezoTracker.track(CategoriesBannerViewEvent(promoUrl))
    }

    fun setUp(
        filterType: FilterConfig.FilterType,
        applyOnChanges: Boolean
    ) {
        this.applyOnChanges = applyOnChanges
        this.filterType = filterType
        scope.launch {
            try {
                postInitial()

                // Only the first emission is taken, and it is null if the flow completes empty.
                // With applyOnChanges set, the filter's parameters are reset before the parents
                // are loaded.
                val filter = filterRepository.observeFilter(filterType.getFilterTypeKey()).firstOrNull()
                if (applyOnChanges && filter != null) {
                    filter.resetParameters()
                }

                // With no filter, a null queryLabel is passed.
                val loadedParents = filterRepository
                    .getParents(filterType, filter?.queryLabel)

                val parents = addAllOption(loadedParents)

                postParents(parents)
            } catch (e: Throwable) {
                // Any failure from the repository calls or from addAllOption ends up as
                // ViewState.Error.
                postError(e)
            }
        }
    }

    fun showBookingListing() {
        // Errors are only logged, so the screen receives no state or event when this fails.
        filterRepository
            .changeCategory(filterType.getFilterTypeKey(), CATEGORY_BOOKING_ID, CATEGORY_BOOKING_ITEM_ID)
            .onEach { filter ->
                if (applyOnChanges) filter.emitHistoryApply()
            }
            .catch { err ->
                ErrorLogger.logError(err)
            }
            .launchIn(scope)
    }

    fun postParents(parents: List<CategoryEntity>) {
        state.postValue(ViewState.Data(parents))
    }

    fun addAllOption(
        parents: List<CategoryEntity>
    ): List<CategoryEntity> {
        return parents
            .toMutableList()
            .apply {
                // The entry is inserted at index 0 so it comes first; three loaded parents give
                // four entries. Its id -2 is the value chooseParent matches.
                add(
                    0,
                    CategoryEntity(
                        -2,
                        resources.getString(ResourcesR.string.filter_choose_categories),
                        R.drawable.filter_ic_all_categories,
                        null,
                        false
                    )
                )
            }
            .toList()
    }

    fun chooseParent(parent: CategoryEntity) {
        when (parent.value) {
            // -2 is the id of the entry built in addAllOption
            -2L -> {
                // Sets the category to -1 with no item id, and posts parentChosen after each
                // emitted filter; a failure is logged and posts nothing.
                filterRepository
                    .changeCategory(filterType.getFilterTypeKey(), -1, null)
                    .onEach { filter ->
                        if (applyOnChanges) filter.emitHistoryApply()
                        parentChosen.postValue(Resource(Unit))
                    }
                    .catch { err ->
                        ErrorLogger.logError(err)
                    }
                    .launchIn(scope)
            }
            -3L, CATEGORY_BOOKING_ID -> {
                // Both -3 and the booking id only track and close the screen; the repository is
                // not changed here.
                tracker.trackBookingCategoryClick()
                zalrezoTracker.track(BookingListingEvent())
                closeEvents.postValue(Resource(Unit))
            }
            else -> {
                parentSelection.postValue(Resource(parent.label to parent.value))
            }
        }
    }

    fun resetFilter() {
        (filterRepository
            .resetFilter(filterType.getFilterTypeKey()))
            .launchIn(scope)

        // Posted right away, without waiting for the reset flow, which has no catch.
        parentChosen.postValue(Resource(Unit))
    }

    fun reloadFilter() {
        // Reuses the stored configuration, so it repeats the parameter reset when applyOnChanges
        // is set.
        setUp(filterType, applyOnChanges)
    }

    sealed class ViewState {
        object InitialState : ViewState()
        data class Error(val error: Throwable) : ViewState()
        data class Data(val parents: List<CategoryEntity>) : ViewState()
    }
}

/*
 * Loads the children of one parent category and writes the chosen one into the filter. setUp
 * stores the parent id and the close flag, then loads the categories off the UI thread, prepends
 * an "all" entry and posts Progress, then Error or Data, to state. chooseCategory reads the stored
 * parentId, so setUp must run first; on success it sets closeScreen.
 */
package by.zalrezo.re.filter.ui.category

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.re.core.arch.BaseViewModel
import by.zalrezo.re.core.backend.Lce
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.analytics.FilterTracker
import by.zalrezo.re.filter.interactor.FilterInteractor
import by.zalrezo.re.filter.ui.category.data.CategoryEntity
import by.zalrezo.re.core.di.PerFeature
import javax.inject.Inject
import timber.log.Timber

/**
 * The child categories of one parent for the category picker: loads them, with an "all adverts of
 * the category" entry on top, and writes the choice into the "GENERAL" filter (the same filter
 * [ParentVM] edits on the previous step).
 */
@PerFeature
class CategoryVM @Inject constructor(
    private val filterInteractor: FilterInteractor,
    private val schedulers: SchedulersProvider,
    private val resources: Resources,
    private val tracker: FilterTracker
) : BaseViewModel() {

    val state = MutableLiveData<State>()
    val closeScreen = MutableLiveData<Event<Unit>>()

    /**
     * Stays -1 until setUp runs; chooseCategory sends whatever value is here as the parent.
     */
    private var parentId: Long = -1L
    private var source: String = ""
    private var applyFilterOnClose = false

    fun setUp(parentId: Long, source: String, applyFilterOnClose: Boolean) {
        this.parentId = parentId
        this.source = source
        this.applyFilterOnClose = applyFilterOnClose

        filterInteractor.getCategories(parentId)
            .map { addAllCategoriesItem(it) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toLce()
            .subscribe { lce ->
                when (lce) {
                    is Lce.Progress -> state.value = State.Progress
                    is Lce.Error -> state.value = State.Error(lce.error)
                    is Lce.Data -> state.value = State.Data(lce.data)
                }
            }
            .unsubscribeOnDestroy()
    }

    /**
     * Runs the whole load again with a new subscription, which is also disposed on destroy.
     */
    fun doRetry(parentId: Long, source: String, applyFilterOnClose: Boolean) = setUp(parentId, source, applyFilterOnClose)

    /**
     * The "all" entry keeps the parent and clears the category; any other entry sets both.
     */
    fun chooseCategory(category: CategoryEntity) {
        // The "all" entry carries -1, so it maps to null and only the parent is kept; an entry
        // with value 42 passes 42 on.
        val categoryId = category.value.takeIf { it != ALL_CATEGORIES }
        filterInteractor.changeCategory(FILTER_NAME, parentId, categoryId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toLce()
            .subscribe { lce ->
                when (lce) {
                    is Lce.Data -> {
                        // Changes are applied here only when the picker was opened with
                        // applyFilterOnClose.
                        if (applyFilterOnClose) lce.data.applyChanges()
                        // Logs the chosen child id, or the parent id for the "all" entry: parent 5
                        // with "all" chosen logs 5.
                        tracker.logFilterParamClick(CATEGORY, categoryId ?: parentId)
                        closeScreen.value = Event(Unit)
                    }
                    is Lce.Error -> Timber.e(lce.error)
                    else -> Unit
                }
            }
            .unsubscribeOnDestroy()
    }

    /**
     * The prepended entry uses ALL_CATEGORIES as its value, which is how chooseCategory tells it
     * apart from real children.
     */
    private fun addAllCategoriesItem(categories: List<CategoryEntity>): List<CategoryEntity> =
        listOf(CategoryEntity(ALL_CATEGORIES, resources.getString(R.string.all_adverts_of_category), null, false)) + categories

    sealed class State {
        object Progress : State()
        data class Error(val error: Throwable) : State()
        /**
         * The list holds the children with the "all" entry first.
         */
        data class Data(val parents: List<CategoryEntity>) : State()
    }

    companion object {
        private const val FILTER_NAME = "GENERAL"
        private const val CATEGORY = "category"
        private const val ALL_CATEGORIES = -1L
    }
}

/*
 * Loads the top-level categories of the "GENERAL" filter and publishes them as progress, error or
 * data states through LiveData. Choosing the synthetic "all categories" entry resets the filter's
 * category and closes the screen; any other entry emits an event with its label and value. setUp
 * must run first: it stores the mode, snapshots the filter in apply mode, then loads parents on
 * the io scheduler and delivers them on the ui scheduler. Each subscription is registered with
 * unsubscribeOnDestroy.
 */
package by.zalrezo.re.filter.ui.category

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData

import by.zalrezo.re.core.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.re.core.backend.Lce
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.filter.Filter
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.interactor.FilterInteractor
import by.zalrezo.re.filter.ui.category.data.CategoryEntity

import javax.inject.Inject

import timber.log.Timber

@PerFeature
class ParentVM @Inject constructor(private val filterInteractor: FilterInteractor,
                                   private val schedulers: SchedulersProvider,
                                   private val resources: Resources) : BaseViewModel() {

  /**
   * Kept so doRetry reloads in the same mode and chooseParent knows whether to call applyChanges.
   */
  private var applyOnChanges = false

  val state = MutableLiveData<State>()
  val showCategories = MutableLiveData<Event<Pair<String, Long>>>()
  val closeScreen = MutableLiveData<Event<Unit>>()

  fun setUp(applyOnChanges: Boolean) {
    this.applyOnChanges = applyOnChanges

    val parentsSource = filterInteractor.getFilter("GENERAL")
        .flatMap {
          if (applyOnChanges) {
            // Only in apply mode. This pairs with the applyChanges call in chooseParent, which is
            // guarded by the same flag.
            it.makeSnapshot()
          }

          // The icons map is passed to getParents keyed by category value.
          filterInteractor.getParents(icons)
        }
        .map { addAllParentsItem(it) }
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())

    // startWith makes Progress the first state. onErrorReturn turns a failure into one Error item,
    // so the subscriber never gets onError.
    val subscription = parentsSource.toObservable()
        .map<Lce<List<CategoryEntity>>> { data -> Lce.Data(data, List::class.java) }
        .onErrorReturn { throwable -> Lce.Error(throwable, List::class.java) }
        .startWith(Lce.Progress(List::class.java))
        .subscribe { lce ->
          when (lce) {
            is Lce.Progress -> showProgress()
            is Lce.Error -> showError(lce.error)
            is Lce.Data -> showParents(lce.data)
          }
        }

    unsubscribeOnDestroy(subscription)
  }

  /**
   * Starts a fresh load and subscription. The earlier subscription stays registered until destroy.
   */
  fun doRetry() = setUp(applyOnChanges)

  fun chooseParent(parent: CategoryEntity) {
    // Compares against the sentinel that addAllParentsItem inserts, so this branch runs only for
    // that entry.
    if (parent.value == ALL_PARENTS) {
      val applyChangesSource = filterInteractor
          .changeCategory("GENERAL", -1L, null)
          .subscribeOn(schedulers.io())
          .observeOn(schedulers.ui())

      val subscription = applyChangesSource.toObservable()
          .map<Lce<Filter>> { data -> Lce.Data(data, Filter::class.java) }
          .onErrorReturn { throwable -> Lce.Error(throwable, Filter::class.java) }
          .startWith(Lce.Progress(Filter::class.java))
          .subscribe { lce ->
            when (lce) {
              is Lce.Error -> Timber.e(lce.error)
              is Lce.Data -> {
                if (applyOnChanges) {
                  lce.data.applyChanges()
                }

                closeScreen.postValue(Event(Unit))
              }
              else -> Unit
            }
          }

      unsubscribeOnDestroy(subscription)
    } else {
      // Sets the value synchronously, e.g. label "Auto" with value 2000L becomes the pair ("Auto",
      // 2000L).
      showCategories.value = Event(parent.label to parent.value)
    }
  }

  // Puts the "all categories" entry at the top of the list.
  private fun addAllParentsItem(parents: List<CategoryEntity>): List<CategoryEntity> {
    val items = parents.toMutableList()
    val label = resources.getString(R.string.filter_choose_categories)
    // Index 0 places the entry first. For example, three parents give four items, with the
    // sentinel at position 0.
    items.add(0, CategoryEntity(ALL_PARENTS, label, R.drawable.filter_ic_all_categories, false))
    return items.toList()
  }

  private fun showProgress() {
    state.value = State.Progress
  }

  private fun showParents(parents: List<CategoryEntity>) {
    state.value = State.Data(parents)
  }

  private fun showError(error: Throwable) {
    state.value = State.Error(error)
  }

  sealed class State {
    object Progress : State()
    data class Error(val error: Throwable) : State()
    data class Data(val parents: List<CategoryEntity>) : State()
  }

  companion object {
    val icons = mapOf(
        1000L to R.drawable.ic_category_re,
        2000L to R.drawable.ic_category_auto,
        3000L to R.drawable.ic_category_loundry,
        4000L to R.drawable.ic_category_hobby,
        15000L to R.drawable.ic_category_appliances,
        16000L to R.drawable.ic_category_computer_tech,
        17000L to R.drawable.ic_category_phones,
        5000L to R.drawable.ic_category_electronics,
        6000L to R.drawable.ic_category_work,
        7000L to R.drawable.ic_category_other,
        8000L to R.drawable.ic_category_womencloth,
        9000L to R.drawable.ic_category_holidays,
        10000L to R.drawable.ic_category_plants,
        11000L to R.drawable.ic_category_animals,
        12000L to R.drawable.ic_category_toys,
        13000L to R.drawable.ic_category_services,
        14000L to R.drawable.ic_category_repair,
        19000L to R.drawable.ic_category_mencloth,
        18000L to R.drawable.ic_category_health
    )

    /**
     * Negative so it cannot match any positive category key in icons.
     */
    private const val ALL_PARENTS = -2L
  }
}

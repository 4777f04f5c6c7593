/*
 * Lists the child categories under one parent for a filter type. Arguments written by create carry
 * the parent id, title, source, apply-on-close flag and filter type, and these are passed to
 * CategoryVM in setUp and again on retry. The view model's state LiveData drives the base class's
 * progress, error and list views. A tap goes to chooseCategory, and a closeScreen event finishes
 * the host activity.
 */
package by.zalrezo.filter.ui.category.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.Resource as Event2
import by.zalrezo.filter.ui.category.CategoryVM
import by.zalrezo.filter.ui.category.data.CategoryEntity
import by.zalrezo.re.ui.R
import filter.di.DaggerFilterComponent as FilterComponentBuilder
import filter.di.FilterDependencies as FilterFeatureDependencies
import extensions.FilterTypeMapper
import dependencies.DependencyLocator
import javax.inject.Inject
import model.FilterType

class CategoriesFragment : BaseCategoryFragment() {
    /**
     * Read once, lazily; falls back to "" when arguments are null or the key is absent, since
     * getString returns null in that case.
     */
    private val source: String by lazy { arguments?.getString(KEY_SOURCE) ?: "" }
    private val applyFilterOnClose: Boolean by lazy {
        arguments?.getBoolean(KEY_APPLY_FILTER_ON_CLOSE) ?: false
    }
    private val filterType: FilterType.FilterTypeValue by lazy {
        FilterTypeMapper.getFilterType(arguments)
    }
    /**
     * A function rather than lazy, so each call reads arguments again. It gives -1L only when
     * arguments are null; a bundle without the key gives 0. Example: create(..., parentId = 42L,
     * ...) makes both setUp and doRetry receive 42.
     */
    private fun parentId(): Long = arguments?.getLong(KEY_PARENT_ID) ?: -1L
    private lateinit var categoryVM: CategoryVM

    @Inject lateinit var viewModelProvider: ViewModelProvider.Factory

    private fun setUpToolbar() {
        categoryActivity()?.toolbar?.apply {
            title = this@CategoriesFragment.title()
            setNavigationIcon(R.drawable.ic_back)
        }
    }

    private fun setUpViewModel() {
        // The provider is scoped to this fragment and uses the injected factory, so the same
        // CategoryVM outlives view recreation, and setUp runs again on each onViewCreated.
        categoryVM = ViewModelProvider(this, viewModelProvider)[CategoryVM::class.java]
            .apply {
                // Tied to viewLifecycleOwner so the callbacks stop once the view is destroyed and
                // never touch the base class's views after that.
                state.observe(viewLifecycleOwner, Observer {
                    when (it) {
                        is CategoryVM.CategoryState.Loading -> showProgress()
                        is CategoryVM.CategoryState.Error -> showError(it.error)
                        is CategoryVM.CategoryState.Success -> showCategories(it.categories)
                    }
                })
                // Finishes only when getContentIfNotHandled yields content; a null result is
                // ignored.
                closeScreen.observe(viewLifecycleOwner, Observer<Event2<Unit>> { event ->
                    if (event.getContentIfNotHandled() != null) {
                        categoryActivity()?.finish()
                    }
                })
            }
        // Runs after both observers are attached. The filter type is passed only here and not to
        // doRetry.
        categoryVM.setUp(filterType, parentId(), source, applyFilterOnClose)
    }

    private fun title() = arguments?.getString(KEY_TITLE) ?: ""

    override fun onCategoryClick(category: CategoryEntity) {
        categoryVM.chooseCategory(category)
    }

    override fun onInject() {
        super.onInject()
        // Builds the feature's Dagger component from the FilterDependencies located for this
        // fragment and injects viewModelProvider. The injection must happen before setUpViewModel,
        // or the lateinit access throws. The as cast throws if the located object is not
        // FilterDependencies.
        FilterComponentBuilder.factory()
            .create(DependencyLocator.findDependencies(this).get(FilterFeatureDependencies::class.java) as FilterFeatureDependencies)
            .inject(this)
    }

    override fun onRetryClick() {
        categoryVM.doRetry(parentId(), source, applyFilterOnClose)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewModel()
        setUpToolbar()
    }

    companion object {
        private const val KEY_SOURCE = "KEY_SOURCE"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_PARENT_ID = "KEY_PARENT_ID"
        private const val KEY_APPLY_FILTER_ON_CLOSE = "KEY_APPLY_FILTER_ON_CLOSE"

        /**
         * Packs every argument into the bundle that the lazy properties and parentId read back
         * later. For example, create(type, "Cars", 7L, "search", true) gives title "Cars",
         * parentId() 7 and applyFilterOnClose true.
         */
        fun create(
            filterType: FilterType.FilterTypeValue,
            title: String,
            parentId: Long,
            source: String,
            applyFilterOnClose: Boolean
        ): CategoriesFragment =
            Bundle().run {
                putLong(KEY_PARENT_ID, parentId)
                putString(KEY_TITLE, title)
                putString(KEY_SOURCE, source)
                putBoolean(KEY_APPLY_FILTER_ON_CLOSE, applyFilterOnClose)
                FilterTypeMapper.putFilterType(this, filterType)
                CategoriesFragment().apply { this.arguments = this@run }
            }

    }
}

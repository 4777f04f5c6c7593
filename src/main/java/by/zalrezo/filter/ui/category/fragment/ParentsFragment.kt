/*
 * Shows the top-level parent categories for a filter type. ParentVM receives the filter type and
 * the apply-on-close flag in setUp, and its state LiveData drives the base class's progress, error
 * and list views. A tap goes to chooseParent. One event asks the host CategoryActivity to show
 * categories for a String and Long pair, and another event finishes the host activity. Retry calls
 * doRetry with no arguments.
 */
package by.zalrezo.filter.ui.category.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.Resource as Event2
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.category.ParentVM
import by.zalrezo.filter.ui.category.data.CategoryEntity
import by.zalrezo.resources.R as ResourcesR
import filter.di.DaggerFilterComponent as FilterComponentBuilder
import filter.di.FilterDependencies as FilterFeatureDependencies
import extensions.FilterTypeMapper
import dependencies.DependencyLocator
import javax.inject.Inject
import model.FilterType

class ParentsFragment : BaseCategoryFragment() {
    private lateinit var parentVM: ParentVM
    /**
     * Read once, lazily; false when arguments are null or the key is missing.
     */
    private val applyFilterOnClose: Boolean by lazy {
        arguments?.getBoolean(KEY_APPLY_FILTER_ON_CLOSE) ?: false
    }
    private val filterType: FilterType.FilterTypeValue by lazy {
        FilterTypeMapper.getFilterType(arguments)
    }
    @Inject lateinit var viewModelProvider: ViewModelProvider.Factory


    private fun setUpToolbar() {
        categoryActivity()?.toolbar?.apply {
            setTitle(ResourcesR.string.categories)
            setNavigationIcon(R.drawable.ic_close)
        }
    }

    /**
     * The view model is scoped to this fragment through the injected factory, so viewModelProvider
     * must be injected before onViewCreated reaches this point.
     */
    private fun setUpViewModel() {
        parentVM = ViewModelProvider(this, viewModelProvider)[ParentVM::class.java]
            .apply {
                // Inside apply on ParentVM, showCategories resolves to the view model's LiveData,
                // so the Success branch qualifies it with this@ParentsFragment to call the base
                // class's list method.
                state.observe(viewLifecycleOwner, Observer {
                    when (it) {
                        is ParentVM.ParentState.Loading -> showProgress()
                        is ParentVM.ParentState.Error -> showError(it.error)
                        is ParentVM.ParentState.Success -> this@ParentsFragment.showCategories(it.parents)
                    }
                })
                // Acts only when getContentIfNotHandled returns a pair; its String and Long are
                // passed unchanged to CategoryActivity.showCategories.
                showCategories.observe(viewLifecycleOwner, Observer<Event2<Pair<String, Long>>> { event ->
                    val pair = event.getContentIfNotHandled()
                    if (pair != null) {
                        categoryActivity()?.showCategories(pair.first, pair.second)
                    }
                })
                // Uses activity rather than categoryActivity(), so this finishes whatever activity
                // hosts the fragment.
                closeScreen.observe(viewLifecycleOwner, Observer<Event2<Unit>> { event ->
                    if (event.getContentIfNotHandled() != null) {
                        activity?.finish()
                    }
                })
            }
        // Runs after all three observers are attached, with values taken from the arguments.
        parentVM.setUp(filterType, applyFilterOnClose)
    }

    override fun onCategoryClick(category: CategoryEntity) {
        parentVM.chooseParent(category)
    }

    override fun onInject() {
        super.onInject()
        // Builds the Dagger component the same way CategoriesFragment does and injects
        // viewModelProvider. The cast throws if the located dependencies are not
        // FilterDependencies.
        FilterComponentBuilder.factory()
            .create(DependencyLocator.findDependencies(this).get(FilterFeatureDependencies::class.java) as FilterFeatureDependencies)
            .inject(this)
    }

    override fun onRetryClick() {
        parentVM.doRetry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpViewModel()
    }

    companion object {
        private const val KEY_APPLY_FILTER_ON_CLOSE = "KEY_APPLY_FILTER_ON_CLOSE"

        /**
         * The bundle holds only the flag and the filter type; the key string matches the one
         * CategoriesFragment uses for the same flag.
         */
        fun create(filterType: FilterType.FilterTypeValue, applyFilterOnClose: Boolean): ParentsFragment =
            Bundle().run {
                putBoolean(KEY_APPLY_FILTER_ON_CLOSE, applyFilterOnClose)
                FilterTypeMapper.putFilterType(this, filterType)
                ParentsFragment().apply { arguments = this@run }
            }
    }
}

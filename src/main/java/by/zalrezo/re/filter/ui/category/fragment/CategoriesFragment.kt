/*
 * Shows the child categories of one parent inside a CategoryActivity. newInstance stores every
 * argument in a Bundle, and onInject fills viewModelProvider before onViewCreated uses it to get
 * CategoryVM. The view model's state LiveData drives the base class's progress, error and list
 * views, and closeScreen finishes the activity. Category clicks and retries are passed back to the
 * view model.
 */
package by.zalrezo.re.filter.ui.category.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.di.FilterFeatureComponent
import by.zalrezo.re.filter.ui.category.CategoryVM
import by.zalrezo.re.filter.ui.category.data.CategoryEntity
import javax.inject.Inject

class CategoriesFragment : BaseCategoryFragment() {

    /**
     * The value defaults to -1 when there are no arguments. It is read from the Bundle on every
     * access, unlike source and applyFilterOnClose, which are cached on first use.
     */
    private val parentId: Long
        get() = arguments?.getLong(KEY_PARENT_ID) ?: -1L

    private val title: String
        get() = arguments?.getString(KEY_TITLE) ?: ""

    private val source: String by lazy { arguments?.getString(KEY_SOURCE) ?: "" }
    private val applyFilterOnClose by lazy { arguments?.getBoolean(KEY_APPLY_FILTER_ON_CLOSE) ?: false }

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    private lateinit var categoryVM: CategoryVM

    override fun onInject() {
        super.onInject()

        // The factory is looked up by name through the application context's getSystemService. The
        // next line needs the fragment to be attached, because context!! throws otherwise.
        val daggerComponentsFactory = context?.applicationContext?.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory
        daggerComponentsFactory.get(context!!.applicationContext, FilterFeatureComponent::class.java).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViewModel()
        setUpToolbar()
    }

    private fun setUpToolbar() {
        categoryActivity()?.toolbar?.let {
            it.title = title
            it.setNavigationIcon(R.drawable.ic_back)
        }
    }

    override fun onCategoryClick(category: CategoryEntity) {
        categoryVM.chooseCategory(category)
    }

    private fun setUpViewModel() {
        // Passing this scopes the CategoryVM to this fragment instance, so each stacked
        // CategoriesFragment gets its own view model.
        categoryVM = ViewModelProviders.of(this, viewModelProvider)
                .get(CategoryVM::class.java)

        categoryVM.state.observe(this, Observer { state ->
            when (state) {
                is CategoryVM.State.Progress -> showProgress()
                is CategoryVM.State.Error -> showError()
                is CategoryVM.State.Data -> showCategories(state.parents)
            }
        })

        categoryVM.closeScreen.observe(this, Observer {
            // The activity finishes only when the event still has unhandled content, so a
            // redelivered event does not finish it a second time.
            if (it.getContentIfNotHandled() != null) {
                categoryActivity()?.finish()
            }
        })

        // This runs on every view creation and is called after both observers are registered.
        categoryVM.setUp(parentId, source, applyFilterOnClose)
    }

    override fun onRetryClick() {
        // Retry passes the same three arguments as setUp, so it reloads the same parent.
        categoryVM.doRetry(parentId, source, applyFilterOnClose)
    }

    companion object {
        private const val KEY_PARENT_ID = "KEY_PARENT_ID"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SOURCE = "KEY_SOURCE"
        private const val KEY_APPLY_FILTER_ON_CLOSE = "KEY_APPLY_FILTER_ON_CLOSE"

        /**
         * For example, newInstance("Cars", 5, "search", true) stores 5 under KEY_PARENT_ID, which
         * parentId later reads back.
         */
        fun newInstance(title: String, parentId: Long, source: String, applyFilterOnClose: Boolean): CategoriesFragment {
            val bundle = Bundle().apply {
                putLong(KEY_PARENT_ID, parentId)
                putString(KEY_TITLE, title)
                putString(KEY_SOURCE, source)
                putBoolean(KEY_APPLY_FILTER_ON_CLOSE, applyFilterOnClose)
            }
            return CategoriesFragment().apply {
                arguments = bundle
            }
        }
    }

}

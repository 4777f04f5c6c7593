/*
 * Shows the list of parent categories and hands user actions to a ParentVM. After base-class
 * injection, onInject pulls this fragment's dependencies from a Dagger component factory exposed
 * as a system service of the application context. onViewCreated sets up the toolbar, then gets the
 * view model and observes its screen state and two one-shot events. One event opens child
 * categories in the hosting activity and the other finishes the activity. setUp runs last, with a
 * flag that newInstance stored in the fragment arguments.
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
import by.zalrezo.re.filter.ui.category.ParentVM
import by.zalrezo.re.filter.ui.category.data.CategoryEntity
import javax.inject.Inject

class ParentsFragment : BaseCategoryFragment() {

    @Inject lateinit var viewModelProvider: ViewModelProvider.Factory

    private lateinit var parentVM: ParentVM

    /**
     * Read once on first use; a missing arguments bundle or missing key gives false.
     */
    private val applyFilterOnClose: Boolean by lazy { arguments?.getBoolean(KEY_APPLY_FILTER_ON_CLOSE) ?: false }

    /**
     * Relies on setUpViewModel having already run, because parentVM is lateinit and would throw if
     * it were accessed earlier.
     */
    override fun onCategoryClick(category: CategoryEntity) = parentVM.chooseParent(category)

    override fun onRetryClick() = parentVM.doRetry()

    override fun onInject() {
        super.onInject()

        // The cast is unchecked against null, so an application context that doesn't provide this
        // service makes injection throw here.
        val daggerComponentsFactory = (context?.applicationContext?.getSystemService("DaggerComponentsFactory")) as DaggerComponentsFactory
        daggerComponentsFactory.get(context!!.applicationContext, FilterFeatureComponent::class.java).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar()
        // The toolbar is configured before observers are attached, so it is ready before any state
        // is rendered.
        setUpViewModel()
    }

    private fun setUpToolbar() {
        categoryActivity()?.toolbar?.let {
            it.setTitle(R.string.categories)
            it.setNavigationIcon(R.drawable.filter_ic_close_charcoal_grey)
        }
    }

    private fun setUpViewModel() {
        // Scoped to this fragment, so the same ParentVM instance is returned for this fragment
        // owner rather than a new one each time.
        parentVM = ViewModelProviders.of(this, viewModelProvider).get(ParentVM::class.java)
        parentVM.state.observe(this, Observer {
            when (it) {
                is ParentVM.State.Progress -> showProgress()
                is ParentVM.State.Error -> showError()
                is ParentVM.State.Data -> showCategories(it.parents)
            }
        })
        parentVM.showCategories.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let {
                // The event content is a pair passed as its two parts; nothing happens if the
                // fragment is no longer attached to a category activity.
                categoryActivity()?.showCategories(it.first, it.second)
            }
        })
        parentVM.closeScreen.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let {
                activity?.finish()
            }
        })
        // Called only after every observer is registered, passing whether the filter should be
        // applied when the screen closes.
        parentVM.setUp(applyFilterOnClose)
    }

    companion object {

        private const val KEY_APPLY_FILTER_ON_CLOSE = "KEY_APPLY_FILTER_ON_CLOSE"

        /**
         * Putting the flag in arguments rather than a field lets it be restored when the system
         * recreates the fragment.
         */
        fun newInstance(applyFilterOnClose: Boolean) = ParentsFragment().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_APPLY_FILTER_ON_CLOSE, applyFilterOnClose)
            }
        }
    }
}

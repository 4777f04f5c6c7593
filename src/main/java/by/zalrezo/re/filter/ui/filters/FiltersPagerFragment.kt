/*
 * Shows the filter screen as a tabbed pager of filter pages, with a ViewAnimator that switches
 * among progress, error and filters children to match the state of a FilterVM. onInject fills
 * viewModelProvider from the feature's Dagger component, and setUpViewModel uses that factory to
 * obtain the ViewModel. onViewCreated wires the pager first and then subscribes to the ViewModel's
 * state LiveData. Each emitted state selects exactly one animator child.
 */
package by.zalrezo.re.filter.ui.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.core.fragment.BaseFragment
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.di.FilterFeatureComponent
import by.zalrezo.re.filter.ui.FilterVM
import by.zalrezo.re.filter.ui.adapter.FilterPagerAdapter
import by.zalrezo.re.taxonomy.ParameterValue
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import timber.log.Timber

class FiltersPagerFragment : BaseFragment() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    private val animator: ViewAnimator by bindView(R.id.animator)

    private val viewPager: ViewPager by bindView(R.id.viewPager)
    private val tabLayout: TabLayout by bindView(R.id.tabLayout)

    /**
     * Assigned in setUpViewModel, so it must not be read before onViewCreated has run.
     */
    private lateinit var filterVM: FilterVM

    companion object {
        /**
         * Create new instance of [FiltersPagerFragment].
         */
        fun newInstance() = FiltersPagerFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = inflater.inflate(R.layout.filter_fragment_filters_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViewPager()
        setUpViewModel(savedInstanceState)
    }

    /**
     * The factory is found under the service name "DaggerComponentsFactory" on the application
     * context. The cast throws if the context is null or that service is absent.
     */
    override fun onInject() {
        super.onInject()
        (context
                ?.applicationContext
                ?.getSystemService("DaggerComponentsFactory")
                as DaggerComponentsFactory)
                .get(context!!.applicationContext, FilterFeatureComponent::class.java)
                .inject(this)

    }

    /**
     * The pager is wired only while a context is available. setupWithViewPager builds the tabs and
     * their titles from the adapter's pages.
     */
    private fun setUpViewPager() {
        context?.let {
            viewPager.adapter = FilterPagerAdapter(it, childFragmentManager)
            tabLayout.setupWithViewPager(viewPager)
        }
    }

    private fun setUpViewModel(savedInstanceState: Bundle?) {
        filterVM = ViewModelProviders.of(this, viewModelProvider).get(FilterVM::class.java)
        // The observer follows the fragment's lifecycle, and the `!!` throws if the LiveData ever
        // emits null.
        filterVM.state.observe(this, Observer { setUpState(it!!) })

        // Load on a fresh start or when the ViewModel holds no state yet; otherwise the ViewModel
        // already holds state and the observer redelivers it.
        if (savedInstanceState == null || filterVM.state.value == null) filterVM.loadFilterParams()
    }

    private fun setUpState(state: FilterVM.State) = when (state) {
        is FilterVM.State.Progress -> showProgress()
        is FilterVM.State.Error -> showError(state.error)
        is FilterVM.State.Data -> showContent(state.parameterValues)
    }

    // Switches the animator to the child with the given view ID; fails if no such child exists.
    private inline fun ViewAnimator.showChildWithId(id: Int) {
        // indexOfFirst gives -1 when no child has the ID. For example, with children [progress,
        // error, filters] and id = filters, index is 2, and nothing changes if child 2 is already
        // displayed.
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild != index) {
            // The check sits inside the branch, so a missing ID (-1) only throws when it differs
            // from the displayed index.
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

    private fun showProgress() {
        animator.showChildWithId(R.id.progress)
    }

    private fun showError(error: Throwable) {
        animator.showChildWithId(R.id.error)

        // The error is logged only; the user sees just the error child.
        Timber.e(error)
    }

    private fun showContent(parameterParams: List<ParameterValue>) {
        animator.showChildWithId(R.id.filters)
    }
}

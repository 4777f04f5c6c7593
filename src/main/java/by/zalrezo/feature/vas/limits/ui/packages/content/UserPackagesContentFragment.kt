/*
 * Shows the user's limit packages for one status, which is passed in the fragment arguments.
 * onCreate connects observers to the view model's state and footer-progress LiveData and asks for
 * the first load. Later, onViewCreated sets up the Epoxy controller, the RecyclerView and
 * pagination. The Data, Error and Empty states switch the ViewAnimator to the recycler, the error
 * view or the placeholder. Row clicks come back through PackageListener and are passed to the view
 * model together with the fragment's context.
 */
package by.zalrezo.feature.vas.limits.ui.packages.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.payments.limits.ui.card.showChild
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.core.android.utils.Paginator
import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.ui.packages.adapter.UserPackagesEpoxyController
import by.zalrezo.feature.vas.limits.ui.packages.content.UserPackagesContentVM.State
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.resources.R as ResR
import by.zalrezo.feature.vas.limits.di.LimitsComponent
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.feature.vas.limits.ui.data.LimitPackage

class UserPackagesContentFragment : BaseFragment(),
    UserPackagesEpoxyController.PackageListener {

    private val animator: ViewAnimator by bindView(R.id.animator)
    private val error: ErrorView by bindView(R.id.error)
    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val placeholderText: TextView by bindView(R.id.placeholderText)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is created lazily with the injected factory, so viewModelFactory must be
     * injected before the first access.
     */
    private val userPackagesContentVM: UserPackagesContentVM by viewModels { viewModelFactory }
    /**
     * There is one controller per fragment instance. Each new view attaches the controller's
     * adapter again in setupRecyclerView.
     */
    private val packagesController = UserPackagesEpoxyController()

    private val status by lazy(NONE) {
        // A missing argument throws IllegalStateException, and an unknown name makes valueOf
        // throw. newInstance always sets this argument.
        arguments?.getString(EXTRA_STATUS)?.let { LimitPackage.Status.valueOf(it) } ?: throw IllegalStateException("Status cannot be empty!")
    }

    override fun onInject() {
        super.onInject()

        (requireContext().applicationContext.getSystemService(DaggerComponentsFactory.NAME) as DaggerComponentsFactory)
            .get(requireContext().applicationContext, LimitsComponent::class.java)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Retry only asks the view model to reload. The result arrives through the state observer.
        error.setOnRetryListener { userPackagesContentVM.reload() }
    }

    private fun setupRecyclerView() {
        packagesController.apply {
            // Set before any packages arrive, because the controller reads status only while it
            // builds models.
            status = this@UserPackagesContentFragment.status
            listener = this@UserPackagesContentFragment
        }
        recycler.apply {
            layoutManager = LinearLayoutManager(this@UserPackagesContentFragment.context)
            adapter = packagesController.adapter
        }
        Paginator.attach(recycler, userPackagesContentVM)
    }

    private fun setupViewModel() {
        userPackagesContentVM.initWithStatus(status)
        // The fragment is the lifecycle owner here because no view exists yet in onCreate.
        // LiveData delivers values only once the fragment has started, which happens after
        // onViewCreated, so the bound views are ready by then.
        userPackagesContentVM.state.observe(this, Observer {
            when (it) {
                is State.Data -> {
                    packagesController.setPackages(it.packages)
                    animator.showChild(R.id.recycler)
                }
                is State.Error -> {
                    animator.showChild(R.id.error)
                    // A null error still shows the error view, using a generic
                    // IllegalStateException.
                    error.setupError(it.error ?: IllegalStateException())
                }
                is State.Empty -> {
                    animator.showChild(R.id.placeholder)
                    // Puts the localized word for active or inactive into the empty-list template.
                    val statusString = if (status == LimitPackage.Status.ACTIVE) ResR.string.packages_status_active else ResR.string.packages_status_inactive
                    placeholderText.text = getString(ResR.string.packages_empty_placeholder, getString(statusString))
                }
            }
        })

        userPackagesContentVM.showFooterProgress.observe(this, Observer {
            packagesController.showFooterProgress = it
        })

        // The first load is requested after both observers are attached, so its result is not
        // missed, and only while the view model holds no state yet.
        if (userPackagesContentVM.state.value == null) userPackagesContentVM.getUserPackages()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than in onViewCreated, so the observers are not
        // added again each time the view is recreated.
        setupViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_user_packages_content, container, false)
    }

    override fun onBuySimilarPackageClick(categoryId: Long) {
        // The context can be null here. The view model gets it unchanged and handles that case
        // itself.
        userPackagesContentVM.onBuySimilarPackageClick(context, categoryId)
    }

    companion object {
        private const val EXTRA_STATUS = "extra_status"

        fun newInstance(status: LimitPackage.Status) = UserPackagesContentFragment().apply {
            // The status is stored by its enum name and read back with valueOf in the status
            // property.
            arguments = Bundle().apply { putString(EXTRA_STATUS, status.name) }
        }
    }
}

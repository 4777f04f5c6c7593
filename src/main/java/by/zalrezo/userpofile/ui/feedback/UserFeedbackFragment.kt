/*
 * Shows a user's feedback by switching a ViewAnimator between progress, error and content children
 * as UserFeedbackVM posts states. Once the view exists, the recycler gets the FeedbackController
 * adapter. The view model is then observed and asked to load for the user id from the arguments.
 * The retry view restarts loading, and the controller's listener callback opens a page in
 * WebViewActivity. onInject must fill the injected fields before onViewCreated uses
 * viewModelProvider.
 */
package by.zalrezo.userpofile.ui.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.core.fragment.BaseFragment
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.userpofile.R
import by.zalrezo.userpofile.di.UserListingFeatureComponent
import by.zalrezo.userpofile.ui.feedback.adapter.FeedbackController
import javax.inject.Inject

class UserFeedbackFragment : BaseFragment(), FeedbackController.Listener {
    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: Mediator

    private val animator: ViewAnimator by bindView(R.id.animator)
    private val content: RecyclerView by bindView(R.id.content)
    private val retry: View by bindView(R.id.retry)

    private lateinit var viewModel: UserFeedbackVM
    /**
     * Created once per fragment instance with this fragment as its listener, so the same adapter
     * is reattached when the view is recreated.
     */
    private val feedbacksController = FeedbackController(this)

    /**
     * Read on first access and then cached; it throws IllegalStateException when the fragment has
     * no arguments, and Bundle.getLong gives 0 if the key is absent, so create the fragment
     * through newInstance.
     */
    private val userId: Long by lazy {
        checkNotNull(arguments) { "UserFeedbackFragment should be started with userId" }
            .getLong(ARG_USER_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.up_fragment_user_feedbacks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the view model is observed, so a state delivered at once
        // lands on a ready list.
        setUpRecycler()
        setUpViewModel()
        setUpBinding()
    }

    override fun onRatingInfoDetailsClick() {
        // Does nothing while the fragment has no context, for example after it is detached.
        context?.let { context ->
            context.startActivity(
                WebViewActivity.openUrl(
                    context,
                    "https://help.marketplace.example/hc/ru/sections/360001409618-%D0%A0%D0%B5%D0%B9%D1%82%D0%B8%D0%BD%D0%B3%D0%B8-%D0%BF%D0%BE%D0%BB%D1%8C%D0%B7%D0%BE%D0%B2%D0%B0%D1%82%D0%B5%D0%BB%D0%B5%D0%B9"
                )
            )
        }
    }

    override fun onInject() {
        super.onInject()
        // The component factory is looked up as a system service of the application context under
        // a string name, then used to get the feature component that fills the @Inject fields.
        val componentsFactory = context?.applicationContext?.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory
        val userListingFeatureApi = componentsFactory.get(context!!.applicationContext, UserListingFeatureComponent::class.java)
        userListingFeatureApi.inject(this@UserFeedbackFragment)
    }

    private fun setUpRecycler() {
        content.apply {
            layoutManager = LinearLayoutManager(this@UserFeedbackFragment.context)
            adapter = feedbacksController.adapter
        }
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelProvider).get(UserFeedbackVM::class.java)

        // Tied to viewLifecycleOwner so the observer goes away with the view; the view model
        // outlives view recreation, so setUp runs again each time and reloads.
        viewModel.state.observe(viewLifecycleOwner, Observer(::setUpState))
        viewModel.setUp(userId)
    }

    private fun setUpBinding() {
        retry.setOnClickListener { viewModel.retry() }
    }

    private fun setUpState(state: UserFeedbackVM.State) {
        when (state) {
            is UserFeedbackVM.State.Error -> showChild(R.id.error)
            is UserFeedbackVM.State.Progress -> showChild(R.id.progress)
            is UserFeedbackVM.State.Placeholder -> {
                // No feedback for the user: the empty list is shown in place of the spinner.
                feedbacksController.setFeedbacks(emptyList())
                showChild(R.id.content)
            }
            is UserFeedbackVM.State.Data -> {
                feedbacksController.setFeedbacks(state.feedbacks)
                showChild(R.id.content)
            }
        }
    }

    // Switches the animator to the child with the given id, if it is not shown already.
    private fun showChild(@IdRes id: Int) {
        // Example: with children ordered error, progress, content and the content id,
        // childPosition is 2; if child 2 is already displayed nothing changes, and an unknown id
        // gives -1 and throws.
        val childPosition = animator.children.indexOfFirst { it.id == id }
        if (animator.displayedChild == childPosition) return
        if (childPosition < 0) throw IllegalArgumentException("View with ID $id not found.")
        animator.displayedChild = childPosition
    }

    companion object {
        private const val ARG_USER_ID = "KEY_USER_ID"
        /**
         * Puts the user id in the arguments under ARG_USER_ID, where the lazy userId reads it.
         */
        fun newInstance(userId: Long) = UserFeedbackFragment().apply {
            arguments = bundleOf(ARG_USER_ID to userId)
        }
    }
}

/*
 * Shows one user's profile header and their adverts in a paged list, with a ViewAnimator switching
 * between the list, a progress view and an error view. After injection, onViewCreated subscribes
 * to the view model's LiveData, calls setUp with the user ID from the arguments, and then builds
 * the recycler. The view model sends State and FooterState, which the controller draws. The
 * controller's listener callbacks send clicks back to the view model, or through the mediator to
 * other screens.
 */
package by.zalrezo.userpofile.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.core.fragment.BaseFragment
import by.zalrezo.re.core.utils.Paginator
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.re.ui.widget.snackbar.Snackbar
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.subscriptions.exceptions.FollowUserException
import by.zalrezo.usercard.design.data.UserInfo
import by.zalrezo.userpofile.R
import by.zalrezo.userpofile.di.UserListingFeatureComponent
import by.zalrezo.userpofile.ui.profile.adapter.UserProfileController
import javax.inject.Inject

internal class UserProfileFragment : BaseFragment(),
    UserProfileController.Listener {

    companion object {

        private const val KEY_USER_ID = "KEY_ACCOUNT_ID"

        private const val LOGIN_REQUEST_CODE = 1000

        private const val AV_REQUEST_CODE = 1001

        /**
         * The ID is stored in the arguments bundle, so it survives re-creation and is read back
         * lazily by userId.
         */
        fun newInstance(userId: Long) = UserProfileFragment().apply {
            arguments = bundleOf(
                KEY_USER_ID to userId
            )
        }
    }

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: Mediator

    @Inject
    lateinit var ribbonDecorator: RibbonDecorator

    /**
     * If arguments exist but lack the key, getLong gives -1 instead of throwing; the exception is
     * raised only when arguments is null.
     */
    private val userId by lazy {
        arguments?.getLong(
            KEY_USER_ID,
            -1L
        ) ?: throw IllegalStateException("UserProfileFragment must be used with userId")
    }

    private lateinit var viewModel: UserProfileVM
    private val content by bindView<RecyclerView>(R.id.content)
    private val animator by bindView<ViewAnimator>(R.id.animator)
    private val retry by bindView<View>(R.id.retry)

    private val userListingController = UserProfileController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.up_fragment_user_profile,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewModel()
        setUpRecycler()
    }

    override fun onInject() {
        super.onInject()
        // The component factory is looked up by a custom service name on the application context.
        // The @Inject fields are set only after this inject call.
        val provider = context?.applicationContext?.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory
        provider.get(context!!.applicationContext, UserListingFeatureComponent::class.java).inject(this)
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelProvider).get(UserProfileVM::class.java)
        viewModel.state.observe(viewLifecycleOwner, Observer(::setUpState))
        viewModel.footerState.observe(viewLifecycleOwner, Observer(::setUpFooterState))
        // Login is opened for a result with LOGIN_REQUEST_CODE, so onActivityResult can reload the
        // user info afterwards.
        viewModel.showLogin.observe(viewLifecycleOwner, Observer {
            it.getContent()?.let { context?.let { ctx -> startActivityForResult(mediator.authorization().login(ctx), LOGIN_REQUEST_CODE) } }
        })
        viewModel.snackbarError.observe(viewLifecycleOwner, Observer {
            it.getContent()?.let {
                Snackbar.makeDark(
                    view,
                    getString(R.string.error_info),
                    com.google.android.material.snackbar.Snackbar.LENGTH_LONG
                )?.show()
            }
        })
        // Observers are attached first, so the states produced by setUp reach this fragment.
        viewModel.setUp(userId)
    }

    private fun setUpRecycler() {
        context?.let { ctx ->
            userListingController.setUp(ribbonDecorator, this)
            content.layoutManager = LinearLayoutManager(ctx)
            content.adapter = userListingController.adapter
            // Binding the paginator uses viewModel, so setUpViewModel must run before
            // setUpRecycler, or the lateinit access throws.
            Paginator.bind(content, viewModel)
        }
    }

    /**
     * Each Error state replaces the retry listener, so only the latest failure decides what retry
     * does.
     */
    private fun setUpState(state: UserProfileVM.State) {
        when (state) {
            is UserProfileVM.State.Data -> {
                userListingController.setData(state.userInfo, state.total, state.adverts)
                animator.displayedChildId = R.id.content
            }
            is UserProfileVM.State.Placeholder -> {
                // A placeholder still shows the user header, with a total of 0 and no adverts.
                userListingController.setData(state.userInfo, 0, emptyList())
                animator.displayedChildId = R.id.content
            }
            is UserProfileVM.State.Error -> {
                animator.displayedChildId = R.id.error
                // A failed follow is retried by following again, not by reloading the whole
                // profile.
                if (state.exception is FollowUserException) {
                    retry.setOnClickListener { viewModel.follow() }
                } else {
                    retry.setOnClickListener { viewModel.retry() }
                }
            }
            is UserProfileVM.State.Progress -> animator.displayedChildId = R.id.progress
            else -> {
            }
        }
    }

    private fun setUpFooterState(footerState: UserProfileVM.FooterState) {
        userListingController.setFooterState(footerState)
    }

    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code, cancel included, triggers a reload; results for AV_REQUEST_CODE are
        // ignored.
        if (requestCode == LOGIN_REQUEST_CODE) {
            viewModel.reloadUserInfo()
        }
    }

    override fun onAdvertClick(advert: ListingAdvert) {
        context?.let {
            startActivityForResult(mediator.advert().showAdvertView(it, advert.advertId, advert.isFavorite), AV_REQUEST_CODE)
        }
    }

    override fun onFavoriteClick(advert: ListingAdvert) {
        // Adverts without a listId cannot be toggled and are skipped; otherwise the favorite flag
        // is flipped.
        advert.listId?.let { viewModel.setFavorite(it, !advert.isFavorite) }
    }

    override fun onRetryClick() {
        // This retries only the failed page, where the error view's retry reloads the whole
        // screen.
        viewModel.retryLoadPage()
    }

    override fun onFollowClick(userInfo: UserInfo) {
        viewModel.follow()
    }

    override fun onRatingClick(userId: Long) {
        context?.run {
            startActivity(mediator.userProfile().feedbacks(this, userId))
        }
    }
}

// Switches the animator to the child with the given view ID; fails if no such child exists.
private inline var ViewAnimator.displayedChildId: Int
    get() = getChildAt(displayedChild).id
    set(id) {
        // For example, with children progress, content and error at indexes 0 to 2, setting
        // R.id.error gives 2. An unknown ID gives -1, and require then throws
        // IllegalArgumentException.
        val index = children.indexOfFirst { it.id == id }
        // When the child is already shown, nothing is reassigned and the ID is not checked.
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

/*
 * Hosts the messaging inbox behind a phone-verification check. onInject fills the @Inject fields,
 * then onViewCreated wires the retry button, creates the view model, observes its three streams
 * and starts the first check. The state stream picks which ViewAnimator child is shown: progress,
 * error, or the container that receives InboxFragment. A start-verification event launches the
 * verification activity for a result. A good result re-runs the check, and any other result leaves
 * the screen. The check also re-runs each time the fragment is un-hidden.
 */
package by.zalrezo.mc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.mc.di.ZalrezoInboxComponent
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.core.fragment.BaseFragment
import by.zalrezo.re.core.utils.Actions.postUi
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.messaging.ui.inbox.InboxFragment
import javax.inject.Inject
import by.zalrezo.main.R as MainR
import se.alvotia.belarus.R as AppR

class ZalrezoInboxFragment : BaseFragment() {

    companion object {

        const val VERIFICATION_CODE_REQUEST = 100

        fun newInstance(): ZalrezoInboxFragment {
            return ZalrezoInboxFragment()
        }
    }

    @Inject
    lateinit var mediator: Mediator

    private val animator by bindView<ViewAnimator>(MainR.id.animator)

    private val retry by bindView<View>(MainR.id.retry)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ZalrezoInboxVM

    override fun onInject() {
        super.onInject()
        // The component factory is looked up by name as a system service of the application
        // context, and it supplies the ZalrezoInboxComponent that injects this fragment.
        context?.applicationContext
            ?.getSystemService("DaggerComponentsFactory")
            .let { componentFactory ->
                (componentFactory as DaggerComponentsFactory).get(
                    context!!.applicationContext, ZalrezoInboxComponent::class.java
                ).inject(this)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The theme is applied before inflation so the inflated views resolve their attributes
        // from MC_Theme_Inbox; views inflated earlier would not pick it up.
        context?.setTheme(AppR.style.MC_Theme_Inbox)
        return inflater.inflate(AppR.layout.fragment_zalrezo_inbox, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBinding()
        setUpViewModel()
    }

    private fun setUpBinding() {
        // Retry, reachable from the error state, repeats the same check that onViewCreated starts.
        retry.setOnClickListener { viewModel.checkVerification() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            viewModel.checkVerification()
        } else {
            // A cancelled or failed verification leaves the screen: MainActivity returns to its
            // previous tab, and any other host handles it as a back press.
            when (val activity = activity) {
                is MainActivity -> activity.backToPreviousTab()
                else -> activity?.onBackPressed()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again after hide() re-runs the check instead of keeping the last
        // state.
        if (!hidden) {
            viewModel.checkVerification()
        }
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ZalrezoInboxVM::class.java)

        // The Intent comes from the mediator's legacy feature API, and the result arrives in
        // onActivityResult under VERIFICATION_CODE_REQUEST.
        viewModel.startVerification.observe(viewLifecycleOwner, Observer { event ->
            event.content()?.let {
                context?.let { context ->
                    startActivityForResult(
                        mediator.legacyFeatureApi().verifyPhoneNumber(context),
                        VERIFICATION_CODE_REQUEST
                    )
                }
            }
        })

        viewModel.state.observe(viewLifecycleOwner, Observer { state: ZalrezoInboxVM.State? ->
            when (state) {
                // A null state leaves the displayed child unchanged.
                null -> Unit

                is ZalrezoInboxVM.State.Progress -> {
                    animator.displayedId = MainR.id.progress
                }

                is ZalrezoInboxVM.State.Error -> {
                    animator.displayedId = MainR.id.error
                }

                is ZalrezoInboxVM.State.Success -> {
                    animator.displayedId = AppR.id.container
                    // InboxFragment is added only when the container is empty, so a repeated
                    // Success keeps the existing inbox instead of replacing it. commitNow places
                    // it at once, and allowing state loss lets the commit run after state has been
                    // saved.
                    val fragment = childFragmentManager.findFragmentById(AppR.id.container)
                    if (fragment == null) {
                        childFragmentManager.beginTransaction().replace(
                            AppR.id.container, InboxFragment()
                        ).commitNowAllowingStateLoss()
                    }
                }
            }
        })

        viewModel.closeScreen.observe(viewLifecycleOwner, Observer { event ->
            event.content()?.let {
                postUi {
                    when (val activity = activity) {
                        is MainActivity -> activity.backToPreviousTab()
                        else -> activity?.onBackPressed()
                    }
                }
            }
        })

        // The check starts only after every observer is registered, so the first state and events
        // reach them.
        viewModel.checkVerification()
    }
}

// Shows the child whose view id matches; fails if no such child exists.
private var ViewAnimator.displayedId: Int
    get() = getChildAt(displayedChild).id
    set(value) {
        // indexOfFirst gives -1 when no child has the id; for example, children with ids
        // [progress, error, container] and value error give index 1.
        val index = children.indexOfFirst { it.id == value }
        if (displayedChild == index) return
        // Reached only when the index differs from the shown child, and it throws
        // IllegalArgumentException for an unknown id.
        require(index >= 0) { "View with ID $value not found." }
        displayedChild = index
    }

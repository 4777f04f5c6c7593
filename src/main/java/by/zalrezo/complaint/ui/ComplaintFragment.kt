/*
 * Hosts the complaint form for one ad: it reads the ad link and id from its arguments, gets its
 * collaborators by injection and drives the screen from ComplaintVM LiveData. Observers registered
 * in setUpViewModel switch the ViewAnimator between the progress, form and error views, and they
 * show the reason, progress, errors and snackbars and open the success or already-created dialogs.
 * Listeners from setUpActions send clicks, text edits and retries back to the view model. Picking
 * a reason goes out to ReasonActivity and comes back through onActivityResult, and both dialogs
 * finish the host activity once dismissed.
 */
package by.zalrezo.complaint.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.complaint.R
import by.zalrezo.complaint.ui.reasons.ReasonActivity
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.ui.widget.select.SelectView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import complaints.ComplaintReason
import delivery.DeliveryMediator
import di.ComplaintDependencies
import di.Injector
import javax.inject.Inject
import dependencies.DependencyLocator
import snackbar.SnackbarUtils
import textwatcher.SimpleTextWatcher
import tracking.ComplaintTracker
import by.zalrezo.core.android.utils.Android

/**
 * Фрагмент с формой жалобы
 */

class ComplaintFragment : BaseFragment() {

    companion object {

        /**
         * Argument keys shared by newInstance and the lazy adLink and adId readers.
         */
        private const val KEY_AD_LINK = "ad_link"
        private const val KEY_AD_ID = "ad_id"

        /**
         * Request code that onActivityResult checks before it accepts a result from
         * ReasonActivity.
         */
        private const val KEY_REASONS_REQUEST_CODE = 1000


        /**
         * The way to pass the ad in: adLink throws IllegalArgumentException when arguments or the
         * link are absent, and adId throws it when arguments are absent.
         */
        fun newInstance(adLink: String, adId: Long): Fragment {
            return ComplaintFragment().apply {
                arguments = bundleOf(KEY_AD_LINK to adLink, KEY_AD_ID to adId)
            }
        }
    }

    /**
     * These lateinit fields are filled by inject in onInject, and reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var tracker: ComplaintTracker

    @Inject
    lateinit var mediator: DeliveryMediator

    /**
     * Assigned in setUpViewModel, and every listener from setUpActions calls into it.
     */
    private lateinit var viewModel: ComplaintVM

    private val select by bindView<SelectView>(R.id.h)
    private val userName by bindView<InputView>(R.id.k)
    private val description by bindView<InputView>(R.id.d)

    private val submit by bindView<ProgressButton>(R.id.i)

    private val animator by bindView<ViewAnimator>(R.id.a)
    private val error by bindView<ErrorView>(R.id.e)

    /**
     * Resolved on first access, and its only read is in the submit click, so a missing link only
     * fails when submit is pressed.
     */
    private val adLink by lazy {
        arguments?.getString(KEY_AD_LINK)
                ?: throw IllegalArgumentException("Ad link must be setted when start Complaint Fragment")
    }

    /**
     * Its first read is viewModel.init in setUpViewModel, so null arguments fail as soon as the
     * view is created.
     */
    private val adId by lazy {
        arguments?.getLong(KEY_AD_ID)
                ?: throw IllegalArgumentException("Ad id must be setted when start Complaint Fragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.b, container, false)
    }

    override fun onInject() {
        super.onInject()

        Injector.complaintComponentBuilder()
            .dependencies(DependencyLocator.from(this)
                    .get(ComplaintDependencies::class.java) as ComplaintDependencies)
            .inject(this)
    }

    /**
     * Runs on every start, so coming back from ReasonActivity or the web view tracks the screen
     * view and the complaint open again.
     */
    override fun onStart() {
        super.onStart()

        tracker.trackScreenView()
        tracker.trackComplaintOpen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is set up first because the listeners from setUpActions use the lateinit
        // viewModel.
        setUpViewModel()
        setUpActions()
    }


    private fun setUpViewModel() {
        // Scoped to this fragment, so the ComplaintVM outlives a recreated view, while the
        // observers below are tied to viewLifecycleOwner and are removed with each view.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ComplaintVM::class.java)

        viewModel.state.observe(viewLifecycleOwner, FunctionObserver {
            setUpState(it)
        })

        viewModel.ticketAlreadyCreatedError.observe(viewLifecycleOwner,
                FunctionObserver {
                    showTicketAlreadyCreatedDialog()
                })

        // Puts the select view into its filled state: a fixed title plus the title resource of the
        // chosen reason.
        viewModel.selectedReason.observe(viewLifecycleOwner, FunctionObserver {
            select.setTitle(getString(R.string.q))
            select.setText(getString(it.titleRes))
        })

        viewModel.sendComplaintProgress.observe(viewLifecycleOwner, FunctionObserver {
            submit.showProgress(it)
        })
        // Opens the chooser only for events not yet handled and passes the current reason; content
        // that is not a ComplaintReason makes the cast throw.
        viewModel.openReasonSelect.observe(viewLifecycleOwner, Observer {
            if (!it.isHandled) {
                openComplaintReasonChooser(it.content as ComplaintReason)
            }
        })

        // A null message resource clears the error by setting empty text.
        viewModel.selectError.observe(viewLifecycleOwner, FunctionObserver {
            if (!it.isHandled) {
                select.setError(it.content?.let { res -> getString(res) } ?: "")
            }
        })

        viewModel.sendComplaintEnabled.observe(viewLifecycleOwner, Observer {
            submit.isEnabled = it
        })

        // Events with null content show nothing.
        viewModel.snackError.observe(viewLifecycleOwner, Observer {
            it.content?.let { t ->
                SnackbarUtils.createErrorSnackbar(view, t, 0)?.show()
            }
        })

        viewModel.snackErrorInt.observe(viewLifecycleOwner, FunctionObserver {
            it.content?.let { i ->
                SnackbarUtils.createMessageSnackbar(view, getString(i))?.show()
            }
        })

        viewModel.showSuccess.observe(viewLifecycleOwner, FunctionObserver {
            showSuccessDialog()
        })

        // Starts the load, and the retry listener in setUpActions repeats this same call.
        viewModel.init(adId)
    }


    /**
     * Each state selects one animator child by view id, and the switch is skipped when that child
     * is already shown.
     */
    private fun setUpState(state: ComplaintVM.ComplaintState) {
        when (state) {
            is ComplaintVM.ComplaintState.NameLoaded -> {
                // Show the complaint input form
                animator.run {
                    // indexOfFirst gives -1 when no child has the id, which require turns into
                    // IllegalArgumentException; if the form is the second child, index is 1 and
                    // displayedChild becomes 1.
                    val index = children.indexOfFirst { it.id == R.id.c }
                    if (displayedChild != index) {
                        require(index >= 0) { "View with ID ${R.id.c} not found." }
                        displayedChild = index
                    }
                }
                userName.setText(state.userName)
            }
            is ComplaintVM.ComplaintState.Failed -> {
                // Show the error view
                animator.run {
                    val index = children.indexOfFirst { it.id == R.id.e }
                    if (displayedChild != index) {
                        require(index >= 0) { "View with ID ${R.id.e} not found." }
                        displayedChild = index
                    }
                }
                // The error view gets the state's error, and its retry runs init again.
                error.setupError(state.error)
            }
            ComplaintVM.ComplaintState.Loading -> {
                // Show the progress view
                animator.run {
                    // Loading only switches the view, so the input fields keep their text.
                    val index = children.indexOfFirst { it.id == R.id.f }
                    if (displayedChild != index) {
                        require(index >= 0) { "View with ID ${R.id.f} not found." }
                        displayedChild = index
                    }
                }
            }
        }
    }

    private fun setUpActions() {
        select.setOnClickListener {
            viewModel.onReasonSelectClick()
        }

        submit.setOnClickListener {
            // Hides the keyboard, then sends the current text of both fields; this is also where
            // the lazy adLink is first read.
            Android.hideKeyboardForView(view)
            viewModel.sendComplaint(adId, adLink, userName.editText.text.toString(), description.editText.text.toString())
        }

        // One watcher is shared by both fields, so an edit in either one validates the name and
        // description together.
        val complaintDataWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.validate(userName.editText.text.toString(),
                        description.editText.text.toString())
            }
        }

        userName.editText.addTextChangedListener(complaintDataWatcher)
        description.editText.addTextChangedListener(complaintDataWatcher)

        error.setOnRetryListener {
            viewModel.init(adId)
        }
    }

    private fun openComplaintReasonChooser(reason: ComplaintReason) {
        // Does nothing when the fragment has no context; the fragment's own startActivityForResult
        // sends the result back to onActivityResult here.
        context?.run {
            startActivityForResult(ReasonActivity.newIntent(this, reason), KEY_REASONS_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled chooser or another request code leaves the reason unchanged, and a null
        // reason from getReason is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == KEY_REASONS_REQUEST_CODE) {
            ReasonActivity.getReason(data)?.also {viewModel.onReasonChoosed(it)}
        }
    }

    /**
     * Builds the first string, a space, the second string carrying SupportLinkSpan, then a space
     * and the third string; with "Sent" and "support", the builder starts as "Sent " so start is
     * 5, end is 12 and only "support" is clickable.
     */
    private val successDescription: CharSequence
        get() {
            val builder = SpannableStringBuilder("${getString(R.string.G)} ")
            // The color is null when the fragment has no context, and the span then keeps the
            // paint's own color.
            val clickableSpan = SupportLinkSpan(context?.let { ContextCompat.getColor(it, R.color.a) }, false, this)
            val start = builder.length
            builder.append(getString(R.string.F))
            val end = builder.length
            // INCLUSIVE_EXCLUSIVE keeps the text appended right after the end outside the span.
            builder.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return builder.append(" ${getString(R.string.E)}")
        }

    /**
     * The positive button only dismisses, and a dismissal from any path finishes the host
     * activity.
     */
    private fun showSuccessDialog() {
        AlertZalrezoDialogFragment.newInstance(
                getString(R.string.H),
                successDescription,
                getString(R.string.K)
        )
                .setPositiveClickListener(DismissDialogClick)
                .setOnDismissListener { activity?.finish() }
                .show(childFragmentManager, null)

    }

    /**
     * The negative button goes through CancelDialogClick, which cancels instead of dismissing;
     * that cancel path is where the cancel tracking is attached, and every dismissal finishes the
     * activity.
     */
    private fun showTicketAlreadyCreatedDialog() {
        tracker.trackTicketAlreadyCreatedShown()
        AlertZalrezoDialogFragment.newInstance(
                getString(R.string.d),
                getString(R.string.b),
                getString(R.string.c),
                getString(R.string.a),
                false
        )
                .setOnDismissListener {
                    it?.dismiss()
                    activity?.finish()
                }.setOnCancelListener {
                    tracker.trackTicketAlreadyCreatedCancel()
                }
                .setNegativeListener(CancelDialogClick)
                .setPositiveClickListener { _, _ ->
                    context?.also { context ->
                        tracker.trackTicketAlreadyCreatedRequestsClick()
                        startActivity(WebViewActivity.createIntent(context, "https://support.classifieds.example/hc/ru/requests"))
                        activity?.finish()
                    }
                }.show(childFragmentManager, null)
    }

    /**
     * Internal so that SupportLinkSpan can open its link; does nothing without a context.
     */
    internal fun openUrl(url: String) {
        context?.let {  startActivity(WebViewActivity.createIntent(it, url)) }
    }

}

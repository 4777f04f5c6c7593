/*
 * Shows a GDPR consent dialog whose accept button starts the acceptance request in
 * DataAndPrivacyVM. The activity then reflects the view model's LiveData: a progress view while
 * loading, an error view with retry on failure, and finish once accepted. Cancelling the dialog
 * leaves for the main screen instead. Each onResume re-checks whether consent was already given,
 * which can close the screen immediately.
 */
package by.zalrezo.dataandprivacy.ui

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import views.bindView
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.dataandprivacy.R
import by.zalrezo.dataandprivacy.ui.DataAndPrivacyVM.DataAndPrivacyState
import by.zalrezo.re.ui.R as RUI
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R as RR
import di.DataAndPrivacyComponent
import di.DataAndPrivacyDependencies
import javax.inject.Inject
import dependencies.DependencyLocator
import by.zalrezo.re.mediator.Mediator
import tracking.Tracker

class DataAndPrivacyActivity : BaseActivity() {
    private val errorContent: View by bindView(R.id.a)
    private val error: ErrorView by bindView(RUI.id.s)
    private val progress: View by bindView(RUI.id.O)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: DataAndPrivacyVM

    @Inject
    lateinit var mediator: Mediator

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so it exists by the time the base class's
        // creation logic runs.
        setContentView(R.layout.a)

        super.onCreate(savedInstanceState)

        // The view model must exist before setUpFragment and setUpActions, whose listeners call
        // into it.
        setUpViewModel()
        setupScreenContainer(this, android.R.id.content, true)
        // The screen is tracked and the dialog is shown only on first creation. After recreation
        // the fragment manager restores the existing dialog, so adding it again would stack a
        // duplicate.
        if (savedInstanceState == null) {
            tracker.trackScreen()
            setUpFragment()
        }
        setUpActions()
    }

    private val userAgreementText: CharSequence
        get() {
            // The intro text gets one trailing space, and a second space is appended after start.
            // For example, with intro "Read" the clickable range starts at 5 and covers " " plus
            // the agreement text. The colour span starts one character later and covers only the
            // agreement text.
            val builder = SpannableStringBuilder(getString(RR.string.T4) + " ")
            val start = builder.length
            builder.append(" ")
            val agreementString = getString(RR.string.V4)

            val agreementColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, RUI.color.j))
            val agreementStart = builder.length
            builder.append(agreementString)
            builder.setSpan(
                agreementColorSpan,
                agreementStart,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Tapping the agreement text opens it in WebViewActivity.
            builder.setSpan(object : ClickableSpan() {
                private val linkColor: Int? = null

                override fun onClick(widget: View) {
                    startActivity(
                        WebViewActivity.createIntent(
                            this@DataAndPrivacyActivity,
                            "https://docs.google.com/document/d/e/EXAMPLE_DOCUMENT_ID/pub"
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    linkColor?.let { ds.color = it }
                    // The underline is removed so the link shows only its colour.
                    ds.isUnderlineText = false
                }
            }, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return builder
        }

    private fun setUpActions() {
        // Retry sends the acceptance request again.
        error.setOnRetryListener { viewModel.accept() }
    }

    private fun setUpFragment() {
        AlertZalrezoDialogFragment.newInstance(
            getString(RR.string.U4), userAgreementText,
            getString(RR.string.S4), showNegativeButton = false
        ).setPositiveClickListener { dialog, _ ->
            tracker.trackAccept()
            // The dialog is dismissed first, so the progress and error views underneath can be
            // seen.
            dialog?.dismiss()
            viewModel.accept()
        }.setOnCancelListener {
            tracker.trackCancel()
            // NEW_TASK together with CLEAR_TASK starts the main screen in a fresh task and drops
            // this activity from the back stack.
            val intent = mediator.mainScreen.create(this)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }.show(supportFragmentManager, null)
    }

    override fun onInject() {
        super.onInject()
        DataAndPrivacyComponent.builder()
            .dependencies(DependencyLocator.findDependencies(this)[DataAndPrivacyDependencies::class.java] as DataAndPrivacyDependencies)
            .inject(this)
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[DataAndPrivacyVM::class.java]
        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.state.observe(this, this::showState)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just at creation, so a user who has already accepted
        // never stays on this screen.
        viewModel.init()
    }

    private fun showState(state: DataAndPrivacyState) {
        when (state) {
            is DataAndPrivacyState.ErrorState -> {
                progress.visibility = View.GONE
                errorContent.visibility = View.VISIBLE
                error.setupError(state.error)
            }
            DataAndPrivacyState.LoadingState -> {
                progress.visibility = View.VISIBLE
                errorContent.visibility = View.GONE
            }
            DataAndPrivacyState.FinishedState -> {
                // Finished covers both a successful request and consent that was already recorded.
                finish()
            }

        }
    }

}

/*
 * Shows the MFA description screen and drives the turn-on request. Dagger injection in
 * onSetupViews supplies the tracker and view model factory; onViewCreated then builds the view
 * model, subscribes to its state and wires the buttons. Pressing turn logs the event and asks the
 * view model to enable MFA. Each state it emits toggles the button spinner, shows an error
 * snackbar, or asks the host activity to show the phone screen. Both injected fields are lateinit,
 * so injection has to have run before setupViewModel and before any click.
 */
package by.zalrezo.mfa.ui.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import app.format2.SpanFormatter
import app.fragment.ViewBindingFragment
import by.zalrezo.mfa.R
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import app.di4.fragmentDependencies
import mfatracking.MfaTracker as Tracker
import cookies.DaggerMfaComponent
import cookies.MfaFeatureDependencies
import javax.inject.Inject
import ui.snackbar.SnackbarHelper

class MfaDescriptionFragment : ViewBindingFragment() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in setupViewModel; reading it earlier throws.
     */
    private lateinit var viewModel: MfaDescriptionVM

    private val howItWorks by bindView<TextView>(R.id.howItWorks)
    private val turn by bindView<ProgressButton>(R.id.turn)
    private val notTurn by bindView<Button>(R.id.notTurn)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.mfa_description_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()
        setupClickListeners()
    }

    private fun openLink(url: String) {
        // Returns quietly when the fragment is no longer attached.
        val context = context ?: return
        startActivity(WebViewActivity.createIntent(context, url))
    }

    private fun setupClickListeners() {
        // Closes the whole host activity, so MFA is left unchanged.
        notTurn.setOnClickListener {
            activity?.finish()
        }
        turn.setOnClickListener {
            tracker.trackTurnOnMfa()
            viewModel.turnOnMfa()
        }

        howItWorks.setOnClickListener {
            context?.let {
                startActivity(
                    WebViewActivity.createIntent(it, "https://support.example/hc/ru/articles/360019237117-Двухэтапная-проверка-Что-это-Как-ее-включить-выключить-")
                )
            }

        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(MfaDescriptionVM::class.java)
        // Bound to viewLifecycleOwner, so the subscription ends with the view rather than the
        // fragment.
        viewModel.state.observe(viewLifecycleOwner, {
            renderState(it)
        })
    }

    /**
     * Null when the host is a different activity; the phone screen is then simply not shown.
     */
    private val mfaActivity
        get() = (activity as? MfaDescriptionActivity)

    private fun renderState(state: MfaDescriptionVM.State) {
        // Every state except Loading turns the spinner off before acting, so a finished request
        // never leaves the button busy.
        when (state) {
            is MfaDescriptionVM.State.Error -> {
                turn.setProgressVisible(false)
                // view can be null when detached; the safe call skips showing in that case.
                SnackbarHelper.showErrorInView(view, state.error, 0)?.show()
            }
            is MfaDescriptionVM.State.Loading -> {
                turn.setProgressVisible(true)
            }
            is MfaDescriptionVM.State.ShowPhone -> {
                turn.setProgressVisible(false)
                // The host replaces this fragment, so nothing else on this screen needs to change.
                mfaActivity?.showPhoneScreen(state.phone)
            }
            is MfaDescriptionVM.State.SpanError -> {
                turn.setProgressVisible(false)
                // links inside the error label open in the web view
                SnackbarHelper.showTextInView(view, SpanFormatter.buildSpannedText(state.error.label) {
                    openLink(it)
                }, 0)?.show()
            }
        }
    }

    override fun onSetupViews() {
        super.onSetupViews()

        // The cast throws if the dependencies lookup returns null or an object of another type.
        DaggerMfaComponent.builder()
            .dependencies(fragmentDependencies()[MfaFeatureDependencies::class.java] as MfaFeatureDependencies)
            .build().inject(this)
    }
}

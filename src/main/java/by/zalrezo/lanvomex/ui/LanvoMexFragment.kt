/*
 * Shows a settings screen with one on/off switch, driven by a view model whose live data carries
 * screen state, tips, legal text for the cards area and switch failures. Injection happens in
 * onSetupViews. onViewCreated then gets the view model and subscribes, attaches click handlers and
 * builds the tips list, in that order. render maps each state onto the ViewAnimator children and
 * the toggle, fading the cards area in or out. Toggle clicks and error retries go back to the view
 * model, and the toggle's checked value is then set from each Content state it emits.
 */
package by.zalrezo.lanvomex.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dependencies.DependencyLocator.findDependencies
import app.format2.SpanFormatter
import app.fragment.ViewBindingFragment
import app.mediator.FeatureProvider
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.lanvomex.R
import by.zalrezo.lanvomex.exception.SetLanvoMexException
import by.zalrezo.lanvomex.ui.adapter.LanvoMexTipsController
import by.zalrezo.lanvomex.ui.widget.LanvoMexToggle
import by.zalrezo.sharedmodels.entity.SpanContent
import javax.inject.Inject
import lanvomex.di.LanvoMexComponentFactory
import lanvomex.di.LanvoMexDependencies
import settings.analytics.SettingsAnalyticsTracker
import app.ui.spans.LegalInfoBinder
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.resources.R as ResR

class LanvoMexFragment : ViewBindingFragment() {

    /**
     * Filled by inject in onSetupViews, so touching any injected field before that call throws, as
     * lateinit does.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var tracker: SettingsAnalyticsTracker

    /**
     * Assigned in observeViewModel and read by the toggle and retry listeners.
     */
    private lateinit var lanvoMexVM: LanvoMexVM
    /**
     * Assigned in setupTips, after the tips observer is registered; LiveData only delivers once
     * the view lifecycle is started, which happens after onViewCreated returns.
     */
    private lateinit var controller: LanvoMexTipsController

    /**
     * Each delegate looks its view up by id in the inflated layout; error, like the progress and
     * error children of animator, uses ids from the shared UI resources.
     */
    private val toggle by bindView<LanvoMexToggle>(R.id.lanvoMexToggle)
    private val cardsView by bindView<View>(R.id.cards)
    private val lanvoMexProgress by bindView<View>(R.id.lanvoMexProgress)
    private val animator by bindView<ViewAnimator>(R.id.animator)
    private val error by bindView<ErrorView>(UiR.id.error)
    private val more by bindView<TextView>(R.id.more)
    private val tips by bindView<RecyclerView>(R.id.tips)
    private val cardsDescription by bindView<TextView>(R.id.cardsDescription)

    override fun onSetupViews() {
        super.onSetupViews()
        // The cast throws if the dependency lookup yields null or an object of another type, so
        // this fragment needs a host that provides LanvoMexDependencies.
        LanvoMexComponentFactory
            .create()
            .create(findDependencies(this)[LanvoMexDependencies::class.java] as LanvoMexDependencies)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.lanvomex_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a view that is rebuilt, for example on return from the
        // back stack, is tracked again.
        tracker.trackAccountSettingsClick()

        observeViewModel()
        bindListeners()
        setupTips()
    }

    private fun setupTips() {
        // With no attached context the controller is not created and the list gets no adapter.
        val context = context ?: return

        controller = LanvoMexTipsController()
        tips.layoutManager = LinearLayoutManager(context)
        tips.adapter = controller.adapter
    }

    private fun bindListeners() {
        // Without this, the link spans that LegalInfoBinder puts into cardsDescription would not
        // react to taps.
        cardsDescription.movementMethod = LinkMovementMethod.getInstance()
        cardsView.setOnClickListener {
            val context = activity ?: return@setOnClickListener
            context.startActivity(mediator.cards.createIntent(context))
        }
        toggle.setOnClickListener {
            // Sends the opposite of the current checked value; a checked toggle yields
            // toggleLanvoMex(false).
            lanvoMexVM.toggleLanvoMex(!toggle.isChecked)
        }
        more.setOnClickListener {
            val context = context ?: return@setOnClickListener
            startActivity(
                WebViewActivity.createIntent(
                    context = context,
                    url = "https://support.marketplace.example/hc/ru/articles/360006602178?utm_source=Android&utm_medium=SDLinkSeller&utm_campaign=SDSettings"
                )
            )
        }
    }

    private fun observeViewModel() {
        // The view model must exist before bindListeners runs, because the toggle listener reads
        // lanvoMexVM.
        lanvoMexVM = ViewModelProvider(this, viewModelFactory).get(LanvoMexVM::class.java)
        lanvoMexVM.stateLiveData.observe(viewLifecycleOwner) {
            render(it)
        }
        lanvoMexVM.tipsLiveData.observe(viewLifecycleOwner) {
            controller.items = it
        }
        lanvoMexVM.contentLiveData.observe(viewLifecycleOwner) {
            LegalInfoBinder.bind(
                textView = cardsDescription,
                content = it
            )
        }
        // The data field holds the value that failed to apply; when it is null no dialog is shown.
        lanvoMexVM.switchErrorLiveData.observe(viewLifecycleOwner) { resource ->
            resource.data?.let {
                showSwitchErrorDialog(it)
            }
        }
    }

    private fun showOnState(shouldShowCards: Boolean, description: SpanContent?) {
        toggle.isChecked = true
        // Server content, if any, becomes the description with its links opened through openUrl;
        // otherwise the default on text is used.
        toggle.description =
            description?.let { descriptionContent ->
                SpanFormatter.buildSpannedText(
                    spanContent = descriptionContent
                ) { url ->
                    openUrl(url)
                }
            } ?: getString(ResR.string.lanvomex_include_on_description)
        toggle.title = getString(ResR.string.lanvomex_on)
        if (shouldShowCards) {
            // Returning here leaves an already visible cards area as it is, so the fade-in does
            // not restart from alpha 0; when shouldShowCards is false the cards area is left as it
            // is.
            if (cardsView.isVisible) return
            cardsView.isVisible = true
            cardsView.alpha = 0f
            // setListener replaces the listener left by an earlier fade, because the view reuses
            // one ViewPropertyAnimator, so a pending fade-out's hide callback no longer fires.
            cardsView.animate()
                .alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        cardsView.isVisible = true
                    }
                })
        }
    }

    private fun showOffState(shouldShowCards: Boolean, description: SpanContent?) {
        toggle.isChecked = false
        // Same description rule as the on state, with the off text as the default.
        toggle.description =
            description?.let { descriptionContent ->
                SpanFormatter.buildSpannedText(
                    spanContent = descriptionContent
                ) { url ->
                    openUrl(url)
                }
            } ?: getString(ResR.string.lanvomex_include_off_description)
        toggle.title = getString(ResR.string.lanvomex_off)
        // Runs when the cards are visible or were asked for, so in both cases the area fades from
        // alpha 1 to 0 and ends hidden; with false and hidden, nothing is animated.
        if (shouldShowCards || cardsView.isVisible) {
            cardsView.alpha = 1f
            cardsView.animate()
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        cardsView.isVisible = false
                    }
                })
        }
    }

    /**
     * Opens a tapped link from a description in the in-app web view, and does nothing when
     * detached.
     */
    private fun openUrl(url: String) {
        val context = context ?: return
        startActivity(
            WebViewActivity.createIntent(
                context = context,
                url = url
            )
        )
    }

    /**
     * The title depends on the value that failed: true picks the on-error text and false the
     * off-error text.
     */
    private fun showSwitchErrorDialog(isLanvoMexOn: Boolean) {
        AlertZalrezoDialogFragment.newInstance(
            title = getString(if (isLanvoMexOn) ResR.string.lanvomex_on_error else ResR.string.lanvomex_off_error),
            body = getString(ResR.string.lanvomex_error_body),
            positiveText = getString(ResR.string.understand)
        )
            .setOnPositiveListener { di, _ -> di?.dismiss() }
            .show(childFragmentManager, null)
    }

    /**
     * Content and Updating both show the content child; Updating also shows the inline progress,
     * which Content hides.
     */
    private fun render(state: LanvoMexVM.ViewState) {
        when (state) {
            is LanvoMexVM.ViewState.Content -> {
                lanvoMexProgress.isVisible = false
                animator.switchTo(R.id.content)
                if (state.isOn) {
                    showOnState(state.showCards, state.description)
                } else {
                    showOffState(state.showCards, state.description)
                }
            }
            is LanvoMexVM.ViewState.Error -> {
                // A failed switch retries with the value it tried to set; any other error retries
                // through retry().
                if (state.throwable is SetLanvoMexException) {
                    error.setupError(state.throwable.cause)
                    error.setOnRetryListener {
                        // A SetLanvoMexException carries the value that failed to apply, so retry
                        // re-sends that exact value rather than reloading the screen.
                        lanvoMexVM.toggleLanvoMex(state.throwable.isLanvoMexEnabled)
                    }
                } else {
                    error.setupError(state.throwable)
                    error.setOnRetryListener {
                        lanvoMexVM.retry()
                    }
                }
                animator.switchTo(UiR.id.error)
            }
            // Progress is matched by equality, so it is an object rather than a class.
            LanvoMexVM.ViewState.Progress -> {
                animator.switchTo(UiR.id.progress)
            }
            is LanvoMexVM.ViewState.Updating -> {
                lanvoMexProgress.isVisible = true
                animator.switchTo(R.id.content)
            }
        }
    }
}

// Shows the child with the given id; fails if the animator has no such child.
private fun ViewAnimator.switchTo(id: Int) {
    // indexOfFirst gives -1 when no child has the id.
    val index = children.indexOfFirst { it.id == id }
    // Skips setting displayedChild again when the child is already shown.
    if (displayedChild == index) return
    // A missing id throws IllegalArgumentException naming the id.
    require(index >= 0) { "View with ID $id not found." }
    displayedChild = index
}

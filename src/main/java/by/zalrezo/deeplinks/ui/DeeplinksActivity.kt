/*
 * Turns an incoming link into a screen. On create it asks DeeplinksVM to handle the intent's URL
 * and follows its state: a ViewAnimator shows progress or an error view, and data goes to
 * navigateToAction. navigateToAction lets the mediator's action router decide where the data goes:
 * an intent built from a JSON payload, direct handling, or a web view fallback. After each
 * hand-off the activity finishes. viewModelProviderFactory and mediator must be injected before
 * setUpViewModel reads them.
 */
package by.zalrezo.deeplinks.ui

import app.tracking.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.ktx.displayedChildView
import by.zalrezo.deeplinks.R
import app.deeplinks.DeeplinksComponents
import app.deeplinks.DeeplinksFeatureDependencies
import by.zalrezo.deeplinks.exceptions.DeeplinkMapException
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.sharedmodels.entity.ActionData
import com.google.android.gms.analytics.HitBuilders
import com.squareup.moshi.Moshi
import app.di4.activityDependencies
import app.util.ErrorMapper
import app.mediator.FeatureProvider
import views.bindView
import javax.inject.Inject

internal class DeeplinksActivity : BaseActivity() {

    private val animator: ViewAnimator by bindView(R.id.animator)

    private val errorTitle: TextView by bindView(R.id.errorTitle)

    private val errorDescription: TextView by bindView(R.id.errorSubtitle)

    private val retry: Button by bindView(R.id.retry)
    private val toolbar: Toolbar by bindView(by.zalrezo.re.ui.R.id.toolbar)
    private val openInBrowser: View by bindView(R.id.openInBrowser)

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    private lateinit var viewModel: DeeplinksVM

    /**
     * Lazy, so the intent is read once and retry, tracking and the web view all use the same
     * string; an intent without data falls back to a fixed host.
     */
    private val url: String by lazy { intent.data?.toString() ?: "www.classifieds.example" }

    override fun injectDependencies() {
        super.injectDependencies()

        DeeplinksComponents
            .factory()
            .create(activityDependencies()[DeeplinksFeatureDependencies::class.java] as DeeplinksFeatureDependencies)
            .inject(this)
    }

    fun setUpClickListeners() {
        openInBrowser.setOnClickListener { openWebView() }
        // Retry reruns the same URL through the view model, and the observer shows the new state.
        retry.setOnClickListener { viewModel.handleUrl(url) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.deeplinks_activity)
        setupScreenContainer(this, R.id.deeplinks_screen_container)

        // This must come after setContentView, because state updates touch the bound views; it
        // also sets the lateinit viewModel that the retry listener reads.
        setUpViewModel()
        setUpToolbar()
        setUpClickListeners()
    }

    private fun setUpToolbar() {
        toolbar.setNavigationIcon(by.zalrezo.compose.ui.R.drawable.basic_ic_close_thin)
        setSupportActionBar(toolbar)
        supportActionBar?.title = null
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, viewModelProviderFactory)[DeeplinksVM::class.java]
        viewModel.state.observe(this, ::showState)

        viewModel.handleUrl(url)
    }

    fun showState(state: DeeplinksVM.State) {
        when (state) {
            is DeeplinksVM.State.Loading -> animator.displayedChildView = by.zalrezo.re.ui.R.id.progress
            is DeeplinksVM.State.Data -> navigateToAction(state.actionData)
            is DeeplinksVM.State.Error -> showException(state.exception)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * DeeplinkMapException falls back to the web view; any other failure shows the error view with
     * the open-in-browser button visible.
     */
    private fun showException(exception: Throwable) {
        when (exception) {
            is DeeplinkMapException -> openWebView()
            else -> showError(exception, true)
        }
    }

    /**
     * The flag sets only the visibility of the open-in-browser view; the retry button keeps
     * whatever the layout gives it.
     */
    fun showError(e: Throwable?, showRetryButton: Boolean) {
        animator.displayedChildView = R.id.error
        val error = ErrorMapper.toErrorInfo(e)
        errorTitle.setText(error.titleRes)
        errorDescription.setText(error.subtitleRes)

        openInBrowser.isVisible = showRetryButton
    }

    /**
     * The cases: supported with a router intent means track, launch the payload and finish;
     * supported without an intent means the router handles it directly; unsupported data goes to
     * the web view; null data gives supported false, so it shows the error view with a null error.
     */
    fun navigateToAction(actionData: ActionData?) {
        val supported = actionData?.let { mediator.actionDataRouter.canHandle(it) } ?: false
        val intent = actionData?.let { mediator.actionDataRouter.createIntent(it, this@DeeplinksActivity) }
        when {
            supported && actionData != null -> {
                if (intent != null) {
                    // The router's intent supplies only the screen name and picks this branch; the
                    // launch itself goes through launchWithAction. An intent with no component is
                    // tracked under this activity's name.
                    val componentName = intent.component?.className ?: DeeplinksActivity::class.java.simpleName
                    trackScreen(url, componentName)
                    launchWithAction(actionData)
                    finish()
                } else {
                    try {
                        val componentName = DeeplinksActivity::class.java.simpleName
                        trackScreen(url, componentName)
                        mediator.actionDataRouter.handle(actionData, this)
                        finish()
                    } catch (e: Exception) {
                        // Here the error view hides the open-in-browser button, and the activity
                        // stays open.
                        showError(e, false)
                    }
                }
            }
            !supported && actionData != null -> openWebView()
            else -> showError(null, false)
        }
    }

    @SuppressLint("VisibleForTests")
    fun trackScreen(url: String, screenName: String) {
        // Only links carrying campaign parameters are reported
        if (url.contains("utm_")) {
            // The screen name is set on the global tracker, then a screen view is sent whose
            // campaign fields come from the URL's parameters.
            val gaTracker = AnalyticsTracker.globalTracker
            gaTracker.setScreenName(screenName)
            gaTracker.send(
                HitBuilders.ScreenViewBuilder()
                    .setCampaignParamsFromUrl(url)
                    .build()
            )
        }
    }

    /**
     * Finishing means Back doesn't return to this routing screen.
     */
    fun openWebView() {
        startActivity(WebViewActivity.createIntent(this@DeeplinksActivity, url))
        finish()
    }

    /**
     * The action data is serialized to JSON with a plain Moshi instance, and the navigator builds
     * the target intent from that string.
     */
    fun launchWithAction(actionData: ActionData?) {
        val jsonAdapter = Moshi.Builder().build().adapter(ActionData::class.java)
        val payload = jsonAdapter.toJson(actionData)
        val intent = mediator.actionNavigator.createIntent(this, payload)
        startActivity(intent)
    }

    companion object IntentFactory {

        /**
         * Stores the link as intent data, which is where the url property reads it from.
         */
        fun createIntent(context: Context, url: Uri) = Intent(context, DeeplinksActivity::class.java).apply {
            data = url
        }
    }
}

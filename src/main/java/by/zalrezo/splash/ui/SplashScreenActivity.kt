/*
 * Runs the launch screen: it injects its dependencies, then lets SplashScreenVM drive what is
 * shown. Loading and Error states switch a ViewAnimator between a progress child and an error
 * child, and set matching bar colors. A Completed state launches, after a delay, either a parsed
 * deep-link action or the main screen, then finishes the splash. An update type emitted by the
 * view model goes to ZalrezoAppUpdateManager. Its callback opens a forced update, which replaces
 * the splash, or an optional update, whose result resumes the launch in onActivityResult. The
 * isRunUpdate flag survives recreation and, when true, makes onResume run setup again.
 */
package by.zalrezo.splash.ui

import analytics.SplashTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ViewAnimator
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import views.bindView
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.splash.R
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager
import app.di4.activityDependencies
import javax.inject.Inject
import app.mediator.FeatureProvider
import app.splash.di.SplashComponent
import app.splash.di.SplashDependencies
import app.util.ScreenSizeProvider
import app.util.DelayedRunner.runDelayed

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : BaseActivity() {

    companion object LaunchIntents {

        fun createIntent(context: Context): Intent {
            return Intent(context, SplashScreenActivity::class.java)
        }

        /**
         * Only the raw string is stored here; the lazy action property parses it later through the
         * router.
         */
        fun createIntentWithAction(context: Context, action: String): Intent {
            return createIntent(context).apply {
                putExtra(ACTION_DATA, action)
            }
        }

        private const val ACTION_DATA = "action_data"

        /**
         * Marks results coming back from the optional update screen so onActivityResult can tell
         * them apart from update-manager results.
         */
        private const val UPDATE_APP_REQUEST_CODE = 100
    }

    /**
     * FORCE maps to a forced update; every other update type opens the optional flow.
     */
    private inner class SplashUpdateListener : ZalrezoAppUpdateManager.UpdateListener {
        override fun onUpdateTypeSelected(updateType: ZalrezoAppUpdateManager.UpdateType) {
            openUpdate(updateType == ZalrezoAppUpdateManager.UpdateType.FORCE)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var splashTracker: SplashTracker

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var zalrezoAppUpdateManager: ZalrezoAppUpdateManager

    @Inject
    lateinit var appPreferences: AppPreferences

    private val errorView: ErrorView by bindView(UiR.id.error)
    private val animator: ViewAnimator by bindView(R.id.animator)

    private lateinit var viewModel: SplashScreenVM
    /**
     * Saved and restored under "KEY_IS_RUN_UPDATE"; any activity result clears it.
     */
    private var isRunUpdate = false

    /**
     * Null when there are no extras, the key is absent or the string is null; otherwise the router
     * parses it. It is resolved once per instance, and because it reads mediator, the first read
     * must come after injection.
     */
    private val action: ActionData? by lazy {
        intent.extras?.let {
            if (it.containsKey(ACTION_DATA)) {
                intent.getStringExtra(ACTION_DATA)
            } else null
        }?.let {
            mediator.actionDataRouter.parse(it)
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[SplashScreenVM::class.java]

        viewModel.viewState.observe(this) { state -> renderState(state) }

        // A fresh listener is built for each non-null update type; events with null data are
        // ignored.
        viewModel.updateTypeEvent.observe(this) { state ->
            state.data?.let { updateType ->
                zalrezoAppUpdateManager.startUpdate(this, updateType, SplashUpdateListener())
            }
        }

        // openMainScreen starts the main screen and finishes the splash (no onboarding feature
        // exists in this version).
        viewModel.navigateEvent.observe(this) {
            it.data?.let {
                openMainScreen()
            }
        }

        // The same action-presence check is repeated by retry and by onResume, so all setup calls
        // pass the same flag.
        val isNavigatedFromDeepLink = action != null

        viewModel.setUp(isNavigatedFromDeepLink)
    }

    private fun hasShortcutId(): Boolean {
        // An empty string counts as no shortcut.
        return intent.getStringExtra("shortcut_id").isNullOrEmpty().not()
    }

    private fun applySystemTheme() {
        if (Android.isDarkThemeSupportedAndEnabled(this)) {
            applyBarColors(isLightMode = false)
        } else {
            applyBarColors(isLightMode = true)
        }
    }

    private fun renderState(viewState: SplashScreenVM.ViewState) {
        when (viewState) {
            is SplashScreenVM.ViewState.Loading -> {
                val isLightMode = Android.isDarkThemeSupportedAndEnabled(this).not()
                applyBarColors(isLightMode)
                // Position of the child with this id among the animator's children, -1 if absent
                val progressIndex = animator.children.indexOfFirst { it.id == R.id.progress }
                // Switching is skipped when the child is already shown. The require check only
                // runs when a switch is needed and throws IllegalArgumentException if the layout
                // lacks the child. For children [progress, errorContainer], progressIndex is 0.
                if (animator.displayedChild != progressIndex) {
                    require(progressIndex >= 0) { "View with ID ${R.id.progress} not found." }
                    animator.displayedChild = progressIndex
                }
            }
            is SplashScreenVM.ViewState.Completed -> {
                // The displayed child is left as it is; only the delayed launch is queued.
                scheduleLaunch()
            }
            is SplashScreenVM.ViewState.Error -> {
                // Unlike Loading, this uses isDarkThemeEnabled rather than the
                // supported-and-enabled check.
                applyBarColors(isLightMode = Android.isDarkThemeEnabled(this).not())
                // Position of the child with this id among the animator's children, -1 if absent
                val errorIndex = animator.children.indexOfFirst { it.id == R.id.errorContainer }
                if (animator.displayedChild != errorIndex) {
                    require(errorIndex >= 0) { "View with ID ${R.id.errorContainer} not found." }
                    animator.displayedChild = errorIndex
                }
                errorView.setupError(viewState.error)
            }
        }
    }

    /**
     * Both system bars get the same splash background color, and the mode is also passed to
     * Android.setLightSystemBars.
     */
    private fun applyBarColors(isLightMode: Boolean) {
        Android.setLightSystemBars(this, isLightMode)
        if (isLightMode) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.splash_bg_color_light)
            window.statusBarColor = ContextCompat.getColor(this, R.color.splash_bg_color_light)
        } else {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.splash_bg_color_dark)
            window.statusBarColor = ContextCompat.getColor(this, R.color.splash_bg_color_dark)
        }
    }

    private fun setupRetry() {
        errorView.setOnRetryListener {
            // Setup runs again with the current deep-link flag, returning to Loading through the
            // observed state.
            viewModel.setUp(isActionPresent = action != null)
        }
    }

    private fun openUpdate(isForced: Boolean) {
        // A forced update finishes the splash so Back cannot return to it. An optional update uses
        // a request code so the launch can continue when it returns.
        if (isForced) {
            startActivity(mediator.appUpdateNavigator.createIntent(this, true))
            finish()
        } else {
            startActivityForResult(mediator.appUpdateNavigator.createIntent(this, false), UPDATE_APP_REQUEST_CODE)
        }
    }

    private fun buildActionIntent(): Intent? = action?.let {
        mediator.actionDataRouter.createIntent(it, this)
    }

    private fun startActionIntent(actionIntent: Intent) {
        val mainIntent = mediator.mediatorApi.mainScreen(this)
        // Only class names are compared. A main-screen target starts alone; any other target gets
        // a back stack of main screen then action, so Back from the action lands on the main
        // screen.
        if (actionIntent.component?.className == mainIntent.component?.className) {
            startActivity(actionIntent)
        } else {
            TaskStackBuilder.create(this)
                .addNextIntent(mediator.mediatorApi.mainScreen(this))
                .addNextIntent(actionIntent)
                .startActivities()
        }
    }

    private fun openMainScreen() {
        // Unlike the fallback in scheduleLaunch, this does not copy the splash intent's extras.
        startActivity(mediator.mediatorApi.mainScreen(this))
        finish()
    }

    private fun scheduleLaunch() {
        // After the delay, the action intent wins if one exists; otherwise the main screen gets
        // all extras of the splash intent. The splash finishes in both cases.
        runDelayed {
            buildActionIntent()?.let {
                startActionIntent(it)
            } ?: run {
                startActivity(mediator.mediatorApi.mainScreen(this).apply {
                    putExtras(intent)
                })
            }
            finish()
        }
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // The dependencies entry is looked up by class. The non-null cast throws if the entry is
        // missing or of another type.
        SplashComponent.builder()
            .build(activityDependencies()[SplashDependencies::class.java] as SplashDependencies)
            .inject(this)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code from the optional update screen continues the launch; other results go
        // to the update manager.
        if (requestCode == UPDATE_APP_REQUEST_CODE) {
            isRunUpdate = false
            scheduleLaunch()
        } else {
            zalrezoAppUpdateManager.handleActivityResult(this, requestCode, resultCode)
            isRunUpdate = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tracking session brackets the whole setup, closing only after the screen size is
        // saved.
        splashTracker.startSession()
        splashTracker.trackScreenView()
        setContentView(R.layout.splash_activity_splash_screen)
        applySystemTheme()

        if (hasShortcutId()) {
            splashTracker.trackShortcut(intent.getStringExtra("shortcut_id"))
            appPreferences.appLaunchedFromShortcuts = true
        }

        // The retry listener is attached before setUp, so an Error state can already retry.
        setupRetry()
        initViewModel()
        saveConnectionType()
        splashTracker.endSession()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate and before onResume, so onResume sees the restored flag.
        isRunUpdate = savedInstanceState.getBoolean("KEY_IS_RUN_UPDATE")
    }

    override fun onResume() {
        super.onResume()
        if (isRunUpdate) {
            viewModel.setUp(isActionPresent = action != null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("KEY_IS_RUN_UPDATE", isRunUpdate)
    }

    private fun saveConnectionType() {
        // The enum name of the size class is what gets stored as the screen height class.
        val screenSize = ScreenSizeProvider.getScreenSizeParams(this).getSizeClass()
        appPreferences.setScreenHeightClass(screenSize.name)
    }
}

/*
 * Shows a model fetched from a link passed in the launching intent, switching a ViewAnimator
 * between progress, error and model-viewer children. onCreate initializes the facade, inflates the
 * layout, then gets the view model through the injected factory, observes its state and starts
 * loading with the link. Each emitted state goes through renderState, and retry from the error
 * view calls init again with the same link.
 */
package by.zalrezo.adview.ui.zenvevel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.adview.R
import adview.injection.AdViewDependencies
import adview.injection.DaggerAdViewComponent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.ui.widget.error.ErrorView
import app.zenvevel.ZenvevelFacade
import app.zenvevel.ViewerConfig
import com.zenvevel.framework.ZenvevelModelView
import app.di4.activityDependencies
import javax.inject.Inject
import by.zalrezo.re.ui.R as UiR

class ZenvevelActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var cappasitViewModel: ZenvevelViewModel
    /**
     * These getters look the view up on every access instead of caching it, so they only work
     * after setContentView has run.
     */
    val animator: ViewAnimator get() = findViewById<ViewAnimator>(R.id.zenvevel_animator_container)
    val zenvevelModelView: ZenvevelModelView get() = findViewById<ZenvevelModelView>(R.id.zenvevelModelView)
    val errorView: ErrorView get() = findViewById<ErrorView>(UiR.id.error)
    /**
     * Read lazily on first use and throws if the intent lacks the extra, so an activity not
     * started through createIntent fails when setupViewModel runs.
     */
    val modelLink: String by lazy { readModelLink(this) }

    override fun injectDependencies() {
        super.injectDependencies()

        // The cast fails if activityDependencies has no AdViewDependencies entry or holds another
        // type under that key.
        DaggerAdViewComponent
            .builderFactory()
            .create(activityDependencies()[AdViewDependencies::class.java] as AdViewDependencies)
            .injectZenvevel(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {

        // Initialized before super.onCreate and before the layout containing ZenvevelModelView is
        // inflated.
        ZenvevelFacade.initialize(applicationContext, "ZENVEVEL_USER_ID")

        super.onCreate(savedInstanceState)

        setContentView(R.layout.adview_activity_zenvevel)

        setupScreenContainer(this, R.id.zenvevel_animator_container)

        setupViewModel()
    }

    fun setupViewModel() {
        // Progress is shown before the view model exists, so nothing else is visible while the
        // first request runs.
        animator.setCurrentView(UiR.id.progress)

        cappasitViewModel = ViewModelProvider(this, viewModelFactory)
            .get(ZenvevelViewModel::class.java)

        // Since onCreate runs again after a configuration change, the retained view model gets
        // init again and reloads the model, starting from Loading.
        cappasitViewModel.state.observe(this, Observer { renderState(it) })
        cappasitViewModel.init(modelLink)
    }

    fun renderState(state: ZenvevelViewModel.State) {
        when (state) {
            is ZenvevelViewModel.State.Loading -> {
                animator.setCurrentView(UiR.id.progress)
            }

            is ZenvevelViewModel.State.Error -> {
                animator.setCurrentView(UiR.id.error)

                errorView.setOnRetryListener { cappasitViewModel.init(modelLink) }
                // A null error leaves whatever content the error view already had.
                state.error?.let { errorView.setupError(it) }
            }

            is ZenvevelViewModel.State.Data -> {
                animator.setCurrentView(R.id.zenvevelModelView)
                val viewerConfig = ViewerConfig(true)
                zenvevelModelView.apply {
                    loadModel(state.zenvevelModel, viewerConfig)
                }
            }
        }
    }
    
    companion object {
        private const val KEY_ZENVEVEL_MODEL_LINK = "KEY_ZENVEVEL_MODEL_LINK"

        fun createIntent(context: Context, zenvevelModelLink: String): Intent {
            return Intent(context, ZenvevelActivity::class.java).apply {
                putExtra(KEY_ZENVEVEL_MODEL_LINK, zenvevelModelLink)
            }
        }

        /**
         * error() throws IllegalStateException when the extra is absent.
         */
        private fun readModelLink(activity: ZenvevelActivity) = activity.intent.getStringExtra(KEY_ZENVEVEL_MODEL_LINK)
            ?: error("Zenvevel model link must be set")
    }
}

// Shows the animator child with the given view id, failing if there is no such child.
private inline fun ViewAnimator.setCurrentView(id: Int) {
    val index = children.indexOfFirst { it.id == id }
    // With children progress, error and model at indexes 0, 1 and 2, asking for the error id sets
    // displayedChild to 1; an unknown id gives -1, which never matches the shown index and so
    // reaches require.
    if (displayedChild != index) {
        require(index >= 0) { "View with ID $id not found." }
        displayedChild = index
    }
}

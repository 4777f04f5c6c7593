/*
 * Hosts the success screen. It reads the screen variant from the launching intent, passes it to
 * the view model as an Init action, and renders the view model's state with Compose. Button clicks
 * become view-model actions. The view model answers with navigation events, which the activity
 * turns into intents from the feature mediator before finishing itself. The factory and mediator
 * are lateinit injected fields, so injection must run before onCreate first reads viewModel.
 */
package by.zalrezo.auth.ui.successscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import app.auth.di.AuthComponent as AuthFeatureDependencies
import app.auth.di.DaggerAuthComponent
import app.di4.activityDependencies
import app.mediator.FeatureProvider
import app.successscreen.NavigationAction
import app.successscreen.SuccessScreenAction
import auth.ui.successscreen.SuccessScreenContent
import app.theme2.PrimaryBase
import by.zalrezo.auth.ui.successscreen.model.SuccessScreenType
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility as fadeAnimatedVisibility
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import javax.inject.Inject

class SuccessActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    private val viewModel: SuccessScreenViewModel by viewModels { viewModelFactory }

    /**
     * The type arrives as an enum ordinal under "KEY_SCREEN_TYPE", as written by createIntent; for
     * example, the third entry travels as 2 and is read back as entries[2]. A missing extra falls
     * back to 0, the first entry, and an out-of-range ordinal throws.
     */
    private val screenType: SuccessScreenType by lazy {
        val typeOrdinal = intent.getIntExtra("KEY_SCREEN_TYPE", 0)
        SuccessScreenType.entries[typeOrdinal]
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // Builds the auth component from the activity-level dependency map, casting the entry
        // stored under AuthComponent's class, then fills this activity's injected fields.
        DaggerAuthComponent.builder()
            .create(
                signupFeatureComponent = activityDependencies()[AuthFeatureDependencies::class.java] as AuthFeatureDependencies
            )
            .injectSuccess(successActivity = this)
    }

    @Composable
    fun HandleScreenEvents(viewModel: SuccessScreenViewModel) {
        val activity = LocalActivity.current ?: return
        // Keyed on the view model, so the collector starts once and restarts only if a different
        // instance is passed.
        LaunchedEffect(viewModel) {
            viewModel.events.collect { viewAction ->
                when (viewAction) {
                    is NavigationAction.OpenListingScreen -> {
                        // The listing intent carries task-clearing flags, so listing becomes the
                        // only screen in the new task.
                        activity.startActivity(createHomeIntent())
                    }

                    is NavigationAction.OpenLoginScreen -> {
                        // The listing intent clears the task and the main screen is stacked above
                        // it, so the user lands on the main screen with listing behind it.
                        startActivities(createHomeIntents())
                    }
                }
                // Runs after either navigation event, so the success screen never remains in the
                // back stack.
                activity.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.handleAction(SuccessScreenAction.Init(successScreenType = screenType))

        setEdgeToEdgeContent(
            PrimaryBase,
            windowInsets = { WindowInsets.safeDrawing }
        ) {
            val state by viewModel.state.collectAsState()
            HandleScreenEvents(viewModel = viewModel)

            val isLoading = state.loading

            val confirmClick: () -> Unit = { viewModel.handleAction(SuccessScreenAction.SuccessButtonClick) }
            val cancelClick: () -> Unit = { viewModel.handleAction(SuccessScreenAction.CancelButtonClick) }
            val toolbarButtonClick: () -> Unit = { viewModel.handleAction(SuccessScreenAction.ToolbarButtonClick) }

            SuccessScreenContent(
                title = state.toolbar,
                successButtonText = state.successButtonText,
                description = state.title,
                closeButtonText = state.closeButtonText,
                onSuccessButtonClick = confirmClick,
                onCloseButtonClick = cancelClick,
                onToolbarButtonClick = toolbarButtonClick,
            )

            fadeAnimatedVisibility(
                visible = isLoading,
                content = { CircularProgressIndicator() },
            )

        }

    }

    private fun createHomeIntent(): Intent {
        return mediator.mediatorApi.listing(
            context = this,
            query = null
        ).apply {
            // CLEAR_TASK only takes effect together with NEW_TASK; it removes every activity in
            // the target task before listing starts.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    private fun createHomeIntents(): Array<Intent> {
        val mainScreenIntent = mediator.mediatorApi.mainScreen(this)
        return arrayOf(
            createHomeIntent(),
            mainScreenIntent
        )
    }

    companion object {
        /**
         * The ordinal written here must match the one screenType reads back, so reordering
         * SuccessScreenType entries changes which screen a pending intent opens.
         */
        fun createIntent(context: Context, successScreenType: SuccessScreenType): Intent {
            return Intent(context, SuccessActivity::class.java).apply {
                putExtra("KEY_SCREEN_TYPE", successScreenType.ordinal)
            }
        }
    }
}

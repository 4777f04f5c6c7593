/*
 * Supplies the app-news promo in two ways: as Intents that open AppNewsActivity, and as an inline
 * composable. The composable builds a Dagger component from the context's dependency map. From
 * that component it takes a repository and a ViewModel factory, and it gets an AppNewsVM scoped to
 * the current ViewModelStoreOwner. A launched effect starts the screen, then listens for
 * button-action events, routes their data, and closes the promo. The view model's state drives
 * what is drawn.
 */
package by.zalrezo.appnews

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di4.contextDependencies
import app.navigation.VasPromoNavigator
import app.news.di2.DaggerAppNewsComponent as AppNewsComponents
import app.news.di2.AppNewsDependencies
import app.news.model.AppNewsState
import app.news.model.AppNewsEvent as Event2
import app.promo.PromoActionEvent
import app.promo.PromoScreenEvent
import app.theme.tokens.ZalrezoTheme as KufarTheme
import appnews.compose.AppNewsScreen
import by.zalrezo.appnews.ui.AppNewsActivity
import by.zalrezo.appnews.ui.AppNewsVM
import vas.VasPromoType
import viewmodel.HistoryViewModelFactoryState

class AppNewsFeatureApiImpl : VasPromoNavigator {

    override fun createIntent(context: Context): Intent {
        return Intent(context, AppNewsActivity::class.java)
    }

    /**
     * The promo type goes to AppNewsActivity.createIntent, which builds the Intent from it.
     */
    override fun createPromoIntent(context: Context, vasPromoType: VasPromoType): Intent {
        return AppNewsActivity.createIntent(context, vasPromoType)
    }

    @Composable
    override fun showPromo(
        modifier: Modifier,
        onClose: () -> Unit,
    ) {
        val context = LocalContext.current

        // With no keys, remember builds the component once while this composable stays in
        // composition, so recompositions reuse it. The cast fails if the map holds no
        // AppNewsDependencies entry.
        val appNewsComponent = remember {
            val deps = context.contextDependencies()[AppNewsDependencies::class.java] as AppNewsDependencies
            AppNewsComponents.factory().create(deps)
        }
        val mediator = remember { appNewsComponent.provideRepository() }
        val appNewsFactoryState = remember { HistoryViewModelFactoryState(appNewsComponent.provideViewModelFactory()) }

        // checkNotNull throws IllegalStateException with this message when no owner is provided,
        // so a view model is never created without one.
        val viewModel: AppNewsVM = viewModel(checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }, factory = appNewsFactoryState.factory)

        // The Unit key runs the effect once per entry into composition. collect suspends until the
        // effect is cancelled, so initScreen has to come before it.
        LaunchedEffect(Unit) {
            viewModel.initScreen(null)
            viewModel.events.collect { event ->
                when (event) {
                    is PromoActionEvent.OnButtonActionData -> {
                        // The action is routed first, and only then is the promo closed.
                        mediator.actionDataRouter.handle(event.actionData, context)
                        onClose()
                    }
                }
            }
        }

        // Collection pauses while the lifecycle is below STARTED.
        val state = viewModel.state.collectAsStateWithLifecycle()
        KufarTheme {
            val appNewsMeta = state.value.promoScreenItem
            // Only the AppNews state draws anything; any other state leaves the slot empty.
            when (appNewsMeta) {
                is AppNewsState.AppNews -> {
                    AppNewsScreen(
                        content = appNewsMeta,
                        modifier = modifier,
                        onAction = { onEvent ->
                            when (onEvent) {
                                // Closing is handled here without the view model, while button
                                // clicks are passed on to it as PromoScreenEvent.
                                Event2.OnCloseAppNewsClicked -> onClose()
                                is Event2.OnButtonClicked -> {
                                    viewModel.handleAction(
                                        PromoScreenEvent.OnButtonClicked(
                                            button = onEvent.button,
                                            newsId = onEvent.newsId
                                        )
                                    )
                                }
                                else -> {}
                            }
                        }
                    )
                }

                else -> {

                }
            }
        }
    }

}

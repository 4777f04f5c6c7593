/*
 * An activity shows a promo screen, either news or a welcome promo, for a promo type passed in its
 * intent. createIntent stores the type's value in the extras, and the activity reads it back
 * lazily. initDependencies injects the view model factory and FeatureProvider through a Dagger
 * component. Compose then asks the view model to load once and renders its state: progress, error,
 * content and an optional bottom sheet. UI actions go back to the view model, to a web view or to
 * finish(), while view model events and the showMainScreen flag route elsewhere and close this
 * activity.
 */
package by.zalrezo.appnews.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.news.di2.AppNewsDependencies
import app.news.di2.DaggerAppNewsComponent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import app.news.model.AppNewsEvent
import app.news.model.AppNewsState
import app.promo.PromoActionEvent
import app.promo.PromoScreenEvent
import appnews.compose.AppNewsScreen
import appnews.compose.VasWelcomeScreen
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheet as AppModalBottomSheet
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreen
import by.zalrezo.compose.ui.theme.widgets.annotatedText as ThemeText
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import designsystem.widgets.loader.ZalrezoProgressScreen
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import dependencies.findDependencies
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import app.mediator.FeatureProvider
import app.promo.PromoScreenState
import scaffold.ZalrezoScaffold as AppScaffold
import app.theme.tokens.ZalrezoTheme as AppTheme
import vas.VasPromoType

class AppNewsActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    /**
     * Resolved once on first use; with no extra, fromValue receives null and decides the result
     * itself.
     */
    private val vasPromoType: VasPromoType by lazy(LazyThreadSafetyMode.NONE) {
        VasPromoType.fromValue(intent.extras?.getString(KEY_VAS_PROMO_TYPE))
    }

    /**
     * The viewModels delegate builds the view model on first access, so viewModelFactory must
     * already be injected by then or lateinit access throws.
     */
    private val viewModel: AppNewsVM by viewModels { viewModelFactory }

    override fun initDependencies() {
        super.initDependencies()

        // Takes the entry keyed by the AppNewsDependencies class from the lookup for this activity
        // and casts it; a missing or wrongly typed entry makes the cast throw.
        DaggerAppNewsComponent.factory()
            .create(findDependencies(this)[AppNewsDependencies::class.java] as AppNewsDependencies)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEdgeToEdgeContent {
            // Keyed on Unit, so recomposition does not reload; a recreated activity builds a new
            // composition and calls initScreen again.
            LaunchedEffect(Unit) { viewModel.initScreen(vasPromoType = vasPromoType) }

            // Collected only while the lifecycle is at least STARTED.
            val state: PromoScreenState by viewModel.state.collectAsStateWithLifecycle()

            AppScaffold {
                AppNewsContent(state = state, openMediatorScreen = ::openMediatorScreen)

                // The sheet is drawn while the state holds one; dismissal is handed to the view
                // model, which owns clearing it.
                state.showBottomSheet?.let { bottomSheet ->
                    AppModalBottomSheet(onDismissAction = viewModel::dismissBottomSheet) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp, 4.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Each description item's text is parsed as HTML, so its markup
                            // becomes styled text.
                            items(bottomSheet.description) { item ->
                                ThemeText(
                                    AnnotatedString.fromHtml(item.text),
                                    color = AppTheme.colors.text.neutral.secondary,
                                    style = AppTheme.typography.body
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openMediatorScreen() {
        startActivity(mediator.mediatorApi.mainScreen(this))
    }

    /**
     * Draws the promo the view model loaded (news or the welcome promo) and carries out its
     * events. With no news to show the main screen opens in place of this one.
     */
    @Composable
    private fun AppNewsContent(state: PromoScreenState, openMediatorScreen: () -> Unit) {
        // A button's action data runs through the app's router, then the promo closes, as the
        // promo sheet of AppNewsFeatureApiImpl does.
        LaunchedEffect(Unit) {
            // Collection lasts as long as this composition; only button action data is handled
            // here.
            viewModel.events.collect { event ->
                when (event) {
                    is PromoActionEvent.OnButtonActionData -> {
                        mediator.actionDataRouter.handle(event.actionData, this@AppNewsActivity)
                        finish()
                    }
                }
            }
        }
        // Keyed on the flag, so the effect reruns whenever it changes; finishing after the start
        // keeps back navigation from returning to this screen.
        LaunchedEffect(state.showMainScreen) {
            if (state.showMainScreen) {
                openMediatorScreen()
                finish()
            }
        }

        val onAction: (AppNewsEvent) -> Unit = { event ->
            when (event) {
                // Both close events end the activity without telling the view model.
                AppNewsEvent.OnCloseAppNewsClicked, AppNewsEvent.OnCloseWelcomeScreenClicked -> finish()
                is AppNewsEvent.OnShowBottomSheet -> viewModel.showBottomSheet(event.bottomSheet)
                is AppNewsEvent.OnButtonClicked -> viewModel.handleAction(
                    PromoScreenEvent.OnButtonClicked(button = event.button, newsId = event.newsId)
                )
                is AppNewsEvent.OnLinkClicked -> startActivity(WebViewActivity.createIntent(this, event.url))
            }
        }

        val error = state.error
        when {
            // Branch order gives loading priority over error, and error priority over content.
            state.loading -> ZalrezoProgressScreen()
            // Retry reloads with the same promo type as the first load.
            error != null -> ZalrezoErrorScreen(exception = error, onRetryClick = { viewModel.initScreen(vasPromoType = vasPromoType) })
            else -> when (val item = state.promoScreenItem) {
                is AppNewsState.AppNews -> AppNewsScreen(content = item, onAction = onAction)
                is AppNewsState.Welcome -> VasWelcomeScreen(content = item, onAction = onAction)
            }
        }
    }

    companion object {
        fun createIntent(context: Context, vasPromoType: VasPromoType) =
            Intent(context, AppNewsActivity::class.java).apply {
                // Only the type's string value travels in the intent; the activity maps it back
                // with fromValue.
                putExtra(KEY_VAS_PROMO_TYPE, vasPromoType.value)
            }
    }
}

/**
 * A file-private key shared by createIntent and the vasPromoType reader, so both sides use the
 * same extra.
 */
private const val KEY_VAS_PROMO_TYPE = "KEY_VAS_PROMO_TYPE"

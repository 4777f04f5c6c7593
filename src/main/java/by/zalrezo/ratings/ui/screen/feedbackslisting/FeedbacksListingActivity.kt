/*
 * Hosts the Compose feedbacks listing screen. Its settings arrive as intent extras written by the
 * companion's intent builders and are read lazily, with a fallback when an extra is missing or
 * malformed. Dependencies are injected from a ratings component, and onCreate hands the login
 * handler two callbacks. The first launches initView, which resolves the user id and passes
 * everything to FeedbacksListingWidget. The second opens the listing screen supplied by the
 * mediator.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting

import app.account.AccountInfo
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import auth4.LoginHandler
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setThemedContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.ktx.getLongOrNull
import by.zalrezo.mediator.api.RatingsFeatureApi
import by.zalrezo.ratings.ui.screen.feedbackslisting.compose.FeedbacksListingWidget
import app.di4.activityDependencies
import ratings.di.RatingsComponentFactory
import ratings.di.FeedbackDependencies as RatingsDependencies
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.mediator.FeatureProvider
import io.MediatorState
import app.theme2.PrimaryBase
import viewmodel.HistoryViewModelFactoryState

class FeedbacksListingActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var accountInfo: AccountInfo

    private val widgetType: RatingsFeatureApi.RatingsTab by lazy {
        // A missing extra yields ordinal 0. This is read as an ordinal but written from
        // widgetType.toOrdinal(), so both must stay aligned.
        RatingsFeatureApi.RatingsTab.fromOrdinal(intent.extras?.getInt("widgetType") ?: 0)
    }

    private val userId: String? by lazy {
        intent.extras?.getString("user_id")
    }

    private val adId: Long? by lazy {
        intent.extras?.getLongOrNull("ad_id")
    }

    /**
     * A missing extra becomes "" through orEmpty, so valueOf throws and the tab falls back to
     * UNDEFINED; any other name that matches no constant ends the same way.
     */
    private val source: RatingsFeatureApi.ListingSource by lazy {
        try {
            RatingsFeatureApi.ListingSource.valueOf(intent.extras?.getString("source").orEmpty())
        } catch (_: Exception) {
            RatingsFeatureApi.ListingSource.UNDEFINED
        }
    }

    private val isServices: Boolean by lazy {
        intent.extras?.getBoolean("is_services") ?: false
    }

    @Inject
    lateinit var authorizationApi: LoginHandler

    override fun injectDependencies() {
        super.injectDependencies()

        RatingsComponentFactory
            .factory()
            .create(activityDependencies()[RatingsDependencies::class.java] as RatingsDependencies)
            .injectFeedbacksListing(this)
    }

    /**
     * Nothing is shown until the login handler calls back, and initView runs inside
     * lifecycleScope, so it is tied to this activity's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authorizationApi.login(
            { lifecycleScope.launch { initView() } },
            { startActivity(mediator.mediatorApi.listing(this)) }
        )
    }

    /**
     * A blank id that was passed in is not null, so the account id is never tried: for "  " the
     * blank check fails and checkNotNull throws IllegalStateException. The same happens when
     * neither id exists.
     */
    private fun initView() {
        // Falls back to the signed-in account when no user id was passed
        val userId =
            checkNotNull((this.userId ?: accountInfo.idSecured ?: "").takeIf { it.isNotBlank() }) {
                "UserId must not be null or blank when starting FeedbackListingActivity"
            }
        val mediatorState = MediatorState(mediator)
        val viewModelFactoryState = HistoryViewModelFactoryState(viewModelFactory)

        setThemedContent(
            PrimaryBase,
            content = {
                FeedbacksListingWidget(
                    viewModelProviderState = viewModelFactoryState,
                    mediatorState = mediatorState,
                    showTitle = true,
                    widgetType = widgetType,
                    userId = userId,
                    adId = adId,
                    source = source,
                    services = isServices,
                )
            },
            windowInsets = { WindowInsets.navigationBars }
        )
    }

    companion object {

        fun createIntent(
            context: Context,
            userId: String,
            widgetType: RatingsFeatureApi.RatingsTab,
            source: RatingsFeatureApi.ListingSource,
            adId: Long? = null,
            isServices: Boolean = false,
        ): Intent =
            Intent(context, FeedbacksListingActivity::class.java).apply {
                putExtra("widgetType", widgetType.toOrdinal())
                putExtra("user_id", userId)
                putExtra("ad_id", adId)
                // Stored as text and read back with valueOf, so a value that matches no constant
                // name comes back as UNDEFINED.
                putExtra("source", "$source")
                putExtra("is_services", isServices)
            }

        /**
         * Writes only the tab and the source. initView then uses the signed-in account's id, adId
         * reads as null and isServices as false.
         */
        fun createTabIntent(
            context: Context,
            source: RatingsFeatureApi.ListingSource,
            tab: RatingsFeatureApi.RatingsTab,
        ): Intent =
            Intent(context, FeedbacksListingActivity::class.java).apply {
                putExtra("widgetType", tab.toOrdinal())
                putExtra("source", source.toString())
            }
    }
}

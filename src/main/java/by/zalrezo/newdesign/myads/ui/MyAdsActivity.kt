/*
 * Hosts the my-ads screen, made of a container fragment opened on a chosen tab and a Compose
 * floating button for inserting an ad. The tab comes from an intent extra built by the companion's
 * factory functions. The fragment is added only on first creation, so after recreation the
 * restored one is reused. Other code pushes the list's scroll position and the button's visibility
 * in through setSize and setFabVisible, which write to state flows that the button collects.
 * Tapping the button starts the insertion screen for a result, and that result makes the container
 * fragment refresh.
 */
package by.zalrezo.newdesign.myads.ui

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.animation.ZalrezoSlideAnimatedVisibility
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.myads.R
import by.zalrezo.newdesign.myads.internal.ui.MyAdsContainerFragment
import app.myads.di2.MyAdsComponent as DaggerMyAdsComponent
import app.myads.di2.MyAdsComponent2 as MyAdsComponent
import app.myads.di2.MyAdsFeatureDependencies
import by.zalrezo.newdesign.myads.ui.data.AdvertListScrollState
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import app.di4.activityDependencies
import events.TrackedAdInsertion
import app.mediator.FeatureProvider
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.flow.MutableStateFlow
import app.theme.tokens.ZalrezoTheme
import views.bindView

class MyAdsActivity : BaseActivity() {

    private val backButton: View by lazy(NONE) { findViewById(R.id.iv_back) }
    /**
     * Falls back to ACTIVE when there are no extras, the key is missing, or the stored value is
     * not a MyAdsTab. For unknown names, createIntentForTab stores null.
     */
    private val initialTab: MyAdsTab by lazy(NONE) {
        intent.extras?.getSerializable(
            KEY_TAB
        ) as? MyAdsTab ?: MyAdsTab.ACTIVE
    }
    /**
     * Reuses the fragment that the fragment manager restored into the container and builds a new
     * one only when none is found, so onCreate and later calls refer to the same instance.
     */
    private val containerFragment: MyAdsContainerFragment by lazy(NONE) {
        supportFragmentManager.findFragmentById(R.id.container) as? MyAdsContainerFragment
            ?: MyAdsContainerFragment.newInstance(
            initialTab
        )
    }
    private val adInsertionFab: ComposeView by bindView(R.id.ad_insertion_fab)
    private val welcomeScreenContainer: ComposeView by bindView(R.id.welcome_screen_container)
    val feature: MyAdsComponent by lazy(NONE) {
        DaggerMyAdsComponent.factory().create(
            activityDependencies()[MyAdsFeatureDependencies::class.java] as MyAdsFeatureDependencies
        )
    }
    /**
     * The two flows drive the Compose button, while size and visible keep a copy of the last
     * values set through setSize and setFabVisible.
     */
    private val sizeFlow = MutableStateFlow(AdvertListScrollState(0, 0))
    private val visibleFlow = MutableStateFlow(true)
    private var size = AdvertListScrollState(0, 0)
    private var visible = true
    var tab: MyAdsTab = MyAdsTab.ACTIVE

    /**
     * These are lateinit, so they must be assigned before openInsertAd runs or access throws.
     */
    lateinit var mediator: FeatureProvider
    lateinit var tracker: AnalyticsTracker

    override fun injectDependencies() {
        super.injectDependencies()
        feature.injectActivity(this)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 77, used by openInsertAd, is handled, and it refreshes regardless of
        // resultCode.
        when (requestCode) {
            // Returned from the ad insertion screen started in openInsertAd
            77 ->
                    containerFragment.requestRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.myads_activity)

        super.onCreate(savedInstanceState)

        setupScreenContainer(this, R.id.my_ads_screen_container)
        setupBackButton()
        setupAdInsertionFab()

        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores it and adding again would place a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .apply { add(R.id.container, containerFragment) }.commit()
        }
    }

    private fun setupBackButton() {
        backButton.setOnClickListener { onBackPressed() }
    }

    private fun setupAdInsertionFab() {
        // These sit outside setContent, so they survive recompositions and hold the scroll
        // position seen on the previous pass.
        var prevIndex = 0
        var prevTopOffset = 0

        adInsertionFab.setContent {

            val advertListScrollState = sizeFlow.collectAsState()
            val isVisible = visibleFlow.collectAsState()

            // The button is expanded while the list is scrolled towards its top
            val isScrollUp: Boolean

            // A changed first visible index decides the direction on its own; otherwise the offset
            // does. Example: going from index 3 to 2 gives true (expanded). Staying at index 2
            // with the offset going from 40 to 60 gives false. Equal offsets count as scrolling
            // up, so the initial (0,0) state starts expanded.
            isScrollUp = if (prevIndex != advertListScrollState.value.index)
                prevIndex > advertListScrollState.value.index
            else prevTopOffset >= advertListScrollState.value.offset

            prevIndex = advertListScrollState.value.index
            prevTopOffset = advertListScrollState.value.offset

            ZalrezoSlideAnimatedVisibility(visible = isVisible.value) {
                ExtendedFloatingActionButton(
                        text = {
                            Text(text = stringResource(R.string.myads_add_advert))
                        },
                        icon = {
                            Icon(
                                    painter = painterResource(R.drawable.ic_btn_add),
                                    contentDescription = null,
                            )
                        },
                        onClick = ::openInsertAd,
                        modifier = Modifier
                                .padding(end = 12.dp, bottom = 12.dp)
                                .size(40.dp),
                        expanded = isScrollUp,
                        shape = ZalrezoTheme.shapes.medium.shape,
                        containerColor = ZalrezoTheme.colors.background.accent.green.base,
                        contentColor = ZalrezoTheme.colors.text.inverse.primary,
                        elevation = FloatingActionButtonDefaults.elevation(
                                defaultElevation = 0.dp,
                                pressedElevation = 0.dp,
                                focusedElevation = 0.dp,
                                hoveredElevation = 0.dp
                        ),
                )
            }
        }
    }

    private fun openInsertAd() {
        // Request code 77 is matched in onActivityResult to trigger the refresh.
        startActivityForResult(
            mediator.adInsertionNavigator.advertInsertion(
                this,
                false
            ),
            77
        )
        // Uses the public tab field, which stays ACTIVE unless other code assigns it.
        tracker.track(TrackedAdInsertion(tab))
    }

    fun setFabVisible(value: Boolean) {
        visibleFlow.value = value
        visible = value
    }

    fun setSize(value: AdvertListScrollState) {
        sizeFlow.value = value
        size = value
    }

    companion object {

        private const val KEY_TAB = "KEY_TAB"

        fun createIntent(context: Context) = Intent(context, MyAdsActivity::class.java)

        /**
         * Example: "active" is uppercased to ACTIVE and mapped by valueOf. A null or unknown name
         * makes valueOf throw, the exception is caught, and null is stored, so initialTab later
         * falls back to ACTIVE.
         */
        fun createIntentForTab(
            context: Context,
            tab: String?,
        ) = createIntent(context).putExtra(
            KEY_TAB,
            when (tab) {
                // Ads pending review are listed on the inactive tab
                "pending_review" ->
                    MyAdsTab.INACTIVE
                else -> try {
                    MyAdsTab.valueOf(tab.orEmpty().uppercase())
                } catch (e: Exception) {
                    null
                }
            }
        )
    }
}

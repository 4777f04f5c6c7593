/*
 * Shows parcelable story items in a full-screen Compose pager, reading the list and start index
 * from extras that createIntent fills. Both values are read lazily from the intent the first time
 * onCreate builds the pager. The view model delegate reads the injected factory on first access,
 * so injection must have run before any click or page-view callback fires. A button click records
 * the click, routes any action the presenter parses from the story, and closes the screen. Each
 * viewed page is only recorded.
 */
package by.zalrezo.re.listing.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import app.listing.di.DaggerListingComponent
import app.listing.di.ListingFeatureDependencies
import by.zalrezo.re.listing.ui.compose.FullscreenViewPager
import by.zalrezo.re.listing.ui.data.FullscreenStoryItem
import by.zalrezo.sharedmodels.entity.ActionData
import app.di4.activityDependencies
import app.mediator.FeatureProvider
import javax.inject.Inject
import app.theme2.ColorSpec

class FullscreenStoriesActivity : BaseActivity() {

    companion object Launcher {

        private const val KEY_STORIES = "KEY_STORIES"

        private const val KEY_INITIAL_INDEX = "KEY_INITIAL_INDEX"

        fun createIntent(context: Context, stories: List<FullscreenStoryItem>, initialIndex: Int): Intent {
            return Intent(context, FullscreenStoriesActivity::class.java).apply {
                // The stories are copied into an ArrayList because this extra API accepts only
                // ArrayList.
                putParcelableArrayListExtra(KEY_STORIES, ArrayList(stories))
                putExtra(KEY_INITIAL_INDEX, initialIndex)
            }
        }
    }

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ListingPresenter by viewModels { viewModelFactory }

    /**
     * Falls back to page 0 when the intent has no index extra.
     */
    private val initialIndex: Int by lazy { intent.getIntExtra(KEY_INITIAL_INDEX, 0) }

    private val stories: List<FullscreenStoryItem> by lazy {
        // API 33 and later use the typed overload, and older releases use the untyped one. A
        // missing extra on either path becomes an empty list rather than null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(KEY_STORIES, FullscreenStoryItem::class.java)
        } else {
            intent.getParcelableArrayListExtra<FullscreenStoryItem>(KEY_STORIES)
        } ?: emptyList()
    }

    override fun injectDependencies() {
        super.injectDependencies()
        DaggerListingComponent.factory()
            .create(activityDependencies().get(ListingFeatureDependencies::class.java) as ListingFeatureDependencies)
            .injectFullscreenStories(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEdgeToEdgeContent(
            statusBarColor = ColorSpec.Transparent,
            navBarColor = ColorSpec.Transparent,
            windowInsets = {
                WindowInsets(0, 0, 0, 0)
            }
        ) {
            FullscreenViewPager(
                stories = stories,
                initialPage = initialIndex,
                onClose = { finish() },
                onButtonClick = { openStory(it) },
                onPageViewed = { markStoryViewed(it) })
        }
    }

    private fun openStory(storyItem: FullscreenStoryItem) {
        viewModel.trackStoryClick(storyItem)
        // parseAction can return null, in which case nothing is routed but the click is still
        // tracked and the screen still closes.
        viewModel.parseAction(storyItem)?.let { action ->
            mediator.actionDataRouter.handle(action, this)
        }
        finish()
    }

    private fun markStoryViewed(storyItem: FullscreenStoryItem) {
        viewModel.trackStoryView(storyItem)
    }
}

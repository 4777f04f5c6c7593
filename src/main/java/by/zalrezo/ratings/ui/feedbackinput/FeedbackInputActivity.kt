/*
 * Hosts a Compose screen for writing or editing a feedback. It reads ids and a mode from intent
 * extras and passes them to the view model on each call. The view model's state drives the screen.
 * Its one-off navigation events are dispatched by handleEvent to the photo picker, the gallery, a
 * result or the reviews listing. Screen actions go through a remembered handler that deals with
 * back and close-sheet actions here and forwards the rest to handleAction. viewModelFactory must
 * be set by injectDependencies before viewModel is first read.
 */
package by.zalrezo.ratings.ui.feedbackinput

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBackPressHandler
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.ktx.getLongOrNull
import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import by.zalrezo.mediator.api.RatingsFeatureApi
import ratings.di.RatingsComponentFactory
import ratings.di.FeedbackDependencies as RatingsDependencies
import by.zalrezo.ratings.ui.feedbackinput.compose.FeedbackInputEditErrorPopup
import by.zalrezo.ratings.ui.feedbackinput.compose.FeedbackInputScreen
import by.zalrezo.ratings.ui.feedbackinput.compose.FeedbackInputCloseBottomSheet
import com.skydoves.balloon.compose.BalloonWindow
import app.di4.activityDependencies
import feedback.state.Action
import feedback.state.Loaded
import feedback.state.Navigation
import app.mediator.FeatureProvider
import photopicker.PhotoPickerContract
import app.theme2.SecondaryRole

class FeedbackInputActivity : BaseActivity() {

    /**
     * Extras are read lazily on first access, and each is null when the intent carries no extras
     * bundle.
     */
    private val adId: Long? by lazy { intent.extras?.getLongOrNull("ad_id") }
    private val userId: String? by lazy { intent.extras?.getString("user_id") }
    private val feedbackId: String? by lazy { intent.extras?.getString("feedback_id") }
    private val conversationId: String? by lazy { intent.extras?.getString("conversation_id") }
    /**
     * The mode travels as an enum ordinal written by createIntent. A missing extra gives 0, so it
     * falls back to the first entry, and an ordinal past the last entry throws. Reordering the
     * entries changes what an ordinal such as 2 means.
     */
    private val mode: FeedbackInputMode by lazy {
        val ordinal = intent.extras?.getInt("feedback_input_mode") ?: 0
        FeedbackInputMode.entries[ordinal]
    }

    /**
     * Assigned by injectFeedbackInput; reading viewModel before that throws because this property
     * is still uninitialized.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: FeedbackInputVM by viewModels { viewModelFactory }

    lateinit var mediator: FeatureProvider

    /**
     * Launchers are registered while the activity is constructed, which is required before it
     * reaches STARTED. An empty selection from the picker is ignored.
     */
    private val pickPhotosLauncher = registerForActivityResult(
        PhotoPickerContract()
    ) { photos ->
        if (photos.isNotEmpty()) {
            viewModel.addPhotos(photos, mode)
        }
    }

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data: Intent? = result.data
        // A cancelled gallery, or one that returns no data, leaves the view model's photos
        // untouched.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val resultImages = FeedbackInputGalleryActivity.parseResult(data)
            viewModel.onGalleryClosed(resultImages, mode)
        }
    }

    /**
     * Receives the editor balloon from the composition; it is null until the popup has reported
     * it, and then Idle shows nothing.
     */
    private fun handleEvent(event: Navigation, editErrorBalloonWindow: BalloonWindow?) {
        when (event) {
            is Navigation.CountChanged -> pickPhotosLauncher.launch(event.count)
            is Navigation.ImagesSelected -> {
                val intent = FeedbackInputGalleryActivity.createIntent(this, event.images, event.selected)
                galleryLauncher.launch(intent)
            }

            is Navigation.Finish -> {
                // Uses the same result code as FinishWithSuccess in handleAction, so the caller
                // sees one code for both paths.
                setResult(101)
                finish()
            }

            is Navigation.OpenMyReviews -> {
                startActivity(
                    mediator.ratingsFeatureApi.feedbacksListingMyReviews(
                        this,
                        RatingsFeatureApi.ListingSource.FEEDBACK_INPUT,
                        RatingsFeatureApi.RatingsTab.ReviewDirection.SentTab
                    )
                )
                // Finishing after starting the listing keeps this screen out of the back stack
                // behind it.
                finish()
            }

            is Navigation.Idle -> editErrorBalloonWindow?.showAlignBottom()
        }
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // Builds the ratings component from the activity's dependency map and fills this
        // activity's lateinit fields.
        RatingsComponentFactory.factory()
            .create(activityDependencies()[RatingsDependencies::class.java] as RatingsDependencies)
            .injectFeedbackInput(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEdgeToEdgeContent(statusBarColor = SecondaryRole) {
            val screenState by viewModel.state.collectAsStateWithLifecycle()
            // A null initial value means no event is dispatched before the flow first emits.
            val navigationEvent by viewModel.eventFlow.collectAsStateWithLifecycle(initialValue = null)

            val closeSheetVisible = remember { mutableStateOf(false) }
            val editErrorBalloonWindow = remember { mutableStateOf<BalloonWindow?>(null) }

            // Remembered once, but it reads screenState through its delegate when invoked, so it
            // sees the latest state. When the state is Loaded, a back press opens the close sheet
            // instead of finishing.
            val onBackMain by remember {
                mutableStateOf<() -> Unit>({
                    if (screenState is Loaded) {
                        closeSheetVisible.value = true
                    } else {
                        finish()
                    }
                })
            }

            FeedbackInputEditErrorPopup(
                onBalloonWindowInitialized = { editErrorBalloonWindow.value = it },
                onButtonClick = { finish() },
            )

            FeedbackInputCloseBottomSheet(
                mode = mode,
                showSheet = closeSheetVisible.value,
                onDismissAction = { closeSheetVisible.value = false },
                finish = { finish() }
            )

            ZalrezoBackPressHandler {
                onBackMain()
            }

            // Back and close-sheet actions are handled here because they touch composition state.
            // Every other action goes to handleAction.
            val actionHandler by remember {
                mutableStateOf<(Action) -> Unit>({ action ->
                    when (action) {
                        Action.Back -> onBackMain()
                        Action.ShowCloseEditBottomSheet -> closeSheetVisible.value = true
                        else -> handleAction(action)
                    }
                })
            }

            FeedbackInputScreen(screenState, mode, actionHandler)

            // Keyed on the event. An event equal to the previous one leaves the key unchanged, so
            // it is not dispatched again.
            LaunchedEffect(navigationEvent) {
                navigationEvent?.let { handleEvent(it, editErrorBalloonWindow.value) }
            }
        }

        // Runs on every onCreate, including recreation, so the view model is initialised again
        // with the same extras.
        viewModel.initSubscriptions(feedbackInputMode = mode)
        viewModel.init(
            adId = adId,
            userId = userId,
            feedbackId = feedbackId,
            feedbackInputMode = mode,
            conversationId = conversationId,
        )
    }

    /**
     * Back and ShowCloseEditBottomSheet never reach this method. Any other action not listed is
     * ignored.
     */
    private fun handleAction(action: Action) {
        when (action) {
            // Retries with the same extras that were first passed to init.
            Action.Retry -> viewModel.retry(
                adId = adId,
                userId = userId,
                feedbackId = feedbackId,
                feedbackInputMode = mode,
                conversationId = conversationId
            )

            Action.FinishWithSuccess -> {
                setResult(101)
                finish()
            }

            Action.Finish -> finish()
            Action.Submit -> viewModel.submit(adId, mode, conversationId)
            Action.OnAddPhoto -> viewModel.onAddPhotoClick(mode)
            Action.OnSuccessButtonClick -> viewModel.onSuccessButtonClick()
            is Action.RatingChanged -> viewModel.changeRating(action.rating, mode)
            is Action.ItemClick -> viewModel.onPhotoClick(action.data, mode)
            is Action.ItemLongClick -> viewModel.removePhoto(action.data, mode)
            is Action.TextInput -> viewModel.changeTextReview(action.input, mode)
            is Action.ItemSelected -> viewModel.selectChip(action.data, action.item, mode)
            is Action.OnSegmentSelected -> viewModel.onSelectSegment(action.segment, mode, adId, conversationId)
            else -> Unit
        }
    }

    companion object {
        /**
         * A null id is still written as an extra, and the mode is stored as its ordinal to match
         * the lazy read in mode.
         */
        fun createIntent(
            context: Context,
            feedbackInputMode: FeedbackInputMode,
            adId: Long? = null,
            userId: String? = null,
            feedbackId: String? = null,
            conversationId: String? = null,
        ): Intent {
            return Intent(context, FeedbackInputActivity::class.java).apply {
                putExtra("ad_id", adId)
                putExtra("user_id", userId)
                putExtra("feedback_id", feedbackId)
                putExtra("conversation_id", conversationId)
                putExtra("feedback_input_mode", feedbackInputMode.ordinal)
            }
        }
    }
}

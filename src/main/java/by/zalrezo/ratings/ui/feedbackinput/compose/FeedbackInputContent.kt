/*
 * Renders the feedback input screen from one FeedbackInput value and turns every user interaction
 * into an Action passed to the single onAction callback. It keeps no screen state of its own, only
 * the keyboard controller and the scroll state. A scrollable upper area shows the header and the
 * segment and star picker, followed by chips, text review and photo sections that expand only when
 * the selected segment carries them. Buttons pinned below appear only once a segment is selected:
 * Save and Cancel in edit mode, otherwise one send button. A loader overlay fades in while the
 * segment's editProgress is true, and small private helpers map clicks to specific Action values.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.animation.ZalrezoExpandShrinkAnimatedVisibility
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility as fadeAnimatedVisibility
import designsystem.widgets.loader.ZalrezoLoader as ZalrezoProgressIndicator
import loader2.LoaderSize
import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize
import button.zalrezoAccentGreenButtonColors
import button.zalrezoOutlineGreenButtonColors
import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import feedback.state.Action
import app.feedback2.FeedbackInput
import app.feedback2.FeedbackSegmentData

@Composable
internal fun FeedbackInputContent(
    modifier: Modifier = Modifier,
    feedbackInputMode: FeedbackInputMode,
    data: FeedbackInput,
    onAction: (Action) -> Unit,
) {
    // Read here during composition because the onClick lambdas run outside composition, where a
    // CompositionLocal cannot be read; it may be null, so the helpers call hide() through a safe
    // call.
    val keyboard = LocalSoftwareKeyboardController.current
    // A null selection means nothing is chosen yet, so only the header and segment picker show,
    // and no buttons or overlay appear.
    val selectedSegmentData: FeedbackSegmentData? = data.selectedTemplate
    Column(
        modifier =
        modifier.safeContentPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this scroll area all height left over, which keeps the button column
        // pinned at the bottom; animateContentSize smooths the height jumps when sections expand
        // or shrink.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            FeedbackInputHeader(
                name = data.partnerName,
                subject = data.subject,
                avatar = data.partnerUrl,
            )
            KufarHeightSpacer(height = 16.dp)
            // label and rating both come from selectedTemplate, so the picker gets null for both
            // until a segment is chosen.
            FeedbackInputSegmentAndStars(
                feedbackInputMode = feedbackInputMode,
                segments = data.templates,
                selectedSegment = data.selectedTemplate,
                label = data.selectedTemplate?.question,
                rating = data.selectedTemplate?.rating,
                onRate = { rating -> onAction.onRatingChanged(rating) },
                onSelectSegment = { segmentData -> onAction.onDataChanged(segmentData) },
                onSegmentPopupViewed = { onAction(Action.OnSegmentPopupViewed) },
            )
            // Visibility tests only that the chips list is non-null, so an empty list still
            // expands an empty Column.
            ZalrezoExpandShrinkAnimatedVisibility(visible = selectedSegmentData?.chips != null) {
                Column(modifier = Modifier) {
                    // Each chips group gets 16dp top padding; the click lambda's chipsData
                    // parameter shadows the loop variable, so the group reported by
                    // FeedbackInputChips is what goes into ItemSelected.
                    selectedSegmentData?.chips?.forEach { chipsData ->
                        FeedbackInputChips(
                            modifier = Modifier.padding(
                                top = 16.dp,
                            ),
                            data = chipsData,
                            onClick = { chipsData, chipInfo ->
                                onAction(Action.ItemSelected(chipsData, chipInfo))
                            },
                        )
                    }
                }
            }
            // Read once so the visibility check and the section content see the same value.
            val textReview = selectedSegmentData?.textReview
            ZalrezoExpandShrinkAnimatedVisibility(visible = textReview != null) {
                FeedbackInputTextReview(
                    modifier = Modifier.padding(top = 16.dp),
                    data = textReview,
                    onInputChanged = { onAction(Action.TextInput(it)) },
                )
            }
            // Comparing with true hides the photos when hasPhotosLimit is null; the minimum is
            // always passed as null here.
            ZalrezoExpandShrinkAnimatedVisibility(visible = selectedSegmentData?.hasPhotosLimit == true) {
                FeedbackInputPhotos(
                    modifier = Modifier.padding(top = 16.dp),
                    photos = selectedSegmentData?.photos,
                    minPhotos = null,
                    maxPhotos = selectedSegmentData?.maxPhotosCount,
                    onAddPhotoClick = { onAction(Action.OnAddPhoto) },
                    onPhotoClick = { image -> onAction(Action.ItemClick(image)) },
                    onRemovePhotoClick = { image -> onAction(Action.ItemLongClick(image)) },
                )
            }
            KufarHeightSpacer(12.dp)
        }
        // Action buttons appear only once a segment is selected.
        if (selectedSegmentData == null) return@Column
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // editMode picks between the Save and Cancel pair and the single send button.
            if (selectedSegmentData.editMode) {
                // Save is enabled by editEnabled and shows loading from editProgress; the cancel
                // button below has neither flag, so it stays clickable during progress.
                ZalrezoButtonNewWithText(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(R.string.save),
                    size = ButtonSize.Large,
                    colors = zalrezoAccentGreenButtonColors(),
                    enabled = selectedSegmentData.editEnabled,
                    loading = selectedSegmentData.editProgress,
                    onClick = {
                        onSaveClick(
                            keyboard = keyboard,
                            onAction = onAction,
                        )
                    },
                )
                KufarBackgroundSpacer(height = 12.dp)
                ZalrezoButtonNewWithText(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(R.string.cancel),
                    size = ButtonSize.Large,
                    colors = zalrezoOutlineGreenButtonColors(),
                    onClick = {
                        onCancelClick(onAction = onAction)
                    },
                )
            } else {
                // Enabled by isSendEnabled, while loading uses the same editProgress flag as the
                // Save button.
                ZalrezoButtonNewWithText(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(R.string.ratings_feedback_input_action),
                    size = ButtonSize.Large,
                    colors = zalrezoAccentGreenButtonColors(),
                    enabled = selectedSegmentData.isSendEnabled,
                    loading = selectedSegmentData.editProgress,
                    onClick = {
                        onActionClick(
                            keyboard = keyboard,
                            onAction = onAction,
                        )
                    },
                )
            }
        }
    }
    // Emitted as a sibling of the outer Column into the caller's layout, so where it lands depends
    // on that parent; a null segment counts as not in progress.
    fadeAnimatedVisibility(visible = selectedSegmentData?.editProgress ?: false) {
        Box(
            modifier = Modifier
                .background(color = ZalrezoTheme.colors.background.overlay, shape = ZalrezoTheme.shapes.medium.shape),
        ) {
            // A 100dp loader centred in the overlay box.
            ZalrezoProgressIndicator(Modifier.size(100.dp).align(Alignment.Center), size = LoaderSize.ExtraLarge)
        }
    }
}

/**
 * Cancel in edit mode asks for the close-edit bottom sheet; it does not reset the segment itself.
 */
private fun onCancelClick(onAction: (Action) -> Unit) {
    // Unlike save and send, this does not hide the keyboard before emitting its action.
    onAction.onReset()
}

/**
 * Hides the keyboard before emitting Submit; onSaveClick does exactly the same, so the Submit
 * action itself does not say which button was pressed.
 */
private fun onActionClick(keyboard: SoftwareKeyboardController?, onAction: (Action) -> Unit) {
    keyboard?.hide()
    onAction(Action.Submit)
}

private fun onSaveClick(keyboard: SoftwareKeyboardController?, onAction: (Action) -> Unit) {
    keyboard?.hide()
    onAction(Action.Submit)
}

/**
 * Extension on the callback type lets call sites write onAction.onRatingChanged(rating); like the
 * two below, it wraps its argument in one Action and invokes the callback once.
 */
private fun ((Action) -> Unit).onRatingChanged(rating: Int) {
    this.invoke(Action.RatingChanged(rating))
}

/**
 * Selecting a segment emits OnSegmentSelected with the full segment data picked in the picker.
 */
private fun ((Action) -> Unit).onDataChanged(segmentData: FeedbackSegmentData) {
    this.invoke(Action.OnSegmentSelected(segmentData))
}

/**
 * The only producer of ShowCloseEditBottomSheet here, reached from the Cancel button through
 * onCancelClick.
 */
private fun ((Action) -> Unit).onReset() {
    this.invoke(Action.ShowCloseEditBottomSheet)
}

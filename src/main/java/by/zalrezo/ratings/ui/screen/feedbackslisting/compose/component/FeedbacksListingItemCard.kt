/*
 * Draws one card of the feedbacks listing: an optional "unpublished" badge with a tooltip balloon,
 * the review with a menu button, a tappable "awaiting reply" box, and the existing reply. Three
 * remembered values drive everything. formState says whether the action sheet is open and whether
 * it lists reply or feedback actions, replyVisible opens the reply composer, and balloonWindow
 * holds the tooltip window once Balloon has built it. Menu buttons write formState, sheet actions
 * either call the screen's callbacks or set replyVisible, and a written reply leaves through
 * onSendReply together with this card's data.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.feedback.FeedbacksListingScreenItemCardActionsState
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.theme2.ZalrezoColor
import app.theme2.themeColor
import app.icons.basic.More
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIconButton
import by.zalrezo.compose.ui.theme.widgets.ZalrezoModalBottomSheetMaterial3
import feedback2.ReviewData
import feedbacks.ui.compose.ReviewItem

import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import com.skydoves.balloon.compose.Balloon
import by.zalrezo.resources.R

import card.AppCardBox as KufarCardBox
import card.AppCardColumn as KufarCardColumn

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor

import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer

import feedback.FeedbacksListingAction
import feedback.FeedbacksListingData

import icons.IconHolderB
import app.icons3.Info

import ui.badge.ZalrezoBadge

@Composable
fun FeedbacksListingItemCard(
    data: FeedbacksListingData,
    replyProgress: Boolean,
    containerColor: Color,
    modifier: Modifier = Modifier,
    index: Int = Int.MAX_VALUE,
    onUserClick: (String) -> Unit,
    onComplainClick: (String) -> Unit,
    onDeleteReplyClick: (FeedbacksListingData) -> Unit,
    onPhotoClick: (Int) -> Unit,
    onSendReply: (String, FeedbacksListingData) -> Unit,
    onEditClick: (String) -> Unit,
) {
    // Always replaced by a new instance rather than changed in place, so each menu tap or dismiss
    // is a single state write that recomposes the card.
    var formState by remember {
        mutableStateOf(
            value = FeedbacksListingScreenItemCardActionsState(),
        )
    }

    // Set true by the Reply action and by the awaiting-reply box; only the reply sheet's dismiss
    // sets it back to false.
    var replyVisible by remember {
        mutableStateOf(value = false)
    }

    // Stays null until Balloon reports its window, so a badge tap before that does nothing because
    // of the safe call.
    var balloonWindow by remember {
        mutableStateOf<BalloonWindow?>(value = null)
    }

    // The reply's menu shows the reply actions, the feedback's menu the feedback actions
    FeedbacksListingItemCardActionBottomSheet(
        visible = formState.bottomSheet,
        actions = if (formState.fromReply) data.buildReplyItems() else data.buildFeedbackItems(),
        onAction = { action ->
            when (val provideAction = action) {
                is FeedbacksListingAction.Complaint -> onComplainClick(provideAction.id)
                is FeedbacksListingAction.Delete -> onDeleteReplyClick(data)
                is FeedbacksListingAction.Reply -> replyVisible = true
            }
        },
        onDismiss = remember {
            {
                // Remembered without keys, which is fine because it only writes card state and
                // reads nothing from data.
                formState = FeedbacksListingScreenItemCardActionsState()
            }
        },
    )

    // Keyed on data and onSendReply so that when the card is given another feedback, the reply
    // goes out with the current data and not one captured earlier.
    val onReplyShowListener = remember(data, onSendReply) {
        { reply: String ->
            onSendReply(reply, data)
        }
    }

    val onReplyHideListener = remember {
        {
            replyVisible = false
        }
    }

    // replyVisible asks for the sheet; the screen's reply progress closes it once a reply is sent.
    FeedbacksListingReplyBottomSheet(
        visible = replyVisible,
        replyProgress = replyProgress,
        onSendReply = onReplyShowListener,
        onDismissAction = onReplyHideListener,
    )

    KufarCardColumn(
        modifier = modifier.fillMaxWidth(),
        shape = KufarTheme.shapes.zeroEndCorners(),
        backgroundColor = KufarTheme.colors.background.surface.primary,
        horizontalAlignment = Alignment.Start,
    ) {
        // The badge and its tooltip appear only for reviews that are not yet published.
        if (!data.reviewData.published) {
            val background = ZalrezoColor.secondaryColor.color

            // The arrow points down and is aligned to the anchor, so the balloon sits above the
            // badge icon; a tap on it, outside it, on its margin or on the overlay closes it.
            val balloonBuilder = rememberBalloonBuilder {
                setBackgroundColor(background)
                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                setArrowOrientation(ArrowOrientation.BOTTOM)
                setArrowSize(6)
                setCornerRadius(8f)
                setMarginBottom(8)
                setMarginLeft(32)
                setMarginRight(96)
                setDismissWhenClicked(true)
                setDismissWhenTouchOutside(true)
                setDismissWhenTouchMargin(true)
                setDismissWhenOverlayClicked(true)
                setBalloonAnimation(BalloonAnimation.FADE)
            }

            // A tap on the badge shows the balloon above the icon; the icon slot is wrapped in
            // Balloon so that the icon becomes the anchor.
            ZalrezoBadge(
                type = ZalrezoBadgeTypeToken.PRIMARY,
                text = stringResource(
                    id = R.string.ratings_my_reviews_unpublished_status,
                ),
                icon = IconHolderB.Sharp.Info,
                enabled = true,
                onClick = {
                    balloonWindow?.showAlignTop()
                },
                colorScheme = ZalrezoBadgeColorSchemeToken.OVERLAY,
            ) { badgeIcon ->
                Balloon(
                    builder = balloonBuilder,
                    balloonContent = {
                        ZalrezoTextNew(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 12.dp,
                                    vertical = 8.dp,
                                ),
                            text = stringResource(
                                id = if (data.reviewData.score != null && data.reviewData.score != 0f) {
                                    // A score counts only when it is non-null and non-zero. For
                                    // example, 4.5f gets this text, while null or 0f gets the
                                    // "without score" text below.
                                    R.string.ratings_my_reviews_unpublished_status_info
                                } else {
                                    R.string.ratings_my_reviews_unpublished_status_info_without_score
                                },
                            ),
                            color = KufarTheme.colors.text.neutral.primary,
                            style = KufarTheme.typography.body,
                        )
                    },
                    onBalloonWindowInitialized = {
                        balloonWindow = it
                    },
                    content = {
                        badgeIcon()
                    },
                )
            }

            KufarBackgroundSpacer(height = 16.dp)
        }

        // The menu button appears only when the feedback action list is not empty, so a review
        // with no feedback actions shows no dead button.
        ItemCardContent(
            data = data.reviewData,
            haveSubFeedbacks = data.buildFeedbackItems().isNotEmpty(),
            containerColor = containerColor,
            onMenuClickListener = remember {
                {
                    // fromReply = false makes the sheet list buildFeedbackItems().
                    formState = FeedbacksListingScreenItemCardActionsState(bottomSheet = true, fromReply = false)
                }
            },
            onPhotoClick = onPhotoClick,
            onUserClick = onUserClick,
        )

        // The box opens the same reply composer as the sheet's Reply action, without going through
        // the menu.
        if (data.isAwaitingReply) {
            KufarBackgroundSpacer(height = 16.dp)

            KufarCardBox(
                modifier = Modifier
                    .ignoreParentsPadding(horizontal = 6.dp, vertical = 4.dp),
                contentPadding = PaddingValues(horizontal = 6.dp, vertical = 4.dp),
                contentAlignment = Alignment.CenterStart,
                enabled = true,
                onClick = remember {
                    {
                        replyVisible = true
                    }
                },
                content = FeedbacksListingItemCardSingletons.`lambda-1`,
            )
        }

        // The reply block is drawn only when a reply exists. isActive passes whether any reply
        // actions exist, and null user ids from the reply are dropped rather than forwarded to
        // onUserClick.
        data.replyData?.let { reply ->
            FeedbacksListingItemCardReplyContent(
                data = reply,
                isActive = data.buildReplyItems().isNotEmpty(),
                color = containerColor,
                onUserClick = { userId -> userId?.let(onUserClick) },
                onOptionsClick = remember {
                    {
                        // fromReply = true switches the shared action sheet to buildReplyItems().
                        formState = FeedbacksListingScreenItemCardActionsState(bottomSheet = true, fromReply = true)
                    }
                },
                modifier = Modifier
                    .padding(top = 16.dp),
            )
        }
    }
}

/**
 * Body of a feedback or reply: the review itself, with a menu button when its sheet has actions.
 */
@Composable
internal fun ItemCardContent(
    data: ReviewData,
    haveSubFeedbacks: Boolean,
    containerColor: Color,
    onMenuClickListener: () -> Unit,
    onUserClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    onPhotoClick: ((Int) -> Unit)? = null,
) {
    // Top alignment keeps the menu button level with the start of the review when the review runs
    // to several lines.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f lets the review take all width left after the button, so the button keeps its
        // own size at the end of the row.
        ReviewItem(
            modifier = Modifier.weight(1f),
            data = data,
            color = containerColor,
            onUserClick = onUserClick,
            onPhotoClick = onPhotoClick,
        )
        // Without sub-actions the review fills the whole row.
        if (haveSubFeedbacks) {
            ZalrezoIconButton(
                icon = IconHolderB.More,
                tint = KufarTheme.colors.icon.neutral.secondary,
                onClick = onMenuClickListener,
            )
        }
    }
}

/**
 * The actions of a feedback or reply menu (reply, complain, delete), each with its own icon and
 * colours; a tap dismisses the sheet and hands the action on.
 */
@Composable
internal fun FeedbacksListingItemCardActionBottomSheet(
    visible: Boolean,
    actions: List<FeedbacksListingAction>,
    onAction: (FeedbacksListingAction) -> Unit,
    onDismiss: () -> Unit,
) {
    // While not visible, the sheet is not composed at all, so opening it always starts from a
    // fresh sheet.
    if (visible) {
        ZalrezoModalBottomSheetMaterial3(
            title = null,
            showHeader = false,
            onDismissAction = onDismiss,
        ) {
            // One row per action, in list order; an empty list opens a sheet with no rows.
            actions.forEach { action ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Dismiss runs before the action, so in the card formState is reset
                            // first. A Reply action then only sets replyVisible, and the action
                            // sheet and reply sheet are not both requested together.
                            onDismiss()
                            onAction(action)
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon has no content description because the text beside it already names
                    // the action.
                    Icon(
                        imageVector = action.icon,
                        contentDescription = null,
                        tint = action.iconColor.themeColor(),
                    )
                    KufarBackgroundSpacer(width = 12.dp)
                    ZalrezoTextNew(
                        text = stringResource(action.textRes),
                        color = action.textColor.themeColor(),
                        style = KufarTheme.typography.body,
                    )
                }
            }
        }
    }
}

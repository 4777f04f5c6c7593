package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.layout.PaddingValues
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

import app.feedback.ItemCardActionsState
import app.theme.tokens.ZalrezoTheme as KufarTheme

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
import icons4.InfoIcon

import ui.badge.ZalrezoBadge

@Composable
fun FeedbacksListingItemCard(
    data: FeedbacksListingData,
    replyAllowed: Boolean,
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
    var formState by remember {
        mutableStateOf(
            value = ItemCardActionsState(),
        )
    }

    var replyVisible by remember {
        mutableStateOf(value = false)
    }

    // Stays null until the Balloon reports its window, so a badge tap before that does nothing
    // instead of failing.
    var balloonWindow by remember {
        mutableStateOf<BalloonWindow?>(value = null)
    }

    // The reply's menu shows the reply actions, the feedback's menu the feedback actions
    FeedbacksListingItemCardActionBottomSheet(
        visible = formState.visible,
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
                // Dismiss resets to a fresh ItemCardActionsState, which hides the sheet and clears
                // fromReply so the next open starts from the flag its caller sets.
                formState = ItemCardActionsState()
            }
        },
    )

    // Keyed on data and onSendReply so a sent reply always goes with the feedback currently shown,
    // not the one captured on first composition.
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

    // replyVisible asks for the sheet, while replyAllowed is passed separately as show.
    ReplyBottomSheet(
        visible = replyVisible,
        show = replyAllowed,
        onReplyShow = onReplyShowListener,
        onHide = onReplyHideListener,
    )

    KufarCardColumn(
        modifier = modifier.fillMaxWidth(),
        shape = KufarTheme.shapes.zeroEndCorners,
        containerColor = KufarTheme.colors.surface.primary,
        horizontalAlignment = Alignment.Start,
    ) {
        // The unpublished badge, its balloon and the spacer after it are shown only while the
        // review is not published.
        if (!data.reviewData.published) {
            val background = KufarTheme.colors.balloon.background

            // Dismissal on click, on outside touch, on margin touch and on overlay click lets any
            // tap close the hint.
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

            ZalrezoBadge(
                type = ZalrezoBadgeTypeToken.PRIMARY,
                text = stringResource(
                    id = R.string.ratings_my_reviews_unpublished_status,
                ),
                icon = IconHolderB.Twotone.InfoIcon,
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
                                    // A score that is null or exactly 0 counts as no score, so
                                    // only a non-zero score selects the text that mentions it.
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

        ItemCardContent(
            data = data.reviewData,
            haveSubFeedbacks = data.buildFeedbackItems().isNotEmpty(),
            containerColor = containerColor,
            index = index,
            onMenuClickListener = remember {
                {
                    // Opening from the feedback's menu sets fromReply to false, so the sheet lists
                    // the feedback actions.
                    formState = ItemCardActionsState(visible = true, fromReply = false)
                }
            },
            onPhotoClick = onPhotoClick,
            onUserClick = onUserClick,
            onEditMenuClick = remember(onEditClick, data) {
                { _: String -> onEditClick(data.id) }
            },
        )

        // The reply placeholder is shown only while a reply is awaited; tapping it opens the same
        // reply sheet as the Reply action.
        if (data.isAwaitingReply) {
            KufarBackgroundSpacer(height = 16.dp)

            KufarCardBox(
                modifier = Modifier
                    .ignoreParentsPadding(horizontal = 6.dp, vertical = 4.dp),
                padding = PaddingValues(horizontal = 6.dp, vertical = 4.dp),
                clickable = true,
                onLinkClicked = remember {
                    {
                        replyVisible = true
                    }
                },
                content = {
                    ItemCardPlaceholder()
                },
            )
        }

        // The reply block is drawn only when reply data exists; with none, nothing follows the
        // placeholder or content.
        data.replyData?.let { reply ->
            ItemCardReplyContent(
                data = reply,
                haveSubFeedbacks = data.buildReplyItems().isNotEmpty(),
                containerColor = containerColor,
                onUserClick = onUserClick,
                onMenuClickListener = remember {
                    {
                        // Opening from the reply's menu sets fromReply to true, so the sheet lists
                        // the reply actions and Delete acts on this data.
                        formState = ItemCardActionsState(visible = true, fromReply = true)
                    }
                },
                modifier = Modifier
                    .padding(top = 16.dp),
            )
        }
    }
}

/*
 * Defines the actions offered on a listed feedback, each bundling an icon, an icon tint, a label
 * string resource and a label color.
 */
package feedback

import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ColorSpec
import app.theme2.ComplaintColor
import app.theme2.DeleteIconColor
import app.theme2.Main as MainColor
import app.theme2.MainRole
import app.theme2.PrimaryStyle
import app.icons.basic.ArrowRight
import app.icons.basic.Block
import app.icons3.Bin
import icons.IconHolderB as LinkIconHolder
import by.zalrezo.resources.R

/**
 * The label color defaults to PrimaryStyle, and only Delete passes a different one, MainRole.
 */
sealed class FeedbacksListingAction(
    val icon: ImageVector,
    val iconColor: ColorSpec,
    val textRes: Int,
    val textColor: ColorSpec = PrimaryStyle,
    ) {
    object Reply : FeedbacksListingAction(
        LinkIconHolder.ArrowRight,
        MainColor,
        R.string.ratings_feedback_listing_reply,
    )

    /**
     * Unlike the two singleton actions, Complaint carries an id, so two instances are equal only
     * when their ids match.
     */
    data class Complaint(val id: String) : FeedbacksListingAction(
        LinkIconHolder.Block,
        ComplaintColor,
        R.string.ratings_feedback_listing_complain,
    )

    object Delete : FeedbacksListingAction(
        LinkIconHolder.Sharp.Bin,
        DeleteIconColor,
        R.string.delete,
        MainRole,
    )
}

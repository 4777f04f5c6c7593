/*
 * Renders the VAS screen toolbar with a back arrow and a title chosen from the VAS type and the
 * entry source. Visibility is decided once from the source and saved across recreation. The button
 * forwards to the activity's back dispatcher.
 */
package app.vas.ui2

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import app.icons.basic.ArrowLeft
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.isEditFlagged
import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility as animatedVisibility
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import icons.IconHolderB
import scaffold.ToolbarNew as toolbarNew
import melnetix.isEditable

@Composable
internal fun ScreenToolbar(from: ComesFrom?, type: VasType?) {
    // rememberSaveable has no keys, so later changes to from are ignored. A null source or an
    // editable one shows the toolbar, and only isEditable() returning false hides it.
    val isToolbarVisible = rememberSaveable {
        if (from?.isEditable() != false) {
            mutableStateOf(true)
        } else {
            mutableStateOf(false)
        }
    }
    // For BUMP and VIP, an edit-flagged source swaps the selection title for the moderation
    // message. The other listed types have fixed titles, and null or any unlisted type gets an
    // empty title.
    val title = when (type) {
        VasType.BUMP -> if (from.isEditFlagged())
            stringResource(id = R.string.vas_sent_for_moderation)
        else stringResource(R.string.vas_select_bump)

        VasType.VIP -> if (from.isEditFlagged())
            stringResource(id = R.string.vas_sent_for_moderation)
        else stringResource(R.string.vas_select_vip)

        VasType.RIBBON -> stringResource(R.string.vas_select_ribbon)
        VasType.VAS_PACKAGES -> stringResource(R.string.vas_select_packages)
        VasType.MIXED -> stringResource(R.string.vas_select_promotion)
        else -> ""
    }
    // The host activity must be a BaseActivity, otherwise the cast fails during composition.
    val currentActivity = LocalActivity.current as BaseActivity
    animatedVisibility(isToolbarVisible.value) {
        // Back goes through OnBackPressedDispatcher, so registered back callbacks get the event
        // before the default behaviour runs.
        toolbarNew(
            title = title,
            icon = IconHolderB.ArrowLeft,
            onButtonClick = {
                currentActivity.onBackPressedDispatcher.onBackPressed()
            }
        )
    }
}

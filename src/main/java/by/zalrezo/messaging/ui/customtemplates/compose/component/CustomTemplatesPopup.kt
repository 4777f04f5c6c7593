/*
 * Shows a short-lived balloon at the bottom of a parent box that reports how a custom-template
 * operation turned out. There are two variants: one covers create, edit, remove and duplicate
 * errors plus edit success, and the other covers saving a template from a message. Each outer
 * composable builds a balloon configuration and composes the balloon only when one of its
 * triggering flags is set. It then delegates to a content function that maps the flags to colors,
 * a message and an optional title. Both content functions render through PopupContentConstructor.
 */
package by.zalrezo.messaging.ui.customtemplates.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as ZalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBalloon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import by.zalrezo.resources.R
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor
import icons.IconHolderB
import app.icons3.Info
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import ui.typography.semiBold
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun BoxScope.CustomTemplatesPopup(
    isCreateError: Boolean,
    isEditError: Boolean,
    isRemoveError: Boolean,
    isDuplicateError: Boolean,
    isEditSuccess: Boolean
) {
    // The builder is remembered across recompositions. The balloon dismisses itself after 3000 ms
    // or on click, fades in and out, and draws no arrow.
    val builder = rememberBalloonBuilder {
        setBackgroundColor(Color.Black)
        setAutoDismissDuration(3000L)
        setMarginHorizontal(12)
        setMarginBottom(8)
        setIsVisibleArrow(false)
        setDismissWhenClicked(true)
        setBalloonAnimation(BalloonAnimation.FADE)
    }
    // When every flag is false, nothing is composed, so no balloon exists.
    if (isDuplicateError || isCreateError || isEditError || isRemoveError || isEditSuccess) {
        // The balloon is anchored to the bottom of the parent box
        Box(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            ZalrezoBalloon(
                builder,
                { },
                {
                    PopupContent(
                        isCreateError = isCreateError,
                        isEditError = isEditError,
                        isRemoveError = isRemoveError,
                        isDuplicateError = isDuplicateError,
                        isEditSuccess = isEditSuccess
                    )
                }
            )
        }
    }
}

@Composable
internal fun PopupContent(
    isCreateError: Boolean,
    isEditError: Boolean,
    isRemoveError: Boolean,
    isDuplicateError: Boolean,
    isEditSuccess: Boolean
) {
    // The green pair is chosen only when isEditSuccess is true. Every other case gets the red
    // pair.
    val (backgroundColor, iconTint) = if (isEditSuccess) {
        KufarTheme.colors.background.accentSubtle.green.light to KufarTheme.colors.icon.accent.green.base
    } else {
        KufarTheme.colors.background.accentSubtle.red.light to KufarTheme.colors.icon.accent.red.base
    }
    // Branch order sets the priority. Duplicate wins over create/edit, which wins over remove, and
    // the success text appears only when no error flag is set. For example, isDuplicateError and
    // isRemoveError both true yields the duplicate message. With no flags set, the message is an
    // empty string.
    val message = when {
        isDuplicateError -> stringResource(id = R.string.mes_custom_templates_popup_duplicate_error_message)
        isCreateError || isEditError -> stringResource(id = R.string.mes_custom_templates_popup_create_edit_error_message)
        isRemoveError -> stringResource(id = R.string.mes_custom_templates_popup_remove_error_message)
        isEditSuccess -> stringResource(id = R.string.mes_custom_templates_popup_edit_success_message)
        else -> ""
    }
    // Only edit success and duplicate errors get a title, and edit success is checked first. In
    // every other case the title is null and the message stands alone.
    val title = when {
        isEditSuccess -> stringResource(id = R.string.mes_custom_templates_popup_edit_success_title)
        isDuplicateError -> stringResource(id = R.string.mes_custom_templates_popup_duplicate_error_title)
        else -> null
    }
    PopupContentConstructor(
        backgroundColor = backgroundColor,
        iconTint = iconTint,
        message = message,
        title = title
    )
}

@Composable
internal fun PopupContentConstructor(
    backgroundColor: Color,
    iconTint: Color,
    message: String,
    title: String? = null
) {
    // The background is applied before the padding, so the color also fills the 16 dp padded area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .ZalrezoBackground(backgroundColor)
            .padding(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        ZalrezoIcon(
            IconHolderB.Sharp.Info,
            tint = iconTint
        )

        KufarSpacer(width = 12.dp)

        // Non-filling weight limits the column to the width left after the icon and spacer, so
        // long text wraps. CenterVertically overrides the Row's Top alignment for this child only,
        // while the icon stays top-aligned.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .align(Alignment.CenterVertically)
        ) {
            // The title and its 8 dp gap are composed only when a title was resolved.
            if (title != null) {
                ThemeText(
                    text = title,
                    modifier = Modifier.weight(1f, fill = false),
                    style = KufarTheme.typography.bodyLarge.semiBold(),
                    color = KufarTheme.colors.text.neutral.primary
                )

                KufarSpacer(height = 8.dp)
            }

            ThemeText(
                text = message,
                style = KufarTheme.typography.body,
                color = KufarTheme.colors.text.neutral.primary
            )
        }
    }
}

@Composable
internal fun BoxScope.CustomTemplatesPopupFromMessage(
    isCreateSuccess: Boolean,
    isCreateError: Boolean,
    isCreateDuplicateError: Boolean,
    isCreateNoSpaceError: Boolean,
    onDismissed: () -> Unit
) {
    // The configuration matches the list variant, except that onDismissed is registered as the
    // dismiss listener. It runs whenever the balloon closes, whether by timeout or by click.
    val builder = rememberBalloonBuilder {
        setBackgroundColor(Color.Black)
        setAutoDismissDuration(3000L)
        setOnBalloonDismissListener(onDismissed)
        setMarginHorizontal(12)
        setMarginBottom(8)
        setIsVisibleArrow(false)
        setDismissWhenClicked(true)
        setBalloonAnimation(BalloonAnimation.FADE)
    }
    // isCreateNoSpaceError alone does not show the balloon. It only changes the text once one of
    // these three flags has made the balloon visible.
    if (isCreateDuplicateError || isCreateError || isCreateSuccess) {
        // The balloon is anchored to the bottom of the parent box
        Box(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            ZalrezoBalloon(
                builder,
                { },
                {
                    PopupContentFromMessage(
                        isCreateSuccess = isCreateSuccess,
                        isCreateError = isCreateError,
                        isCreateDuplicateError = isCreateDuplicateError,
                        isCreateNoSpaceError = isCreateNoSpaceError
                    )
                }
            )
        }
    }
}

@Composable
private fun PopupContentFromMessage(
    isCreateSuccess: Boolean,
    isCreateError: Boolean,
    isCreateDuplicateError: Boolean,
    isCreateNoSpaceError: Boolean
) {
    // The green pair is chosen only for isCreateSuccess. Any other combination uses red.
    val (backgroundColor, iconTint) = if (isCreateSuccess) {
        KufarTheme.colors.background.accentSubtle.green.light to KufarTheme.colors.icon.accent.green.base
    } else {
        KufarTheme.colors.background.accentSubtle.red.light to KufarTheme.colors.icon.accent.red.base
    }
    // The duplicate and limit messages require isCreateError as well. For example, isCreateError
    // with isCreateNoSpaceError gives the limit message, while isCreateNoSpaceError with only
    // isCreateSuccess gives the saved message.
    val message = when {
        isCreateError && isCreateDuplicateError -> stringResource(id = R.string.mes_custom_templates_popup_duplicate_error_message)
        isCreateError && isCreateNoSpaceError -> stringResource(id = R.string.mes_custom_templates_popup_limit_error_message)
        isCreateError -> stringResource(id = R.string.mes_custom_templates_popup_create_edit_error_message)
        isCreateSuccess -> stringResource(id = R.string.mes_custom_templates_popup_saved_success)
        else -> ""
    }
    // Unlike the message, the title ignores isCreateError, and duplicate takes precedence over
    // no-space. So isCreateSuccess combined with isCreateDuplicateError still gets the duplicate
    // title.
    val title = when {
        isCreateDuplicateError -> stringResource(id = R.string.mes_custom_templates_popup_duplicate_error_title)
        isCreateNoSpaceError -> stringResource(id = R.string.mes_custom_templates_popup_limit_error_title)
        else -> null
    }
    PopupContentConstructor(
        backgroundColor = backgroundColor,
        iconTint = iconTint,
        message = message,
        title = title
    )
}

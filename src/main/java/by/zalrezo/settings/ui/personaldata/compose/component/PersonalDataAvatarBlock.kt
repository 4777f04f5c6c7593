/*
 * Draws a profile header row: a 68 dp circular, cropped avatar with a small elevated card pinned
 * to its bottom-end corner, then the user's name and, when present, the account type. The visible
 * flag drives two things at once: it shows a fade-animated layer above the image and it disables
 * the corner card, so the card can't be clicked while that layer is shown. Clicks leave this
 * composable only through handleAction, as a PersonalDataEvent picked from the current avatar
 * value.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility as fadeAnimatedVisibility
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText

import card.AppCardBox as ZalrezoCardBox

import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer

import app.personaldata.settings.PersonalDataEvent
import app.personaldata.settings.PersonalSettingsPrivateData

import app.theme.tokens.ZalrezoTheme as KufarTheme

import ui.typography.bold

@Composable
fun PersonalDataAvatarBlock(
    visible: Boolean,
    privateData: PersonalSettingsPrivateData,
    handleAction: (PersonalDataEvent) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 16.dp)
    ) {
        // The outer box is 4 dp larger than the 68 dp image, which sits at its top-start, so the
        // 26 dp card at bottom-end overlaps the avatar's edge while staying inside the box.
        Box(
            modifier = Modifier.size(72.dp)
        ) {
            Box(
                modifier = Modifier.size(68.dp), contentAlignment = Alignment.Center
            ) {
                // zIndex 1 draws this layer above the image declared after it, which would
                // otherwise paint on top; its content block is empty.
                fadeAnimatedVisibility(
                    visible = visible,
                    modifier = Modifier.zIndex(1f)
                ) {}
                ZalrezoAsyncImage(
                    privateData.avatar,
                    Modifier.size(68.dp),
                    KufarTheme.shapes.circle,
                    {},
                    {},
                    ContentScale.Crop
                )
            }
            // zIndex 1 keeps the card drawn over the avatar box declared before it.
            ZalrezoCardBox(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(26.dp)
                    .zIndex(1f),
                shape = KufarTheme.shapes.card,
                backgroundColor = KufarTheme.colors.background.surface.primary,
                contentPadding = PaddingValues(4.dp),
                elevation = 4.dp,
                enabled = !visible,
                onClick = remember(handleAction, privateData) {
                    {
                        // With an empty avatar string the click asks for the photo picker; with
                        // any non-empty value it asks for the avatar action bottom sheet instead.
                        val action = if (privateData.avatar.isEmpty()) {
                            PersonalDataEvent.ShowPhotoPicker
                        } else {
                            PersonalDataEvent.ShowAvatarActionBottomSheet
                        }
                        handleAction(action)
                    }
                },
                content = {}
            )
        }
        KufarBackgroundSpacer(12.dp)
        // weight(1f) gives the text column only the width left after the avatar and spacer, so a
        // long name is cut to one line with an ellipsis instead of widening the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            zalrezoText(
                text = privateData.name.text.toString(),
                style = KufarTheme.typography.title.bold(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // When the account type is empty the second line is not composed at all, so no blank
            // gap is left under the name.
            if (privateData.accountType.isNotEmpty()) {
                zalrezoText(
                    text = privateData.accountType,
                    style = KufarTheme.typography.subtitle,
                    color = KufarTheme.colors.text.neutral.secondary
                )
            }
        }
    }
}

/*
 * Draws a segmented tab selector: a rounded 36dp track, a 32dp highlight pill that springs
 * horizontally to the selected tab, and a row of equal-width tap targets with localized labels
 * drawn on top. The track's measured width is split evenly across the tabs, and that one segment
 * width drives both the pill's offset and the size of every tap target, so they stay aligned.
 * Tapping a tab only reports it through onSelectTab; the pill moves once the caller passes the new
 * value back as selected.
 */
package by.zalrezo.re.listing.ui.compose.fashion

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.device.LocaleSource
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.theme2.PrimaryBase
import app.theme2.PrimaryStyle
import app.theme2.SecondaryRole
import app.theme2.SecondaryStyle
import app.theme2.themeColor
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.re.listing.backend.entity.FashionTab

@Composable
fun ZalrezoSelectTabs(
    tabs: List<FashionTab>,
    selected: FashionTab,
    appLocale: LocaleSource,
    onSelectTab: (FashionTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints supplies maxWidth, and the track's clip also hides any part of the pill
    // that is offset outside it.
    BoxWithConstraints(
        modifier = modifier
            .height(36.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(SecondaryRole.themeColor())
    ) {
        // With maxWidth 300dp and 3 tabs, each segment is 100dp.
        val segmentWidth = this.maxWidth / tabs.size
        val padding = 2.dp

        // In the 300dp example, selecting index 1 targets 100dp + 2dp = 102dp; the pill is 96dp
        // wide, so it spans 102dp to 198dp and leaves a 2dp gap at each segment edge. If selected
        // is not in tabs, indexOf gives -1 and the pill ends 2dp left of the track, out of view.
        val x by animateDpAsState(
            targetValue = segmentWidth * tabs.indexOf(selected) + padding,
            animationSpec = spring(stiffness = 400f),
            label = "segment-x"
        )

        // Declared before the Row, so it is drawn beneath the labels; the y offset of 2dp centres
        // the 32dp pill in the 36dp track.
        Box(
            modifier = Modifier
                .offset(
                    x = x,
                    y = (36.dp - 32.dp) / 2
                )
                .width(segmentWidth - padding * 2)
                .height(32.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(PrimaryBase.themeColor())
        )

        // The children's widths add up to the full width, so SpaceEvenly leaves no spare space and
        // each tap target lines up with its segment.
        Row(
            modifier = Modifier.matchParentSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            tabs.forEach { tab ->
                Box(
                    modifier = Modifier
                        .width(segmentWidth)
                        .height(36.dp),
                ) {
                    // Indication is turned off below, so tapping shows no ripple and the sliding
                    // pill is the only visual feedback.
                    val interactionSource = remember { MutableInteractionSource() }

                    // Clickable area around the tab label, without indication
                    Box(
                        modifier = Modifier
                            .align(alignment = Alignment.Center)
                            .width(segmentWidth - padding * 2)
                            .height(32.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = { onSelectTab(tab) }
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Set text color depending on selected state
                        val textColor = if (tab == selected) {
                            // Used for the label that sits over the PrimaryBase pill.
                            PrimaryStyle.themeColor()
                        } else {
                            SecondaryStyle.themeColor()
                        }
                        // A null result from localizeString shows "N/A" instead.
                        val label = localizeString(
                            value = tab.label,
                            appLocale = appLocale
                        ) ?: "N/A"
                        zalrezoText(
                            text = label,
                            color = textColor,
                            style = KufarTheme.typography.label,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

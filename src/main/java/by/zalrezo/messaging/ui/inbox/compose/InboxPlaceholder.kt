/*
 * Draws the inbox loading skeletons: a column of nine identical conversation rows, plus a separate
 * two-bubble skeleton for a conversation's messages. Every shape is a spacer sized by modifiers
 * and painted by shimmer in the theme's neutral tertiary colour. Each inbox row puts an 80x60dp
 * image block with a small square overlapping its corner next to three text bars whose end
 * paddings give them different widths. The composables hold no state and take only a modifier.
 */
package by.zalrezo.messaging.ui.inbox.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shimmer.shimmer
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme

@Composable
internal fun InboxPlaceholder(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // Only the first row gets an extra 3dp on top, added to the row's own 13dp, so the first
        // image starts 16dp from the top.
        ConversationPlaceholder(
            modifier = Modifier
                .padding(top = 3.dp)
        )

        ConversationPlaceholder()
        ConversationPlaceholder()

        ConversationPlaceholder()
        ConversationPlaceholder()

        ConversationPlaceholder()
        ConversationPlaceholder()

        ConversationPlaceholder()
        ConversationPlaceholder()
    }
}

@Composable
internal fun ConversationPlaceholder(
    modifier: Modifier = Modifier,
) {
    // The padding is applied to the caller's modifier, so anything the caller passes, such as the
    // 3dp top padding, sits outside these 16dp/13dp insets.
    Row(
        modifier = modifier.padding(
            horizontal = 16.dp,
            vertical = 13.dp,
        ),
    ) {
        // Both children start at the Box's top-start. The second is inset 56dp/36dp and is 28dp
        // square, so it ends at 84x64dp and overhangs the 80x60 image by 4dp right and bottom. Its
        // background fills all 28dp, while padding(2.dp) before shimmer shrinks the shimmer to
        // 24dp.
        Box {
            KufarSpacer(
                Modifier
                    .width(width = 80.dp)
                    .height(height = 60.dp)
                    .shimmer(
                        color = ZalrezoTheme.colors.background.neutral.tertiary,
                        shape = RoundedCornerShape(8.dp),
                    )
            )
            // Avatar over the lower right corner of the image, ringed by the background colour
            KufarSpacer(
                Modifier
                    .padding(start = 56.dp, top = 36.dp)
                    .size(size = 28.dp)
                    .background(
                        color = ZalrezoTheme.colors.background.primary,
                        shape = RoundedCornerShape(8.dp),
                    )
                    .padding(2.dp)
                    .shimmer(
                        color = ZalrezoTheme.colors.background.neutral.tertiary,
                        shape = RoundedCornerShape(8.dp),
                    )
            )
        }

        // The fixed 60dp matches the image height. The bars and gaps add to 14+4+14+12+11 = 55dp,
        // leaving 5dp empty at the bottom.
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .height(height = 60.dp),
        ) {
            // The padding comes after fillMaxWidth, so the box still spans the width, but the
            // shimmer covers only width minus 48dp.
            KufarSpacer(
                Modifier
                    .height(height = 14.dp)
                    .fillMaxWidth()
                    .padding(end = 48.dp)
                    .shimmer(
                        color = ZalrezoTheme.colors.background.neutral.tertiary,
                        shape = RoundedCornerShape(4.dp),
                    ),
            )
            // A plain 4dp gap between the two title bars.
            KufarSpacer(
                Modifier
                    .height(height = 4.dp),
            )
            // A larger 82dp end inset makes this second bar shorter than the first.
            KufarSpacer(
                Modifier
                    .height(height = 14.dp)
                    .fillMaxWidth()
                    .padding(end = 82.dp)
                    .shimmer(
                        color = ZalrezoTheme.colors.background.neutral.tertiary,
                        shape = RoundedCornerShape(4.dp),
                    ),
            )
            // A wider 12dp gap sets the last bar apart from the two above it.
            KufarSpacer(
                Modifier
                    .height(height = 12.dp),
            )
            // The last bar has no end padding, so its shimmer spans the whole remaining row width.
            KufarSpacer(
                Modifier
                    .height(height = 11.dp)
                    .fillMaxWidth()
                    .shimmer(
                        color = ZalrezoTheme.colors.background.neutral.tertiary,
                        shape = RoundedCornerShape(4.dp),
                    ),
            )
        }
    }
}

@Composable
internal fun ConversationMessagePlaceholder(
    modifier: Modifier = Modifier,
) {
    // height(IntrinsicSize.Max) gives the row its tallest child's height. The Box's fillMaxHeight
    // then reaches the bottom of the 84dp (32+4+48) column, and BottomEnd pins the square level
    // with the lower bubble.
    Row(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 13.dp,
            )
            .height(IntrinsicSize.Max),
    ) {
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.BottomEnd,
        ) {
            // No padding sits between background and shimmer here, so unlike the inbox square
            // there is no ring.
            KufarSpacer(
                Modifier
                    .size(size = 28.dp)
                    .background(
                        color = ZalrezoTheme.colors.background.primary,
                        shape = RoundedCornerShape(4.dp),
                    )
                    .shimmer(
                        color = ZalrezoTheme.colors.background.neutral.tertiary,
                        shape = RoundedCornerShape(4.dp),
                    ),
            )
        }

        Column(
            modifier = Modifier
                .padding(start = 12.dp),
        ) {
            // width(148.dp) comes before fillMaxWidth and fixes the constraint, so this bubble
            // stays 148dp wide.
            KufarSpacer(
                Modifier
                    .height(height = 32.dp)
                    .width(width = 148.dp)
                    .fillMaxWidth()
                    .shimmer(
                        color = ZalrezoTheme.colors.background.neutral.tertiary,
                        shape = RoundedCornerShape(4.dp),
                    ),
            )
            KufarHeightSpacer(
                height = 4.dp,
            )
            // The same ordering keeps this taller bubble at a fixed 230dp width.
            KufarSpacer(
                Modifier
                    .height(height = 48.dp)
                    .width(width = 230.dp)
                    .fillMaxWidth()
                    .shimmer(
                        color = ZalrezoTheme.colors.background.neutral.tertiary,
                        shape = RoundedCornerShape(4.dp),
                    ),
            )
        }
    }
}

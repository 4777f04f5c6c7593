/*
 * Renders one story across the whole screen as stacked layers in a Box, where later children draw
 * over earlier ones. From bottom to top the layers are an optional background color, a cropped
 * cover image, a dark top gradient, and a column holding the progress bar and close icon, a
 * centered full-width image, and a bottom block of title, subtitle and button. The caller drives
 * playback: it supplies progress as a fraction from 0 to 1 on each recomposition. It also reacts
 * to onClose and to onButtonClick, which receives the whole story item.
 */
package by.zalrezo.re.listing.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew
import button.zalrezoAccentGreenButtonColors
import app.theme2.ZalrezoColor
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import by.zalrezo.re.listing.ui.data.FullscreenStoryItem
import by.zalrezo.resources.R
import coil.compose.AsyncImage
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import ui.typography.regular as toBodyStyle
import ui.typography.toTitleStyle
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun FullscreenPage(
  storyItem: FullscreenStoryItem,
  progress: Float,
  onClose: () -> Unit,
  onButtonClick: (FullscreenStoryItem) -> Unit,
) {
  // The optional color is given to Color(...) as a packed ARGB value. When it is null,
  // then(Modifier) leaves the chain unchanged and no background is drawn.
  Box(
    modifier = Modifier.fillMaxSize()
      .then(
        storyItem.fullscreenBgColor?.let { Modifier.background(Color(it)) } ?: Modifier
      )
  ) {
    // Crop fills the screen by cutting off edges rather than leaving bars. The story id is reused
    // as the content description.
    storyItem.fullscreenImageUrl?.let { url ->
      AsyncImage(
        model = url,
        contentDescription = storyItem.storyId,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
      )
    }

    // Darkening gradient behind the progress bar and the close button
    Box(
      modifier = Modifier.align(Alignment.TopCenter)
        .fillMaxWidth()
        .height(150.dp)
        .background(
          brush = Brush.verticalGradient(
            colors = listOf(
              Color.Black.copy(alpha = 0.5f),
              Color.Transparent,
            )
          )
        )
    )


    // systemBarsPadding keeps the bar, icon and button clear of the status and navigation bars.
    // The color, image and gradient layers above still reach the screen edges.
    Column(
      modifier = Modifier.fillMaxSize().systemBarsPadding(),
    ) {
      Box(
        modifier = Modifier.fillMaxWidth()
      ) {
        // The bar sits 24dp in from each side and is 4dp tall. A zero gapSize and an empty stop
        // indicator leave a plain two-tone white bar without Material 3's gap and end dot.
        LinearProgressIndicator(
          progress = { progress },
          modifier = Modifier.align(Alignment.TopCenter)
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
            .height(4.dp)
            .background(Color.White.copy(alpha = 0.6f)),
          color = Color.White,
          trackColor = Color.White.copy(alpha = 0.6f),
          gapSize = 0.dp,
          drawStopIndicator = {},
        )

        // The icon is placed at the top end of the same Box, with 36dp of vertical padding so it
        // sits below the bar (16dp top padding plus 4dp height). It is clipped to a circle before
        // being made clickable so the ripple stays round.
        ZalrezoImage(
          id = R.drawable.balloon_ic_close,
          modifier = Modifier.align(Alignment.TopEnd)
            .padding(horizontal = 24.dp, vertical = 36.dp)
            .size(32.dp)
            .clip(KufarTheme.shapes.circle.shape)
            .clickable(
              onClick = { onClose.invoke() }
            ),
          tint = Color.White,
        )
      }

      // weight(1f) gives this box all the height left over by the top row and the bottom block,
      // which keeps the text and button pinned to the bottom.
      Box(
        modifier = Modifier.fillMaxWidth().weight(1f),
        contentAlignment = Alignment.Center,
      ) {
        // Fit scales the image to the full width while keeping all of it visible.
        storyItem.fullwidthImageUrl?.let { url ->
          AsyncImage(
            model = url,
            contentDescription = storyItem.storyId,
            modifier = Modifier.fillMaxWidth().align(Alignment.Center),
            contentScale = ContentScale.Fit
          )
        }
      }

      Column(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp).fillMaxWidth(),
      ) {
        // The title is shown only when a text color is also present, because no fallback color is
        // used.
        if (storyItem.title != null && storyItem.textColor != null) {
          // A 60-character title is shown as its first 48 characters plus "...", 51 in all. A
          // title of exactly 48 characters is shown unchanged.
          ThemeText(
            text = if (storyItem.title.length > 48) storyItem.title.take(48) + "..." else storyItem.title,
            modifier = Modifier.padding(bottom = 16.dp),
            color = Color(storyItem.textColor),
            style = KufarTheme.typography.title.toTitleStyle(),
          )
        }

        if (storyItem.subtitle != null && storyItem.textColor != null) {
          // The subtitle is capped at 150 characters: a 200-character subtitle becomes 150
          // characters plus "...", 153 in all.
          ThemeText(
            text = if (storyItem.subtitle.length > 150) storyItem.subtitle.take(150) + "..." else storyItem.subtitle,
            color = Color(storyItem.textColor),
            style = KufarTheme.typography.body.toBodyStyle(),
          )
        }

        // This 24dp gap stays even when neither text is shown.
        KufarBackgroundSpacer(height = 24.dp)

        // The accent green scheme is copied with its background and content colors replaced by the
        // story's own. A missing button text shows the literal "Button Text".
        ZalrezoButtonNew(
          modifier = Modifier.fillMaxWidth(),
          text = storyItem.buttonText ?: "Button Text",
          colors = zalrezoAccentGreenButtonColors().copy(
            backgroundColor = ZalrezoColor(Color(storyItem.buttonColor)),
            contentColor = ZalrezoColor(Color(storyItem.buttonTextColor)),
          ),
          onClick = {
            onButtonClick.invoke(storyItem)
          }
        )
      }
    }
  }
}

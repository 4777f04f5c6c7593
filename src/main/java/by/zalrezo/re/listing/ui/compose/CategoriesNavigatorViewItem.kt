/*
 * Draws one tappable category entry: a 64dp rounded picture, then the category label, in a
 * fixed-width row. The picture is loaded from a URL when the item has one, over a background taken
 * from the item's color string or the theme. Otherwise it comes from the item's bundled drawable
 * over the theme's neutral secondary background. A tap passes the same item back through the
 * callback, so the caller decides what happens next.
 */
package by.zalrezo.re.listing.ui.compose

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import by.zalrezo.re.listing.ui.widget.categories.CategoriesNavigatorView
import color.toComposeColor
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun CategoriesNavigatorViewItem(
  categoryItem: CategoriesNavigatorView.CategoryItem,
  onCategoryClick: (CategoriesNavigatorView.CategoryItem) -> Unit
) {

  // The row is 175dp wide. It is clipped to 8dp rounded corners before it is made clickable, so
  // the press ripple stays inside the rounded shape.
  Row(
    Modifier.width(175.dp)
      .clip(RoundedCornerShape(8.dp))
      .clickable(onClick = { onCategoryClick.invoke(categoryItem) }),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The color string goes through android.graphics.Color.parseColor, which accepts forms such as
    // #RRGGBB or #AARRGGBB, and is then turned into a Compose color. A null string falls back to
    // the theme's neutral secondary background.
    categoryItem.imageUrl?.let { url ->
      ZalrezoAsyncImage(
        modifier = Modifier
          .size(width = 64.dp, height = 64.dp)
          .background(
            categoryItem.backgroundColor?.let { Color.parseColor(it).toComposeColor() }
              ?: KufarTheme.colors.background.neutral.secondary,
            shape = RoundedCornerShape(8.dp)
          ),
        model = url,
      )
    } ?: kotlin.run {
      // This branch runs only when imageUrl is null, because the let block otherwise yields Unit
      // rather than null.
      ZalrezoResourceImage(
        modifier = Modifier
          .size(width = 64.dp, height = 64.dp)
          .background(
            KufarTheme.colors.background.neutral.secondary,
            shape = RoundedCornerShape(8.dp)
          ),
        resId = categoryItem.iconRes,
      )
    }
    // This 10dp gap separates the picture from the label.
    KufarBackgroundSpacer(width = 10.dp)

    ThemeText(
      text = categoryItem.label,
      color = KufarTheme.colors.text.neutral.primary,
      style = KufarTheme.typography.caption,
    )
  }
}

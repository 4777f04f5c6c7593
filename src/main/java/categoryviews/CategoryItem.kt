package categoryviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.icons.basic.ChevronThinRight
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.filter.ui.category.data.CategoryEntity
import compose.widgets.dividers.ZalrezoSpacer
import icons.BasicIcons

/**
 * One row of the category list: the optional icon (tinted with the category's colour when it has
 * one), the label with the optional description under it, then the optional right icon and the
 * arrow. A selected category shows its label in the accent colour. Tapping the row passes the
 * category back.
 */
@Composable
fun CategoryItem(category: CategoryEntity, onClick: (CategoryEntity) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(category) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        category.icon?.let { icon ->
            ZalrezoResourceImage(
                resId = icon,
                tint = category.tint?.let { colorResource(it) }
            )
            ZalrezoSpacer(width = 16.dp)
        }
        Column(modifier = Modifier.weight(1f)) {
            ZalrezoText(
                text = category.label,
                color = if (category.isSelected) {
                    ZalrezoTheme.colors.text.accent.blue.base
                } else {
                    ZalrezoTheme.colors.text.neutral.primary
                },
                style = ZalrezoTheme.typography.body
            )
            category.description?.let { description ->
                ZalrezoText(
                    text = description,
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                    style = ZalrezoTheme.typography.caption
                )
            }
        }
        category.rightIcon?.let { rightIcon ->
            ZalrezoSpacer(width = 8.dp)
            ZalrezoResourceImage(resId = rightIcon)
        }
        if (category.showRightArrow) {
            ZalrezoSpacer(width = 8.dp)
            ZalrezoImage(
                zalrezoIcon = BasicIcons.ChevronThinRight,
                tint = ZalrezoTheme.colors.icon.neutral.secondary
            )
        }
    }
}

package by.zalrezo.compose.ui.theme.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

/**
 * A drawable resource drawn in its own colours, unlike ZalrezoImage, which tints it as an icon; a
 * tint, when given, recolours it.
 *
 * The drawable may be given as resId or under the other names call sites use (id, imageRes, res,
 * imageResId, source, drawableRes, drawableId, src); the first one set, in that order, is drawn.
 */
@Composable
fun ZalrezoResourceImage(
    @DrawableRes resId: Int? = null,
    modifier: Modifier = Modifier,
    tint: Color? = null,
    contentDescription: String? = null,
    @DrawableRes id: Int? = null,
    @DrawableRes imageRes: Int? = null,
    @DrawableRes res: Int? = null,
    @DrawableRes imageResId: Int? = null,
    @DrawableRes source: Int? = null,
    @DrawableRes drawableRes: Int? = null,
    @DrawableRes drawableId: Int? = null,
    @DrawableRes src: Int? = null,
) {
    val drawable = resId ?: id ?: imageRes ?: res ?: imageResId ?: source ?: drawableRes ?: drawableId ?: src
        ?: return
    Image(
        painter = painterResource(id = drawable),
        contentDescription = contentDescription,
        modifier = modifier,
        colorFilter = tint?.let { ColorFilter.tint(it) },
    )
}

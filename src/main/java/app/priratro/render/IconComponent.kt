/*
 * Builds an icon's SVG URL from the metadata in MetadataLocal and draws it as a remote image sized
 * by the icon's width and height in dp. When there is no metadata, or baseIconUrl is null or
 * empty, iconUrl returns null and renderIcon draws nothing.
 */
package app.priratro.render

import android.annotation.SuppressLint
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.adview.sdui.data.Icon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage as RemoteImage
import by.zalrezo.compose.ui.theme.widgets.svgModel

@Composable
fun Icon.iconUrl(): String? {
    return MetadataLocal.current?.let {
        if (it.baseIconUrl.isNullOrEmpty()) {
            // Icons not supported
            return@let null
        }

        // Reading the system theme here means the URL changes, and the icon reloads, when dark
        // mode toggles.
        val isDarkTheme = isSystemInDarkTheme()
        // Example: baseIconUrl "B", id "star" and postfix "_dark" give "B/star_dark.svg" in dark
        // mode and "B/star.svg" otherwise. A null postfix gives the light URL in both modes.
        it.baseIconUrl + "/$id" + (if (isDarkTheme) {
            it.darkModeIconPostfix.orEmpty()
        } else {
            ""
        }) + ".svg"
    }
}

@SuppressLint("ComposableNaming")
@Composable
fun Icon.renderIcon() {
    val url = iconUrl()
    if (url != null) {
        RemoteImage(
            model = svgModel(url = url),
            modifier = Modifier.size(width.dp, height.dp),
        )
    }
}

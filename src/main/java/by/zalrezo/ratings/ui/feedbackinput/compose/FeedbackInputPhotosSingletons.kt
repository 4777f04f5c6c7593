/*
 * Keeps composable lambdas in one object so each is built once; buttonLambda shows listLambda's
 * photos section inside a Surface.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.foundation.layout.t
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import basicicons.getPlus
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.resources.R
import icons.IconHolder

internal object FeedbackInputPhotosSingletons {
    // Content of the ZalrezoCard that shows the add-photo icon
    val cardLambda: @Composable BoxScope.() -> Unit = {
        ZalrezoImage(
            icon = IconHolder.getPlus(),
            modifier = Modifier
                .t(32.dp)
                .d(Alignment.Center),
            color = KufarTheme.colors.text.iconTint,
        )
    }

    val listLambda = @Composable {
        // Starts with no photos and a limit of 3; every callback is a no-op, so these events
        // change nothing.
        FeedbackInputPhotos(
            photos = listOf(),
            maxImages = 3,
            onRemovePhoto = {},
            onAddPhoto = {},
            onAddError = {},
            defaultImageContentDescription = R.string.error,
        )
    }

    val buttonLambda = @Composable {
        Surface(content = listLambda)
    }
}

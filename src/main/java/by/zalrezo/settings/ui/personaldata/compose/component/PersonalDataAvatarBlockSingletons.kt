/*
 * Holds one shared instance of each composable lambda that the personal data avatar block uses as
 * a slot: a progress screen for loading, placeholders for the avatar's loading and failure states,
 * a tinted edit icon, and preview content. Because they are fields of an object, each lambda is
 * created once and the same instance is handed to the block on every recomposition. None of them
 * reads state, so the slots render the same on every call.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoPlaceholder
import app.icons3.EditIcon
import icons.IconHolderB
import designsystem.widgets.loader.ZalrezoProgressScreen
import app.personaldata.settings.PersonalSettingsPrivateData
import androidx.compose.foundation.text.input.TextFieldState as PersonName
import app.theme.tokens.ZalrezoTheme as KufarTheme

// Composable lambdas shared by the personal data avatar block.
internal object PersonalDataAvatarBlockSingletons {
    /**
     * The AnimatedVisibilityScope receiver means this lambda can only be passed where
     * animated-visibility content is expected.
     */
    val loadingContent: (@Composable AnimatedVisibilityScope.() -> Unit) = @Composable {
        ZalrezoProgressScreen()
    }

    val avatarLoadingPlaceholder: (@Composable () -> Unit) = @Composable {
        ZalrezoPlaceholder()
    }

    /**
     * Uses the same placeholder as the loading slot, so a failed avatar load looks the same as one
     * still loading.
     */
    val avatarFailurePlaceholder: (@Composable () -> Unit) = @Composable {
        ZalrezoPlaceholder()
    }

    /**
     * The BoxScope receiver means this is placed inside a Box. The icon is drawn at 12 dp and
     * tinted with the theme's secondary neutral text color.
     */
    val editIcon: (@Composable BoxScope.() -> Unit) = @Composable {
        ZalrezoImage(
            zalrezoIcon = EditIcon.getEditIcon(IconHolderB.Sharp),
            modifier = Modifier.size(12.dp),
            tint = KufarTheme.colors.text.neutral.secondary,
        )
    }

    /**
     * Renders the block with false as the first argument, fixed sample name and account type
     * strings, and an empty callback.
     */
    val previewContent: (@Composable () -> Unit) = @Composable {
        PersonalDataAvatarBlock(
            false,
            PersonalSettingsPrivateData(
                name = PersonName("\u0411\u0430\u043a\u043b\u0430\u043d"),
                accountType = "\u0442\u0443\u043f\u043e \u043a\u043b\u0430\u0441\u0441\u043d\u044b\u0439 \u0447\u0435\u043b",
            ),
            {},
        )
    }
}

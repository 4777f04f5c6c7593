/*
 * Renders toast and snackbar messages under the default light colour scheme. The toast view starts
 * a timer keyed on the message it shows. Three seconds later it calls the hide callback, and a new
 * message restarts the count. A Default toast becomes a rounded row on an inverse background,
 * holding an optional icon and the message text.
 */
package by.zalrezo.compose.designsystem.widgets.uimessage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.theme2.LocalColorScheme
import app.theme2.lightColorScheme as defaultScheme
import app.message.MessagePair
import app.message.Message2 as ToastMessage
import app.theme.tokens.ZalrezoTheme as KufarTheme

import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.annotatedText

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

@Composable
fun ZalrezoSnackbarView(
    snackbarType: MessagePair,
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit
) {
    CompositionLocalProvider (
        LocalColorScheme provides defaultScheme
    ) {
        when (snackbarType) {
        }
    }
}

@Composable
fun ZalrezoToastView(
    toastType: ToastMessage,
    modifier: Modifier = Modifier,
    onHideListener: () -> Unit = {}
) {
    // Keys compare by equality. A different message cancels the pending wait and starts a fresh
    // three seconds, while recomposing with the same message keeps the running timer.
    LaunchedEffect(toastType) {
        delay(3.seconds)
        // Reached only if the effect wasn't cancelled first, so a toast that leaves composition
        // early never triggers the callback.
        onHideListener()
    }
    // Children reading LocalColorScheme get the light scheme whatever scheme surrounds this view.
    CompositionLocalProvider(
        LocalColorScheme provides defaultScheme
    ) {
        when (toastType) {
            is ToastMessage.Default -> {
                val default = zalrezoUIMessageDefault()
                // Modifier order matters here: the first padding sits outside the background and
                // insets it, while the second pads the content inside the shape.
                Row(
                    modifier = modifier
                        .padding(16.dp)
                        .zalrezoBackground(
                            KufarTheme.colors.background.inverse.primary,
                            KufarTheme.shapes.medium,
                        )
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // zalrezoUIMessageDefault sets icon to null, so this branch is skipped for
                    // DefaultMessage.
                    if (default.icon != null) {
                        ZalrezoImage(
                            zalrezoIcon = default.icon!!.imageVector,
                            modifier = Modifier.size(20.dp),
                            tint = default.iconColor.color
                        )
                    }
                    // Inverse text colour contrasts with the inverse background set on the row.
                    annotatedText(
                        toastType.text,
                        textStyle = KufarTheme.typography.body,
                        color = KufarTheme.colors.text.inverse.primary,
                    )
                }
            }
        }
    }
}

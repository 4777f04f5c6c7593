/*
 * Shows an error state made of an icon, a title, a subtitle and a retry button, with the texts
 * taken from ErrorMapper for the given throwable. The backend-exception overload unwraps the
 * cause, adds edge-to-edge bottom padding and then delegates to the Throwable overload, which does
 * all the layout. ZalrezoErrorScreenSimple repeats that layout with fixed spacing.
 * ZalrezoErrorScreenContent resolves its alias parameters and sends a backend exception to the
 * unwrapping overload and any other throwable straight to the Throwable one.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.util.ErrorMapper
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import app.theme.tokens.ZalrezoTheme
import button.ButtonSize
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import compose.widgets.dividers.ZalrezoSpacer
import ui.typography.emphasized
import by.zalrezo.compose.designsystem.modifiers.zalrezoEdgeToEdgeBottomPadding
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.core.network.exceptions.ZalrezoNetworkException
import by.zalrezo.resources.R

/**
 * Only the cause of the backend exception is shown. When the exception or its cause is null, a
 * bare Throwable is passed instead, which gets the puzzle icon and 68.dp above the title.
 */
@Composable
fun ZalrezoErrorScreen(
    exception: ZalrezoBackendException?,
    modifier: Modifier = Modifier,
    retryText: String? = null,
    compact: Boolean = false,
    onRetryClick: () -> Unit,
) {
    ZalrezoErrorScreen(
        exception = exception?.cause ?: Throwable(),
        modifier = modifier.zalrezoEdgeToEdgeBottomPadding(),
        retryText = retryText,
        compact = compact,
        onRetryClick = onRetryClick,
    )
}

@Composable
fun ZalrezoErrorScreen(
    exception: Throwable,
    modifier: Modifier = Modifier,
    retryText: String? = null,
    compact: Boolean = false,
    onRetryClick: () -> Unit,
) {
    Surface {
        // remember is keyed on the exception, so the mapping, icon and padding are computed again
        // whenever a different exception is passed.
        val errorInfo = remember(exception) { ErrorMapper.toErrorInfo(exception) }
        // Both connection exception types share the no-network drawable from the compose.ui
        // module. Every other throwable gets the puzzle drawable from the shared resources module.
        val icon = remember(exception) {
            when (exception) {
                is ZalrezoNetworkException.InternetConnectionException,
                is ZalrezoNetworkException.NoInternetException ->
                    by.zalrezo.compose.ui.R.drawable.error_ic_no_network

                else -> R.drawable.error_ic_puzzle
            }
        }
        // Connection errors get 24.dp above the title and all others get 68.dp. Compact mode
        // ignores this value and uses 0.dp.
        val topPadding = remember(exception) {
            when (exception) {
                is ZalrezoNetworkException.InternetConnectionException,
                is ZalrezoNetworkException.NoInternetException -> 24.dp
                else -> 68.dp
            }
        }

        // The 16.dp horizontal inset is applied before the caller's modifier, so the caller's size
        // or background modifiers act inside that inset. The edge-to-edge bottom padding from the
        // backend overload is also applied there.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).then(modifier),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // In full mode the outer spacer and the inner column split the height 1:3. On an
            // 800.dp-tall column the spacer takes 200.dp and the content takes 600.dp.
            if (!compact) ZalrezoSpacer(modifier = Modifier.weight(0.25f))
            Column(
                modifier = if (!compact) Modifier.weight(0.75f) else Modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (!compact) ZalrezoResourceImage(resId = icon)
                zalrezoText(
                    text = stringResource(errorInfo.titleRes),
                    modifier = Modifier.padding(top = if (compact) 0.dp else topPadding),
                    color = ZalrezoTheme.colors.text.neutral.primary,
                    style = emphasized(ZalrezoTheme.typography.title),
                )
                ZalrezoBackgroundSpacer(height = 16.dp)
                zalrezoText(
                    text = stringResource(errorInfo.subtitleRes),
                    color = ZalrezoTheme.colors.text.neutral.primary,
                    style = ZalrezoTheme.typography.body,
                    textAlign = TextAlign.Center

                )
                // This spacer takes the height left over in the inner column, which pushes the
                // button to its bottom edge.
                ZalrezoSpacer(modifier = Modifier.weight(1f))
                ZalrezoButtonNewWithText(
                    modifier = Modifier.fillMaxWidth(),
                    text = retryText ?: stringResource(errorInfo.retryRes),
                    size = ButtonSize.Large,
                    onClick = onRetryClick
                )
                ZalrezoBackgroundSpacer(height = 16.dp)
                // Compact mode adds 32.dp on top of the 16.dp spacer, giving 48.dp below the
                // button in all.
                if (compact) {
                    ZalrezoBackgroundSpacer(height = 32.dp)
                }
            }
        }
    }
}

/**
 * Unlike ZalrezoErrorScreen, this has no Surface, no modifier parameter, no custom retry text and no
 * edge-to-edge padding, and always uses 24.dp above the title.
 */
@Composable
fun ZalrezoErrorScreenSimple(
    exception: Throwable,
    compact: Boolean = false,
    onRetryClick: () -> Unit,
) {
    // Uses the same mapping and icon choice as ZalrezoErrorScreen, but the title offset is fixed
    // instead of depending on the exception type.
    val errorInfo = remember(exception) { ErrorMapper.toErrorInfo(exception) }
    val icon = remember(exception) {
        when (exception) {
            is ZalrezoNetworkException.InternetConnectionException,
            is ZalrezoNetworkException.NoInternetException ->
                by.zalrezo.compose.ui.R.drawable.error_ic_no_network

            else -> R.drawable.error_ic_puzzle
        }
    }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed 16.dp takes the place of the weighted 0.25 spacer of the full screen, so the
        // icon starts near the top.
        ZalrezoBackgroundSpacer(height = 16.dp)
        if (!compact) ZalrezoResourceImage(resId = icon)
        zalrezoText(
            text = stringResource(errorInfo.titleRes),
            modifier = Modifier.padding(top = if (compact) 0.dp else 24.dp),
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = emphasized(ZalrezoTheme.typography.title),
        )
        ZalrezoBackgroundSpacer(height = 16.dp)
        zalrezoText(
            text = stringResource(errorInfo.subtitleRes),
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.body,
            textAlign = TextAlign.Center

        )
        // There is no inner column here, so this spacer fills the height left in this Column
        // itself.
        ZalrezoSpacer(modifier = Modifier.weight(1f))
        ZalrezoButtonNewWithText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(errorInfo.retryRes),
            size = ButtonSize.Large,
            onClick = onRetryClick
        )
        ZalrezoBackgroundSpacer(height = 16.dp)
        if (compact) {
            ZalrezoBackgroundSpacer(height = 32.dp)
        }
    }
}

/**
 * ZalrezoErrorScreen under the names screens call it with: the error may be given as error,
 * throwable or exception, the button text as buttonText or backButtonText, and the click as retry,
 * onRetry, onClick, onButtonClick or the trailing lambda (the first one set is used). A backend
 * error is mapped through its cause, as ZalrezoErrorScreen does. Without fillUp the screen is the
 * compact one: no icon, and the button right under the texts.
 */
@Composable
fun ZalrezoErrorScreenContent(
    error: Throwable? = null,
    modifier: Modifier = Modifier,
    buttonText: String? = null,
    fillUp: Boolean = false,
    throwable: Throwable? = null,
    exception: Throwable? = null,
    backButtonText: String? = null,
    retry: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    onRetryClick: () -> Unit = {},
) {
    // Each chain takes the first non-null alias in parameter order. For example, with error = null
    // and throwable = t, t is shown even if exception is also set. With no error given at all, a
    // bare Throwable gets the default mapping.
    val shown = error ?: throwable ?: exception ?: Throwable()
    val text = buttonText ?: backButtonText
    // onRetryClick defaults to an empty lambda, so click is never null.
    val click = retry ?: onRetry ?: onClick ?: onButtonClick ?: onRetryClick
    // The cast to the nullable backend type selects the overload that unwraps the cause and adds
    // edge-to-edge bottom padding. The else branch gets neither.
    if (shown is ZalrezoBackendException) {
        ZalrezoErrorScreen(
            exception = shown as ZalrezoBackendException?,
            modifier = modifier,
            retryText = text,
            compact = !fillUp,
            onRetryClick = click,
        )
    } else {
        ZalrezoErrorScreen(
            exception = shown,
            modifier = modifier,
            retryText = text,
            compact = !fillUp,
            onRetryClick = click,
        )
    }
}

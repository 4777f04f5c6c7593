/*
 * Shows a web page inside a full-width card, with a back header and a fading progress overlay that
 * disappears once a page finishes loading. The WebView is built only once in the AndroidView
 * factory, and the update block does nothing, so recomposing with a different url does not reload
 * it. Each navigation is passed to onUrlLoading, and a true result stops the WebView from loading
 * that URL.
 */
package by.zalrezo.auth.ui.socialauth

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.widgets.bottomsheet.textHeader
import card.AppCardBox as ZalrezoCardBox
import designsystem.widgets.loader.ZalrezoProgressScreen
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun AppleWebView(
	url: String,
	onUrlLoading: (url: String?) -> Boolean,
	onCancel: () -> Unit
) {

	// Starts true and is set to false only by onPageFinished; it drives the progress overlay.
	var loadingState by remember { mutableStateOf(true) }

	ZalrezoCardBox(
		modifier = Modifier.fillMaxWidth(),
		backgroundColor = KufarTheme.colors.background.primary,
		contentPadding = PaddingValues(0.dp)
	) {
		AndroidView(
			factory = { context ->
				val webView =
					WebView(context).apply {
						settings.domStorageEnabled = true
						settings.javaScriptEnabled = true
						webChromeClient = WebChromeClient()
						webViewClient =
							object : WebViewClient() {
								override fun onPageFinished(
									view: WebView?,
									url: String?
								) {
									super.onPageFinished(view, url)
									// WebViewClient has no visibility property, so this sets the
									// WebView's visibility from the enclosing apply block.
									visibility = View.VISIBLE
									// Writing Compose state from the WebView callback recomposes
									// and fades out the progress screen.
									loadingState = false
								}

								override fun shouldOverrideUrlLoading(
									view: WebView?,
									url: String
								): Boolean = onUrlLoading(url)
							}

						layoutParams =
							ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT
							)
						loadUrl(url)
					}
				webView
			},
			update = { webView ->
				// no-op
			}
		)
		// Declared after the WebView, so it is drawn above it in the card.
		textHeader(
			modifier = Modifier.align(Alignment.Center),
			backgroundColor = KufarTheme.colors.background.primary,
			showDivider = false,
			onBackClick = onCancel,
		)
		// Declared last, so while loading the progress screen stacks above the WebView and the
		// header.
		ZalrezoFadeAnimatedVisibility(
			visible = loadingState,
			content = {
				ZalrezoProgressScreen()
			}
		)
	}
}

/*
 * Shows the support menu and wires it to SupportViewModel in one loop: lifecycle events and taps
 * become SupportAction values passed to handleAction, the view model's state flows back down to
 * redraw the menu, and its one-off events are collected by ScreenEventCollector. That collector
 * calls back into openUrl and openSupportApp below, which open a web view or an external app and
 * log any launch exception instead of throwing. Only the unread chat count in the state changes
 * what is drawn; the four menu rows are always the same.
 */
package by.zalrezo.support.ui.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as shapedBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew as AppImage
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import by.zalrezo.support.ui.SupportViewModel
import by.zalrezo.support.ui.compose.model.ExternalAppType
import app.icons.ChatIcon
import app.icons3.Info
import app.menu.icons.ContactTelegram
import app.menu.icons.ContactViber
import compose.widgets.dividers.ZalrezoSpacer as AppBackgroundSpacer
import compose.widgets.dividers.ZalrezoDivider as AppDivider
import compose.widgets.dividers.ZalrezoMaxWidthDivider as AppMaxWidthDivider
import icons.IconDefaults
import icons.IconHolderB
import icons.IconHolderC
import logging.ErrorLogger
import scaffold.ZalrezoScaffold as AppScaffold
import scaffold.ToolbarNew as AppToolbar
import support.SupportAction
import support.SupportState
import ui.typography.compact
import ui.typography.emphasized
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun SupportScreen(viewModelFactoryFunc: () -> ViewModelProvider.Factory) {
    // The factory lambda runs on every recomposition, but viewModel() only uses the factory when
    // no SupportViewModel is stored yet for this owner; after that it returns the stored instance.
    val viewModelFactory = viewModelFactoryFunc()
	val model: SupportViewModel = viewModel(factory = viewModelFactory)
	val state by model.state.collectAsStateWithLifecycle()

	// Resume is sent on every ON_RESUME, so it fires again whenever the screen comes back to the
	// foreground, not just once.
	LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
		model.handleAction(SupportAction.Resume)
	}

	LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
		model.handleAction(SupportAction.Created)
	}

	SupportScreenContent(
		state = state,
		onAction = model::handleAction
	)

	// Placed after the content so that navigation effects are collected while the menu is on
	// screen.
	HandleScreenEvents(model = model)
}

// ========== UI Content ==========

@Composable
private fun SupportScreenContent(
	state: SupportState,
	onAction: (SupportAction) -> Unit
) {
	AppScaffold(
		topBar = {
			AppToolbar(
				stringResource(R.string.support_title)
			) {
				onAction(SupportAction.Back)
			}
		},
		containerColor = AppTheme.colors.background.primary
	) { innerPadding ->
		// Fixed menu container (does not scroll)
		Column(
			modifier = androidx.compose.ui.Modifier
				.fillMaxSize()
				.padding(innerPadding)
				.padding(top = 8.dp),
			verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
			horizontalAlignment = androidx.compose.ui.Alignment.Start
		) {
			// Chat item with badge
			SupportMenuItem(
				icon = IconDefaults.ChatIcon,
				title = stringResource(R.string.support_chat),
				subtitle = if (state.unreadChatsCount > 0) state.unreadChatsCount.toString() else null,
				onClick = { onAction(SupportAction.ChatClicked) }
			)

			// The 56dp start inset equals 16dp row padding plus the 24dp icon plus the 16dp
			// spacer, so the line starts under the title text and not under the icon.
			AppDivider(
				modifier = androidx.compose.ui.Modifier
					.fillMaxWidth()
					.height(1.dp)
					.padding(start = 56.dp, end = 16.dp),
				color = AppTheme.colors.border.neutral.base
			)

			// Reference info
			SupportMenuItem(
				icon = IconHolderB.Sharp.Info,
				title = stringResource(R.string.support_reference_info),
				onClick = { onAction(SupportAction.ReferenceInfoClicked) }
			)

			// This thicker 12dp divider marks a group break: chat and reference info sit above it,
			// and the external messenger rows sit below it.
			AppMaxWidthDivider(height = 12.dp)

			// Viber
			SupportMenuItem(
				icon = IconHolderC.ContactViber,
				title = stringResource(R.string.support_viber),
				onClick = { onAction(SupportAction.ViberClicked) }
			)

			AppDivider(
				modifier = androidx.compose.ui.Modifier
					.fillMaxWidth()
					.height(1.dp)
					.padding(start = 56.dp, end = 16.dp),
				color = AppTheme.colors.border.neutral.base
			)

			// Telegram
			SupportMenuItem(
				icon = IconHolderC.ContactTelegram,
				title = stringResource(R.string.support_telegram),
				onClick = { onAction(SupportAction.TelegramClicked) }
			)
		}
	}
}

// ========== Components ==========

@Composable
private fun SupportMenuItem(
	icon: ImageVector,
	title: String,
	subtitle: String? = null,
	onClick: () -> Unit
) {
	// The whole row is one click target. The click modifier comes before the padding, so the
	// padded area also responds to taps.
	Row(
		modifier = androidx.compose.ui.Modifier
			.fillMaxWidth()
			.clickable {
				onClick()
			}
			.padding(horizontal = 16.dp, vertical = 12.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		AppImage(
			imageVector = icon,
			modifier = androidx.compose.ui.Modifier.size(24.dp)
		)

		AppBackgroundSpacer(16.dp)

		// weight(1f) makes the title fill the leftover width, which pushes the optional badge to
		// the end of the row.
		AppText(
			text = title,
			modifier = androidx.compose.ui.Modifier.weight(1f),
			color = AppTheme.colors.text.neutral.primary,
			style = AppTheme.typography.body
		)

		if (subtitle != null) {
			// The minimum width and height are both 24dp and the shape is a circle, so a single
			// digit sits in a round badge. Longer counts make the badge wider, with 4dp of padding
			// on each side.
			Box(
				modifier = Modifier
					.height(24.dp)
					.widthIn(min = 24.dp)
					.shapedBackground(AppTheme.colors.background.specialTableContainer, AppTheme.shapes.circle)
					.padding(horizontal = 4.dp),
			    contentAlignment = Alignment.Center
			) {
				AppText(
					text = subtitle,
					color = AppTheme.colors.text.neutral.secondary,
					style = AppTheme.typography.caption.emphasized().compact()
				)
			}
		}
	}
}

// ========== Event Handling ==========

@Composable
private fun HandleScreenEvents(model: SupportViewModel) {
	val activity = LocalActivity.current

	if (activity != null) {
		// Keyed on the model, so collection restarts only when the view model instance changes. It
		// is cancelled when this composable leaves composition. If there is no activity, events
		// are not collected at all.
		LaunchedEffect(model) {
			model.events.collect(ScreenEventCollector(activity))
		}
	}
}

internal fun openUrl(context: Context, url: String) {
	openInWebView(context, url)
}

internal fun openSupportApp(context: Context, type: ExternalAppType) {
	openExternalApp(context, type)
}

private fun openInWebView(context: Context, url: String) {
	// Any exception thrown while starting the web view activity is logged and swallowed, so the
	// failed tap does nothing visible.
	try {
		context.startActivity(
			WebViewActivity.createIntent(
				context,
				url
			)
		)
	} catch (e: Exception) {
		ErrorLogger.log(e)
	}
}

private fun openExternalApp(
	context: Context,
	type: ExternalAppType
) {
	when (type) {
		ExternalAppType.VIBER -> openViber(context)
		ExternalAppType.TELEGRAM -> openTelegram(context)
	}
}

/**
 * Telegram is not opened through an intent to the Telegram app. Its page is loaded in the in-app
 * web view, which shares that method's error handling.
 */
private fun openTelegram(context: Context) {
    openInWebView(context, "https://t.me/example_support_bot")
}

private fun openViber(context: Context) {
	try {
		val viberIntent = Intent(
			Intent.ACTION_VIEW,
			Uri.parse("viber://pa?chatURI=examplesupport")
		)

		// resolveActivity returns null when no installed app handles the viber scheme. In that
		// case the tap does nothing and no fallback page is opened.
		if (viberIntent.resolveActivity(context.packageManager) != null) {
			context.startActivity(viberIntent)
		}
	} catch (e: Exception) {
		ErrorLogger.log(e)
	}
}

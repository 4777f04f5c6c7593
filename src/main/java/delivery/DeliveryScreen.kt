/*
 * Renders a stateless delivery-settings screen with a back toolbar, one toggle row, a divider band
 * and a loader. DeliveryState comes in as a parameter, and user actions go out through callbacks,
 * so the caller owns every update. While isLoading is true, the switch is disabled and the loader
 * is shown over the content.
 */
package delivery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.deliverysettings.internal.DeliveryState
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as AppTheme
import loader2.LoaderSize
import scaffold.ZalrezoScaffold as appScaffold
import scaffold.ToolbarNew as toolbarNew
import icons.IconHolderB
import app.icons.basic.ArrowLeft
import designsystem.widgets.loader.ZalrezoLoader as AppLoader

@Composable
fun DeliveryScreen(
    state: DeliveryState,
    onIconBackClicked: () -> Unit,
    onSettingsItemClicked: (isChecked: Boolean) -> Unit
) {
    // The Box paints its background before applying the scaffold padding, so the color also fills
    // the padded inset.
    appScaffold(
        topBar = {
            toolbarNew(
                title = stringResource(id = R.string.delivery_settings_title),
                icon = IconHolderB.ArrowLeft,
                onButtonClick = onIconBackClicked
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .zalrezoBackground(AppTheme.colors.background.primary)
                .padding(paddingValues),
        ) {
            // The column has no modifier, so it sizes to its children and stacks the toggle above
            // the divider.
            Column(
                modifier = Modifier
            ) {
                // The toggle is disabled while loading, and it forwards the switch's new value
                // straight to the caller.
                SettingsToggleItem(
                    disabled = state.isLoading,
                    checked = state.isDeliveryChecked,
                    onItemClicked = onSettingsItemClicked
                )
                // A 16dp full-width band in the tertiary color sits below the toggle.
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth()
                        .zalrezoBackground(AppTheme.colors.background.neutral.tertiary)
                )
            }
            // The loader is declared after the column inside the Box, so it draws on top of it,
            // centered.
            if (state.isLoading) {
                AppLoader(
                    modifier = Modifier.align(Alignment.Center),
                    size = LoaderSize.ExtraLarge
                )
            }
        }
    }
}

@Composable
fun SettingsToggleItem(
    disabled: Boolean,
    checked: Boolean,
    onItemClicked: (isChecked: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .sizeIn(minHeight = 56.dp)
            .padding(
                start = 16.dp,
                end = 16.dp
            )
    ) {
        // Weight 1f gives the label all the width the switch does not use, which pushes the switch
        // to the end.
        Text(
            text = stringResource(id = R.string.delivery_settings_title),
            style = AppTheme.typography.body.textStyle,
            color = AppTheme.colors.text.neutral.primary,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .weight(1f)
        )
        // The switch is controlled: it shows only the passed checked value and changes only when
        // the caller supplies a new one.
        Switch(
            checked = checked,
            onCheckedChange = {
                onItemClicked(it)
            },
            enabled = !disabled,
            colors = SwitchDefaults.colors(checkedThumbColor = AppTheme.colors.background.control.selected)
        )
    }
}

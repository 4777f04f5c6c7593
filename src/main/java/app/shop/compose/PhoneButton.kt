/*
 * Wraps the design-system text button, labels it with the call string, and passes the caller's
 * modifier and click handler straight through.
 */
package app.shop.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.resources.R

@Composable
fun PhoneButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    ZalrezoButtonNewWithText(
        modifier = modifier,
        text = stringResource(R.string.call),
        onClick = onClick
    )
}

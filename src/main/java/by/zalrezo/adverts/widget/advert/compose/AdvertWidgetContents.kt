/*
 * Renders an advert as a tappable card with header items on top, then a column of body items
 * styled for the widget type, then optional footer buttons. BigAdvertWidget picks the colors and
 * spacing from two facts: whether the type is a services type, and whether the box is highlighted.
 * It passes the same onAction callback to the header and footer factories, so their actions reach
 * one handler. A tap on the card goes through openBoxWebView.
 */
package by.zalrezo.adverts.widget.advert.compose

import adverts.listitem.AdvertBoxUIItem
import adverts.listitem.AdvertUIItem
import adverts.listitem.AdvertUIModel
import adverts.listitem.ButtonUIItem
import adverts.listitem.HeaderUIItem
import adverts.listitem.isServices
import soltadex.SoltaDex
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor
import by.zalrezo.advertsapi.models.AdvertWidgetType
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import compose.widgets.dividers.ZalrezoHeightSpacer
import card.AppCardColumn as ZalrezoCardColumn

// Opens the box's hotel page in a web view, or reports the advert click when there is no URL.
private fun openBoxWebView(context: Context, boxUIItem: AdvertBoxUIItem, onAction: (SoltaDex) -> Unit) {
    // An empty URL is treated the same as null, so a blank hotelUrl emits the click action instead
    // of opening an empty page.
    if (boxUIItem.hotelUrl.isNullOrEmpty()) {
        onAction(SoltaDex.OnAdvertClicked(boxUIItem.analyticsAdvert))
    } else {
        // The non-null assertion depends on the check above having excluded null.
        context.startActivity(WebViewActivity.createIntent(context, boxUIItem.hotelUrl!!))
    }
}

@Composable
fun BigAdvertWidget(model: AdvertUIModel, onAction: (SoltaDex) -> Unit) {
    val context = LocalContext.current

    val isServices = model.advertWidgetType.isServices()
    val isHighlightedService = isServices && model.boxUIItem.isHighlight
    val colorPrimary = ZalrezoTheme.colors.background.surface.primary
    // There are three cases. A highlighted services card gets the secondary color, with a primary
    // inner panel added below. Any non-highlighted card gets the secondary color. A highlighted
    // non-services card is the only case where the whole card uses the primary surface color.
    val backgroundColor = if (isHighlightedService || !model.boxUIItem.isHighlight) ZalrezoColor.secondaryColor.color else colorPrimary
    ZalrezoTheme {
        ZalrezoCardColumn(
            shape = ZalrezoTheme.shapes.card,
            backgroundColor = backgroundColor,
            contentPadding = PaddingValues(0.dp),
            enabled = true,
            onClick = { openBoxWebView(context, model.boxUIItem, onAction) }
        ) {
            AdvertHeader(model.headers, onAction)
            // Services cards get 4dp under the header. Non-services cards instead get 8dp above
            // the footer, in AdvertFooterContent.
            if (isServices) {
                ZalrezoHeightSpacer(height = 4.dp)
            }
            // Only highlighted services paint the inner column with the primary color in the card
            // shape, which forms a panel inside the secondary-colored card.
            val servicesModifier = if (isHighlightedService) {
                Modifier.zalrezoBackground(
                    color = colorPrimary,
                    shape = ZalrezoTheme.shapes.card
                )
            } else Modifier
            // The background is applied before the padding, so the 4dp padding falls inside the
            // painted area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(servicesModifier)
                    .padding(4.dp)
            ) {
                AdvertBodyContent(model.body, model.advertWidgetType)
                // With no buttons, both the footer and its 8dp spacer are skipped.
                if (model.footer.isNotEmpty()) {
                    AdvertFooterContent(model.footer, model.advertWidgetType, onAction)
                }
            }
        }
    }
}

@Composable
private fun AdvertHeader(header: List<HeaderUIItem>, onAction: (SoltaDex) -> Unit) {
    // Children of a Box overlap, so several header items are layered over one another rather than
    // stacked vertically.
    Box(modifier = Modifier.fillMaxWidth()) {
        header.forEach { item ->
            AdvertWidgetHeaderComponentFactory(item, onAction)
        }
    }
}

@Composable
private fun AdvertBodyContent(items: List<AdvertUIItem>, type: AdvertWidgetType) {
    // The style is resolved once from the widget type and shared by every body item.
    val setup = SpecialAdvertDetailsStyleDefaults.fromToken(type)
    items.forEach { item ->
        AdvertWidgetBodyComponentFactory(item, type, setup)
    }
}

@Composable
private fun AdvertFooterContent(footerItems: List<ButtonUIItem>, type: AdvertWidgetType, onAction: (SoltaDex) -> Unit) {
    // The 8dp gap is added only for non-services types, the inverse of the header spacer condition
    // in BigAdvertWidget.
    if (!type.isServices()) ZalrezoHeightSpacer(height = 8.dp)
    footerItems.forEach { item ->
        AdvertWidgetFooterComponentFactory(item, onAction)
    }
}

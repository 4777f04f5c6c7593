/*
 * Shows a list of ListItem values as Epoxy models, each wrapping a Compose widget through
 * zalrezoComposableInterop. Assigning items starts a model rebuild. buildModels then picks a
 * widget for each item by its subtype: expandable text, expandable list, divider or web link. Taps
 * in these widgets reach the ActionListener given to the constructor as Action values.
 */
package by.zalrezo.userpofile.ui.shop.about.adapter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import app.detail.Action
import app.detail.ListItem
import com.airbnb.epoxy.EpoxyController
import compose.widgets.dividers.ZalrezoDivider as ZalrezoDividerWithModifier
import peldato.ExpandableItem
import peldato.WebLinkItem
import peldato.ExpandableText as expandableText

class AboutShopController(private val listener: ActionListener) : EpoxyController() {
    /**
     * Receives the Action for a tap on any expandable text, expandable list or web link widget.
     */
    interface ActionListener {
        fun onAction(action: Action)
    }

    var items: List<ListItem> = emptyList()
        set(value) {
            field = value
            // Any assignment starts a rebuild, even of an equal list, so the shown models always
            // follow the latest list.
            requestModelBuild()
        }

    override fun buildModels() {
        items.forEach { item ->
            when (item) {
                is ListItem.ExpandableText -> zalrezoComposableInterop(id = "text", item) {
                    // The text starts collapsed to 4 lines and is marked expandable.
                    expandableText(
                        modifier = Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 24.dp
                        ), item.text, maxLines = 4, isExpandable = true
                    ) {
                        // Wraps the tapped item so the listener knows which text block was tapped.
                        listener.onAction(Action.ExpandableTextClicked(item))
                    }
                }

                is ListItem.ExpandableList -> zalrezoComposableInterop(id = item.id.toString(), item) {
                    ExpandableItem(
                        modifier = Modifier.padding(
                            horizontal = 16.dp
                        ),
                        item,
                        listener::onAction
                    )
                }

                is ListItem.Divider -> zalrezoComposableInterop(id = item.id, item) {
                    ZalrezoDividerWithModifier(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp),
                        color = ZalrezoTheme.colors.border.neutral.tertiary
                    )
                }

                is ListItem.WebLink -> zalrezoComposableInterop(id = item.id, item) {
                    WebLinkItem(
                        modifier = Modifier.padding(
                            horizontal = 16.dp
                        ),
                        item
                    ) {
                        // Wraps the tapped item in WebLinkClicked before passing it to the
                        // listener.
                        listener.onAction(Action.WebLinkClicked(item))
                    }
                }
            }
        }
    }
}

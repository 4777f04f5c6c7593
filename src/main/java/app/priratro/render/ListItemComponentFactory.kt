/*
 * Public factory, version "1", that renders an incoming UiComponent by passing it whole to
 * ListItem.
 */
package app.priratro.render

import androidx.compose.runtime.Composable
import by.zalrezo.adview.sdui.data.UiComponent

class ListItemComponentFactory : ComponentFactory {
    override val version = "1"

    @Composable
    override fun UiComponent.render() {
        val component = this
        ListItem(component)
    }
}

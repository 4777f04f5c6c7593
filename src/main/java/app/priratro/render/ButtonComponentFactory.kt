/*
 * Renders a server-driven button with its label localized to the app locale; a tap sends the
 * component's action as a click event together with the current metadata.
 */
package app.priratro.render

import androidx.compose.runtime.Composable
import by.zalrezo.adview.sdui.data.UiComponent
import by.zalrezo.core.android.ktx.localizeString

class ButtonComponentFactory : ComponentFactory {
    override val version: String = "1"

    @Composable
    override fun UiComponent.render() {
        val text = params?.label?.localizeString(AppLocaleLocal.current)
        val eventHandler = UiEventLocal.current
        val metadata = MetadataLocal.current

        if (!text.isNullOrEmpty()) {
            renderButton(text, style = params?.buttonStyle) {
                // A tap does nothing if there is no action or no metadata.
                params?.uiAction?.let { if (metadata != null) eventHandler.handleEvent(UiEvent.OnClick(it, metadata)) }
            }
        }
    }
}

/*
 * Factory with version "1" that hands rendering to renderParamGroupTitle.
 */
package app.priratro.render

import androidx.compose.runtime.Composable
import by.zalrezo.adview.sdui.data.UiComponent

class ParamGroupTitleComponent : ComponentFactory {

    override val version = "1"

    @Composable
    override fun UiComponent.render() {
        renderParamGroupTitle()
    }
}

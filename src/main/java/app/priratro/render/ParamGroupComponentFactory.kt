package app.priratro.render

import androidx.compose.runtime.Composable
import by.zalrezo.adview.sdui.data.UiComponent

class ParamGroupComponentFactory(
) : ComponentFactory {

    override val version: String
        get() = "1"

    @Composable
    override fun UiComponent.render() {
        val component = this
        // Delegates all drawing to renderParamGroup; this factory adds no layout of its own.
        component.renderParamGroup()
    }

}

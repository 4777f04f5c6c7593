package app.priratro.render

import androidx.compose.runtime.Composable
import by.zalrezo.adview.sdui.data.UiComponent

class ParamGroupComponentFactory(
) : ComponentFactory {

    override val version: String
        get() = "1"

    @Composable
    override fun Render(component: UiComponent) {
        // Delegates all drawing to renderParamGroupAgain; this factory adds no layout of its own.
        renderParamGroupAgain(component)
    }

}

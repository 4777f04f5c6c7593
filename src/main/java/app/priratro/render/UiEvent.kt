/*
 * Events raised by rendered components; the only one is a click carrying its action and metadata.
 */
package app.priratro.render

import by.zalrezo.adview.sdui.data.Metadata
import by.zalrezo.adview.sdui.data.UiAction

sealed class UiEvent {
    data class OnClick(val action: UiAction, val metadata: Metadata) : UiEvent()
}

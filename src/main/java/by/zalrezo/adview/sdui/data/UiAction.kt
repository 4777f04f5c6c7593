/*
 * Sealed set of actions that a UI element can carry; its only subtype, OpenModal, holds a
 * UiComponent and passes Type.OPEN_MODAL up.
 */
package by.zalrezo.adview.sdui.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class UiAction(
    @Json(name = "action")
    actionType: Type
) {

    @JsonClass(generateAdapter = true)
    data class OpenModal(
        @Json(name = "data")
        val data: UiComponent
    ) : UiAction(Type.OPEN_MODAL)

    enum class Type(val value: String) {
        OPEN_MODAL("open_modal")
    }
}

/*
 * Sealed set of row kinds for the requisites settings form; Input and Date rows wrap the editable
 * items, whose ids the form and validator look up.
 */
package requisites

import androidx.annotation.StringRes
import by.zalrezo.settings.ui.base.data.InputItem
import form.DateItem
import androidx.compose.ui.graphics.vector.ImageVector as Icon

sealed class RequisiteRow {
    data class Title(@StringRes val textId: Int) : RequisiteRow()

    /**
     * The id is the only field, so two dividers built with the same id compare equal.
     */
    data class SpaceDivider(val id: String) : RequisiteRow()

    data class Text(@StringRes val textId: Int) : RequisiteRow()

    data class SupportChangeField(@StringRes val textId: Int) : RequisiteRow()

    data class Input(val inputItem: InputItem) : RequisiteRow()

    data class Date(val dateItem: DateItem) : RequisiteRow()

    data class InfoGrayBlock(val icon: Icon, @StringRes val title: Int, @StringRes val message: Int) : RequisiteRow()
}

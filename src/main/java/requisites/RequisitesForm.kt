/*
 * Keeps a Requisites record and the visible form rows in step. Each update method first finds the
 * current row by item id and returns early if there is none. It then writes the new value into
 * currentValue and swaps in a copied row. save replaces both the saved and the current record and
 * rebuilds the rows through reload.
 */
package requisites

import app.format2.DateFormatter
import by.zalrezo.settings.backend.entity.Requisites
import by.zalrezo.settings.ui.base.data.InputItem
import form.DateItem
import form.FormItemsBuilder
import form.FormState
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import validation3.FormValidator

class RequisitesForm(
    validator: FormValidator<RequisiteRow>,
    requisitesItemsFormBuilder: FormItemsBuilder<Requisites, RequisiteRow>
) : FormState<Requisites, RequisiteRow>(
    requisitesItemsFormBuilder,
    validator
) {
    companion object {
        /**
         * Pattern for the date text stored in Requisites; the items builder parses stored dates
         * with an identical pattern, so the two must stay equal.
         */
        val DATE_FORMAT = DateTimeFormatter.ofPattern("dd.MM.yy")
    }

    /**
     * Returns the index of the first Input row with an error, or null when no Input row has one;
     * Date and other rows are never reported.
     */
    override fun findErrorPosition() = items
        .indexOfFirst { it is RequisiteRow.Input && it.inputItem.error != null }
        .takeIf { it != -1 }

    suspend fun save(requisites: Requisites) {
        savedValue = requisites
        currentValue = requisites.copy()
        reload()
    }

    suspend fun checkVatNumber(): Pair<Boolean, String> {
        val input = items.firstOrNull { it is RequisiteRow.Input && it.inputItem.id == "VAT_NUMBER" } as? RequisiteRow.Input
            ?: return false to ""
        val vatNumber = input.inputItem.value
        // First is true when the row value differs from the saved VAT number, with a null
        // savedValue counting as null; a null row value comes back as an empty string.
        return (savedValue?.vatNumber != vatNumber) to (vatNumber ?: "")
    }

    suspend fun updateDate(
        item: DateItem,
        value: LocalDate?
    ) {
        val requisitesDateRow = items.firstOrNull { it is RequisiteRow.Date && it.dateItem.id == item.id } as? RequisiteRow.Date
            ?: return
        // The record keeps the date as dd.MM.yy text, while the row shows DateFormatter's display
        // form of the same LocalDate.
        applyDateToRequisites(item, value)
        val newRow = RequisiteRow.Date(dateItem = item.copy(value = DateFormatter.formatLocalDate(value)))
        replaceItem(requisitesDateRow, newRow)
    }

    fun applyDateToRequisites(
        item: DateItem,
        value: LocalDate?
    ) {
        when (item.id) {
            "EGR_DATE" -> currentValue?.egrDate = value?.let(DATE_FORMAT::format)
            "COMMERCIAL_REGISTER_DATE" -> currentValue?.commercialRegisterDate = value?.let(DATE_FORMAT::format)
            "DOMESTIC_REGISTER_DATE" -> currentValue?.domesticRegisterDate = value?.let(DATE_FORMAT::format)
        }
    }

    suspend fun updateInput(
        item: InputItem,
        value: String?
    ) {
        val newInput = item.copy(value = value)
        val oldRow = items.firstOrNull { it is RequisiteRow.Input && it.inputItem.id == item.id } as? RequisiteRow.Input
            ?: return
        item.let { applyInputToRequisites(it, value) }
        replaceItem(oldRow, RequisiteRow.Input(newInput))
    }

    fun applyInputToRequisites(
        item: InputItem,
        value: String?
    ) {
        when (item.id) {
            "VAT_NUMBER" -> currentValue?.vatNumber = value.orEmpty()
            "COMPANY_ADDRESS" -> currentValue?.companyAddress = value.orEmpty()
            "COMPANY_NUMBER" -> currentValue?.companyNumber = value.orEmpty()
            "EGR_AUTHORITY" -> currentValue?.egrAuthority = value.orEmpty()
            "EGR_NUMBER" -> currentValue?.egrNumber = value.orEmpty()
            "DOMESTIC_REGISTER_NUMBER" -> currentValue?.domesticRegisterNumber = value.orEmpty()
            "COMMERCIAL_REGISTER_NUMBER" -> currentValue?.commercialRegisterNumber = value.orEmpty()
        }
    }
}

/*
 * Holds the form state for the payment and shipping settings. setShipping stores the loaded value
 * as saved and a copy as current, then reloads the rows. Each update method edits currentValue,
 * finds the matching row by id or type, and swaps it for a changed copy through replaceItem. Until
 * setShipping sets currentValue, the updates change rows only. updateBill is the one update that
 * also writes savedValue.
 */
package melvotia

import by.zalrezo.core.ktx.any
import by.zalrezo.settings.backend.entity.MelvoTia
import by.zalrezo.settings.ui.base.data.InputItem
import by.zalrezo.settings.ui.melvotia.data.StringCheckedValue
import by.zalrezo.userinfo.backend.entity.DeliveryMethod
import by.zalrezo.userinfo.backend.entity.PaymentMethod
import form.FormItemsBuilder
import form.FormState
import validation3.FormValidator

class MelvoTiaPresenter(
    personalDataFormItemsBuilder: FormItemsBuilder<MelvoTia, MelvoTiaItem>,
    validator: FormValidator<MelvoTiaItem>
) : FormState<MelvoTia, MelvoTiaItem>(personalDataFormItemsBuilder, validator) {

    override fun findErrorPosition(): Int? {
        // Only Input rows are checked for errors. The -1 that indexOfFirst returns when none is
        // found maps to null.
        val index = items.indexOfFirst { it is MelvoTiaItem.Input && it.item.error != null }
        return if (index == -1) null else index
    }

    suspend fun setShipping(melvoTia: MelvoTia) {
        savedValue = melvoTia
        currentValue = melvoTia.copy()
        super.reload()
    }

    suspend fun updateDeliveryConditions(item: InputItem, value: String?) {
        if (item.id != "delivery_conditions") {
            return
        }
        currentValue?.shopDeliveryDescription = value
        val input = items.firstOrNull { it is MelvoTiaItem.Input && it.item.id == item.id } as? MelvoTiaItem.Input
            ?: return
        replaceItem(input, input.copy(input.item.copy(value = value)))
    }

    suspend fun updateCheckbox(item: MelvoTiaItem.Checkbox) {
        val checkbox =
            items.firstOrNull { it is MelvoTiaItem.Checkbox && it.id == item.id } as? MelvoTiaItem.Checkbox
                ?: return
        when (checkbox.id) {
            "delivery" -> {
                // The new state negates the item as passed in, not the stored row, so the caller
                // must pass the state that is currently shown.
                currentValue?.isFreeDelivery = !item.isSelected
            }
            "installment" -> {
                currentValue?.installmentPlan = !item.isSelected
            }
        }
        replaceItem(checkbox, checkbox.copy(isSelected = !item.isSelected))
    }

    suspend fun updateSelect(item: MelvoTiaItem.Select, values: List<StringCheckedValue>) {
        val select = items.firstOrNull { it is MelvoTiaItem.Select && it.id == item.id } as? MelvoTiaItem.Select
            ?: return
        when (item.id) {
            "delivery_select" -> {
                // mapNotNull drops values that have no matching enum entry, so unknown values are
                // silently ignored.
                currentValue?.deliveryMethods = values.mapNotNull { DeliveryMethod.findByValue(it.value) }
            }
            "payment_select" -> {
                currentValue?.paymentMethods = values.mapNotNull { PaymentMethod.findByValue(it.value) }
            }
        }
        // Checks are rebuilt over the row's own options, and values not among them are ignored.
        // selected is the count of checked options, for example 2 when two of five options match.
        val list = select.items.map { it.copy(isChecked = values.any { value -> it.value == value.value }) }
        val checked = list.filter { it.isChecked }
        replaceItem(select, select.copy(selected = checked.size, items = list))
    }

    suspend fun updateBill(bill: String?) {
        savedValue?.bill = bill
        currentValue?.bill = bill
        val billItem = items.firstOrNull { it is MelvoTiaItem.Bill } as? MelvoTiaItem.Bill ?: return
        replaceItem(billItem, billItem.copy(link = bill))
    }

    companion object
}

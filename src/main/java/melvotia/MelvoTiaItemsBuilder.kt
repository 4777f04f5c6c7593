/*
 * Turns a MelvoTia value into the ordered list of form rows. The payment section comes first, with
 * its option list, installment checkbox and bill example, then a divider, then the delivery
 * section with its option list, free delivery checkbox and conditions input. The three extension
 * functions append to the same list inside buildItems, so the row order follows the call order.
 * Each option row lists the enum entries and marks those present in the value.
 */
package melvotia

import by.zalrezo.core.ktx.any
import by.zalrezo.resources.R
import by.zalrezo.settings.backend.entity.MelvoTia
import by.zalrezo.settings.ui.base.data.InputItem
import by.zalrezo.settings.ui.melvotia.data.StringCheckedValue
import by.zalrezo.userinfo.backend.entity.DeliveryMethod
import by.zalrezo.userinfo.backend.entity.PaymentMethod
import form.FormItemsBuilder
import app.resources.StringProvider

class MelvoTiaItemsBuilder(val resources: StringProvider) :
    FormItemsBuilder<MelvoTia, MelvoTiaItem> {

    override fun buildItems(value: MelvoTia): List<MelvoTiaItem> {
        val list = arrayListOf<MelvoTiaItem>()
        list.add(MelvoTiaItem.Title(R.string.settings_payment_shipping_payment))
        list.addPaymentItems(value)
        list.add(MelvoTiaItem.Checkbox("installment", R.string.settings_payment_shipping_payment_installment, value.installmentPlan))
        list.addBillItems(value)
        list.add(MelvoTiaItem.SpaceDivider("divider"))
        list.add(MelvoTiaItem.Title(R.string.settings_payment_shipping_delivery))
        list.addDeliveryItems(value)
        list.add(MelvoTiaItem.Checkbox("delivery", R.string.settings_payment_shipping_delivery_free, value.isFreeDelivery))
        // The id delivery_conditions must match the key in MelvoTiaFormValidator and the id check
        // in the presenter's updateDeliveryConditions, or validation and edits skip this input.
        list.add(MelvoTiaItem.Input(InputItem("delivery_conditions", value.shopDeliveryDescription, R.string.settings_payment_shipping_delivery_conditions, maxLines = 3)))
        return list
    }

    fun MutableList<MelvoTiaItem>.addPaymentItems(value: MelvoTia) {
        val methods = PaymentMethod.values()
        // An entry is checked when some saved method has an equal value field, so the match is by
        // value, not by object identity.
        val items = methods.map { StringCheckedValue(resources.getString(it.text), value.paymentMethods.any { method -> it.value == method.value }, it.value) }
        // selected takes the saved list's size, so a duplicated saved method counts twice while
        // checking only one entry.
        add(MelvoTiaItem.Select("payment_select", R.string.settings_payment_shipping_payment_types, value.paymentMethods.size, items))
    }

    fun MutableList<MelvoTiaItem>.addDeliveryItems(value: MelvoTia) {
        // FREE is excluded from the delivery options; free delivery is set through the separate
        // delivery checkbox instead.
        val methods = DeliveryMethod.values().filter { it != DeliveryMethod.FREE }
        val items = methods.map { StringCheckedValue(resources.getString(it.text), value.deliveryMethods.any { method -> it.value == method.value }, it.value) }
        add(MelvoTiaItem.Select("delivery_select", R.string.settings_payment_shipping_delivery_types, value.deliveryMethods.size, items))
    }

    fun MutableList<MelvoTiaItem>.addBillItems(value: MelvoTia) {
        add(MelvoTiaItem.Title(R.string.settings_payment_shipping_bill_example))
        add(MelvoTiaItem.Bill(value.bill))
    }
}

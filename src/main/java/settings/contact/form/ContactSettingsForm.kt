/*
 * Keeps the form's item list and the edited ContactInfo in step. Each update method finds its item
 * in items, writes the new value into currentValue, then either swaps in a copied item through
 * replaceItem or changes the list and calls triggerChange. Phone rows take the most care:
 * currentValue.phones is rebuilt from all Phone items in list order, skipping empty optional ones.
 * updateAddPhoneItem must run after any phone insert or removal to keep the add button in line
 * with the phone count.
 */
package settings.contact.form

import area.AreaEntity
import area.RegionEntity
import by.zalrezo.settings.backend.ContactInfo
import by.zalrezo.settings.ui.base.data.InputItem
import validation3.FormValidator
import form.FormItemsBuilder
import form.FormState
import java.util.UUID

class ContactSettingsForm(contactSettingsFormItemsBuilder: FormItemsBuilder<ContactInfo, FormItem>, validator: FormValidator<FormItem>) : FormState<ContactInfo, FormItem>(contactSettingsFormItemsBuilder, validator) {

    /**
     * Returns the index of the first Phone, Input or Location item that has an error, or null when
     * none does, since indexOfFirst gives -1.
     */
    override fun findErrorPosition() = items.indexOfFirst { item ->
        return@indexOfFirst when (item) {
            is FormItem.Phone -> item.error != null
            is FormItem.Input -> item.inputItem.error != null
            is FormItem.Location -> item.error != null
            else -> false
        }
    }.takeIf { it != -1 }

    suspend fun save(value: ContactInfo) {
        savedValue = value
        // currentValue is set from value.copy() rather than value itself because the update
        // methods assign to its fields.
        currentValue = value.copy()
        reload()
    }

    @Deprecated("move to formAction")
    suspend fun addPhone() =
        items.indexOfLast { it is FormItem.Phone }
            .takeIf { it != -1 }
            ?.let {
                val uuid: UUID = UUID.randomUUID()
                // The new row is optional and empty, and sits right after the last Phone row; its
                // random id is what updatePhone and removePhone match on. Nothing happens if there
                // is no Phone row yet.
                items.add(it + 1, FormItem.Phone(uuid.toString(), false, ""))
                // Must follow the insert: reaching the third phone row removes the add button.
                updateAddPhoneItem()
                triggerChange()
            }

    @Deprecated("move to formAction")
    suspend fun updateContactPerson(inputItem: InputItem, newValue: String) =
        items.find { it is FormItem.Input && it.inputItem.id == inputItem.id }
            ?.let { it as? FormItem.Input }
            ?.run {
                // If currentValue is null, only the displayed item changes.
                currentValue?.contactPerson = newValue
                replaceItem(this,
                    copy(
                        inputItem = this.inputItem.copy(value = newValue),
                    ))
            }

    @Deprecated("move to formAction")
    suspend fun updatePhone(item: FormItem.Phone, value: String?) =
        items.find { it is FormItem.Phone && it.id == item.id }
            ?.let { it as? FormItem.Phone }
            ?.run {
                // Takes value for the edited row and drops that row only when value is null; other
                // empty optional rows are skipped. Example: rows "123", optional "", and the
                // edited row with value "456" give ["123", "456"].
                currentValue?.phones = items.filterIsInstance<FormItem.Phone>().mapNotNull {
                    if (it.id == item.id) {
                        value
                    } else {
                        if (it.value.isEmpty() && !it.isRequired) {
                            null
                        } else {
                            it.value
                        }
                    }
                }
                // A null value is shown as an empty field.
                replaceItem(this, copy(value = value ?: ""))
            }

    /**
     * Required phone rows are only emptied; optional ones are deleted.
     */
    suspend fun clearOrRemovePhone(item: FormItem.Phone) =
        if (item.isRequired) {
            updatePhone(item, "")
        } else {
            removePhone(item)
        }

    @Deprecated("move to formAction")
    suspend fun removePhone(item: FormItem.Phone) {
        items.indexOfFirst { it is FormItem.Phone && it.id == item.id }
            .takeIf { it != -1 }
            ?.run {
                items.removeAt(this)
            }
        // Runs even when no row matched, so the add button comes back when the count drops from
        // three.
        updateAddPhoneItem()
        // Uses the same filter as updatePhone, so empty optional rows never reach phones.
        currentValue?.phones = items.filterIsInstance<FormItem.Phone>().mapNotNull {
            if (it.value.isEmpty() && !it.isRequired) {
                null
            } else {
                it.value
            }
        }

        triggerChange()
    }

    fun updateAddPhoneItem() {
        val phoneItems = items.filterIsInstance<FormItem.Phone>().count()
        // At exactly three phone rows the add button is removed; at any other count it is inserted
        // after the last Phone row if missing, and nothing is inserted when no Phone row exists.
        when (phoneItems) {
            3 -> {
                items.indexOfFirst { it is FormItem.AddPhoneItem }
                    .takeIf { it != -1 }
                    ?.run { items.removeAt(this) }
            }

            else -> if (!items.contains(FormItem.AddPhoneItem)) {
                items.indexOfLast { it is FormItem.Phone }
                    .takeIf { it != -1 }
                    ?.run {
                        items.add(this + 1, FormItem.AddPhoneItem)
                    }
            }
        }
    }

    @Deprecated("move to formAction")
    suspend fun updateLocation(region: RegionEntity, area: AreaEntity) =
        items.find { it is FormItem.Location }
            ?.let { it as? FormItem.Location }
            ?.run {
                currentValue?.area = area.value
                currentValue?.region = region.value
                // Example: labels "North" and "Town" give the title "North, Town".
                replaceItem(this, copy(title = region.label + ", " + area.label))
            }

    companion object
}

/*
 * Keeps a general-info settings form in step with two GeneralInfo models, savedValue and
 * currentValue, which it gets from FormState along with the items list and reload. Each edit
 * method updates currentValue (and, for image and phone, savedValue as well) and then swaps the
 * matching GeneralInfoItem in items. It does that either through replaceItem or by editing items
 * directly and calling reload. Shop address items carry a num position and sit just before an
 * add-button item, which is dropped at 20 addresses and put back when one is deleted. Backend
 * errors with one specific code are shown on the name input.
 */
package by.zalrezo.settings.ui.generalinfo.data

import by.zalrezo.core.ktx.replaceElement
import by.zalrezo.core.network.exceptions.BackendSpanException
import by.zalrezo.settings.backend.entity.GeneralInfo
import by.zalrezo.settings.ui.base.data.InputItem
import address.ShopAddress
import form.FormItemsBuilder
import form.FormState
import app.format2.PhoneFormatter
import validation3.FormValidator
import java.util.UUID

class GeneralInfoForm(
    generalInfoFormItemsBuilder: FormItemsBuilder<GeneralInfo, GeneralInfoItem>,
    generalInfoFormValidator: FormValidator<GeneralInfoItem>
) : FormState<GeneralInfo, GeneralInfoItem>(generalInfoFormItemsBuilder, generalInfoFormValidator) {
    /**
     * Unknown ids change nothing. Only the model is touched here; the shown item is left to the
     * caller, as updateInputValue does.
     */
    fun applyInputValue(item: InputItem, value: String?) {
        when (item.id) {
            "INPUT_TRADE_MARK" -> currentValue?.trademark = value
            "INPUT_DESCRIPTION" -> currentValue?.partnerText = value
            "INPUT_PARTNER_LINK" -> currentValue?.partnerLink = value
            "INPUT_WEB_SHOP_LINK" -> currentValue?.shopLink = value
            "INPUT_NAME" -> currentValue?.name = value
        }
    }

    // Decrements the position of every shop address item that directly follows the given index.
    fun shiftDurationsFrom(index: Int) {
        // The walk stops at the first item that is not an Address, so only the unbroken run after
        // index is renumbered. For example, removing num 1 from nums 0, 1, 2, 3 turns the
        // following 2, 3 into 1, 2.
        var current = index + 1
        var item: GeneralInfoItem? = items.getOrNull(current)
        while (item is GeneralInfoItem.Address) {
            items[current] = item.copy(
                num = item.num - 1,
            )
            item = items.getOrNull(++current)
        }
    }

    /**
     * Only Input items with a non-null error count, and indexOfFirst's -1 becomes null to mean no
     * error.
     */
    override fun findErrorPosition(): Int? {
        return items
            .indexOfFirst { item -> (item is GeneralInfoItem.Input && item.inputItem.error != null) }
            .takeIf { it != -1 }
    }

    /**
     * Returns true once the error is placed on the name field. If the code differs or there is no
     * name input, the base class handles the error.
     */
    override suspend fun handleError(error: Throwable): Boolean {
        if (error is BackendSpanException) {
            // This backend error is shown on the name field.
            if (error.code == "ACM0007") {
                items
                    .filterIsInstance<GeneralInfoItem.Input>()
                    .firstOrNull { it.inputItem.id == "INPUT_NAME" }
                    ?.let {
                        items.replaceElement(
                            it,
                            it.copy(
                                inputItem = it.inputItem.copy(error = error.label.text)
                            )
                        )

                        reload()
                        return true
                    }
            }
        }
        return super.handleError(error)
    }

    /**
     * savedValue keeps the given object and currentValue gets the result of its copy(), then
     * reload rebuilds the items.
     */
    suspend fun saveGeneralInfo(generalInfo: GeneralInfo) {
        savedValue = generalInfo
        currentValue = generalInfo.copy()
        reload()
    }

    /**
     * The name is read from the input item, not from currentValue. For example, saved "Shop" and
     * input "Shop 2" give (true, "Shop 2"); with no name input the result is (false, "").
     */
    suspend fun checkNameChanged(): Pair<Boolean, String> {
        val inputItem = items
            .filterIsInstance<GeneralInfoItem.Input>()
            .firstOrNull { it.inputItem.id == "INPUT_NAME" } ?: return false to ""
        val newName = inputItem.inputItem.value
        return (savedValue?.name != newName) to newName.orEmpty()
    }

    /**
     * An Address item equal to oldShopAddress is edited in place; if none matches, the address is
     * added as a new item.
     */
    suspend fun updateShopAddress(shopAddress: ShopAddress, oldShopAddress: ShopAddress?) {
        val shopAddressItem = items
            .filterIsInstance<GeneralInfoItem.Address>()
            .firstOrNull { item -> item.shopAddress == oldShopAddress }

        currentValue?.updateShopAddress(shopAddressItem?.shopAddress, shopAddress)
        if (shopAddressItem != null) {
            replaceItem(shopAddressItem, shopAddressItem.copy(shopAddress = shopAddress))
        } else {
            // The new item goes just before the add button, so the button stays after every
            // address.
            val addIndex = items.indexOf(GeneralInfoItem.AddShopAddressItem)
            val id = UUID.randomUUID().toString()
            val newShopAddressItem = GeneralInfoItem.Address(
                id = id,
                shopAddress = shopAddress,
                num = (currentValue?.shopAdresses?.size ?: 1) - 1,
            )
            items.add(addIndex, newShopAddressItem)
            // The add button is hidden once 20 addresses are reached.
            if ((currentValue?.shopAdresses?.size ?: 0) >= 20) {
                items.remove(GeneralInfoItem.AddShopAddressItem)
            }
            reload()
        }
    }

    suspend fun removeShopAddress(item: GeneralInfoItem.Address) {
        // The count is taken before anything is removed, so it includes the item being deleted.
        val bothAddress = items.count { it is GeneralInfoItem.Address }
        currentValue?.removeShopAddress(old = item.shopAddress)

        val removedIndex = items.indexOf(item).takeIf { it != -1 }
        // Renumbering runs while the item is still in the list, so the index still points at it
        // and the items after it are the ones shifted.
        removedIndex?.let { shiftDurationsFrom(it) }

        // Dropping below the limit of 20 brings the add button back after the last address.
        val isOneAddress = bothAddress == 20
        // The add button is placed after the last Address, which at this point is still counted
        // with the item that is removed next.
        if (isOneAddress) {
            val firstShopAddressItem = items
                .indexOfLast { it is GeneralInfoItem.Address }
                .takeIf { it != -1 }
            firstShopAddressItem?.let {
                items.add(it + 1, GeneralInfoItem.AddShopAddressItem)
            }
        }
        items.remove(item)
        reload()
    }

    suspend fun updateInputValue(item: InputItem, value: String?) {
        val inputItem = items
            .filterIsInstance<GeneralInfoItem.Input>()
            .firstOrNull { it.inputItem.id == item.id } ?: return

        applyInputValue(item = item, value = value)
        replaceItem(inputItem, inputItem.copy(inputItem = inputItem.inputItem.copy(value = value)))
    }

    /**
     * Null hours clear the day in both the item and the model.
     */
    suspend fun clearWorkingHours(item: GeneralInfoItem.WorkingDay) {
        setWorkingHoursForDay(item = item, timePair = null)
        reload()
    }

    suspend fun updateWorkingHours(
        item: GeneralInfoItem.WorkingDay,
        startTime: String,
        endTime: String,
        applyAllDays: Boolean,
    ) {
        // The edit spreads to every day that shares the item's isWeekend flag, so weekday hours
        // never overwrite weekend ones.
        if (applyAllDays) {
            items
                .filterIsInstance<GeneralInfoItem.WorkingDay>()
                .filter { it.isWeekend == item.isWeekend }
                .forEach { weekend ->
                    setWorkingHoursForDay(
                        item = weekend,
                        timePair = startTime to endTime,
                    )
                }
        } else {
            setWorkingHoursForDay(item = item, timePair = startTime to endTime)
        }
        reload()
    }

    /**
     * This does not call reload; the callers do. A null workingHours stays null, and an unknown
     * day id leaves it unchanged.
     */
    fun setWorkingHoursForDay(item: GeneralInfoItem.WorkingDay, timePair: Pair<String, String>?) {
        items.replaceElement(
            whatReplace = item,
            value = item.copy(hours = timePair),
        )

        currentValue?.workingHours = currentValue?.workingHours.let { workingHours ->
            when (item.id) {
                "DAY_SUNDAY" -> workingHours?.copy(sunday = timePair)
                "DAY_MONDAY" -> workingHours?.copy(monday = timePair)
                "DAY_TUESDAY" -> workingHours?.copy(tuesday = timePair)
                "DAY_WEDNESDAY" -> workingHours?.copy(wendesday = timePair)
                "DAY_THURSDAY" -> workingHours?.copy(thursday = timePair)
                "DAY_FRIDAY" -> workingHours?.copy(friday = timePair)
                "DAY_SATURDAY" -> workingHours?.copy(saturday = timePair)
                else -> workingHours
            }
        }
    }

    /**
     * Both models get the image, so savedValue and currentValue agree on it. The avatar item then
     * shows currentValue's avatarUrl.
     */
    suspend fun updateImage(image: String?) {
        currentValue?.setImage(image)
        savedValue?.setImage(image)

        items.filterIsInstance<GeneralInfoItem.Avatar>().firstOrNull()?.let {
            val avatarItem = it.avatarItem.copy(url = currentValue?.avatarUrl)
            replaceItem(it, it.copy(avatarItem = avatarItem))
        }
    }

    /**
     * As with the image, both models take the phone. A null phone is formatted from an empty
     * string.
     */
    suspend fun updatePhone(phone: String?) {
        currentValue?.phone = phone
        savedValue?.phone = phone
        val phoneItem = items.filterIsInstance<GeneralInfoItem.Phone>().firstOrNull() ?: return
        replaceItem(
            phoneItem, phoneItem.copy(
                phone = PhoneFormatter.formatPhone(phone ?: "")
            )
        )
    }

    companion object
}

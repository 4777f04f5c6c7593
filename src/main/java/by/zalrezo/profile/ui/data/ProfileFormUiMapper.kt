/*
 * Turns an Account into an ordered list of profile form items and keeps an editable copy of that
 * account in step with the user's edits. mapFormItem takes a snapshot: a copy becomes the editable
 * account and the passed instance becomes oldAccount. Each handler then writes into account, swaps
 * the matching item by id through updateItem, and returns the shared items list. triggerSave tells
 * onSaveButtonVisibilityListener whether account differs from oldAccount. mapFormItem has to run
 * first: while account is null, edits only change the items.
 */
package by.zalrezo.profile.ui.data

import by.zalrezo.account.http.ModifyAccountResponse
import by.zalrezo.account.model.Account
import by.zalrezo.profile.R
import by.zalrezo.profile.backend.entity.ImageUploaderResponse
import by.zalrezo.re.sharedmodels.entity.location.AreaEntity
import by.zalrezo.re.sharedmodels.entity.location.RegionEntity
import org.threeten.bp.LocalDate

class ProfileFormUiMapper {

    /**
     * Working copy that the handlers mutate. It stays null until mapFormItem runs, and every write
     * through account?. is skipped until then.
     */
    var account: Account? = null
    /**
     * Kept together with areaEntity so that a successful save can rebuild the location label. They
     * are set by handleLocationResponse and cleared by onSelectClear.
     */
    var regionEntity: RegionEntity? = null
    var areaEntity: AreaEntity? = null
    /**
     * Baseline for the save-button check. mapFormItem holds the caller's instance here and does
     * not copy it.
     */
    private var oldAccount: Account? = null

    /**
     * A single mutable list that every handler edits in place and returns. mapFormItem replaces it
     * with a freshly built list.
     */
    var items: MutableList<ProfileFormItem> = mutableListOf()
        private set

    var onAvatarAddListener: (() -> Unit)? = null
    var onAvatarDeleteListener: (() -> Unit)? = null
    var onVerifyPhone: (() -> Unit)? = null
    var onChangePassword: (() -> Unit)? = null
    var onChangeLivingPlace: (() -> Unit)? = null
    var onSaveButtonVisibilityListener: ((isVisible: Boolean) -> Unit)? = null

    /**
     * The location arguments are used only to build the Select item; they are not written into the
     * regionEntity and areaEntity fields.
     */
    fun mapFormItem(account: Account, regionEntity: RegionEntity? = null, areaEntity: AreaEntity? = null): List<ProfileFormItem> {
        this.account = account.copy()
        this.oldAccount = account
        this.items = mapItems(account, regionEntity, areaEntity)

        return items
    }

    /**
     * The callback is picked from the avatar state: a null avatarUrl means add, otherwise delete.
     */
    fun onAvatarAction(item: ProfileFormItem.Avatar) {
         when (item.id) {
            AVATAR -> if (account?.avatarUrl == null) onAvatarAddListener?.invoke() else onAvatarDeleteListener?.invoke()
        }
    }

    fun onVerifyClick(verify: ProfileFormItem.Verify) {
        when (verify.id) {
            VERIFY_PHONE -> onVerifyPhone?.invoke()
        }
    }

    /**
     * The locked verified-phone field uses the same callback as the Verify prompt, so both lead
     * into the phone verification flow.
     */
    fun onLockedInputClick(lockedInput: ProfileFormItem.LockedInput) {
        when (lockedInput.id) {
            LOCKED_INPUT_PHONE -> onVerifyPhone?.invoke()
        }
    }

    fun onButtonClick(button: ProfileFormItem.Button) {
        when (button.id) {
            BUTTON_CHANGE_PASSWORD -> onChangePassword?.invoke()
        }
    }

    fun onSelectClick(select: ProfileFormItem.Select) {
        when (select.id) {
            SELECT_LOCATION -> onChangeLivingPlace?.invoke()
        }
    }

    /**
     * Clears the location on the account and in the cached entities. It then blanks the Select
     * item, which also re-checks the save button through updateItem.
     */
    fun onSelectClear(select: ProfileFormItem.Select): List<ProfileFormItem> {
        when (select.id) {
            SELECT_LOCATION -> {
                account?.region = null
                account?.area = null
                regionEntity = null
                areaEntity = null
                updateItem(select.copy(value = null))
            }
        }
        return items
    }

    fun onDateChanged(date: ProfileFormItem.Date, newValue: LocalDate): List<ProfileFormItem> {
        when (date.id) {
            DATE_BIRTHDAY -> {
                account?.dateOfBirth = newValue
                updateItem(date.copy(value = newValue))
            }
        }
        return items
    }

    /**
     * The spinner position is stored directly as the gender value. onSpinnerClear reuses this
     * handler with position 0.
     */
    fun onSpinnerChoosed(spinner: ProfileFormItem.Spinner, position: Int): List<ProfileFormItem> {
        when (spinner.id) {
            SPINNER_GENDER_ID -> {
                account?.gender = position
                updateItem(spinner.copy(position = position))
            }
        }
        return items
    }

    fun onSpinnerClear(spinner: ProfileFormItem.Spinner): List<ProfileFormItem> = onSpinnerChoosed(spinner, 0)

    /**
     * The new state is derived from the item's current flag. For example, an item with
     * isHided=false sets account.isPhoneHidden=true and the item becomes isHided=true.
     */
    fun onPhoneHide(phone: ProfileFormItem.HidePhone): List<ProfileFormItem> {
        when (phone.id) {
            HIDE_PHONE -> {
                account?.isPhoneHidden = !phone.isHided
                updateItem(phone.copy(isHided = !phone.isHided))
            }
        }
        return items
    }

    /**
     * On success the photo id is written to both the copy and the baseline, so a new photo alone
     * does not count as an unsaved change. A failed upload leaves everything unchanged.
     */
    fun handleImageUploadResponse(imageUploaderResponse: ImageUploaderResponse): List<ProfileFormItem> {
        if (imageUploaderResponse.isSuccess) {
            account?.photoId = imageUploaderResponse.imageId
            oldAccount?.photoId = imageUploaderResponse.imageId
            account?.let {
                updateItem(getAvatarItem(it))
            }
            triggerSave()
        }
        return items
    }

    /**
     * Region and area values are parsed to Long. A null entity, or a value that is not a whole
     * number, stores null.
     */
    fun handleLocationResponse(regionEntity: RegionEntity?, areaEntity: AreaEntity?): List<ProfileFormItem> {
        account?.region = regionEntity?.value?.toLongOrNull()
        account?.area = areaEntity?.value?.toLongOrNull()

        this.regionEntity = regionEntity
        this.areaEntity = areaEntity

        updateItem(getAreaButton(regionEntity, areaEntity))
        return items
    }

    /**
     * The baseline is moved to a copy of the current edits before anything else happens. The loop
     * below clears focus and errors on every Input and Phone item; each replacement keeps the
     * item's index.
     */
    fun handleModifyResponse(modifyAccountResponse: ModifyAccountResponse): List<ProfileFormItem> {
        oldAccount = account?.copy()

        items.forEach {
            if (it is ProfileFormItem.Input) updateItem(it.copy(isInFocus = false, error = null))
            if (it is ProfileFormItem.Phone) updateItem(it.copy(isInFocus = false, error = null))
        }

        // On success the whole form is rebuilt from the saved account and the cached location.
        // Through mapFormItem this also makes a new working copy.
        if (modifyAccountResponse.isSuccess()) {
            account?.let { mapFormItem(it, regionEntity, areaEntity) }
            triggerSave()
            return items
        }

        // Process form errors if modify are failed
        modifyAccountResponse.errors?.withIndex()?.forEach { (position, modifyAccountError) ->
            val isFirstElement = position == 0

            when {
                // A phone error is always shown on the first phone item, PHONE_0, which stays
                // non-deletable.
                modifyAccountError.isPhoneError() ->
                    updateItem(
                        ProfileFormItem.Phone("PHONE_0", account?.phones?.getOrNull(0).orEmpty(), 0,
                            modifyAccountError.errorLabel, isInFocus = isFirstElement, isDeletable = false))
                // The name item is rebuilt from the account so that its title matches the private
                // or company variant; its error and focus are then set on that instance.
                modifyAccountError.isNameError() -> account?.let { updateItem(getNameItem(it).apply { error = modifyAccountError.errorLabel; isInFocus = isFirstElement }) }
                modifyAccountError.isCompanyAddressError() -> updateItem(ProfileFormItem.Input(INPUT_COMPANY_ADDRESS, R.string.profile_company_address, account?.companyAddress, error = modifyAccountError.errorLabel, isInFocus = isFirstElement))
                modifyAccountError.isVatNumberError() -> updateItem(ProfileFormItem.Input(INPUT_VAT, R.string.profile_vat, account?.vatNumber, error = modifyAccountError.errorLabel, isInFocus = isFirstElement))
                modifyAccountError.isWebShopLinkError() -> updateItem(ProfileFormItem.Input(INPUT_WEB_SHOP_LINK, R.string.profile_shop_link, account?.webShopLink, R.string.profile_shop_link_description, modifyAccountError.errorLabel, isFirstElement))
            }
        }

        return items
    }

    /**
     * The new phone is inserted just before the last AddPhone item, so it sits directly above the
     * button. Its id and position come from the phone count taken before account.addPhone.
     */
    fun onPhoneAdded(): List<ProfileFormItem> {
        // Find last AddPhone element index
        val position = items.indexOfLast { it is ProfileFormItem.AddPhone }
        if (position == -1) return items

        val addPhone = items[position] as ProfileFormItem.AddPhone
        val phoneNumbersCount = account?.phones?.size ?: 0
        items.add(position, ProfileFormItem.Phone("${PHONE}_$phoneNumbersCount", "", phoneNumbersCount))
        // With two phones, the new one is the third, which matches the limit of 3 used in
        // mapItems. The button, now shifted to position + 1, is disabled.
        if (phoneNumbersCount == 2) items[position + 1] = addPhone.copy(isEnabled = false)

        account?.addPhone()
        triggerSave()

        return items
    }

    /**
     * The item is found by equality, so it must match the list entry exactly. A stale copy returns
     * the list unchanged.
     */
    fun onPhoneDeleted(phone: ProfileFormItem.Phone): List<ProfileFormItem> {
        val position = items.indexOf(phone)
        if (position == -1) return items

        items.removeAt(position)

        // Update phones positions in UI items (after deletion)
        for (index in position until items.size) {
            when (val item = items[index]) {
                is ProfileFormItem.Phone -> {
                    items[index] = item.copy(id = "${PHONE}_${item.position - 1}", position = item.position - 1)
                }
                is ProfileFormItem.AddPhone -> {
                    items[index] = item.copy(isEnabled = true)
                }
                else -> Unit
            }
        }

        // The account is updated with the deleted item's original position, not the shifted ones.
        account?.removePhone(phone.position)

        updateAddPhoneItem()
        triggerSave()
        return items
    }

    fun onPhoneFocusChanged(phone: ProfileFormItem.Phone, focus: Boolean): List<ProfileFormItem> {
        // Only the first phone losing focus re-checks the add button, because a lone empty first
        // phone is the case that hides it.
        if (!focus && phone.position == 0) updateAddPhoneItem()
        return items
    }

    fun onPhoneCleared(phone: ProfileFormItem.Phone, isInFocus: Boolean): List<ProfileFormItem> {
        onPhoneChanged(phone, "")
        onPhoneFocusChanged(phone, isInFocus)
        return items
    }

    /**
     * The phone is written by position, which the item ids mirror as PHONE_<position>.
     */
    fun onPhoneChanged(phone: ProfileFormItem.Phone, newValue: String): List<ProfileFormItem> {
        updateItem(phone.copy(value = newValue))
        account?.changePhone(phone.position, newValue)
        return items
    }

    fun onInputChanged(input: ProfileFormItem.Input, newValue: String?): List<ProfileFormItem> {
        // Empty input is stored in the account as null, while the item keeps the raw value. Ids
        // not listed here update only the item.
        val notEmptyValue = if (newValue.isNullOrEmpty()) null else newValue
        when (input.id) {
            INPUT_NAME -> account?.name = notEmptyValue
            INPUT_WEB_SHOP_LINK -> account?.webShopLink = notEmptyValue
            INPUT_LICENSE -> account?.companyNumber = notEmptyValue
            INPUT_CONTACT_PERSON -> account?.contactPerson = notEmptyValue
            INPUT_COMPANY_ADDRESS -> account?.companyAddress = notEmptyValue
            INPUT_VAT -> account?.vatNumber = notEmptyValue
            INPUT_SHOP_ADDRESS -> account?.shopAddress = notEmptyValue
        }
        updateItem(input.copy(value = newValue))
        return items
    }

    /**
     * Keeps the AddPhone button consistent with the phone list. It removes every AddPhone when the
     * only phone is empty. Otherwise, if no AddPhone exists, it inserts one right after the last
     * Phone, disabled at three phones.
     */
    private fun updateAddPhoneItem() {
        // If field is empty delete add button
        if (account?.phones?.size == 1 && account?.phones?.getOrNull(0).isNullOrEmpty()) {
            items.removeAll { it is ProfileFormItem.AddPhone }
        } else {
            // Add AddButton if it was removed
            if (items.any { it is ProfileFormItem.AddPhone }) return
            // With phones ["123"] and no button, this inserts the button after PHONE_0 and enables
            // it.
            val newAddButtonPosition = items.indexOfLast { it is ProfileFormItem.Phone } + 1
            val isVisible = account?.phones?.size != 3
            items.add(newAddButtonPosition, ProfileFormItem.AddPhone(ADD_PHONE, isVisible))
        }
    }

    private fun updateItem(value: ProfileFormItem) {
        // Items are matched by id rather than equality, so a copy with changed fields replaces the
        // original. An unknown id changes nothing, but the save check still runs.
        val position = items.indexOfFirst { it.id == value.id }
        if (position != -1) items[position] = value

        triggerSave()
    }

    private fun triggerSave() {
        // Visibility depends only on account != oldAccount. When both are null, the button is
        // reported as hidden.
        onSaveButtonVisibilityListener?.invoke(account != oldAccount)
    }

    /**
     * Sections in order: avatar, personal info (birthday and gender only for non-company
     * accounts), location, contact numbers, registration data, company-only fields, and exit.
     */
    private fun mapItems(account: Account, regionEntity: RegionEntity?, areaEntity: AreaEntity?): MutableList<ProfileFormItem> {
        val items = mutableListOf<ProfileFormItem>()

        items.add(getAvatarItem(account))

        items.add(ProfileFormItem.Title(TITLE_PERSONAL_INFO, R.string.profile_personal_info))
        items.add(getNameItem(account))
        if (!account.isCompany) {
            items.add(ProfileFormItem.Date(DATE_BIRTHDAY, R.string.profile_date_of_birth, account.dateOfBirth))
            items.add(ProfileFormItem.Spinner(SPINNER_GENDER_ID, account.gender ?: 0, R.array.profile_gender, title = R.string.profile_gender))
        }
        items.add(getAreaButton(regionEntity, areaEntity))

        items.add(ProfileFormItem.Title(TITLE_CONTACT_NUMBERS, R.string.profile_contact_number))
        items.addAll(getPhoneItems(account))
        // No add button when the section has only one empty input
        if (with(account.phones) { size } != 1 || account.phones[0].isNotEmpty()) {
            items.add(ProfileFormItem.AddPhone(ADD_PHONE, account.phones.size != 3))
        }
        items.add(ProfileFormItem.HidePhone(HIDE_PHONE, account.isPhoneHidden))

        items.add(ProfileFormItem.Title(TITLE_REGISTER_DATA, R.string.profile_registration_data))
        items.add(getVerifiedPhoneItem(account))
        items.add(ProfileFormItem.LockedInput(LOCKED_INPUT_EMAIL, account.email, R.string.profile_email))
        items.add(ProfileFormItem.Button(BUTTON_CHANGE_PASSWORD, R.string.profile_password))

        if (account.isCompany) {
            items.add(ProfileFormItem.Title(TITLE_ANOTHER_DATA, R.string.profile_another_data))
            items.add(ProfileFormItem.Input(INPUT_CONTACT_PERSON, R.string.profile_contact_person, account.contactPerson))
            items.add(ProfileFormItem.Input(INPUT_COMPANY_ADDRESS, R.string.profile_company_address, account.companyAddress))
            items.add(ProfileFormItem.Input(INPUT_VAT, R.string.profile_vat, account.vatNumber))
            items.add(ProfileFormItem.Input(INPUT_WEB_SHOP_LINK, R.string.profile_shop_link, account.webShopLink, R.string.profile_shop_link_description))
            items.add(ProfileFormItem.Input(INPUT_SHOP_ADDRESS, R.string.profile_shop_address, account.shopAddress, R.string.profile_shop_address_description))
            items.add(ProfileFormItem.Input(INPUT_LICENSE, R.string.profile_license, account.companyNumber, R.string.profile_license_description))
        }

        // The exit button always closes the list.
        items.add(ProfileFormItem.ExitButton)
        return items
    }

    /**
     * A label is shown only when both the region and the area are present, formatted as "region
     * label, area label". Otherwise the Select has no value.
     */
    private fun getAreaButton(regionEntity: RegionEntity?, areaEntity: AreaEntity?): ProfileFormItem {
        return if (regionEntity != null && areaEntity != null) ProfileFormItem.Select(SELECT_LOCATION, R.string.profile_place,
            value = "${regionEntity.label}, ${areaEntity.label}")
        else ProfileFormItem.Select(SELECT_LOCATION, R.string.profile_place)
    }

    /**
     * A verified phone appears as a clickable locked field; without one, a Verify prompt is shown
     * instead.
     */
    private fun getVerifiedPhoneItem(account: Account): ProfileFormItem {
        return if (account.verifiedPhone != null) ProfileFormItem.LockedInput(LOCKED_INPUT_PHONE, account.verifiedPhone, R.string.profile_number,
            isClickable = true, type = ProfileFormItem.LockedInput.Type.PHONE)
        else ProfileFormItem.Verify(VERIFY_PHONE, R.string.profile_phone_verify_title, R.string.profile_phone_verify_description)
    }

    /**
     * The first phone is never deletable. The others get ids PHONE_1, PHONE_2 and so on, with
     * their list index as position.
     */
    private fun getPhoneItems(account: Account): List<ProfileFormItem.Phone> {
        val items: MutableList<ProfileFormItem.Phone> =
            mutableListOf(ProfileFormItem.Phone("${PHONE}_0", account.phones[0], 0, isDeletable = false))

        for (index in 1 until account.phones.size) {
            items.add(ProfileFormItem.Phone("${PHONE}_$index", account.phones[index], index, isDeletable = true))
        }

        return items
    }

    private fun getAvatarItem(account: Account): ProfileFormItem {
        // The avatar title falls back to the email when the name is null. The description marks
        // the account as business or private.
        val descriptionId = if (account.isCompany) R.string.profile_business else R.string.profile_private
        return ProfileFormItem.Avatar(
            AVATAR,
            account.avatarUrl,
            account.name ?: account.email,
            account.email, descriptionId
        )
    }

    private fun getNameItem(account: Account): ProfileFormItem.Input {
        // Company accounts get a different title for the same INPUT_NAME field, so updateItem
        // still matches it by id.
        val titleId = if (account.isCompany) R.string.profile_name_pro else R.string.profile_name
        return ProfileFormItem.Input(INPUT_NAME, titleId, account.name)
    }
    @Suppress("MagicNumber")
    companion object {
        private const val AVATAR = "AVATAR"
        private const val PHONE = "PHONE"
        private const val INPUT_NAME = "NAME"
        private const val INPUT_WEB_SHOP_LINK = "WEB_SHOP_LINK"
        private const val INPUT_LICENSE = "LICENSE"
        private const val INPUT_CONTACT_PERSON = "CONTACT_PERSON"
        private const val INPUT_COMPANY_ADDRESS = "COMPANY_ADDRESS"
        private const val INPUT_VAT = "VAT"
        private const val INPUT_SHOP_ADDRESS = "SHOP_ADDRESS"
        private const val VERIFY_PHONE = "VERIFY_PHONE"
        private const val LOCKED_INPUT_PHONE = "LOCKED_PHONE"
        private const val LOCKED_INPUT_EMAIL = "EMAIL"
        private const val BUTTON_CHANGE_PASSWORD = "CHANGE_PASSWORD"
        private const val ADD_PHONE = "ADD_PHONE"
        private const val HIDE_PHONE = "HIDE_PHONE"
        private const val TITLE_ANOTHER_DATA = "ANOTHER_DATA"
        private const val TITLE_CONTACT_NUMBERS = "CONTACT_NUMBERS"
        private const val TITLE_PERSONAL_INFO = "PERSONAL_INFO"
        private const val TITLE_REGISTER_DATA = "REGISTER_DATA"
        private const val DATE_BIRTHDAY = "BIRTHDAY"
        private const val SPINNER_GENDER_ID = "GENDER_ID"
        private const val SELECT_LOCATION = "LOCATION"
    }
}

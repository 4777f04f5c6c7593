/*
 * Renders the profile form as an Epoxy list with one row model per form item. A caller passes the
 * current item list to setData, which stores it and asks Epoxy for a rebuild. Epoxy then calls
 * buildModels, which walks the stored list in order and picks a generated model class by the
 * item's type. Each model gets the item's id and, for most types, the item itself and the shared
 * listener. All row callbacks go to the single listener given at construction.
 */
package by.zalrezo.profile.ui.adapter

import by.zalrezo.profile.ui.adapter.viewholder.AddPhoneViewHolder
import by.zalrezo.profile.ui.adapter.viewholder.AddPhoneViewHolder_
import by.zalrezo.profile.ui.adapter.viewholder.AvatarViewHolder
import by.zalrezo.profile.ui.adapter.viewholder.AvatarViewHolder_
import by.zalrezo.profile.ui.adapter.viewholder.ButtonViewHolder
import by.zalrezo.profile.ui.adapter.viewholder.ButtonViewHolder_
import by.zalrezo.profile.ui.adapter.viewholder.DateViewHolder
import by.zalrezo.profile.ui.adapter.viewholder.DateViewHolder_
import by.zalrezo.profile.ui.adapter.viewholder.ExitButtonViewHolder
import by.zalrezo.profile.ui.adapter.viewholder.ExitButtonViewHolder_
import by.zalrezo.profile.ui.adapter.viewholder.HidePhoneViewHolder
import by.zalrezo.profile.ui.adapter.viewholder.HidePhoneViewHolder_
import by.zalrezo.profile.ui.adapter.viewholder.InputViewHolder
import by.zalrezo.profile.ui.adapter.viewholder.InputViewHolder_
import by.zalrezo.profile.ui.adapter.viewholder.LockedInputViewHolder
import by.zalrezo.profile.ui.adapter.viewholder.LockedInputViewHolder_
import by.zalrezo.profile.ui.adapter.viewholder.PhoneViewHolder
import by.zalrezo.profile.ui.adapter.viewholder.PhoneViewHolder_
import by.zalrezo.profile.ui.adapter.viewholder.SelectViewHolder
import by.zalrezo.profile.ui.adapter.viewholder.SelectViewHolder_
import by.zalrezo.profile.ui.adapter.viewholder.SpinnerViewHolder
import by.zalrezo.profile.ui.adapter.viewholder.SpinnerViewHolder_
import by.zalrezo.profile.ui.adapter.viewholder.TitleViewHolder_
import by.zalrezo.profile.ui.adapter.viewholder.VerifyViewHolder
import by.zalrezo.profile.ui.adapter.viewholder.VerifyViewHolder_
import by.zalrezo.profile.ui.data.ProfileFormItem

import com.airbnb.epoxy.EpoxyController

/**
 * The listener is fixed for the controller's lifetime and is handed unchanged to every row that
 * reacts to user input.
 */
class ProfileController(private val listener: Listener) : EpoxyController() {

    /**
     * Merges every row's callback interface, so one object can serve all row types and the
     * controller needs only one reference.
     */
    interface Listener :
        PhoneViewHolder.Listener,
        InputViewHolder.Listener,
        SelectViewHolder.Listener,
        AvatarViewHolder.Listener,
        DateViewHolder.Listener,
        SpinnerViewHolder.Listener,
        AddPhoneViewHolder.Listener,
        HidePhoneViewHolder.Listener,
        VerifyViewHolder.Listener,
        ButtonViewHolder.Listener,
        LockedInputViewHolder.Listener,
        ExitButtonViewHolder.Listener

    /**
     * Starts empty, so a build that runs before any setData produces no rows.
     */
    private var profileFormItems: List<ProfileFormItem> = emptyList()

    /**
     * Replaces the whole list rather than merging it; an empty list clears the form on the next
     * build.
     */
    fun setData(items: List<ProfileFormItem>) {
        profileFormItems = items
        // Epoxy schedules buildModels itself, so the new list reaches the screen on the next build
        // pass, not during this call.
        requestModelBuild()
    }

    /**
     * Row order on screen follows list order, because each model is added as its item is visited.
     */
    override fun buildModels() {
        // Item types with no branch below add no model and are silently left out of the list.
        profileFormItems.forEach { item ->
            when (item) {
                is ProfileFormItem.Title -> {
                    // Title rows get no listener, so they cannot report user actions.
                    TitleViewHolder_()
                        .id(item.id)
                        .title(item)
                        .addTo(this)
                }
                is ProfileFormItem.Avatar -> {
                    // Epoxy diffs rows by the id set here, so each item id should stay unique and
                    // stable across updates.
                    AvatarViewHolder_()
                        .id(item.id)
                        .avatar(item)
                        .listener(listener)
                        .addTo(this)
                }
                is ProfileFormItem.Phone -> {
                    PhoneViewHolder_()
                        .id(item.id)
                        .phone(item)
                        .listener(listener)
                        .addTo(this)
                }
                is ProfileFormItem.Input -> {
                    InputViewHolder_()
                        .id(item.id)
                        .input(item)
                        .listener(listener)
                        .addTo(this)
                }
                is ProfileFormItem.Select -> {
                    SelectViewHolder_()
                        .id(item.id)
                        .select(item)
                        .listener(listener)
                        .addTo(this)
                }
                is ProfileFormItem.Spinner -> {
                    SpinnerViewHolder_()
                        .id(item.id)
                        .spinner(item)
                        .listener(listener)
                        .addTo(this)
                }
                is ProfileFormItem.LockedInput -> {
                    LockedInputViewHolder_()
                        .id(item.id)
                        .lockedInput(item)
                        .listener(listener)
                        .addTo(this)
                }
                is ProfileFormItem.Date -> {
                    DateViewHolder_()
                        .id(item.id)
                        .date(item)
                        .listener(listener)
                        .addTo(this)
                }
                is ProfileFormItem.AddPhone -> {
                    // The order of the listener and data setters has no effect; each only sets a
                    // field before addTo.
                    AddPhoneViewHolder_()
                        .id(item.id)
                        .listener(listener)
                        .addPhone(item)
                        .addTo(this)
                }
                is ProfileFormItem.HidePhone -> {
                    HidePhoneViewHolder_()
                        .id(item.id)
                        .listener(listener)
                        .hidePhone(item)
                        .addTo(this)
                }
                is ProfileFormItem.Verify -> {
                    VerifyViewHolder_()
                        .id(item.id)
                        .listener(listener)
                        .verify(item)
                        .addTo(this)
                }
                is ProfileFormItem.Button -> {
                    ButtonViewHolder_()
                        .id(item.id)
                        .button(item)
                        .listener(listener)
                        .addTo(this)
                }
                is ProfileFormItem.ExitButton -> {
                    // Only the id and listener are set here, so the item's other fields do not
                    // reach this row.
                    ExitButtonViewHolder_()
                        .id(item.id)
                        .listener(listener)
                        .addTo(this)
                }
            }
        }
    }

}

/*
 * Maps a list of personal-data items to Epoxy row models, one row per item in list order.
 * Assigning the list stores it and requests a rebuild, and buildModels then turns each item into a
 * matching row. Input rows share the Listener given at construction, and divider colours come from
 * the given context.
 */
package by.zalrezo.settings.ui.personaldata.adapter

import by.zalrezo.core.android.utils.Android
import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyController
import fo.GenderModel
import fo.genderModel
import go.PersonalDataItem
import jl.dividerModel
import un.AddressModel
import un.AvatarModel
import un.DateModel
import un.PhoneModel
import un.addressModel
import un.avatarModel
import un.dateModel
import un.emailModel
import un.phoneModel
import un.spacerModel

class PersonalDataController(
    val context: Context,
    val listener: Listener
) : EpoxyController() {

    /**
     * The setter stores the list before calling requestModelBuild, so the rebuild reads the new
     * items; replace the whole list to trigger a rebuild.
     */
    var items: List<PersonalDataItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Rows that appear once use fixed string ids, while spacers, headers, dividers and
        // addresses take their id from the item's value, title or address id.
        items.forEach { item ->
            when (item) {
                is PersonalDataItem.EmailItem -> emailModel {
                    id("email")
                    email(item.mobile)
                }
                is PersonalDataItem.PhoneItem -> phoneModel {
                    id("phone")
                    phone(item.mobile)
                    listener(listener)
                }
                is PersonalDataItem.SpacerItem -> spacerModel {
                    // The spacer's value is used both as its model id and as its height.
                    id(item.value)
                    spacerHeight(item.value)
                    paddingTop(Android.dpToPxInt(8))
                    paddingBottom(0)
                }
                is PersonalDataItem.HeaderItem -> dividerModel {
                    id(item.title)
                    paddingTop(Android.dpToPxInt(16))
                    paddingBottom(Android.dpToPxInt(16))
                    height(Android.dpToPxInt(16))
                    background(ColorDrawable(ContextCompat.getColor(context, by.zalrezo.re.ui.R.color.A)))
                }
                is PersonalDataItem.DividerItem -> dividerModel {
                    id(item.value)
                    height(Android.dpToPxInt(1))
                    paddingStart(Android.dpToPxInt(16))
                    paddingEnd(Android.dpToPxInt(16))
                    background(ColorDrawable(ContextCompat.getColor(context, by.zalrezo.re.ui.R.color.e)))
                }
                is PersonalDataItem.AddressItem -> addressModel {
                    id(item.address.id)
                    address(item.address)
                    listener(listener)
                }
                is PersonalDataItem.GenderItem -> genderModel {
                    id("gender")
                    setItem(item)
                    listener(listener)
                }
                is PersonalDataItem.DateItem -> dateModel {
                    id("date")
                    value(item.value)
                    listener(listener)
                }
                is PersonalDataItem.AvatarItem -> avatarModel {
                    id("avatar")
                    avatar(item.value)
                    listener(listener)
                }
            }
        }
    }

    /**
     * One object receives callbacks from the phone, address, gender, avatar and date rows, which
     * is why those models all get the same listener.
     */
    interface Listener :
        PhoneModel.Listener,
        AddressModel.Listener,
        GenderModel.Listener,
        AvatarModel.Listener,
        DateModel.Listener
}

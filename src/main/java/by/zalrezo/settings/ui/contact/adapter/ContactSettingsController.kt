/*
 * Turns a list of contact form items into Epoxy models for a settings screen. Assigning items
 * schedules a rebuild, and buildModels maps each item variant to one row, spacer or Compose-backed
 * disclaimer. One listener object is handed to every interactive row, so events from phones, the
 * add-phone row, location and inputs all return through it.
 */
package by.zalrezo.settings.ui.contact.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.epoxy.zalrezoComposableWithEpoxyModelInterop
import com.airbnb.epoxy.EpoxyController
import settings.contact.form.FormItem
import app.models.AddPhoneModel
import app.models.AddPhoneModel_
import app.models.LocationModel
import app.models.LocationModel_
import app.models.PhoneModel
import app.models.PhoneModel_
import app.epoxy.base.SpaceDividerModel_
import app.epoxy.models2.InputModel
import app.epoxy.models2.InputViewModel
import app.epoxy.models2.TextViewModel
import settings.ui.PhoneChangeDisabledDisclaimer

class ContactSettingsController(
    private val context: Context,
    private val listener: ContactSettingsListener,
) : EpoxyController() {

    var items: List<FormItem> = listOf()
        set(value) {
            field = value
            // Only assignment schedules a rebuild; changing the contents of a list that is already
            // assigned does not reach this setter.
            requestModelBuild()
        }

    override fun buildModels() {
        // Models are added in list order, so row order on screen matches items exactly; an empty
        // list yields no rows.
        items.forEach { item ->
            when (item) {
                // AddPhoneItem, Location and the disclaimer use fixed ids, while Title and Text
                // take theirs from textId; Epoxy tells rows apart by id, so each of these is
                // expected once per list. SpaceDivider and Space both make a 16 dp spacer,
                // converted to pixels, but only SpaceDivider fills it with the tertiary surface
                // color.
                FormItem.AddPhoneItem -> add(
                    AddPhoneModel()
                        .id("add_phone")
                        .listener(listener),
                )
                is FormItem.Phone -> add(
                    PhoneModel()
                        .id(item.id)
                        .phone(item)
                        .listener(listener),
                )
                is FormItem.SpaceDivider -> add(
                    SpaceDividerModel_()
                        .setIdString(item.id)
                        .setHeight2(Android.dpToPxInt(16))
                        .setBackground3(
                            ColorDrawable(ContextCompat.getColor(context, R.color.tertiary_surface)),
                        ),
                )
                is FormItem.Title -> add(
                    TextViewModel()
                        .id(item.textId)
                        .text(item.textId)
                        .textAppearance(R.style.TextAppearance_Zalrezo_H4_Bold_PrimaryText),
                )
                is FormItem.Location -> add(
                    LocationModel()
                        .id("location")
                        .location(item)
                        .listener(listener),
                )
                is FormItem.Space -> add(
                    SpaceDividerModel_()
                        .setIdString(item.id)
                        .setHeight2(Android.dpToPxInt(16)),
                )
                is FormItem.Text -> add(
                    TextViewModel()
                        .id(item.textId)
                        .text(item.textId)
                        .marginBottom(Android.dpToPxInt(4))
                        .textAppearance(R.style.TextAppearance_Zalrezo_C2_TertiaryText),
                )
                is FormItem.Input -> add(
                    InputViewModel()
                        .setIdentifier(item.inputItem.id)
                        .item(item.inputItem)
                        .listener(listener),
                )
                is FormItem.ProPhoneLockItem -> zalrezoComposableWithEpoxyModelInterop(
                    "phone_change_disabled_disclaimer",
                    composeFunction = {
                        PhoneChangeDisabledDisclaimer()
                    },
                )
            }
        }
    }

    /**
     * Combines the per-row listener interfaces so one implementation serves every model built
     * above.
     */
    interface ContactSettingsListener :
        PhoneModel_.PhoneListener,
        AddPhoneModel_.AddPhoneListener,
        LocationModel_.LocationListener,
        InputModel.InputListener2
}

/*
 * Builds an Epoxy list from phone number strings: a full-width 1dp divider comes first, then each
 * number is followed by its own divider. Every number row gets the same listener. The controller
 * builds only after it has been given both the list and the listener.
 */
package by.zalrezo.re.ui.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R.color as ColorRes
import by.zalrezo.re.ui.adapter.viewholder.PhoneNumberModel
import by.zalrezo.re.ui.adapter.viewholder.PhoneNumberModel_
import by.zalrezo.re.ui.epoxy.SpaceDivider_
import com.airbnb.epoxy.Typed2EpoxyController

class PhoneNumberController(private val context: Context) : Typed2EpoxyController<List<String>, PhoneNumberController.Listener>() {
    override fun buildModels(data: List<String>, listener: Listener) {
        add(SpaceDivider_().id("start_divider").background(ColorDrawable(ContextCompat.getColor(context, ColorRes.divider))).height(Android.dpToPxInt(1)).spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount })
        // Number rows take their index as id, so rows are matched by position, not by the number
        // text.
        data.forEachIndexed { index, s ->
            add(PhoneNumberModel_().id(index).unformattedPhoneNumber(s).listener(listener))
            add(SpaceDivider_().id("phone_divider_$index").background(ColorDrawable(ContextCompat.getColor(context, ColorRes.divider))).height(Android.dpToPxInt(1)).spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount })
        }
    }

    interface Listener : PhoneNumberModel.Listener
}

/*
 * Turns a list of phone-number strings into Epoxy models: one divider on top, then each number as
 * an item row followed by its own divider, so an empty list shows only the top divider.
 * Typed2EpoxyController calls buildModels with whatever pair was last passed to setData, and every
 * row shares that listener.
 */
package by.zalrezo.phone.ui.adapter

import by.zalrezo.core.android.utils.Android
import ai.PhoneNumberItem
import ai.PhoneNumberItemModel_
import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.Typed2EpoxyController
import jl.DividerModel_

class PhoneNumberController(
        private val context: Context
) : Typed2EpoxyController<List<String>, PhoneNumberController.PhoneNumberListener>() {
    override fun buildModels(data: List<String>, listener: PhoneNumberListener) {
        DividerModel_().id("start_divider")
                .background(ColorDrawable(ContextCompat.getColor(context, R.color.e)))
                .height(Android.dpToPxInt(1))
                .spanSize(-1)
                .addTo(this)

        // Ids come from the index, so three numbers give phone_number_0..2 and phone_divider_0..2;
        // they stay unique within a build but follow position, not the number itself.
        data.forEachIndexed { index, phoneNumber ->
            val itemModel = PhoneNumberItemModel_()
                    .id("phone_number_$index")
                    .position(index)
                    .phoneNumber(phoneNumber)
                    .listener(listener)
            itemModel.addTo(this)

            DividerModel_().id("phone_divider_$index")
                    .background(ColorDrawable(ContextCompat.getColor(context, R.color.e)))
                    .height(Android.dpToPxInt(1))
                    .spanSize(-1)
                    .addTo(this)
        }
    }

    interface PhoneNumberListener : PhoneNumberItem.PhoneNumberItemListener
}

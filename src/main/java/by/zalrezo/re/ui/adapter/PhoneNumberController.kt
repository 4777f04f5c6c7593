package by.zalrezo.re.ui.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import colors.ColorRes
import com.airbnb.epoxy.Typed2EpoxyController
import density.DensityUtils
import divider.DividerModel
import phonenumber.PhoneNumberItemModel
import phonenumber.PhoneNumberModel

/**
 * Renders a phone number list with a divider before the first number and after every number, so N
 * numbers give 2N + 1 rows.
 */
class PhoneNumberController(private val context: Context) : Typed2EpoxyController<List<String>, PhoneNumberController.Listener>() {
    override fun buildModels(data: List<String>, listener: Listener) {
        // The leading divider has a fixed string id, so it can never clash with the per-index ids
        // below.
        add(DividerModel().id("start_divider").background(ColorDrawable(ContextCompat.getColor(context, ColorRes.divider))).height(DensityUtils.dp(1)).setSpanSize(-1))
        data.forEachIndexed { index, s ->
            add(PhoneNumberItemModel().id(index).number(s).listener(listener))
            // The index suffix keeps each divider id unique. Item ids are plain ints, so they stay
            // separate from these string ids.
            add(DividerModel().id("phone_divider_$index").background(ColorDrawable(ContextCompat.getColor(context, ColorRes.divider))).height(DensityUtils.dp(1)).setSpanSize(-1))
        }
    }

    interface Listener : PhoneNumberModel.Listener
}

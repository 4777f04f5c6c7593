/*
 * Epoxy model for one working-day row in general-info settings. On bind the holder shows the day's
 * title and its hours. A click on the row container goes back to the listener with the bound item.
 */
package app.settings.generalinfo

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class WorkingDayModel : EpoxyModelWithHolder<WorkingDayModel.WorkingDayHolder>() {

    @EpoxyAttribute
    lateinit var item: GeneralInfoItem.WorkingDay

    @EpoxyAttribute
    lateinit var listener: WorkingDayListener

    override fun getDefaultLayout(): Int {
        return R.layout.settings_view_general_info_working_day
    }

    override fun bind(holder: WorkingDayHolder) {
        super.bind(holder)
        holder.bindItem(item, listener)
    }

    @SuppressLint("SetTextI18n")
    class WorkingDayHolder : EditTextEpoxyHolder() {

        private val container: View by bindViewById(R.id.container)
        /**
         * Unlike the other views, this one is public.
         */
        val valueView: TextView by bindViewById(R.id.value)
        private val textView: TextView by bindViewById(R.id.text)

        fun bindItem(item: GeneralInfoItem.WorkingDay, listener: WorkingDayListener) {
            container.setOnClickListener { listener.onWorkingDayClick(item) }
            textView.setText(item.title)
            // Hours come as a pair, shown as "first - second", for example "09:00 - 18:00". When
            // hours is null, the string resource for unfilled hours is shown instead.
            valueView.text = item.hours?.let { "${it.first} - ${it.second}" } ?: "${context.getString(by.zalrezo.resources.R.string.settings_general_info_working_hours_not_filled)}"
        }
    }

    interface WorkingDayListener {

        fun onWorkingDayClick(item: GeneralInfoItem.WorkingDay)
    }
}

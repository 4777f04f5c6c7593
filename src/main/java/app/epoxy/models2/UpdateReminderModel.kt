/*
 * Epoxy model that shows an update reminder plate. bind passes the model's state and listener to
 * the holder, which pushes the state into UpdateReminderPlateWidget and forwards the plate's close
 * event to UpdateReminderListener.onClose. Both attributes are lateinit, so they must be assigned
 * before binding.
 */
package app.epoxy.models2

import by.zalrezo.mediator.widget.UpdateReminderPlateWidget
import by.zalrezo.settings.R
import app.epoxy.base.EditTextEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class UpdateReminderModel : EpoxyModelWithHolder<UpdateReminderModel.UpdateReminderViewHolder>() {

    @EpoxyAttribute
    lateinit var state: UpdateReminderPlateWidget.State

    @EpoxyAttribute
    lateinit var listener: UpdateReminderListener

    override fun getDefaultLayout(): Int = R.layout.settings_update_app_reminder

    override fun bind(holder: UpdateReminderViewHolder) {
        super.bind(holder)
        holder.bindReminder(state, listener)
    }

    interface UpdateReminderListener {

        fun onClose()
    }

    class UpdateReminderViewHolder : EditTextEpoxyHolder() {

        val plate: UpdateReminderPlateWidget by bindViewById(R.id.plate)

        fun bindReminder(
            state: UpdateReminderPlateWidget.State,
            listener: UpdateReminderListener,
        ) {
            plate.setState(state)
            // A new lambda is set on each bind, so a recycled plate calls the listener of the
            // model bound most recently.
            plate.setOnCloseListener { listener.onClose() }
        }
    }
}

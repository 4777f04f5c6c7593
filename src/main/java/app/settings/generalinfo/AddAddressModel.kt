/*
 * Epoxy model for the "add address" row in general-info settings. The model is bound with a
 * listener attribute, which bind passes to the holder. The holder attaches it as a click handler
 * on the row container. Because listener is lateinit, it must be set before bind runs.
 */
package app.settings.generalinfo

import android.view.View
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.settings.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class AddAddressModel : EpoxyModelWithHolder<AddAddressModel.AddAddressHolder>() {

    @EpoxyAttribute
    lateinit var listener: AddAddressListener

    override fun getDefaultLayout(): Int {
        return R.layout.settings_view_general_info_add_address
    }

    override fun bind(holder: AddAddressHolder) {
        super.bind(holder)
        holder.bindListener(listener)
    }

    class AddAddressHolder : EditTextEpoxyHolder() {

        private val container: View by bindViewById(R.id.container)

        fun bindListener(listener: AddAddressListener) {
            // The handler is replaced on every bind, so a recycled view always calls the listener
            // of the model bound last.
            container.setOnClickListener {
                listener.onAddClick()
            }
        }
    }

    interface AddAddressListener {
        fun onAddClick()
    }
}

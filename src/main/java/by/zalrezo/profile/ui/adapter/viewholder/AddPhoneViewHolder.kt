/*
 * Renders the profile form's add-phone button as an Epoxy model. The caller sets addPhone and
 * listener, and bind passes both to the view holder. The holder sets the button's enabled state
 * and opacity, then forwards taps to the listener.
 */
package by.zalrezo.profile.ui.adapter.viewholder

import android.widget.Button

import by.zalrezo.profile.R
import by.zalrezo.profile.ui.data.ProfileFormItem
import by.zalrezo.re.core.kotlin.extensions.onClickHideKeyboard
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class AddPhoneViewHolder : EpoxyModelWithHolder<AddPhoneViewHolder.ViewHolder>() {

    /**
     * Both lateinit fields must be assigned before Epoxy calls bind, because reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var addPhone: ProfileFormItem.AddPhone
    lateinit var listener: Listener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(addPhone, listener)
    }

    override fun getDefaultLayout() = R.layout.profile_view_add_phone

    class ViewHolder : BaseEpoxyHolder() {

        private val add by bindView<Button>(R.id.addPhone)

        fun bind(addPhone: ProfileFormItem.AddPhone, listener: Listener) {
            itemView.onClickHideKeyboard()
            add.isEnabled = addPhone.isEnabled
            // A disabled button is drawn at half opacity so that its look matches isEnabled. The
            // click listener is still attached, but a disabled Button does not deliver touch
            // clicks.
            add.alpha = if (addPhone.isEnabled) 1f else 0.5f
            add.setOnClickListener {
                listener.onAddPhoneClick()
            }
        }

    }

    interface Listener {
        fun onAddPhoneClick()
    }

}

/*
 * Passes the stored listener to the holder at bind, which wires the addPhone button's click to
 * listener.onRetry(). Reading the lateinit listener before it is set throws.
 */
package app.models

import android.widget.Button
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.settings.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * The "add phone" button row of the contact settings form.
 */
abstract class AddPhoneModel_ : EpoxyModelWithHolder<AddPhoneModel_.AddPhoneHolder>() {

    /**
     * DoNotHash keeps the listener out of the model's hash, so a new listener instance alone does
     * not make Epoxy rebind the row.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var listener: AddPhoneListener

    override fun getDefaultLayout(): Int = R.layout.settings_view_contact_settings_add_phone

    override fun bind(holder: AddPhoneHolder) {
        super.bind(holder)
        holder.bind(listener)
    }

    interface AddPhoneListener {
        fun onRetry()
    }

    class AddPhoneHolder : EditTextEpoxyHolder() {

        private val add by bindViewById<Button>(R.id.addPhone)

        fun bind(listener: AddPhoneListener) {
            add.setOnClickListener { listener.onRetry() }
        }
    }
}

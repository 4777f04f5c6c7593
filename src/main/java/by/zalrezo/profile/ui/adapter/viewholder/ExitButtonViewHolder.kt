/*
 * Epoxy model for the logout row: binding wires the layout's button so that a click calls
 * onLogoutButtonClick on the listener attribute.
 */
package by.zalrezo.profile.ui.adapter.viewholder

import android.view.View

import by.zalrezo.profile.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.profile_view_exit_button)
abstract class ExitButtonViewHolder : EpoxyModelWithHolder<ExitButtonViewHolder.ViewHolder>() {

    interface Listener {
        fun onLogoutButtonClick()
    }

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        with(holder) {
            bind(listener)
        }
    }

    /**
     * Returns the same layout the annotation names.
     */
    override fun getDefaultLayout(): Int = R.layout.profile_view_exit_button

    class ViewHolder : BaseEpoxyHolder() {

        private val button by bindView<View>(R.id.button)

        fun bind(listener: Listener) {
            button.setOnClickListener { listener.onLogoutButtonClick() }
        }
    }
}

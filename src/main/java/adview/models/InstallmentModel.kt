/*
 * Epoxy model that shows one installment type in an InstallmentHolder layout and passes both the
 * type and the listener to the holder on bind. It also reports the type as shown to the listener
 * when Epoxy reports a matching visibility state.
 */
package adview.models

import by.zalrezo.adview.R
import by.zalrezo.re.ui.widget.halva.InstallmentView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class InstallmentModel : EpoxyModelWithHolder<InstallmentHolder>() {

    @EpoxyAttribute
    lateinit var listener: InstallmentListener

    @EpoxyAttribute
    lateinit var installmentType: InstallmentView.Companion.TYPE

    override fun getDefaultLayout(): Int {
        return R.layout.adview_installment_holder_item
    }

    override fun bind(holder: InstallmentHolder) {
        super.bind(holder)
        holder.bind(installmentType, listener)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: InstallmentHolder) {
        super.onVisibilityStateChanged(visibilityState, view)
        // Only state 4 calls onTypeShown, and it does so each time that state is reported, with no
        // once-only flag.
        if (visibilityState == 4) {
            listener.onTypeShown(installmentType)
        }
    }

    interface InstallmentListener {
        fun onTypeSelected(type: InstallmentView.Companion.TYPE)

        fun onTypeClicked(type: InstallmentView.Companion.TYPE)

        fun onTypeShown(type: InstallmentView.Companion.TYPE)
    }
}

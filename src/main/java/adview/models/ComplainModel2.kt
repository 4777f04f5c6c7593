/*
 * Epoxy model for the complaint row: binding makes the whole row clickable, and each tap calls
 * onComplainRequested on the listener attribute, which must be set before bind.
 */
package adview.models

import android.view.View
import by.zalrezo.adview.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.SimpleEpoxyModel

abstract class ComplainModel2 : SimpleEpoxyModel(R.layout.adview_complain_item) {

    @EpoxyAttribute @set:JvmName("listener")
    lateinit var listener: ComplainListener

    override fun bind(view: View) {
        super.bind(view)

        view.setOnClickListener { onComplainClick(this, it) }
    }

    private companion object {

        fun onComplainClick(
            complainModel: ComplainModel2,
            view: View
        ) {
            complainModel.listener.onComplainRequested()
        }

    }

    interface ComplainListener {
        fun onComplainRequested()
    }
}

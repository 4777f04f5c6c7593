/*
 * Builds an Epoxy model that shows a fixed placeholder layout and sends every click to
 * onCameraClick on its listener.
 */
package by.zalrezo.photopicker.ui.adapter.viewholder

import android.view.View
import by.zalrezo.photopicker.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.SimpleEpoxyModel

@EpoxyModelClass
open class CameraPlaceholder : SimpleEpoxyModel(R.layout.pp_photo_view_placeholder) {

    /**
     * Left out of hashing, so a new listener alone does not mark the model as changed. It must be
     * set before the first click.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: Listener

    override fun bind(view: View) {
        super.bind(view)

        view.setOnClickListener { listener.onCameraClick() }
    }

    interface Listener {

        fun onCameraClick()
    }
}

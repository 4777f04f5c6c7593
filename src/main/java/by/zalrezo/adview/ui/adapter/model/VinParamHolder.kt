package by.zalrezo.adview.ui.adapter.model

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import by.zalrezo.adview.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class VinParamHolder : BaseEpoxyHolder() {
    val vinVerifiedIcon: ImageView by bindView(R.id.vinVerifiedIcon)
    val vinInfo: TextView by bindView(R.id.vinInfo)
    // The layout's icon (this layout sets none), read once, before the first bind changes it.
    private val defaultIcon: Drawable? by lazy { vinVerifiedIcon.drawable }

    fun bind(paramText: String, verified: Boolean) {
        vinInfo.text = paramText
        // The icon changes when not verified and is restored to the layout's icon when verified,
        // so a recycled holder shows the right icon.
        val layoutIcon = defaultIcon
        if (!verified) {
            vinVerifiedIcon.setImageResource(R.drawable.ic_report)
        } else {
            vinVerifiedIcon.setImageDrawable(layoutIcon)
        }
    }
}

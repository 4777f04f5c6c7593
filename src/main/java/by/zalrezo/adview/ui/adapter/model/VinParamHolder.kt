package by.zalrezo.adview.ui.adapter.model

import android.widget.ImageView
import android.widget.TextView

import by.zalrezo.adview.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class VinParamHolder : BaseEpoxyHolder() {
    val vinVerifiedIcon: ImageView by bindView(R.id.vinVerifiedIcon)
    val vinInfo: TextView by bindView(R.id.vinInfo)

    fun bind(paramText: String, verified: Boolean) {
        vinInfo.text = paramText
        // The icon changes only when not verified and is never reset, so a recycled holder can
        // keep the report icon on a verified row.
        if (!verified) {
            vinVerifiedIcon.setImageResource(R.drawable.ic_report)
        }
    }
}

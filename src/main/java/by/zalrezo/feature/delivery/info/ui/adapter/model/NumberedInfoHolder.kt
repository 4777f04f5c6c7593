package by.zalrezo.feature.delivery.info.ui.adapter.model

import android.view.ViewGroup
import android.widget.TextView

import by.zalrezo.feature.delivery.R
import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class NumberedInfoHolder : BaseEpoxyHolder() {

    private val numberedInfo: TextView by bindView(R.id.numberedInfo)

    fun bind(infoText: String, useDivider: Boolean) {
        numberedInfo.text = infoText
        // A false value leaves the margin unchanged, so a recycled view that once had the 8dp
        // bottom margin keeps it.
        if (useDivider) {
            (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = Android.dp(8)
        }
    }

}

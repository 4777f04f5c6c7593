/*
 * Binds a numbered info row's text and sets its bottom margin to 8 dp when a divider follows, or
 * back to the inflated margin otherwise.
 */
package by.zalrezo.feature.delivery.info.ui.adapter.model

import android.view.ViewGroup
import android.widget.TextView

import by.zalrezo.feature.delivery.R
import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class NumberedInfoHolder : BaseEpoxyHolder() {

    private val numberedInfo: TextView by bindView(R.id.numberedInfo)

    /**
     * bind reads this before it changes the margin, so the lazy value captures the margin from
     * inflation; it is 0 if the layout params carry no margins.
     */
    private val defaultBottomMargin: Int by lazy {
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    }

    fun bind(infoText: String, useDivider: Boolean) {
        numberedInfo.text = infoText
        // A false value restores the bottom margin the view was inflated with.
        val margin = defaultBottomMargin
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
            if (useDivider) Android.dp(8) else margin
    }

}

/*
 * Binds one checked-info row: its text view shows infoText parsed as HTML, and useDivider widens
 * the row's bottom margin.
 */
package by.zalrezo.feature.delivery.info.ui.adapter.model

import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat

import by.zalrezo.feature.delivery.R
import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class CheckedInfoHolder : BaseEpoxyHolder() {

    private val checkedInfo by bindView<TextView>(R.id.checkedInfo)

    fun bind(infoText: String, useDivider: Boolean) {
        // Flag 0 is HtmlCompat's legacy mode, so tags in infoText become styled text.
        checkedInfo.text = HtmlCompat.fromHtml(infoText, 0)
        if (useDivider) {
            (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = Android.dp(20)
        }
    }
}

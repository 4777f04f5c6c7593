/*
 * Epoxy view holder for the limits header; bind routes clicks on the info text to an optional
 * callback, doing nothing when it is null.
 */
package by.zalrezo.vas.limits.ui.adapter.model

import android.widget.TextView

import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.vas.limits.R

class LimitsHeaderHolder : BaseEpoxyHolder() {
    private val limitsInfo by bindView<TextView>(R.id.more_limits_info)

    fun bind(listener: (() -> Unit)?) {
        limitsInfo.setOnClickListener { listener?.invoke() }
    }
}

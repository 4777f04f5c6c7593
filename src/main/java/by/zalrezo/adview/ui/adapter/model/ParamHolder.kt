/*
 * Binds one AVParameter to two TextViews by copying its key and value into the key and value
 * views.
 */
package by.zalrezo.adview.ui.adapter.model

import android.widget.TextView

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.AVParameter
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class ParamHolder : BaseEpoxyHolder() {
    val key: TextView by bindView(R.id.key)
    val value: TextView by bindView(R.id.value)

    fun bind(param: AVParameter) {
        key.text = param.key
        value.text = param.value
    }
}

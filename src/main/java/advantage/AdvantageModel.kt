package advantage

import android.view.ViewGroup
import android.widget.TextView
import by.zalrezo.core.android.utils.Android
import com.airbnb.epoxy.EpoxyModel

/**
 * One advantage line of a paid service (vas.ui.base.adapter.AdvantagesController makes one per
 * string): the text alone, built in code (the sources give no layout for it), full width, padded.
 */
class AdvantageModel : EpoxyModel<TextView>() {

    private var text: CharSequence? = null

    fun text(text: CharSequence?): AdvantageModel {
        onMutation()
        this.text = text
        return this
    }

    override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = Android.dpToPxInt(8)
        setPadding(padding * 2, padding, padding * 2, padding)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int = 0

    override fun bind(view: TextView) {
        super.bind(view)
        view.text = text
    }

    override fun equals(other: Any?): Boolean =
        other is AdvantageModel && super.equals(other) && text == other.text

    override fun hashCode(): Int = 31 * super.hashCode() + (text?.hashCode() ?: 0)
}

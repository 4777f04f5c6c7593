/*
 * Binds one address search result row and routes its tap to a listener. unbind clears the click
 * listener, so a recycled view stops reporting the old value. The Holder caches the row view and
 * its title in bindView, which must run before bind uses them.
 */
package address.epoxy.models

import android.view.View
import android.widget.TextView
import by.zalrezo.filter.R
import by.zalrezo.re.ui.data.CheckedValue
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * One found address: its title as a tappable row. A tap hands the value back through
 * [Listener.onValueChecked]. The generated AddressViewHolderModel sets [value] and [listener].
 */
abstract class AddressViewHolderModel_ : EpoxyModelWithHolder<AddressViewHolderModel_.Holder>() {

    @JvmField
    var value: CheckedValue<*>? = null

    @JvmField
    var listener: Listener? = null

    override fun getDefaultLayout(): Int = R.layout.filter_view_address

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Without a value, bind leaves the title untouched and sets no click listener.
        val checkedValue = value ?: return
        holder.title.text = checkedValue.title
        // The lambda captures checkedValue but reads listener only at click time.
        holder.itemView.setOnClickListener { listener?.onValueChecked(checkedValue) }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.itemView.setOnClickListener(null)
    }

    class Holder : EpoxyHolder() {
        lateinit var itemView: View
            private set
        lateinit var title: TextView
            private set

        override fun bindView(itemView: View) {
            this.itemView = itemView
            title = itemView.findViewById(R.id.title)
        }
    }

    interface Listener {
        fun onValueChecked(checkedValue: CheckedValue<*>)
    }
}

/*
 * Epoxy model for a settings row that shows a text label beside a Compose checkbox hosted in a
 * ComposeView. The item and listener fields are lateinit and must both be set before bind, which
 * hands them to the holder. A tap on the checkbox or on the whole row reports the item to the
 * listener. The model never changes isSelected itself, so the checked state shown comes only from
 * the item passed to the next bind.
 */
package app.settings.melvotia

import android.widget.TextView
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.epoxy.base.EditTextEpoxyHolder
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox
import by.zalrezo.settings.R
import com.airbnb.epoxy.EpoxyModelWithHolder
import melvotia.MelvoTiaItem

abstract class CheckboxModel : EpoxyModelWithHolder<CheckboxModel.CheckboxViewHolder>() {
    public override fun getDefaultLayout() = R.layout.settings_view_payment_shipping_checkbox

    lateinit var item: MelvoTiaItem.Checkbox

    lateinit var listener: CheckboxListener

    override fun bind(holder: CheckboxViewHolder) {
        super.bind(holder)
        holder.bind(item, listener)
    }

    class CheckboxViewHolder : EditTextEpoxyHolder() {
        private val checkbox by bindViewById<ComposeView>(R.id.checkbox)
        private val text by bindViewById<TextView>(R.id.text)

        fun bind(item: MelvoTiaItem.Checkbox, listener: CheckboxListener) {
            text.setText(item.text)
            // setContent runs on every bind and replaces the previous composition, so a recycled
            // holder shows the current item's state.
            checkbox.setContent {
                ZalrezoTheme {
                    Checkbox(
                        checked = item.isSelected,
                        modifier = Modifier.size(32.dp),
                        onCheckedChange = {
                            listener.onCheckedChange(item)
                        },
                    )
                }
            }
            itemView.setOnClickListener { listener.onCheckedChange(item) }
        }
    }

    interface CheckboxListener {
        fun onCheckedChange(item: MelvoTiaItem.Checkbox)
    }
}

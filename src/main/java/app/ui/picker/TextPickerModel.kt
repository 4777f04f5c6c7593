/*
 * Epoxy model for one text row of a picker. It shows a Value's title in the primary text colour
 * when the row is snapped, and in the tertiary colour otherwise.
 */
package app.ui.picker

import android.view.View
import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import androidx.core.content.ContextCompat as ContextResources
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.data.Value
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class TextPickerModel : EpoxyModelWithHolder<TextPickerModel.TextPickerHolder>() {

	/**
	 * Must be set before bind runs, since reading an unset lateinit property throws.
	 */
	@EpoxyAttribute
	lateinit var value: Value<*>

	@EpoxyAttribute
	open var snapped: Boolean = false

	public override fun getDefaultLayout(): Int = R.layout.view_picker_text

	override fun bind(holder: TextPickerHolder) {
		super.bind(holder)

		holder.bindValue(value, snapped)
	}

	class TextPickerHolder : EditTextEpoxyHolder() {

		lateinit var text: TextView

		/**
		 * bindView must run before bindValue so that text is initialised.
		 */
		override fun bindView(itemView: View) {
			super.bindView(itemView)

			text = itemView.findViewById(R.id.option)
		}

		/**
		 * context is inherited from EditTextEpoxyHolder and resolves the colour resources.
		 */
		fun bindValue(value: Value<*>, isSnapped: Boolean) {
			text.text = value.title
			if (isSnapped) {
				text.setTextColor(ContextResources.getColor(context, R.color.primary_text))
			} else {
				text.setTextColor(ContextResources.getColor(context, R.color.tertiary_text))
			}
		}
	}
}

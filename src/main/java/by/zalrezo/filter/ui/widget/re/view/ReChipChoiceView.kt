/*
 * Choice chip whose applyStyleAppearance always sets a fixed stroke colour. It then picks the text
 * appearance, text colour and background from style. A style of 1 gives a primary fill with
 * on-primary text. Any other value uses the on-primary colour as the background, with regular chip
 * text. The text colour is set after the text appearance, so it replaces any colour that the
 * appearance applies.
 */
package by.zalrezo.filter.ui.widget.re.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.widget.chips.ZalrezoChipChoice

import androidx.core.widget.TextViewCompat

class ReChipChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZalrezoChipChoice(context, attrs) {

    override fun applyStyleAppearance() {
        chipStrokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.chip_choice_stroke
            )
        )
        if (style == 1) {
            TextViewCompat.setTextAppearance(this, R.style.ChipChoicePrimaryText)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.chip_choice_on_primary
                )
            )
            chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.chip_choice_primary
                )
            )
        } else {
            TextViewCompat.setTextAppearance(this, R.style.ChipChoiceText)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.chip_choice_text
                )
            )
            chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.chip_choice_on_primary
                )
            )
        }
    }
}

/*
 * A checkbox whose default style comes from the theme's chipCircleStyle attribute; it adds no
 * behavior of its own.
 */
package by.zalrezo.re.ui.widget.chips

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import by.zalrezo.re.ui.R

class ChipCircle @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.chipCircleStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr)

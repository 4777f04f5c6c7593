package tooltip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import by.zalrezo.re.ui.R as ReR
import by.zalrezo.resources.R as ResourcesR

/**
 * The ad view's tooltip under the favourite icon that invites the user to write to the seller, in
 * the app's shared tooltip look (16dp padding, 4dp corners, 12sp secondary text on the 85%
 * background). The caller sets the click on [contentView]; a tap outside closes it.
 */
class ToolTipShim(private val context: Context) {

    private var popup: PopupWindow? = null

    /** The tooltip's view while it is shown. */
    var contentView: View? = null
        private set

    /** Shows the tooltip below [anchor], in the window of [root]. */
    fun show(anchor: View, root: ViewGroup) {
        dismiss()
        val density = context.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val textView = TextView(context).apply {
            setText(ResourcesR.string.adview_write_to_seller)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(ContextCompat.getColor(context, ReR.color.secondary_text))
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, ReR.color.background_85))
                cornerRadius = 4 * density
            }
        }
        val window = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            .apply {
                isOutsideTouchable = true
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setOnDismissListener {
                    popup = null
                    contentView = null
                }
            }
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        window.showAtLocation(root, Gravity.NO_GRAVITY, location[0], location[1] + anchor.height)
        popup = window
        contentView = textView
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
        contentView = null
    }
}

package tooltip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * A text tooltip shown in a popup below its anchor view. A tap on the tooltip or outside it closes
 * it; [dismiss] closes it from code (e.g. when the anchor leaves the window).
 */
class Tooltip private constructor(private val builder: Builder) {

    private var popup: PopupWindow? = null

    /** Shows the tooltip under [anchor]; a tooltip already shown by this instance is closed first. */
    fun show(anchor: View) {
        dismiss()
        val context = builder.context
        val metrics = context.resources.displayMetrics
        val textView = TextView(context).apply {
            text = builder.text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSp)
            builder.textColor?.let { setTextColor(it) }
            val padding = (builder.paddingDp * metrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                builder.backgroundColor?.let { setColor(it) }
                cornerRadius = builder.cornerRadiusDp * metrics.density
            }
        }
        val window = PopupWindow(
            textView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false,
        ).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setOnDismissListener { popup = null }
        }
        textView.alpha = builder.alpha
        textView.setOnClickListener { window.dismiss() }
        window.showAsDropDown(anchor)
        popup = window
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    class Builder(val context: Context) {
        internal var text: CharSequence? = null
        internal var textColor: Int? = null
        internal var backgroundColor: Int? = null
        internal var textSizeSp: Float = 14f
        internal var paddingDp: Int = 0
        internal var cornerRadiusDp: Float = 0f
        internal var alpha: Float = 1f

        fun setText(value: CharSequence): Builder = apply { text = value }

        fun setTextColorResource(colorRes: Int): Builder = apply { textColor = ContextCompat.getColor(context, colorRes) }

        fun setBackgroundColorResource(colorRes: Int): Builder =
            apply { backgroundColor = ContextCompat.getColor(context, colorRes) }

        /** Text size in sp. */
        fun setTextSize(value: Float): Builder = apply { textSizeSp = value }

        /** Padding on every side, in dp. */
        fun setPadding(value: Int): Builder = apply { paddingDp = value }

        /** Corner radius in dp. */
        fun setCornerRadius(value: Float): Builder = apply { cornerRadiusDp = value }

        /** Opacity of the whole tooltip, 0 (transparent) to 1. */
        fun setAlpha(value: Float): Builder = apply { alpha = value }

        fun build(): Tooltip = Tooltip(this)
    }
}

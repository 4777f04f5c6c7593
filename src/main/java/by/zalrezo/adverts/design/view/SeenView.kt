/*
 * A framed label view that inflates its layout and sets its background, then reads SeenView styled
 * attributes to set the label's margins, text and text appearance. The attribute set and
 * defStyleAttr are kept as fields, so applyAttributes can be called again later. The label is
 * bound by id, so initView has to inflate the layout before applyAttributes touches it.
 */
package by.zalrezo.adverts.design.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import views.bindView
import by.zalrezo.adverts.design.R
import by.zalrezo.core.android.ktx.withStyledAttributes as obtainStyle
import by.zalrezo.core.android.utils.Android

class SeenView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    @AttrRes private val defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {
    private val label: TextView by bindView(R.id.label)

    init {
        initView()
        applyAttributes()
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_seen, this)
        background = ContextCompat.getDrawable(context, R.drawable.bg_seen)
    }

    fun applyAttributes() {
        context.obtainStyle(attrs, R.styleable.SeenView, defStyleAttr) {
            applyStyle(this@SeenView, this)
        }
    }

    private fun applyStyle(view: SeenView, array: TypedArray) {
        // One offset goes to all four margins, 12 dp when the attribute is absent; margins change
        // only if the label's params are margin params.
        val labelOffset = array.getDimensionPixelSize(
            R.styleable.SeenView_labelOffset,
            Android.dpToPxInt(12)
        )

        (view.label.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            leftMargin = labelOffset
            rightMargin = labelOffset
            bottomMargin = labelOffset
            topMargin = labelOffset
        }

        // Text and appearance are applied only when given, so values from the layout stay
        // otherwise.
        array.getString(R.styleable.SeenView_text)
            ?.also { view.label.text = it }

        // A resource id of 0 means no text appearance was set.
        array.getResourceId(R.styleable.SeenView_labelTextAppearance, 0)
            .takeIf { it != 0 }
            ?.also { TextViewCompat.setTextAppearance(view.label, it) }
    }
}

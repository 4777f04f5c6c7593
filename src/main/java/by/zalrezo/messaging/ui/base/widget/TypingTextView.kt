package by.zalrezo.messaging.ui.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import by.zalrezo.messaging.R
import by.zalrezo.re.ui.R.style
import ui.dotsloader.DotsLoaderDrawable

class TypingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var text: CharSequence? = null
    private var textAppearance: Int = style.TextAppearance_Zalrezo_H2_Medium_PrimaryText

    lateinit var textView: TextView
    lateinit var dotsView: ImageView
    lateinit var drawable: DotsLoaderDrawable

    init {
        // Attributes must be read first: createViews copies text and textAppearance into the inner
        // TextView.
        readAttributes(attrs, defStyleAttr)
        createViews(context)
    }

    private fun createViews(context: Context) {
        textView = TextView(context).apply {
            text = this@TypingTextView.text
            TextViewCompat.setTextAppearance(this, textAppearance)
        }
        dotsView = ImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .also {
                    it.gravity = Gravity.BOTTOM
                    // fontMetrics.bottom is the distance below the baseline, so this lifts the
                    // bottom-aligned dots to about the text baseline.
                    it.bottomMargin = textView.paint.fontMetrics.bottom.toInt()
                }
        }
        // Dot size and spacing are taken from the "." glyph of the text's font
        val staticLinesBound = Rect()
        textView.paint.getTextBounds(".", 0, 1, staticLinesBound)
        val animatedLinesBound = Rect()
        textView.paint.getTextBounds("..", 0, 2, animatedLinesBound)
        // The gap between two dots is the width of ".." minus two single dots. If "." is 4 px wide
        // and ".." is 11 px, the gap is 3 px.
        val space = animatedLinesBound.width() - staticLinesBound.width() * 2
        drawable = DotsLoaderDrawable(
            dotsCount = 3,
            dotSize = staticLinesBound.height().toFloat(),
            dotSpace = space.toFloat(),
            color = textView.currentTextColor
        )
        dotsView.setImageDrawable(drawable)
        addView(textView)
        addView(dotsView)
    }

    @SuppressLint("ResourceType")
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs == null) return
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.MesTypingTextView, defStyleAttr, 0
        ).apply {
            text = getText(R.styleable.MesTypingTextView_text)
            textAppearance = getResourceId(
                R.styleable.MesTypingTextView_textStyle, textAppearance
            )
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With setVisibility, this keeps the animation running only while the view is both
        // attached and visible.
        if (visibility == View.VISIBLE) {
            drawable.startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        drawable.stopAnimation()
    }

    fun setText(value: CharSequence) {
        text = value
        textView.text = text
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            // A view that is not attached starts its animation in onAttachedToWindow instead.
            View.VISIBLE -> if (isAttachedToWindow) drawable.startAnimation()
            View.GONE, View.INVISIBLE -> drawable.stopAnimation()
        }
    }
}

/*
 * A ConstraintLayout card that inflates its own layout, takes an optional title from XML
 * attributes and shows a list of advantages. Each advantage comes from a string array and is
 * paired by index with an icon from a typed array. Init must inflate first, because applying
 * attributes writes to the title view and building the text writes to the text view; both are
 * lateinit fields filled only by inflation.
 */
package by.zalrezo.signup.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DrawableMarginSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import by.zalrezo.signup.R
import logging.Logger
import by.zalrezo.core.android.utils.Android

@StabilityInferred(parameters = 0)
class SignupAdvantagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var title: TextView
    lateinit var text: TextView
    lateinit var close: ImageView

    init {
        inflateView()
        applyAttributes(attrs, defStyleAttr)
        setUpText()
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Without XML attributes (code construction), the title stays as the inflated layout sets
        // it.
        attrs?.let { set ->
            val attrsArray = context.theme.obtainStyledAttributes(
                set,
                R.styleable.SignupAdvantagesView,
                defStyleAttr,
                0
            )

            // recycle runs in finally so the TypedArray is released even if reading the title
            // throws.
            try {
                setTitle(attrsArray.getString(R.styleable.SignupAdvantagesView_title))
            } finally {
                attrsArray.recycle()
            }
        }
    }

    private fun inflateView() {
        // Background and 16dp padding are set on the container itself before its children are
        // inflated into it.
        setBackgroundResource(R.drawable.bg_signup_advantages)
        val margin = Android.dpToPxInt(16)
        setPadding(margin, margin, margin, margin)
        View.inflate(context, R.layout.view_signup_advantages, this)
        title = findViewById(R.id.title)
        close = findViewById(R.id.close)
        text = findViewById(R.id.text)
    }

    private fun setUpText() {
        val advantages = SpannableStringBuilder()
        val advantagesArray = context.resources.getStringArray(by.zalrezo.resources.R.array.signup_advantages)
        val advantagesIconsArray = context.resources.obtainTypedArray(by.zalrezo.signup.R.array.signup_advantages_icons)
        advantagesArray.forEachIndexed { index, s ->
            if (index != 0) advantages.append("\n")
            try {
                // If the icon array has no entry at this index, getResourceId returns -1 and
                // loading the drawable throws; the catch below then appends the plain text.
                ContextCompat.getDrawable(context, advantagesIconsArray.getResourceId(index, -1))?.apply {
                    val span = DrawableMarginSpan(this, Android.dpToPxInt(8))
                    val start = advantages.length
                    advantages.append(advantagesArray[index])
                    // The span covers this item's text and draws the icon at the start of the line
                    // with an 8dp gap.
                    advantages.setSpan(span, start, advantages.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            } catch (e: Exception) {
                advantages.append(advantagesArray[index])
                Logger.d(e)
            }
        }
        // Recycled only after the loop, since every iteration reads from it.
        advantagesIconsArray.recycle()
        text.text = advantages
    }

    /**
     * Passing null removes the close button's listener.
     */
    fun setOnCloseClickListener(listener: OnClickListener?) {
        close.setOnClickListener(listener)
    }

    fun setTitle(title: String?) {
        this.title.text = title
    }
}

/*
 * A row of RatingStar children, inflated from a layout, that shows a rating as whole and partial
 * stars. Setting rating rounds it and hands each star its share of the value, in child order. Star
 * size comes from the iconSize attribute at construction, and onMeasure then squares every star to
 * the bar's measured height. The rating is saved and restored with the view's instance state
 * through SavedState.
 */
package by.zalrezo.re.ui.widget.ratingbar

import by.zalrezo.core.android.utils.Android
import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.FloatRange
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import by.zalrezo.re.ui.R
import kotlin.math.round

class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @FloatRange(from = 0.0, to = 5.0)
    var rating: Float = 0f
        set(value) {
            // Rounds to one decimal place, so 3.46 becomes round(34.6) / 10 = 3.5.
            field = round(value * 10) / 10
            updateStars()
        }

    init {
        inflateLayout()
        applyAttributes(attrs, defStyleAttr)
    }

    @SuppressLint("ResourceType")
    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs ?: return
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.RatingBar, defStyleAttr, R.style.RatingBar
        )
        try {
            // Uses 17 dp when neither the attributes, the style attribute nor the RatingBar style
            // set iconSize.
            setIconSize(typedArray.getDimensionPixelSize(R.styleable.RatingBar_iconSize, Android.dpToPxInt(17)))
        } finally {
            typedArray.recycle()
        }
    }

    private fun inflateLayout() {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.rating_bar, this, true)
        updateStars()
    }

    /**
     * Each star gets what the earlier ones left over. For rating 3.5 the stars get 3.5, 2.5, 1.5,
     * 0.5, -0.5 and so on, which RatingStar clamps to 1, 1, 1, 0.5, 0. Every child must be a
     * RatingStar, or the cast throws.
     */
    private fun updateStars() {
        var fillProgress = rating
        children.forEach {
            (it as RatingStar).fill = fillProgress
            fillProgress--
        }
    }

    /**
     * Makes every star a square the size of the bar's measured height, which replaces the width
     * and height set from iconSize.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        children.forEach {
            it.updateLayoutParams {
                width = measuredHeight
                height = measuredHeight
            }
        }
    }

    /**
     * A state of any other type passes null to the superclass and resets rating to 0.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState
        super.onRestoreInstanceState(savedState?.superState)
        rating = savedState?.rating ?: 0f
    }

    override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState() ?: return null
        return SavedState(parcelable).apply {
            rating = this@RatingBar.rating
        }
    }

    fun setIconSize(size: Int) {
        children.forEach {
            it.updateLayoutParams {
                width = size
                height = size
            }
        }
    }

    /**
     * The parcel holds the superclass state followed by one float, which must be read back in the
     * same order.
     */
    class SavedState : BaseSavedState {
        var rating: Float = 0f

        constructor(source: Parcel) : super(source) {
            rating = source.readFloat()
        }

        constructor(superState: Parcelable) : super(superState)

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flag: Int) {
            super.writeToParcel(out, flag)
            out.writeFloat(rating)
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source)
            }

            override fun newArray(size: Int): Array<out SavedState?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = SavedStateCreator()
        }
    }
}

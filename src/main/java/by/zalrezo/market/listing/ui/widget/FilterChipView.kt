/*
 * Material Chip whose look comes from the FilterChip styleable attributes, resolved against a
 * swappable style resource. Assigning style reapplies every attribute, and init applies them once
 * at construction. The chosen style survives state save and restore through SavedState, which
 * writes it as an int after the parent state; on restore the value is assigned back to style,
 * which reapplies the look.
 */
package by.zalrezo.market.listing.ui.widget

import android.content.res.ColorStateList
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.TextViewCompat
import com.google.android.material.chip.Chip
import androidx.core.content.ContextCompat
import by.zalrezo.core.android.ktx.withStyledAttributes as obtainStyle
import by.zalrezo.core.android.utils.Android
import by.zalrezo.market.listing.R

class FilterChipView @JvmOverloads constructor(
    context: Context,
    val attributes: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : Chip(context, attributes, defStyleAttr) {

    /**
     * The setter calls applyStyle, so changing this at runtime restyles the chip immediately.
     */
    var style = R.style.FilterChip_Default
        set(value) {
            field = value
            applyStyle()
        }

    init {
        applyStyle()
    }

    fun applyStyle() {
        val context = context

        // Attributes the style leaves out fall back to the defaults here: no close icon, the
        // filterChipDefault color for text and background, and a 1 dp stroke.
        context.obtainStyle(attributes, R.styleable.FilterChip, defStyleAttr, style) {
            isCloseIconVisible = getBoolean(R.styleable.FilterChip_filterShowCloseIcon, false)

            TextViewCompat.setTextAppearance(this@FilterChipView, getResourceId(R.styleable.FilterChip_filterChipTextAppearance, 0))
            // Set after the text appearance so this color overrides any color the appearance
            // defines.
            setTextColor(getColor(R.styleable.FilterChip_filterChipTextColor, ContextCompat.getColor(context, R.color.filterChipDefault)))

            chipBackgroundColor = ColorStateList.valueOf((getColor(R.styleable.FilterChip_filterChipBackgroundColor, ContextCompat.getColor(context, R.color.filterChipDefault))))
            // getDimensionPixelOffset truncates to whole pixels before the value is widened to
            // Float.
            chipStrokeWidth = getDimensionPixelOffset(R.styleable.FilterChip_filterChipStrokeWidth, Android.dpToPxInt(1)).toFloat()
            chipStrokeColor = ColorStateList.valueOf((getColor(R.styleable.FilterChip_filterChipStrokeColor, ContextCompat.getColor(context, R.color.filterChipStroke))))
            setCloseIconTintResource(R.color.filterChipCloseIcon)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            style = state.style
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * When the parent returns no state, this returns null and the style is not saved.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return superState?.let {
            SavedState(superState).apply {
                style = this@FilterChipView.style
            }
        }
    }

    /**
     * Carries the style resource id alongside the parent view state.
     */
    class SavedState : View.BaseSavedState {
        var style = R.style.FilterChip_Default

        /**
         * Reads the int in the same position writeToParcel wrote it, right after the parent's
         * fields.
         */
        constructor(parcel: Parcel) : super(parcel) {
            style = parcel.readInt()
        }

        constructor(parcelable: Parcelable) : super(parcelable)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(style)
        }

        /**
         * Parcelable lookup requires a static field named CREATOR, which a companion object with
         * this name provides.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) =
                SavedState(
                    parcel
                )

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }
    }
}

/*
 * A Material Chip whose close icon, text appearance, colours and stroke are read from the
 * FilterChip styleable each time style is set, and whose style survives view state save and
 * restore. applyStyle runs once from init and again from the style setter. onSaveInstanceState
 * wraps the superclass state in SavedState with the style id, and onRestoreInstanceState unwraps
 * it and reassigns style so the chip restyles itself.
 */
package by.zalrezo.re.listing.ui.widget

import by.zalrezo.core.android.utils.Android

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import by.zalrezo.re.listing.R
import by.zalrezo.re.ui.R as UiR

import com.google.android.material.chip.Chip

import by.zalrezo.core.android.ktx.withStyledAttributes as obtainStyle

class FilterChipView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : Chip(context, attrs, defStyleAttr) {

    /**
     * Passed as the last lookup argument in applyStyle; assigning it restyles the chip at once.
     */
    var style: Int = R.style.FilterChip_Default
        set(value) {
            field = value
            applyStyle()
        }

    /**
     * Runs after the style initializer above, so the first applyStyle sees FilterChip_Default.
     */
    init {
        applyStyle()
    }

    private fun applyStyle() {
        context.obtainStyle(this@FilterChipView.attrs, R.styleable.FilterChip, defStyleAttr, style) {
            isCloseIconVisible = getBoolean(R.styleable.FilterChip_filterShowCloseIcon, false)
            TextViewCompat.setTextAppearance(this@FilterChipView, getResourceId(R.styleable.FilterChip_filterChipTextAppearance, 0))
            // Text and background both fall back to chip_default when the style omits them.
            setTextColor(getColor(R.styleable.FilterChip_filterChipTextColor, ContextCompat.getColor(context, UiR.color.chip_default)))
            chipBackgroundColor = ColorStateList.valueOf(
                getColor(R.styleable.FilterChip_filterChipBackgroundColor, ContextCompat.getColor(context, UiR.color.chip_default))
            )
            chipStrokeWidth = getDimensionPixelOffset(R.styleable.FilterChip_filterChipStrokeWidth, Android.dpToPxInt(1)).toFloat()
            chipStrokeColor = ColorStateList.valueOf(
                getColor(R.styleable.FilterChip_filterChipStrokeColor, ContextCompat.getColor(context, UiR.color.chip_stroke))
            )
            // The close icon tint is fixed and does not come from the style.
            setCloseIconTintResource(UiR.color.chip_close_icon)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(if (state is SavedState) state.superState else state)
        if (state != null) {
            // A state that is not a SavedState is wrapped anyway, which yields FilterChip_Default,
            // so the chip still restyles.
            style = if (state is SavedState) state.style else SavedState(state).style
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // If the superclass returns null, null is returned and the style is not saved.
        return superState?.let {
            val ss = SavedState(it)
            ss.style = style
            ss
        }
    }

    class SavedState : View.BaseSavedState {
        var style: Int = R.style.FilterChip_Default

        constructor(parcel: Parcel) : super(parcel) {
            style = parcel.readInt()
        }

        constructor(parcelable: Parcelable) : super(parcelable)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            // Written after the superclass data; the Parcel constructor reads it back in the same
            // order.
            parcel.writeInt(style)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)
            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }
}

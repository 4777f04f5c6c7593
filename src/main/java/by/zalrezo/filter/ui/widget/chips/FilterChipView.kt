/*
 * Extends a Material Chip whose close icon, text appearance, colors and stroke come from the
 * FilterChip attributes, resolved against a style resource that can be switched. Assigning style
 * reads those attributes again and reapplies them. The current style is kept across state save and
 * restore through SavedState. Overridden setters tie the start padding to the chip icon and the
 * end padding to whether the close icon is shown, so styling that toggles the close icon also
 * fixes the padding.
 */
package by.zalrezo.filter.ui.widget.chips

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.TextViewCompat
import by.zalrezo.core.android.ktx.withStyledAttributes as obtainStyle
import by.zalrezo.core.android.utils.Android
import by.zalrezo.filter.R
import by.zalrezo.re.ui.R as UiR
import com.google.android.material.chip.Chip
import androidx.core.content.ContextCompat as ContextResources

/**
 * attributeSet and defStyleAttr are kept as properties so that applyStyle can resolve the
 * attributes again later with another style.
 */
class FilterChipView @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : Chip(context, attributeSet, defStyleAttr) {

    /**
     * Every assignment reapplies all attributes, even when the value does not change.
     */
    var style = R.style.Widget_Zalrezo_Filter_ChipStyle_Selected
        set(value) {
            field = value
            applyStyle()
        }

    /**
     * Runs after the style initializer above, so the first pass uses the Selected style.
     */
    init {
        applyStyle()
    }

    private fun applyStyle() {
        context.obtainStyle(
            attributeSet,
            R.styleable.FilterChip,
            defStyleAttr,
            style
        ) {
            // The lambda's receiver is the obtained TypedArray, which is passed on to
            // applyStyleAttributes.
            applyStyleAttributes(this@FilterChipView, this)
        }
    }

    fun updateEndPadding() {
        // End padding is 8dp when the close icon is shown and 16dp otherwise.
        chipEndPadding = (if (isCloseIconVisible) Android.dpToPxInt(8) else Android.dpToPxInt(16)).toFloat()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state, including null, goes straight to Chip unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // The style setter reapplies the attributes after Chip has restored its own state.
        style = state.getStyle()
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When Chip saves nothing, this returns null and the style is not saved.
        return super.onSaveInstanceState()?.let {
            SavedState(it).apply {
                setStyle(this@FilterChipView.style)
            }
        }
    }

    override fun setChipIcon(chipIcon: Drawable?) {
        super.setChipIcon(chipIcon)

        // Example: no icon gives 16dp of start padding, and any drawable gives 12dp.
        chipStartPadding = Android.dpToPxInt(if (chipIcon == null) 16 else 12).toFloat()
    }

    override fun setChipIconResource(id: Int) {
        super.setChipIconResource(id)

        // Sets 12dp without checking id.
        chipStartPadding = Android.dpToPxInt(12).toFloat()
    }

    override fun setCloseIconVisible(closeIconVisible: Boolean) {
        super.setCloseIconVisible(closeIconVisible)

        // This keeps the end padding right whenever visibility changes, including from
        // applyStyleAttributes.
        updateEndPadding()
    }

    class SavedState : View.BaseSavedState {

        /**
         * The body runs after the property initializer below, so the value read from the parcel is
         * kept. It is read after super, matching the order in writeToParcel.
         */
        constructor(parcel: Parcel) : super(parcel) {
            style = parcel.readInt()
        }

        private var style = R.style.Widget_Zalrezo_Filter_ChipStyle_Selected

        constructor(parcelable: Parcelable) : super(parcelable)

        fun getStyle(): Int = style

        fun setStyle(value: Int) {
            style = value
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            // Written after the superclass data so that the parcel constructor reads it back in
            // the same order.
            parcel.writeInt(style)
        }

        /**
         * Named CREATOR so that it becomes the static CREATOR field that Android looks up to
         * recreate a Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {

            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

    companion object {

        private fun applyStyleAttributes(view: FilterChipView, obtain: TypedArray) {
            // Goes through the setCloseIconVisible override, so the end padding is set as well.
            view.isCloseIconVisible =
                obtain.getBoolean(R.styleable.FilterChip_filterShowCloseIcon, false)
            // If the attribute is not set, resource id 0 is passed.
            TextViewCompat.setTextAppearance(
                view,
                obtain.getResourceId(
                    R.styleable.FilterChip_filterChipTextAppearance,
                    0
                )
            )

            // Applied after the text appearance, so this color replaces the one the appearance
            // set.
            view.setTextColor(
                obtain.getColor(
                    R.styleable.FilterChip_filterChipTextColor,
                    ContextResources.getColor(view.context, UiR.color.white)
                )
            )
            // A single-state ColorStateList, so the same color is used in every state, checked or
            // pressed.
            view.chipBackgroundColor =
                ColorStateList.valueOf(
                    obtain.getColor(
                        R.styleable.FilterChip_filterChipBackgroundColor,
                        ContextResources.getColor(view.context, UiR.color.white)
                    )
                )

            // The default is 1dp, and getDimensionPixelOffset truncates it to whole pixels.
            view.chipStrokeWidth =
                obtain.getDimensionPixelOffset(
                    R.styleable.FilterChip_filterChipStrokeWidth,
                    Android.dpToPxInt(1)
                ).toFloat()
            view.chipStrokeColor =
                ColorStateList.valueOf(
                    obtain.getColor(
                        R.styleable.FilterChip_filterChipStrokeColor,
                        ContextResources.getColor(view.context, UiR.color.zalrezo_green)
                    )
                )
            // The chip icon tint defaults to the primary text color, and the close icon tint below
            // defaults to the tertiary text color.
            view.chipIconTint =
                ColorStateList.valueOf(
                    obtain.getColor(
                        R.styleable.FilterChip_filterChipIconColor,
                        ContextResources.getColor(view.context, UiR.color.primary_text)
                    )
                )
            view.closeIconTint =
                ColorStateList.valueOf(
                    obtain.getColor(
                        R.styleable.FilterChip_filterCloseIconTint,
                        ContextResources.getColor(view.context, UiR.color.tertiary_text)
                    )
                )
        }
    }
}

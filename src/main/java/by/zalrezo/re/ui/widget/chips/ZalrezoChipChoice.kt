/*
 * A checkable Material chip that takes one of three looks from its check state and its parent
 * group. Check changes go through setChecked, which works out the style again. Every assignment to
 * style repaints text appearance, text color, background and stroke. The style survives state
 * saving through SavedState, which wraps the superclass state and adds the style integer.
 */
package by.zalrezo.re.ui.widget.chips

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IntDef
import androidx.core.widget.TextViewCompat
import androidx.core.content.ContextCompat as ContextResources
import by.zalrezo.core.android.ktx.resolveThemeAttribute
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import com.google.android.material.R as MaterialR
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

open class ZalrezoChipChoice @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : Chip(context, attrs, defStyleAttr) {

  /**
   * Parcelable wrapper around the chip's own state; the style int is written after the parent
   * state and read back in the same order, so the parcel constructor and writeToParcel must stay
   * in step.
   */
  class SavedState : View.BaseSavedState {

    var style: Int = STYLE_ACCENT
    constructor(superState: Parcelable) : super(superState)

    constructor(parcel: Parcel) : super(parcel) {
      style = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      super.writeToParcel(parcel, flags)
      parcel.writeInt(style)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedState> {
      override fun createFromParcel(parcel: Parcel): SavedState {
        return SavedState(parcel)
      }

      override fun newArray(size: Int): Array<SavedState?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Limits the style property to the three constants of the Style companion.
   */
  @IntDef(STYLE_ACCENT, STYLE_DEFAULT, STYLE_NONACTIVE)
  annotation class ChipStyle

  companion object Style {
    const val STYLE_ACCENT = 1
    const val STYLE_DEFAULT = 0
    const val STYLE_NONACTIVE = 2
  }

  /**
   * Every assignment, including those from setChecked and state restore, repaints the chip through
   * applyStyleAppearance.
   */
  @ChipStyle
  var style: Int = STYLE_DEFAULT
    set(value) {
      field = value
      applyStyleAppearance()
    }

  /**
   * Minimum height is set first; applyDefaults then fixes padding, stroke and checkability and
   * picks the first style.
   */
  init {
    chipMinHeight = Android.dpToPxInt(40).toFloat()
    applyDefaults()
  }

  private fun applyDefaults() {
    isCloseIconVisible = false
    chipStrokeWidth = Android.dpToPxInt(1).toFloat()
    isClickable = true
    isCheckable = true
    checkedIcon = null
    textStartPadding = 0f
    textEndPadding = 0f
    chipEndPadding = Android.dpToPxInt(16).toFloat()
    chipStartPadding = Android.dpToPxInt(16).toFloat()

    // A view has no parent while it is being constructed, so the group check is false here and the
    // result is accent if checked, otherwise default.
    style = getCorrespondStyle()
  }

  /**
   * A checked chip gets accent, an unchecked chip inside a single-selection ChipGroup gets
   * nonactive, and any other unchecked chip gets default.
   */
  @ChipStyle
  private fun getCorrespondStyle(): Int {
    return when {
      isChecked -> STYLE_ACCENT
      isGroupSingleSelection() -> STYLE_NONACTIVE
      else -> STYLE_DEFAULT
    }
  }

  /**
   * Open so subclasses can restyle; a value outside the three constants matches no branch and
   * leaves the current look unchanged.
   */
  open fun applyStyleAppearance() {
    when (style) {
      STYLE_ACCENT -> {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_Zalrezo_H4_Medium)
        setTextColor(ContextResources.getColor(context, R.color.primary_surface))
        chipBackgroundColor = ColorStateList.valueOf(context.resolveThemeAttribute(MaterialR.attr.colorPrimary))
        chipStrokeColor = ColorStateList.valueOf(context.resolveThemeAttribute(MaterialR.attr.colorPrimary))
      }
      STYLE_DEFAULT -> {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_Zalrezo_B2_Regular)
        setTextColor(ContextResources.getColor(context, R.color.primary_text))
        chipBackgroundColor = ColorStateList.valueOf(ContextResources.getColor(context, R.color.primary_surface))
        chipStrokeColor = ColorStateList.valueOf(ContextResources.getColor(context, R.color.outline))
      }
      STYLE_NONACTIVE -> {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_Zalrezo_B2_Regular)
        setTextColor(ContextResources.getColor(context, R.color.secondary_text))
        chipBackgroundColor = ColorStateList.valueOf(ContextResources.getColor(context, R.color.tertiary_surface))
        chipStrokeColor = ColorStateList.valueOf(ContextResources.getColor(context, R.color.outline))
      }
    }
  }

  /**
   * False when there is no parent or the parent is not a ChipGroup.
   */
  fun isGroupSingleSelection(): Boolean {
    return (parent as? ChipGroup)?.isSingleSelection ?: false
  }

  /**
   * Unwraps the superclass part of a SavedState before passing it on; any other Parcelable is
   * passed through as is and leaves style unchanged. A restored style is applied as saved, not
   * worked out again from isChecked.
   */
  override fun onRestoreInstanceState(state: Parcelable?) {
    super.onRestoreInstanceState((state as? SavedState)?.superState ?: state)
    if (state is SavedState) {
      style = state.style
    }
  }

  /**
   * If the superclass returns no state, null is returned and the style is not saved.
   */
  override fun onSaveInstanceState(): Parcelable? {
    val saveState = SavedState(super.onSaveInstanceState() ?: return null)
    saveState.style = style
    return saveState
  }

  /**
   * Keeps the look in step with the check state, e.g. unchecking a chip in a single-selection
   * group switches it from accent to nonactive.
   */
  override fun setChecked(checked: Boolean) {
    super.setChecked(checked)
    style = getCorrespondStyle()
  }
}

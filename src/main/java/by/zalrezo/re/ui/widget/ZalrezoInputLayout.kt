/*
 * When there is no box background, recomputes where the collapsed hint label is drawn after every
 * layout pass. It uses TextInputLayout's private collapsingTextHelper, read by reflection at
 * construction. The box mode is mirrored in a local field by overriding its setter. On attach, the
 * edit text and its parent are forced to wrap_content height.
 */
package by.zalrezo.re.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.internal.DescendantOffsetUtils
import com.google.android.material.textfield.TextInputLayout
import app.util.SuperFieldReader

class ZalrezoInputLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Starts from the superclass value and is kept in sync only by the setBoxBackgroundMode
     * override below.
     */
    private var boxBackgroundMode = super.getBoxBackgroundMode()
    /**
     * Both Rects are reused on each layout pass; computeTextBounds returns this same paddedBounds
     * object every time, so callers must not keep it.
     */
    private val paddedBounds = Rect()
    private val measuredBounds = Rect()

    // Private helper of TextInputLayout, read by reflection
    private var collapsingTextHelper: CollapsingTextHelper? = SuperFieldReader.readSuperField(
        this,
        "collapsingTextHelper"
    ) as CollapsingTextHelper?

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val container = editText?.parent
        if (container is ViewGroup) {
            container.updateLayoutParams {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        editText?.updateLayoutParams {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val editText = this.editText
        if (editText != null) {
            // Fills measuredBounds with the edit text's rect in this layout's coordinates.
            DescendantOffsetUtils.getDescendantRect(this, editText, measuredBounds)
            val tmpBounds = computeTextBounds(measuredBounds)

            if (tmpBounds != null) {
                // This runs after super.onLayout, so these bounds replace the ones the superclass
                // just set. recalculate then applies them; if the reflected helper is null, the
                // step is skipped.
                collapsingTextHelper?.setCollapsedBounds(
                    tmpBounds.left,
                    tmpBounds.top,
                    tmpBounds.right,
                    tmpBounds.bottom
                )
                collapsingTextHelper?.recalculate()
            }
        }
    }

    override fun setBoxBackgroundMode(boxBackgroundMode: Int) {
        super.setBoxBackgroundMode(boxBackgroundMode)
        this.boxBackgroundMode = boxBackgroundMode
    }

    // Text bounds for the helper, only without a box background
    fun computeTextBounds(bounds: Rect): Rect? {
        // Precondition: an edit text must be attached.
        if (editText == null) {
            throw IllegalStateException("Edit text is null")
        }

        if (boxBackgroundMode != BOX_BACKGROUND_NONE) {
            return null
        }

        // For example, an edit text at left 16, right 300, bottom 120, with paddingTop 8 and a
        // compound right padding of 40, gives (16, 8, 260, 120). The top comes from this layout's
        // padding, not from the edit text's top.
        paddedBounds.bottom = bounds.bottom
        paddedBounds.left = bounds.left
        paddedBounds.top = paddingTop
        paddedBounds.right = bounds.right - editText!!.getCompoundPaddingRight()
        return paddedBounds
    }
}

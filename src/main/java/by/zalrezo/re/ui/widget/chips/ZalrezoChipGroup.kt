/*
 * A ChipGroup that, when the isCollapsable attribute is set, shows at most six chips and adds a
 * trailing button chip that switches between the first six and all of them. The group starts
 * collapsed. A private hierarchy listener runs on each child add or remove, hides a new chip when
 * the group is collapsed and over the limit, then calls updateCollapsedState. That method sets
 * visibility and adds, relabels, moves or removes the button. A listener set from outside is kept
 * as a delegate and called after this handling.
 */
package by.zalrezo.re.ui.widget.chips

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import by.zalrezo.core.android.ktx.resolveThemeAttribute
import by.zalrezo.core.android.ktx.withStyledAttributes as obtainStyle
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import by.zalrezo.resources.R as ResourcesR
import com.google.android.material.R as MaterialR
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class ZalrezoChipGroup @JvmOverloads constructor(
  context: Context,
  private val attrs: AttributeSet? = null,
  private val defStyleAttr: Int = 0
) : ChipGroup(context, attrs, defStyleAttr) {

  companion object {
    /**
     * The threshold count leaves out the toggle button.
     */
    const val MAX_VISIBLE_CHIPS = 6

    private fun handleChildAdded(zalrezoChipGroup: ZalrezoChipGroup, childView: View?) {
      zalrezoChipGroup.setUpAddViewForCollapsedState(childView)
    }

    private fun toggleCollapsed(zalrezoChipGroup: ZalrezoChipGroup, v: View) {
      zalrezoChipGroup.collapsed = !zalrezoChipGroup.collapsed
      zalrezoChipGroup.updateCollapsedState()
    }

    private fun readCollapsableAttr(zalrezoChipGroup: ZalrezoChipGroup, attribs: TypedArray) {
      zalrezoChipGroup.collapsable = attribs.getBoolean(R.styleable.ZalrezoChipGroup_isCollapsable, false)
    }

    /**
     * Used to keep the toggle button out of counting and hiding.
     */
    private fun isNotCollapsableChip(view: View) = view !is ChipButtonCollapsable
    private fun isNotCollapsableChipForCount(view: View) = view !is ChipButtonCollapsable
    private fun isNotCollapsableChipForHide(view: View) = view !is ChipButtonCollapsable
  }

  /**
   * Toggle chip drawn with transparent background and stroke and the theme's primary color for
   * text; its label is set by the group.
   */
  class ChipButtonCollapsable @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
  ) : Chip(context, attrs) {

    init {
      chipBackgroundColor = ColorStateList.valueOf(Color.TRANSPARENT)
      chipStrokeColor = ColorStateList.valueOf(Color.TRANSPARENT)
      TextViewCompat.setTextAppearance(this, R.style.TextAppearance_Zalrezo_B2_Regular_ZalrezoGreen)
      setTextColor(context.resolveThemeAttribute(MaterialR.attr.colorPrimary))
    }
  }

  var collapsable = false
  /**
   * Has effect only when collapsable is true; flipped by clicks on the toggle button.
   */
  var collapsed = false
  private val childChangeListener =
    HierarchyChangeListenerDelegate()

  /**
   * Attributes are read before collapsed is set, so a collapsable group starts collapsed.
   */
  init {
    initChipGroup()
    collapsed = true
  }

  /**
   * Stays installed as the ViewGroup's hierarchy listener, so collapse handling keeps running; a
   * listener from outside is stored and called after it.
   */
  private inner class HierarchyChangeListenerDelegate : OnHierarchyChangeListener {
    private var delegate: OnHierarchyChangeListener? = null

    fun setDelegate(listener: OnHierarchyChangeListener?) {
      delegate = listener
    }

    override fun onChildViewAdded(parent: View?, child: View?) {
      handleChildAdded(this@ZalrezoChipGroup, child)
      delegate?.onChildViewAdded(parent, child)
    }

    /**
     * Removal goes through the same handler, so updateCollapsedState runs again with the new
     * count; going from seven chips to six removes the button and shows every chip.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) {
      handleChildAdded(this@ZalrezoChipGroup, child)
      delegate?.onChildViewRemoved(parent, child)
    }
  }

  /**
   * The listener fires after insertion, so the count includes the child just added: adding a
   * seventh chip while collapsed hides it, and the update then appends the button.
   */
  private fun setUpAddViewForCollapsedState(childView: View?) {
    if (!collapsable) return

    // Skipping the button keeps adding or moving it from running the collapse logic again.
    if (childView is ChipButtonCollapsable) return

    if (collapsed && children.filter { isNotCollapsableChip(it) }.count() > MAX_VISIBLE_CHIPS) {
      childView?.visibility = View.GONE
    }

    updateCollapsedState()
  }

  /**
   * The label follows the current collapsed flag; adding through super fires the hierarchy
   * listener, which returns early for this type.
   */
  private fun addCollapseButton() {
    val button = ChipButtonCollapsable(getContext())
    button.setOnClickListener { v -> toggleCollapsed(this, v) }

    button.text =
      button.context.getString(if (collapsed) ResourcesR.string.chip_group_expand else ResourcesR.string.chip_group_collapse)

    super.addView(button)
  }

  /**
   * With more than six ordinary chips, collapsed shows the first six and hides the rest, while
   * expanded shows all and keeps the button last. With six or fewer, every child is shown and the
   * button is removed.
   */
  fun updateCollapsedState() {
    if (!collapsable) return

    if (children.filter { isNotCollapsableChipForCount(it) }.count() > MAX_VISIBLE_CHIPS) {

      if (collapsed) {

        // take counts every child, button included, so this relies on the button sitting after the
        // chips.
        children.take(MAX_VISIBLE_CHIPS).forEach { child ->
          child.visibility = View.VISIBLE
        }

        children.filter { isNotCollapsableChipForHide(it) }
          .drop(MAX_VISIBLE_CHIPS).forEach { child ->
          child.visibility = View.GONE
        }

        // Returns right after creating the button, since addCollapseButton already picks the
        // expand label from collapsed.
        val collapseButton = children.filterIsInstance<ChipButtonCollapsable>().firstOrNull()
        if (collapseButton == null) {
          addCollapseButton()
          return
        } else {
          collapseButton.text = collapseButton.context.getString(ResourcesR.string.chip_group_expand)
        }
      } else {

        children.forEach { child ->
          child.visibility = View.VISIBLE
        }

        // Removing and re-adding moves the existing button to the end, after the chips that are
        // now visible; if there is none, one is created.
        children.filterIsInstance<ChipButtonCollapsable>().firstOrNull()?.let {
          it.text = context.getString(ResourcesR.string.chip_group_collapse)
          removeView(it)
          addView(it)
        } ?: addCollapseButton()

      }
    } else {
      // Also shows chips again once the count drops back to the limit.
      children.forEach { child -> child.visibility = View.VISIBLE }
      children.filterIsInstance<ChipButtonCollapsable>().firstOrNull()?.let { removeView(it) }
    }
  }

  /**
   * The delegate stays attached as the real listener and the caller's listener only becomes its
   * forward target; null turns forwarding off.
   */
  override fun setOnHierarchyChangeListener(onHierarchyChangeListener: OnHierarchyChangeListener?) {
    super.setOnHierarchyChangeListener(childChangeListener)
    childChangeListener.setDelegate(onHierarchyChangeListener)
  }

  /**
   * Spacing is 6dp both ways; the delegate is attached through super, so no forward target is set.
   */
  private fun initChipGroup() {
    chipSpacingHorizontal = Android.dpToPxInt(6)
    chipSpacingVertical = Android.dpToPxInt(6)

    readAttributes()

    super.setOnHierarchyChangeListener(childChangeListener)
  }

  /**
   * isCollapsable defaults to false, so without it the group does not collapse unless collapsable
   * is set later.
   */
  private fun readAttributes() {
    context.obtainStyle(
      attrs,
      R.styleable.ZalrezoChipGroup,
      defStyleAttr
    ) { readCollapsableAttr(this@ZalrezoChipGroup, this) }
  }
}

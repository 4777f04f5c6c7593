/*
 * A LinearLayout that wraps exactly one child. When a layout pass moves the container's top
 * upward, it stretches the child past its edges with negative padding and swaps the gradient
 * background for a transparent one. When the top moves back down, it restores the saved paddings,
 * width and gradient. The constructor reads the expanded paddings, saves the container's own
 * paddings and registers the layout-change listener that drives both paths. onFinishInflate must
 * run before either path, because it checks the single-child rule and records the child values
 * that reset puts back.
 */
package com.oblera.android.rocket.northstarui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.oblera.android.rocket.northstarui.R

class ExpanderContainer @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Container paddings captured in init, before any expand, and reapplied by reset.
     */
    private var originalPaddingLeft: Int = 0
    private var originalPaddingRight: Int = 0
    private var originalPaddingTop: Int = 0

    private var originalPaddingBottom: Int = 0

    /**
     * Pixel distances the child is pushed beyond the container on each side when expanded; filled
     * by loadAttributes.
     */
    private var expandedPaddingLeft: Int = 0
    private var expandedPaddingTop: Int = 0
    private var expandedPaddingRight: Int = 0
    private var expandedPaddingBottom: Int = 0

    /**
     * Child width and paddings recorded in onFinishInflate so that reset can undo what expand
     * changed.
     */
    private var originalChildWidth: Int = 0
    private var originalChildPaddingLeft: Int = 0
    private var originalChildPaddingTop: Int = 0
    private var originalChildPaddingRight: Int = 0
    private var originalChildPaddingBottom: Int = 0

    private var listener: HorizontalChangeListener? = null

    init {
        loadAttributes(context, attrs, defStyleAttr)
        saveOriginalPaddings()
        showGradientBackground()
        setupListener()
    }

    private fun loadAttributes(context: Context,
                               attrs: AttributeSet?,
                               defStyleAttr: Int) {
        context.obtainStyledAttributes(
                attrs, R.styleable.ExpanderContainer, defStyleAttr, 0)
                .apply {
                    val paddingAll: Int = getDimensionPixelSize(R.styleable.ExpanderContainer_expandedPadding, 0)
                    // A nonzero expandedPadding wins on all four sides, so expandedPadding=8dp
                    // gives 8dp everywhere even if expandedPaddingLeft is set; only when it is 0
                    // or absent are the per-side attributes read, each defaulting to 0.
                    if (paddingAll == 0) {
                        expandedPaddingLeft = getDimensionPixelSize(R.styleable.ExpanderContainer_expandedPaddingLeft, 0)
                        expandedPaddingTop = getDimensionPixelSize(R.styleable.ExpanderContainer_expandedPaddingTop, 0)
                        expandedPaddingRight = getDimensionPixelSize(R.styleable.ExpanderContainer_expandedPaddingRight, 0)
                        expandedPaddingBottom = getDimensionPixelSize(R.styleable.ExpanderContainer_expandedPaddingBottom, 0)
                    } else {
                        expandedPaddingLeft = paddingAll
                        expandedPaddingTop = paddingAll
                        expandedPaddingRight = paddingAll
                        expandedPaddingBottom = paddingAll
                    }

                    recycle()
                }
    }

    private fun saveOriginalPaddings() {
        originalPaddingLeft = paddingLeft
        originalPaddingTop = paddingTop
        originalPaddingRight = paddingRight
        originalPaddingBottom = paddingBottom
    }

    private fun checkIfCompatible() {
        if (childCount > 1)
            throw IllegalStateException("ExpanderContainer can only have 1 child!")
        if (childCount == 0)
            throw IllegalStateException("ExpanderContainer has to have a child!")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        checkIfCompatible()
        // The width is stored as-is, so it may be a layout constant such as MATCH_PARENT rather
        // than pixels; reset writes it straight back.
        originalChildWidth = getChildAt(0).layoutParams.width
        getChildAt(0).apply {
            originalChildPaddingLeft = paddingLeft
            originalChildPaddingTop = paddingTop
            originalChildPaddingRight = paddingRight
            originalChildPaddingBottom = paddingBottom
        }
    }

    private fun showGradientBackground() {
        setBackgroundDrawable(ContextCompat.getDrawable(context,
                R.drawable.gradient_cta_environment_background))
    }

    private fun showTransparentBackground() {
        setBackgroundColor(ContextCompat.getColor(context,
                R.color.transparentWhite))
    }

    private fun setupListener() {
        listener = HorizontalChangeListener().also { addOnLayoutChangeListener(it) }
    }

    private fun expand() {
        getChildAt(0).apply child@{
            // Extra offsets added only when the child is a FrameLayout; they stay 0 for any other
            // child type.
            var additionalPaddingLeft = 0
            var additionalPaddingTop = 0
            var additionalPaddingRight = 0
            var additionalPaddingBottom = 0
            if (this is FrameLayout) {
                // The first inner view's left, right and doubled bottom margins are added, while
                // its top margin is not.
                getChildAt(0).apply {
                    (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        additionalPaddingLeft += leftMargin
                        additionalPaddingRight += rightMargin
                        additionalPaddingBottom += bottomMargin * 2
                    }
                }
            }

            val layoutParams = layoutParams as LinearLayout.LayoutParams
            // Each side becomes minus the sum of expanded padding, inner margin and the child's
            // own margin. For example, expandedPaddingLeft 16px, inner leftMargin 4px and child
            // leftMargin 8px give a left padding of -28.
            setPadding(
                    -1 * (expandedPaddingLeft + additionalPaddingLeft + layoutParams.leftMargin),
                    -1 * (expandedPaddingTop + additionalPaddingTop + layoutParams.topMargin),
                    -1 * (expandedPaddingRight + additionalPaddingRight + layoutParams.rightMargin),
                    -1 * (expandedPaddingBottom + additionalPaddingBottom + layoutParams.bottomMargin))

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            requestLayout()

            this@ExpanderContainer.apply {
                // Pins the container to the child's height from the last layout instead of
                // wrap_content, and posts a second requestLayout so the container lays out again
                // on a later pass.
                this.layoutParams.height = this@child.height
                showTransparentBackground()
                post { requestLayout() }
            }


        }

    }

    private fun reset() {
        // The child is restored first, then the container's paddings, height and background, each
        // followed by requestLayout.
        getChildAt(0).layoutParams.width = originalChildWidth
        getChildAt(0).setPadding(originalChildPaddingLeft, originalChildPaddingTop,
                originalChildPaddingRight, originalChildPaddingBottom)
        getChildAt(0).requestLayout()
        setPadding(originalPaddingLeft, originalPaddingTop, originalPaddingRight, originalPaddingBottom)
        // Returns to WRAP_CONTENT, undoing the fixed height that expand set.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        showGradientBackground()
        requestLayout()
    }

    private inner class HorizontalChangeListener : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Skip when all four previous bounds are 0, i.e. there was no earlier layout
            if (oldLeft == 0 && oldTop == 0 && oldRight == 0 && oldBottom == 0)
                return
            // If the top moves up, for example from oldTop 400 to top 300, expand is called; if it
            // moves down, reset is called; an unchanged top leaves the current state alone.
            if (oldTop > top) {
                expand()
            }
            else if (oldTop < top) {
                reset()
            }
        }
    }
}

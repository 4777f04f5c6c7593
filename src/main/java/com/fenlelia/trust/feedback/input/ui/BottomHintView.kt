/*
 * A bottom drawer that shows a hint title and text. It is pushed down so that only its handle
 * strip stays on screen, and a tap on its container expands or collapses it. expand and collapse
 * each do nothing if the drawer is already in the requested state. Otherwise they rotate the icon,
 * animate the vertical translation, make an accessibility announcement, update opened and tell
 * onDrawerStateChanged. An animating flag, set by the animation listener, makes taps during an
 * animation do nothing. The background comes from a theme attribute, or else from a two-layer
 * drawable.
 */
package com.fenlelia.trust.feedback.input.ui

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import res.R
import utils.AccessibilityUtils
import utils.getStyledAttributes
import utils.resolveColor
import utils.viewById

internal class BottomHintView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val hintTitle: TextView by viewById(R.id.hintTitle)
    private val hintText: TextView by viewById(R.id.hintText)
    private val openCloseIcon: ImageView by viewById(R.id.openCloseIcon)

    /**
     * Computed on every read from the current height. With a height of 300px and a handle of 48px,
     * the drawer moves down by 252px and only the handle shows.
     */
    private val drawerContentHeight: Float get() = height - context.resources.getDimension(R.dimen.drawerHandleHeight)

    private val durationMs: Long = resources.getInteger(R.integer.animationDurationMs).toLong()

    var onDrawerStateChanged: ((Boolean) -> Unit)? = null

    var opened: Boolean = false
    private var animating: Boolean = false

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.bottom_hint_view, this)
        findViewById<View>(R.id.hintContainer).setOnClickListener {
            // Taps that arrive while the drawer is moving are ignored, so a second animation
            // cannot start halfway.
            if (animating) return@setOnClickListener
            when {
                opened -> collapse()
                else -> expand()
            }
        }
        applyBackground()
        // The height is known only after layout, so the collapsed offset is set on the first
        // layout pass. The listener then removes itself, so later layouts do not reset the
        // position of a drawer that has been opened.
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    translationY = drawerContentHeight
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    fun setHintTitle(@StringRes textId: Int) {
        hintTitle.setText(textId)
    }

    fun setHintText(text: String) {
        hintText.text = text
    }

    private fun animateDrawer(toTop: Boolean) {
        val targetTranslationY = if (toTop) 0f else drawerContentHeight
        animate()
            .setDuration(durationMs)
            .translationY(targetTranslationY)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                    }

                    // On cancel, the translation snaps to the target so the drawer does not stay
                    // part-way, and taps work again.
                    override fun onAnimationCancel(animation: Animator) {
                        translationY = targetTranslationY
                        animating = false
                    }

                    override fun onAnimationStart(animation: Animator) {
                        animating = true
                    }
                }
            ).start()
    }

    private fun updateOpenCloseIcon(toTop: Boolean) {
        // When expanded, the icon is turned 180 degrees. Its content description names the action
        // the next tap will perform: collapse when expanded, expand when collapsed.
        val rotationDegrees = if (toTop) 180f else 0f
        openCloseIcon.apply {
            animate().rotation(rotationDegrees).setDuration(durationMs).start()
            contentDescription = if (toTop) {
                resources.getString(R.string.content_desc_collapse)
            } else {
                resources.getString(R.string.content_desc_expand)
            }
        }
    }

    fun applyBackground() {
        background =
            context.getStyledAttributes(R.attr.hintBackground, null) { array -> array.getDrawable(0) } ?: createLayeredBackground()
    }

    private fun createLayeredBackground(): Drawable {
        // Layer 1 is drawn over layer 0 and inset from the top by drawerInsetTop, so the drawer
        // colour shows only in that top strip and the line colour fills the rest. The !! throws if
        // hintDrawerColor does not resolve.
        val draweable = LayerDrawable(
            arrayOf(
                ColorDrawable(context.resolveColor(R.attr.hintDrawerColor)!!),
                ColorDrawable(ContextCompat.getColor(context, R.color.hintLineColor))
            )
        )
        draweable.setLayerInset(1, 0, resources.getDimensionPixelOffset(R.dimen.drawerInsetTop), 0, 0)
        return draweable
    }

    fun expand() {
        if (opened) return
        updateOpenCloseIcon(true)
        animateDrawer(true)
        AccessibilityUtils.announce(context, R.string.drawer_expanded_announcement)
        // opened changes at once, before the animation ends, so the callback and later calls
        // already see the new state.
        opened = true
        onDrawerStateChanged?.invoke(true)
    }

    fun collapse() {
        if (!opened) return
        updateOpenCloseIcon(false)
        animateDrawer(false)
        AccessibilityUtils.announce(context, R.string.drawer_collapsed_announcement)
        opened = false
        onDrawerStateChanged?.invoke(false)
    }
}

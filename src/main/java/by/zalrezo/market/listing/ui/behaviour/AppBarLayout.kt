package by.zalrezo.market.listing.ui.behaviour

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ScrollView
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.util.ObjectsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.NestedScrollingChild
import androidx.customview.view.AbsSavedState
import appbar.AppBarViewUtils
import com.google.android.material.R
import com.google.android.material.internal.ThemeEnforcement
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.theme.overlay.MaterialThemeOverlay
import com.google.android.material.shape.MaterialShapeUtils
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

@SuppressLint("RestrictedApi")
class AppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.appBarLayoutStyle,
) : LinearLayout(
    MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defaultStyleRes),
    attrs,
    defStyleAttr
), CoordinatorLayout.AttachedBehavior {

    companion object {
        private val defaultStyleRes: Int = R.style.Widget_Design_AppBarLayout
    }

    private var verticalOffset = 0
    private var hasChildWithInterpolator = false
    private var pendingAction = 0
    private var lastWindowInsets: WindowInsetsCompat? = null
    private var offsetListeners: MutableList<OffsetChangedListener<*>?>? = null
    private var liftableOverridden = false
    private var liftable = false
    private var lifted = false
    private var liftOnScrollTargetRef: WeakReference<View>? = null
    private var elevationAnimator: ValueAnimator? = null
    private var liftableStates: IntArray? = null
    private var statusBarForeground: Drawable? = null
    private var cachedTotalScrollRange = -1
    private var cachedDownNestedPreScrollRange = -1
    private var cachedDownNestedScrollRange = -1
    private val liftListeners: MutableList<LiftListener> = ArrayList()

    /** Enables LIFT_ON_SCROLL mode */
    var liftOnScroll: Boolean = false

    /** Sets the target view id to be used for LIFT_ON_SCROLL mode */
    var liftOnScrollTargetViewId: Int = 0
        set(id) {
            field = id
            // The cached target belongs to the old id, so it is dropped and the next lookup
            // searches again.
            clearLiftOnScrollTargetRef()
        }

    init {
        val themedContext = getContext()
        orientation = VERTICAL
        if (outlineProvider == ViewOutlineProvider.BACKGROUND) {
            AppBarViewUtils.setBoundsOutlineProvider(this)
        }
        AppBarViewUtils.setStateListAnimatorFromAttrs(this, attrs, defStyleAttr, defaultStyleRes)
        val array = ThemeEnforcement.obtainStyledAttributes(
            themedContext,
            attrs,
            R.styleable.AppBarLayout,
            defStyleAttr,
            defaultStyleRes
        )
        ViewCompat.setBackground(this, array.getDrawable(R.styleable.AppBarLayout_android_background))
        val currentBackground = background
        // Only a plain color background is swapped. The shape drawable is what
        // animateBackgroundElevation needs, and other backgrounds never animate elevation.
        if (currentBackground is ColorDrawable) {
            // Replace a plain color background with a shape drawable so that it can show elevation
            val shapeDrawable = MaterialShapeDrawable()
            shapeDrawable.setFillColor(ColorStateList.valueOf(currentBackground.color))
            shapeDrawable.initializeElevationOverlay(themedContext)
            ViewCompat.setBackground(this, shapeDrawable)
        }
        if (array.hasValue(R.styleable.AppBarLayout_expanded)) {
            setExpanded(array.getBoolean(R.styleable.AppBarLayout_expanded, false), false, false)
        }
        if (array.hasValue(R.styleable.AppBarLayout_elevation)) {
            AppBarViewUtils.setElevationStateListAnimator(
                this,
                array.getDimensionPixelSize(R.styleable.AppBarLayout_elevation, 0).toFloat()
            )
        }
        if (array.hasValue(R.styleable.AppBarLayout_android_keyboardNavigationCluster)) {
            setKeyboardNavigationCluster(
                array.getBoolean(R.styleable.AppBarLayout_android_keyboardNavigationCluster, false)
            )
        }
        if (array.hasValue(R.styleable.AppBarLayout_android_touchscreenBlocksFocus)) {
            setTouchscreenBlocksFocus(
                array.getBoolean(R.styleable.AppBarLayout_android_touchscreenBlocksFocus, false)
            )
        }
        liftOnScroll = array.getBoolean(R.styleable.AppBarLayout_liftOnScroll, false)
        // -1 equals View.NO_ID, so an unset target id skips the lookup in findLiftOnScrollTarget.
        liftOnScrollTargetViewId = array.getResourceId(R.styleable.AppBarLayout_liftOnScrollTargetViewId, -1)
        setStatusBarForeground(array.getDrawable(R.styleable.AppBarLayout_statusBarForeground))
        array.recycle()
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets -> applyWindowInsets(insets) }
    }

    /**
     * Returns whether any child is scrollable and exits until collapsed or enters always collapsed.
     */
    val hasScrollableChildren: Boolean
        get() {
            val childCount = childCount

            for (i in 0 until childCount) {
                val lp = getChildAt(i).layoutParams as LayoutParams

                if (lp.isScrollable) {
                    return true
                }
            }
            return false
        }

    /**
     * Returns twice the minimum height of this view (or of its last child) plus the top inset,
     * or a third of the height if no minimum height is set.
     */
    val minimumHeightForVisibleOverlappingContent: Int
        get() {
            // Example: minHeight 56 and inset 24 give 136. With no value on this view or the last
            // child, a 300 px bar gives 100.
            val topInset = topInset
            var minHeight: Int = ViewCompat.getMinimumHeight(this)
            if (minHeight == 0) {
                // No min-height set on this view, so use the last child's one
                minHeight = if (childCount >= 1) ViewCompat.getMinimumHeight(getChildAt(childCount - 1)) else 0
                if (minHeight == 0) {
                    // If we don't have any min-height, we'll just use 1/3rd of the total height
                    return height / 3
                }
            }
            return minHeight * 2 + topInset
        }
    val topInset: Int
        get() = if (lastWindowInsets != null) lastWindowInsets!!.systemWindowInsetTop else 0
    val upNestedPreScrollRange: Int
        get() = getTotalScrollRange()

    fun getPendingAction(): Int = pendingAction

    fun getStatusBarForeground(): Drawable? = statusBarForeground

    /** Always reports 0; setting it applies an elevation state list animator. */
    @Deprecated("")
    var targetElevation: Float
        get() {
            return 0f
        }
        set(targetElevation) {
            AppBarViewUtils.setElevationStateListAnimator(this, targetElevation)
        }

    /** Returns the scroll range of all leading children which have the scroll flag. */
    fun getTotalScrollRange(): Int {
        // The cache uses -1 as "not computed". The result is clamped to at least 0, so a computed
        // value never collides with it.
        if (cachedTotalScrollRange != -1) {
            return cachedTotalScrollRange
        }
        // Example: child 0 is 200 px with flag 1, child 1 is 56 px with flags 1|2 and ViewCompat.getMinimumHeight
        // 56, child 2 has no scroll flag. The range is 200 + 56 - 56 = 200, and the loop stops at
        // child 1.
        var range = 0
        var j = 0
        val childCount = childCount
        while (j < childCount) {
            val child = getChildAt(j)
            val lp = child.layoutParams as LayoutParams
            val childHeight = child.measuredHeight
            val flags = lp.scrollFlags

            if (flags and 1 != 0) {
                // We're set to scroll so add this child's height plus margin to the range
                range += childHeight + lp.topMargin + lp.bottomMargin
                if (j == 0 && ViewCompat.getFitsSystemWindows(child)) {
                    // Ignore top inset for first child. It is already handled by margin of the parent.
                    range -= topInset
                }
                if (flags and 2 != 0) {
                    // Exit until collapsed: the child's minimum height stays on screen
                    range -= ViewCompat.getMinimumHeight(child)
                    break
                }
            } else {
                // As soon as a view doesn't have the scroll flag, we end the range calculation.
                break
            }
            j++
        }
        val totalScroll = max(0, range)
        cachedTotalScrollRange = totalScroll
        return cachedTotalScrollRange
    }

    fun hasFirstChildWithoutInset(): Boolean {
        if (childCount > 0) {
            val firstChild = getChildAt(0)
            return firstChild.visibility != GONE && !ViewCompat.getFitsSystemWindows(firstChild)
        }
        return false
    }

    fun hasChildWithInterpolator(): Boolean = hasChildWithInterpolator

    fun hasTotalScrollRange(): Boolean = getTotalScrollRange() != 0

    fun clearLiftOnScrollTargetRef() {
        liftOnScrollTargetRef?.clear()
        liftOnScrollTargetRef = null
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (shouldDrawStatusBarForeground()) {
            val checkpoint = canvas.save()
            // verticalOffset is 0 or negative, so translating by its negation keeps the foreground
            // pinned at the top of the screen while the bar scrolls. The canvas is restored so the
            // translation doesn't reach later drawing.
            canvas.translate(0f, -verticalOffset.toFloat())
            statusBarForeground!!.draw(canvas)
            canvas.restoreToCount(checkpoint)
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val state = drawableState
        val d = statusBarForeground
        if (d != null && d.isStateful) {
            val changed = d.setState(state)
            if (changed) {
                invalidateDrawable(d)
            }
        }
    }

    /**
     * Finds the lift on scroll target by its id inside the given view, falling back to the parent.
     *
     * @param child the view to search first
     */
    fun findLiftOnScrollTarget(child: View?): View? {
        // A failed lookup caches nothing, so the search runs again on the next call. A found view
        // is held weakly so the bar doesn't keep it alive.
        if (liftOnScrollTargetRef == null && liftOnScrollTargetViewId != View.NO_ID) {
            var target = child?.findViewById<View?>(liftOnScrollTargetViewId)

            if (target == null && parent is ViewGroup) {
                target = (parent as ViewGroup).findViewById<View?>(liftOnScrollTargetViewId)
            }

            if (target != null) {
                liftOnScrollTargetRef = WeakReference(target)
            }
        }

        return if (liftOnScrollTargetRef != null) liftOnScrollTargetRef!!.get() else null
    }

    override fun generateDefaultLayoutParams(): LayoutParams = LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams = LayoutParams(
        context,
        attrs
    )

    override fun generateLayoutParams(params: ViewGroup.LayoutParams): LayoutParams {
        return when {
            params is LinearLayout.LayoutParams -> LayoutParams(params)
            params is ViewGroup.MarginLayoutParams -> LayoutParams(params)
            else -> LayoutParams(params)
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean = p is LayoutParams

    /**
     * Returns the scroll range of the trailing children which scroll and enter always, pre-scroll.
     */
    fun getDownNestedPreScrollRange(): Int {
        if (cachedDownNestedPreScrollRange != -1) {
            return cachedDownNestedPreScrollRange
        }
        var range = 0
        // Walks from the last child up. Trailing children without flags 1 and 4 are skipped while
        // the range is still 0; the first one after that ends the walk.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            val childHeight = child.measuredHeight
            val flags = lp.scrollFlags

            if (flags and 5 == 5) {
                // Scrollable and entering always
                var childRange = lp.topMargin + lp.bottomMargin + when {
                    flags and 8 != 0 -> {
                        // Enters always collapsed: only the minimum height comes back first
                        ViewCompat.getMinimumHeight(child)
                    }
                    flags and 2 != 0 -> {
                        // Exits until collapsed: the minimum height is never scrolled away
                        childHeight - ViewCompat.getMinimumHeight(child)
                    }
                    else -> {
                        childHeight
                    }
                }
                // Only for the first child tested by ViewCompat.getFitsSystemWindows, the range is capped to its
                // height minus the top inset.
                if (i == 0 && ViewCompat.getFitsSystemWindows(child)) {
                    // The first child's range is limited by the top inset
                    childRange = min(childRange, childHeight - topInset)
                }
                range += childRange
            } else if (range > 0) {
                // We've reached the end of the children which contribute to pre-scrolling.
                break
            }
        }
        range = max(0, range)
        cachedDownNestedPreScrollRange = range
        return cachedDownNestedPreScrollRange
    }

    /**
     * Returns the scroll range of the leading scrollable children, less the minimum height of an
     * exit-until-collapsed child.
     */
    fun getDownNestedScrollRange(): Int {
        if (cachedDownNestedScrollRange != -1) {
            return cachedDownNestedScrollRange
        }
        var range = 0
        var j = 0
        val childCount = childCount
        while (j < childCount) {
            val child = getChildAt(j)
            val lp = child.layoutParams as LayoutParams
            // Margins are part of the height here, and unlike the total range, no inset is taken
            // off the first child.
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            val flags = lp.scrollFlags

            if (flags and 1 != 0) {
                range += childHeight

                if (flags and 2 != 0) {
                    range -= ViewCompat.getMinimumHeight(child)
                    break
                }
            } else {
                // As soon as a view doesn't have the scroll flag, we end the range calculation.
                break
            }
            j++
        }
        range = max(0, range)
        cachedDownNestedScrollRange = range
        return cachedDownNestedScrollRange
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MaterialShapeUtils.setParentAbsoluteElevation(this)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        if (liftableStates == null) {
            liftableStates = IntArray(4)
        }
        val states = liftableStates!!
        // extraSpace is grown by the four slots merged below. Negative ids mark a state as absent,
        // and lifted and collapsed are set only while liftable.
        val drawableState = super.onCreateDrawableState(extraSpace + states.size)
        states[0] = if (liftable) R.attr.state_liftable else -R.attr.state_liftable
        states[1] = if (liftable && lifted) R.attr.state_lifted else -R.attr.state_lifted
        states[2] = if (liftable) R.attr.state_collapsible else -R.attr.state_collapsible
        states[3] = if (liftable && lifted) R.attr.state_collapsed else -R.attr.state_collapsed
        return View.mergeDrawableStates(drawableState, states)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The cached target is dropped on detach so a new hierarchy is searched again.
        clearLiftOnScrollTargetRef()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        var parentMarginTop = 0
        // We've been added to a fitting window and the first child doesn't request fitting windows, offset it top
        if (ViewCompat.getFitsSystemWindows(this) && hasFirstChildWithoutInset()) {
            parentMarginTop = topInset

            // We need to inset all of our children too
            var z = childCount - 1
            while (z >= 0) {
                ViewCompat.offsetTopAndBottom(getChildAt(z), parentMarginTop)
                --z
            }
        }
        // Child sizes may have changed in super.onLayout, so all three cached ranges must be
        // dropped before anything reads them.
        resetCachedRanges()

        // Check if we have a child which uses an interpolator
        hasChildWithInterpolator = false
        var z = 0
        val sz = childCount
        while (z < sz) {
            if ((getChildAt(z).layoutParams as LayoutParams).getScrollInterpolator() != null) {
                hasChildWithInterpolator = true
                break
            }
            ++z
        }

        if (statusBarForeground != null) {
            // The foreground covers exactly the top inset. With no inset it has zero height, and
            // shouldDrawStatusBarForeground is false.
            statusBarForeground!!.setBounds(0, 0, width, topInset)
        }

        // Unless the liftable state is overridden, derive it from liftOnScroll and the scrollable children
        if (!liftableOverridden) {
            // A liftable state set through setLiftableOverrideEnabled(true) is never replaced
            // here.
            setLiftableState(liftOnScroll || hasScrollableChildren)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        if (heightMode != View.MeasureSpec.EXACTLY) {
            if (ViewCompat.getFitsSystemWindows(this)) {
                // If the first child doesn't fit the system windows, increase the height to fit the inset
                if (hasFirstChildWithoutInset()) {
                    var height = measuredHeight
                    when (heightMode) {
                        View.MeasureSpec.AT_MOST -> {
                            // AT_MOST keeps the grown height within the spec. Example: measured
                            // 200, inset 24, limit 210 gives 210.
                            height = MathUtils.clamp(
                                measuredHeight + topInset,
                                0,
                                View.MeasureSpec.getSize(heightMeasureSpec)
                            )
                        }
                        View.MeasureSpec.UNSPECIFIED -> {
                            height += topInset
                        }
                    }
                    setMeasuredDimension(measuredWidth, height)
                }
            }
        }

        // Measuring can change child heights, so the cached ranges are dropped here too.
        resetCachedRanges()
    }

    fun clearPendingAction() {
        pendingAction = 0
    }

    fun setExpanded(expanded: Boolean) {
        setExpanded(expanded, ViewCompat.isLaidOut(this))
    }

    fun setExpanded(expanded: Boolean, animate: Boolean) {
        setExpanded(expanded, animate, true)
    }

    /** Stores the pending action flags: 1 expand, 2 collapse, 4 animate, 8 force. */
    fun setExpanded(expanded: Boolean, animate: Boolean, force: Boolean) {
        // Example: collapse with animation and no force gives 2 | 4 = 6. Each call replaces any
        // earlier pending action.
        pendingAction = (if (expanded) 1 else 2) or (if (animate) 4 else 0) or (if (force) 8 else 0)
        requestLayout()
    }

    /**
     * Set whether the liftable state should be overridden instead of being computed on layout.
     *
     * @param liftableOverride true to enable the custom liftable state, false to use the default behavior
     */
    fun setLiftableOverrideEnabled(liftableOverride: Boolean) {
        liftableOverridden = liftableOverride
    }

    override fun setOrientation(orientation: Int) {
        // Any orientation other than VERTICAL throws. Every range computation assumes children
        // stacked top to bottom.
        if (orientation != VERTICAL) {
            throw IllegalArgumentException("AppBarLayout is always vertical and does not support horizontal orientation")
        }
        super.setOrientation(orientation)
    }

    fun setStatusBarForeground(drawable: Drawable?) {
        if (statusBarForeground !== drawable) {
            if (statusBarForeground != null) {
                statusBarForeground!!.callback = null
            }
            // mutate() keeps state and bounds changes from reaching other users of the same
            // drawable. The old drawable's callback is cleared so it no longer invalidates this
            // view.
            statusBarForeground = drawable?.mutate()
            val foreground = statusBarForeground
            if (foreground != null) {
                if (foreground.isStateful) {
                    foreground.setState(drawableState)
                }
                DrawableCompat.setLayoutDirection(foreground, ViewCompat.getLayoutDirection(this))
                // The foreground's visibility tracks the bar's. setVisibility keeps it in sync
                // afterwards.
                foreground.setVisible(visibility == View.VISIBLE, false)
                foreground.callback = this
            }
            updateWillNotDraw()
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    fun setStatusBarForegroundColor(color: Int) {
        setStatusBarForeground(ColorDrawable(color))
    }

    fun setStatusBarForegroundResource(resId: Int) {
        setStatusBarForeground(AppCompatResources.getDrawable(context, resId))
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        val visible = visibility == View.VISIBLE

        statusBarForeground?.setVisible(visible, false)
    }

    fun shouldDrawStatusBarForeground(): Boolean {
        return statusBarForeground != null && topInset > 0
    }

    /*** Resets our cached total scroll ranges. */
    fun resetCachedRanges() {
        cachedTotalScrollRange = -1
        cachedDownNestedPreScrollRange = -1
        cachedDownNestedScrollRange = -1
    }

    /** Used to change the liftable state */
    fun setLiftableState(liftable: Boolean): Boolean {
        // Returns true only on a change, and the drawable state is refreshed only then.
        if (this.liftable != liftable) {
            this.liftable = liftable
            refreshDrawableState()
            return true
        }
        return false
    }

    /**
     * Used to change the current lifted state.
     *
     * @param lifted the new lifted state
     * @param force whether to change the state at all
     */
    fun setLiftedForced(lifted: Boolean, force: Boolean): Boolean {
        // With force false nothing changes. setLifted passes false while the liftable state is
        // overridden, so only setLiftedForced can change it then.
        if (force && this.lifted != lifted) {
            this.lifted = lifted
            refreshDrawableState()
            val background = background
            // Elevation animates only with liftOnScroll and a MaterialShapeDrawable background;
            // otherwise only the drawable state changes.
            if (liftOnScroll && background is MaterialShapeDrawable) {
                animateBackgroundElevation(background, lifted)
            }
            return true
        }
        return false
    }

    fun setLifted(lifted: Boolean): Boolean =
        setLiftedForced(lifted, !liftableOverridden)

    /** Returns whether the lift on scroll target (or the given view) is scrolled away from its top. */
    fun canScrollUp(defaultScrollingView: View?): Boolean {
        var scrollingView = defaultScrollingView
        val target = findLiftOnScrollTarget(defaultScrollingView)
        if (target != null) {
            scrollingView = target
        }
        // scrollY > 0 counts as scrolled even for views whose canScrollVertically(-1) is false.
        return scrollingView != null &&
            (scrollingView.canScrollVertically(-1) || scrollingView.scrollY > 0)
    }

    override fun verifyDrawable(who: Drawable): Boolean =
        super.verifyDrawable(who) || who === statusBarForeground

    fun updateWillNotDraw() {
        setWillNotDraw(!shouldDrawStatusBarForeground())
    }

    fun applyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        // Insets are kept only when ViewCompat.getFitsSystemWindows(this) holds; otherwise topInset falls back to 0.
        // Insets are returned as given, and layout is requested only when the stored value
        // changes.
        val newInsets = if (ViewCompat.getFitsSystemWindows(this)) insets else null

        if (!ObjectsCompat.equals(lastWindowInsets, newInsets)) {
            lastWindowInsets = newInsets
            updateWillNotDraw()
            requestLayout()
        }
        return insets
    }

    fun dispatchOffsetChanged(offset: Int) {
        verticalOffset = offset
        // The bar is invalidated only when it draws the status bar foreground, which is the only
        // drawing that depends on the offset.
        if (!willNotDraw()) {
            ViewCompat.postInvalidateOnAnimation(this)
        }

        if (offsetListeners != null) {
            // Null entries in the listener list are skipped.
            val listenerCount = offsetListeners!!.size
            for (i in 0 until listenerCount) {
                val listener: OffsetChangedListener<*>? = offsetListeners!![i]

                listener?.onOffsetChanged(this, offset)
            }
        }
    }

    /** Animates the elevation of the given background between 0 and the app bar elevation. */
    fun animateBackgroundElevation(background: MaterialShapeDrawable, liftStatus: Boolean) {
        val dest = resources.getDimension(R.dimen.design_appbar_elevation)
        val from = if (liftStatus) 0f else dest
        val to = if (liftStatus) dest else 0f

        // A previous animation is cancelled so two animators don't write the elevation at once.
        elevationAnimator?.cancel()

        val va = ValueAnimator.ofFloat(from, to)
        val elevationAnimationDurationMs = resources.getInteger(R.integer.app_bar_elevation_anim_duration).toLong()
        va.duration = elevationAnimationDurationMs
        va.interpolator = com.google.android.material.animation.AnimationUtils.LINEAR_INTERPOLATOR
        va.addUpdateListener { valueAnimator ->
            onElevationAnimationUpdate(
                background,
                this,
                valueAnimator
            )
        }
        va.start()
        elevationAnimator = va
    }

    private fun onElevationAnimationUpdate(
        shape: MaterialShapeDrawable,
        layout: AppBarLayout,
        valueAnimator: ValueAnimator
    ) {
        val elevation = valueAnimator.animatedValue as Float
        shape.elevation = elevation
        if (layout.statusBarForeground is MaterialShapeDrawable) {
            val statusBarShape = layout.statusBarForeground as MaterialShapeDrawable
            statusBarShape.elevation = elevation
        }
        for (listener in layout.liftListeners) {
        }
    }

    /**
     * Each call returns a new Behavior, so no state is shared between instances.
     */
    override fun getBehavior(): Behavior = Behavior()

    /** Behavior that scrolls an [AppBarLayout] together with nested scrolling content. */
    open class BaseBehavior<T : AppBarLayout> : HeaderBehavior<T> {

        companion object {
            private fun hasFlag(flags: Int, check: Int): Boolean = (flags and check) == check

            private fun findChildAtOffset(layout: AppBarLayout, offset: Int): View? {
                val offsetAbs = abs(offset)
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val item = layout.getChildAt(i)
                    // The offset sign is dropped and both edges are inclusive, so the first child
                    // on a shared edge is returned.
                    if (offsetAbs >= item.top && offsetAbs <= item.bottom) {
                        return item
                    }
                }
                return null
            }
        }

        private var offsetDelta = 0
        private var lastNestedScrollType = 0
        private var offsetAnimator: ValueAnimator? = null
        private var savedState: SavedState? = null
        private var lastNestedScrollingChildRef: WeakReference<View>? = null

        constructor()

        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

        /** The current offset plus the delta removed by scroll interpolation. */
        override fun getTopAndBottomOffset2(): Int = getTopAndBottomOffset() + offsetDelta

        fun performAccessibilityAction(parent: CoordinatorLayout, layout: T, action: AccessibilityActionCompat, expand: Boolean) {
            ViewCompat.replaceAccessibilityAction(parent, action, null) { _, _ ->
                layout!!.setExpanded(expand)
                true
            }
        }

        fun updateLiftState(
            parent: CoordinatorLayout,
            layout: T,
            offset: Int,
            direction: Int,
            forceJump: Boolean,
        ) {
            val collapsedChild = findChildAtOffset(layout!!, offset)
            var exitReached = false
            if (collapsedChild != null) {
                val lp = collapsedChild.layoutParams as LayoutParams
                val flags = lp.scrollFlags
                if (flags and 1 != 0) {
                    // Exit counts as reached once -offset passes the child's bottom minus
                    // minHeight and the top inset. When scrolling down (direction > 0), flags 4 or
                    // 8 also qualify; otherwise only flag 2 does.
                    val minHeight: Int = ViewCompat.getMinimumHeight(collapsedChild)

                    // Check whether the child at this offset has been scrolled down to its minimum height
                    exitReached = if (direction > 0 && flags and 0xc != 0) {
                        -offset >= collapsedChild.bottom - minHeight - layout.topInset
                    } else {
                        flags and 2 != 0 && -offset >= collapsedChild.bottom - minHeight - layout.topInset
                    }
                }
            }
            // With liftOnScroll the lifted state follows the scrolling content, not the offset.
            val lifted = layout.setLifted(
                if (layout.liftOnScroll)
                    layout.canScrollUp(findScrollingChild(parent))
                else
                    exitReached
            )
            // Drawable state animations are skipped when the jump is forced or when a lifted bar
            // overlaps a scrolling dependent.
            if (forceJump || (lifted && hasScrollingDependent(parent, layout))) {
                layout.jumpDrawablesToCurrentState()
            }
        }

        fun addAccessibilityScrollActions(
            coordinatorLayout: CoordinatorLayout, appBarLayout: T, scrollingView: View,
        ) {
            val currOffset = getTopAndBottomOffset2()
            // Collapsing is offered only when the bar isn't fully collapsed and the content can
            // still scroll down.
            if (currOffset != -appBarLayout!!.getTotalScrollRange() && scrollingView.canScrollVertically(1)) {
                // Add an action to collapse the app bar
                performAccessibilityAction(
                    coordinatorLayout,
                    appBarLayout,
                    AccessibilityActionCompat.ACTION_SCROLL_FORWARD,
                    false
                )
            }
            if (getTopAndBottomOffset2() != 0) {
                if (scrollingView.canScrollVertically(-1)) {
                    // Add an action that pre-scrolls the children which enter always.
                    val nestedPreScrollRange = -appBarLayout.getDownNestedPreScrollRange()
                    if (nestedPreScrollRange != 0) {
                        ViewCompat.replaceAccessibilityAction(
                            coordinatorLayout,
                            AccessibilityActionCompat.ACTION_SCROLL_BACKWARD,
                            null
                        ) { _, _ ->
                            onNestedPreScroll(
                                coordinatorLayout,
                                appBarLayout,
                                scrollingView,
                                0,
                                nestedPreScrollRange,
                                intArrayOf(0, 0),
                                ViewCompat.TYPE_NON_TOUCH
                            )
                            true
                        }
                        return
                    }
                } else {
                    // Add an action to expand the app bar
                    performAccessibilityAction(
                        coordinatorLayout,
                        appBarLayout,
                        AccessibilityActionCompat.ACTION_SCROLL_BACKWARD,
                        true
                    )
                }
            }
        }

        fun animateOffsetWithVelocity(
            coordinatorLayout: CoordinatorLayout,
            child: T,
            offset: Int,
            velocity: Float,
        ) {
            val distance = abs(getTopAndBottomOffset2() - offset)
            val velocityAbs = abs(velocity)
            val duration: Int
            if (velocityAbs > 0) {
                // Example: distance 300 px at 1000 px/s gives round(1000 * 0.3) * 3 = 900 ms.
                // animateOffsetTo then caps this at 600 ms. The division is done in Float because
                // velocityAbs is a Float.
                duration = Math.round(1000 * (distance / velocityAbs)) * 3
            } else {
                val distanceRatio = distance.toFloat() / child!!.height
                // With no velocity the duration grows with the share of the bar height travelled.
                // Example: 100 px of a 200 px bar gives (0.5 + 1) * 150 = 225 ms.
                duration = ((distanceRatio + 1) * 150).toInt()
            }
            animateOffsetTo(coordinatorLayout, child, offset, duration)
        }

        fun animateOffsetTo(coordinatorLayout: CoordinatorLayout, child: T, offset: Int, duration: Int) {
            val currentOffset = getTopAndBottomOffset2()
            // When already at the target, a running animation is cancelled and no new one starts.
            // Otherwise an old animation could pull the offset away again.
            if (currentOffset == offset) {
                if (offsetAnimator != null && offsetAnimator!!.isRunning) {
                    offsetAnimator!!.cancel()
                }
                return
            }
            // One animator is created lazily and reused. Its update listener captures the first
            // coordinatorLayout and child passed in, so later calls drive the same pair.
            if (offsetAnimator == null) {
                offsetAnimator = ValueAnimator()
                offsetAnimator!!.interpolator = com.google.android.material.animation.AnimationUtils.DECELERATE_INTERPOLATOR
                offsetAnimator!!.addUpdateListener { animation ->
                    setOffset(coordinatorLayout, child, animation.animatedValue as Int)
                }
            } else {
                offsetAnimator!!.cancel()
            }
            offsetAnimator!!.duration = min(duration, 600).toLong()
            offsetAnimator!!.setIntValues(currentOffset, offset)
            offsetAnimator!!.start()
        }

        override fun canDragView(view: T): Boolean {
            if (lastNestedScrollingChildRef != null) {
                // If we have a reference to a scrolling view, check it
                val scrollingView = lastNestedScrollingChildRef!!.get()
                // If the weak reference was cleared the view is gone, and dragging is refused.
                return scrollingView != null && scrollingView.isShown && !scrollingView.canScrollVertically(-1)
            } else {
                // Otherwise we assume that the scrolling view hasn't been scrolled and can drag.
                return true
            }
        }

        /**
         * Returns true if the app bar can scroll and the content below it doesn't fill the parent on its own.
         */
        fun canAcceptNestedScroll(
            parent: CoordinatorLayout, child: T, directTargetChild: View,
        ): Boolean {
            // Accept only when the bar can scroll and the content leaves no more free room than
            // the bar's height. Example: parent 1000, content 800, bar 250 gives 200 <= 250, so it
            // is accepted.
            val acceptNestedScroll = (child!!.hasTotalScrollRange()
                    && parent.height - directTargetChild.height <= child.height)
            return acceptNestedScroll
        }

        fun findScrollingChild(parent: CoordinatorLayout): View? {
            var i = 0
            val count = parent.childCount
            while (i < count) {
                val child = parent.getChildAt(i)
                // Only direct children of the parent are checked, and the first match wins.
                if (child is NestedScrollingChild || child is ListView || child is ScrollView) {
                    return child
                }
                i++
            }
            return null
        }

        fun getChildIndexOnOffset(abl: T, offset: Int): Int {
            var i = 0
            val count = abl!!.childCount
            while (i < count) {
                val child = abl.getChildAt(i)
                var top = child.top
                var bottom = child.bottom
                val lp = child.layoutParams as LayoutParams
                if (hasFlag(lp.scrollFlags, 32)) {
                    // Margins count towards the child
                    top -= lp.topMargin
                    bottom += lp.bottomMargin
                }
                // The bounds are inclusive, so an offset on a shared edge selects the earlier
                // child. The result is -1 when none matches.
                if (-offset in top..bottom) {
                    return i
                }
                i++
            }
            return -1
        }

        override fun getMinScrollOffset(view: T): Int = -view!!.getDownNestedScrollRange()

        fun getOffsetDelta(): Int = offsetDelta

        override fun getMaxScrollOffset(view: T): Int {
            return view!!.getTotalScrollRange()
        }

        /**
         * Interpolates the given `offset` using the scroll interpolator of the child at that offset, if set.
         *
         * @param layout the [AppBarLayout] which contains the layout params
         * @param offset the offset to be interpolated
         *
         * @return the passed-in `offset` if the child has no interpolator, else an interpolated offset
         */
        fun interpolateOffset(layout: T, offset: Int): Int {
            val absOffset = abs(offset)
            val z = layout!!.childCount
            var i = 0
            while (i < z) {
                val child = layout.getChildAt(i)
                val childLp = child.layoutParams as LayoutParams
                val interpolator = childLp.getScrollInterpolator()
                // Only the child whose top..bottom holds |offset| is checked. Once it is found the
                // loop ends, with or without an interpolator.
                if (absOffset < child.top || absOffset > child.bottom) {
                    i++
                    continue
                }
                if (interpolator != null) {
                    var childScrollableHeight = 0
                    val flags = childLp.scrollFlags
                    if (flags and 1 != 0) {
                        childScrollableHeight = child.height + childLp.topMargin + childLp.bottomMargin
                        if (flags and 2 != 0) {
                            childScrollableHeight -= ViewCompat.getMinimumHeight(child)
                        }
                    }
                    // For the child tested by ViewCompat.getFitsSystemWindows, the top inset is taken off the height
                    // it can scroll. A result of 0 or less leaves the offset uninterpolated.
                    if (ViewCompat.getFitsSystemWindows(child)) {
                        childScrollableHeight -= layout.topInset
                    }
                    if (childScrollableHeight > 0) {
                        val offsetForView = absOffset - child.top
                        val interpolatedDiff =
                            Math.round(
                                childScrollableHeight
                                    * interpolator.getInterpolation(offsetForView / childScrollableHeight.toFloat()))
                        // Example: child top 0, scrollable height 200, offset -50. The fraction is
                        // 0.25; if the interpolator maps that to 0.5, the diff is 100 and the
                        // result is -(0 + 100) = -100. The sign of the input is kept.
                        return Integer.signum(offset) * (child.top + interpolatedDiff)
                    }
                }

                // We didn't find a valid interpolation, so return now
                break
            }
            return offset
        }

        override fun onFlingFinished(parent: CoordinatorLayout, layout: T) {
            snapToChildIfNeeded(parent, layout)

            if (layout!!.liftOnScroll) {
                layout.setLifted(layout.canScrollUp(findScrollingChild(parent)))
            }
        }

        fun updateAccessibilityActions(coordinatorLayout: CoordinatorLayout, appBarLayout: T) {
            ViewCompat.removeAccessibilityAction(coordinatorLayout, AccessibilityActionCompat.ACTION_SCROLL_FORWARD.id)
            ViewCompat.removeAccessibilityAction(coordinatorLayout, AccessibilityActionCompat.ACTION_SCROLL_BACKWARD.id)
            // Find a scrolling child and add the scroll actions for it.
            val scrollingView: View? = findScrollingChild(coordinatorLayout)
            // Actions are added only when a direct scrolling child exists, the bar has a scroll
            // range, and that child uses ScrollingViewBehavior.
            if (scrollingView != null && appBarLayout!!.getTotalScrollRange() != 0) {
                val lp = scrollingView.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = lp.behavior
                if (behavior is ScrollingViewBehavior) {
                    addAccessibilityScrollActions(coordinatorLayout, appBarLayout, scrollingView)
                }
            }
        }

        override fun setHeaderTopBottomOffset(
            coordinatorLayout: CoordinatorLayout, appBarLayout: T, newOffset: Int, minOffset: Int,
            maxOffset: Int,
        ): Int {
            val curOffset = getTopAndBottomOffset2()
            var consumed = 0
            // minOffset 0 means there is no scroll range, so nothing is consumed. An offset
            // already outside [minOffset, maxOffset] is also left alone.
            if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset) {
                // If we have some scrolling range, and we're currently within the min and max offsets, calculate a new offset
                val offset = MathUtils.clamp(newOffset, minOffset, maxOffset)
                if (curOffset != offset) {
                    val interpolatedOffset = if (appBarLayout!!.hasChildWithInterpolator()) interpolateOffset(appBarLayout, offset) else offset
                    val offsetChanged = setTopAndBottomOffset(interpolatedOffset)
                    // Update how much dy we have consumed
                    val offsetDifference = curOffset - offset
                    // Update the stored sibling offset
                    offsetDelta = offset - interpolatedOffset
                    if (offsetChanged) {
                        for (i in 0 until appBarLayout.childCount) {
                            val childLp = appBarLayout.getChildAt(i).layoutParams as LayoutParams
                            val effect = childLp.getScrollEffect()
                            if (effect != null && childLp.scrollFlags and 1 != 0) {
                                // Effects get the raw offset, not the uninterpolated one, and only
                                // children with flag 1 set get them.
                                effect.applyEffect(appBarLayout, appBarLayout.getChildAt(i), getTopAndBottomOffset().toFloat())
                            }
                        }
                    }
                    // If the offset didn't change but interpolation is used, the dependents still need an update
                    if (!offsetChanged && appBarLayout.hasChildWithInterpolator()) {
                        coordinatorLayout.dispatchDependentViewsChanged(appBarLayout)
                    }

                    // Make sure that the AppBarLayout knows what its offset is
                    appBarLayout.dispatchOffsetChanged(getTopAndBottomOffset())

                    // Update the lifted state for the new offset
                    updateLiftState(coordinatorLayout, appBarLayout, offset, if (offset < curOffset) -1 else 1, false)
                    // A positive result means the bar consumed upward scroll. Example: from -50 to
                    // -80 consumes 30.
                    consumed = offsetDifference
                }
            } else {
                // Reset the interpolated offset delta
                offsetDelta = 0
            }

            updateAccessibilityActions(coordinatorLayout, appBarLayout)

            return consumed
        }

        fun hasScrollingDependent(parent: CoordinatorLayout, layout: T): Boolean {
            val dependencies: List<View> = parent.getDependents(layout!!)
            var i = 0
            val sz = dependencies.size
            while (i < sz) {
                val lp = (dependencies[i].layoutParams as CoordinatorLayout.LayoutParams)
                val behavior = lp.behavior
                if (behavior is ScrollingViewBehavior) {
                    // Only the first dependent with ScrollingViewBehavior decides the result.
                    return behavior.getOverlayRange() != 0
                }
                ++i
            }
            return false
        }

        /**
         * Snaps the [AppBarLayout] to the nearer edge of the child at the current offset if that child
         * scrolls and snaps.
         */
        fun snapToChildIfNeeded(coordinatorLayout: CoordinatorLayout, abl: T) {
            val offset = getTopAndBottomOffset2()
            val offsetChildIndex = getChildIndexOnOffset(abl, offset)
            if (offsetChildIndex >= 0) {
                val offsetChild = abl!!.getChildAt(offsetChildIndex)
                val lp = offsetChild.layoutParams as LayoutParams
                val flags = lp.scrollFlags

                if (flags and 0x11 == 0x11) {
                    // We're set to snap, so check whether we're over half way between collapsed and expanded
                    var snapTop = -offsetChild.top
                    var snapBottom = -offsetChild.bottom
                    // Only the last child widens snapBottom by the top inset and top padding. The
                    // space above the first child still belongs to the range of the last one.
                    if (offsetChildIndex == abl.childCount - 1) {
                        // If this is our last child, make sure we include the deadspace below
                        snapBottom += abl.topInset + abl.paddingTop
                    }
                    when {
                        hasFlag(flags, 2) -> {
                            // Exit until collapsed: the minimum height stays visible
                            snapBottom += ViewCompat.getMinimumHeight(offsetChild)
                        }
                        // For enter-always children the seam splits the child in two. Offsets
                        // above the seam snap between seam and top; offsets below it snap between
                        // bottom and seam. The snap never spans the whole child.
                        hasFlag(flags, 5) -> {
                            // Enter always: snap to the minimum height seam or to the nearer edge
                            val seam = ViewCompat.getMinimumHeight(offsetChild) + snapBottom
                            if (offset < seam) {
                                snapTop = seam
                            } else {
                                snapBottom = seam
                            }
                        }
                    }
                    if (hasFlag(flags, 32)) {
                        snapTop += lp.topMargin
                        snapBottom -= lp.bottomMargin
                    }
                    val newOffset = if (offset < ((snapBottom + snapTop) / 2)) {
                        snapBottom
                    } else {
                        snapTop
                    }
                    // Snap target example: a snapping child with top 0 and bottom 200 gives
                    // snapTop 0 and snapBottom -200, so the midpoint is -100. At offset -120 the
                    // bar goes to -200; at -80 it goes back to 0. The result is clamped to
                    // [-totalScrollRange, 0], so a snap never moves past either end.
                    animateOffsetWithVelocity(coordinatorLayout, abl, MathUtils.clamp(newOffset, -abl.getTotalScrollRange(), 0), 0f)
                }
            }
        }

        override fun onStartNestedScroll(
            parent: CoordinatorLayout, child: T, directTargetChild: View,
            target: View, nestedScrollAxes: Int, type: Int,
        ): Boolean {
            // Return true if we're nested scrolling vertically, and either lift on scroll is enabled or
            // the scrolling content can be scrolled off screen.
            val started = (nestedScrollAxes
                    and View.SCROLL_AXIS_VERTICAL
                    != 0
                    && (child!!.liftOnScroll
                    || canAcceptNestedScroll(parent, child, directTargetChild)))
            if (started) {
                // Cancel any offset animation
                if (offsetAnimator != null) {
                    offsetAnimator!!.cancel()
                }
            }
            // A new nested scroll is happening, so we clear the previous scrolling child
            lastNestedScrollingChildRef = null
            lastNestedScrollType = type
            return started
        }

        override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: T, target: View, type: Int) {
            // Snapping and lift updates run when the scroll that started was a touch scroll or
            // when a non-touch (fling) scroll stops. The reference to target is kept in both cases
            // for canDragView.
            if (lastNestedScrollType == ViewCompat.TYPE_TOUCH || type == ViewCompat.TYPE_NON_TOUCH) {
                snapToChildIfNeeded(coordinatorLayout, abl)

                if (abl!!.liftOnScroll) {
                    abl.setLifted(abl.canScrollUp(target))
                }
            }
            // Keep a reference to the previous nested scrolling child
            lastNestedScrollingChildRef = WeakReference(target)
        }

        override fun onSaveInstanceState(parent: CoordinatorLayout, abl: T): Parcelable? {
            val superState = super.onSaveInstanceState(parent, abl)
            val offset = getTopAndBottomOffset()
            var i = 0
            val count = abl!!.childCount
            while (i < count) {
                val child = abl.getChildAt(i)
                val visBottom = child.bottom + offset
                // The first child that spans y = 0 at the current offset is saved. Children
                // entirely above or below it are skipped.
                if (child.top + offset > 0 || visBottom < 0) {
                    // It isn't currently visible, carry on
                    ++i
                    continue
                }
                // Otherwise we have found the offset view. Create a new SavedState which wraps the super's
                // state
                val ss = SavedState(superState)

                // This stores true once the bar is scrolled by at least its total range; on
                // restore that flag scrolls the bar fully away.
                ss.setExpanded(-getTopAndBottomOffset() >= abl.getTotalScrollRange())
                ss.setFirstVisibleChildIndex(i)
                // Check if the child is showing only its minimum height
                ss.setFullyVisibleOnTop(visBottom == ViewCompat.getMinimumHeight(child) + abl.topInset)
                // Stored as a fraction of the child's height so it survives size changes. Example:
                // height 200, bottom 200, offset -150 gives visBottom 50 and 0.25. On restore that
                // becomes -200 + round(200 * 0.25) = -150.
                ss.setVisibleChildOffset(visBottom.toFloat() / child.height)
                return ss
            }
            // We didn't find a valid child to save the state of. So we'll just skip saving state
            return superState
        }

        // The state is held until the next onLayoutChild applies it, because the children have no
        // positions before layout.
        override fun onRestoreInstanceState(parent: CoordinatorLayout, appBarLayout: T, state: Parcelable) {
            if (state is SavedState) {
                savedState = state
                super.onRestoreInstanceState(parent, appBarLayout, state.superState!!)
                return
            }
            super.onRestoreInstanceState(parent, appBarLayout, state)
            savedState = null
        }

        override fun onLayoutChild(parent: CoordinatorLayout, abl: T, layoutDirection: Int): Boolean {
            val handled = super.onLayoutChild(parent, abl, layoutDirection)

            // Flag 8 (force) in the pending action beats saved state. Without it, the saved
            // position is restored first, and any pending expand or collapse is dropped.
            val pendingAction = abl!!.getPendingAction()

            // Restore the previous scroll position unless a forced action is pending.
            if (savedState != null && pendingAction and 8 == 0) {
                if (savedState!!.isExpanded()) {
                    // Scroll the whole AppBarLayout away
                    setOffset(parent, abl, -abl.getTotalScrollRange())
                } else {
                    // Restore the position of the first visible child
                    val firstVisibleChild = abl.getChildAt(savedState!!.getFirstVisibleChildIndex())
                    val offset = -firstVisibleChild.bottom
                    setOffset(
                        parent,
                        abl,
                        offset + if (savedState!!.isFullyVisibleOnTop())
                            ViewCompat.getMinimumHeight(firstVisibleChild) + abl.topInset
                        else
                            Math.round(firstVisibleChild.height * savedState!!.getVisibleChildOffset()))
                }
            } else if (pendingAction != 0) {
                val animate = pendingAction and 4 != 0
                // Collapse is checked before expand. If both bits were set, collapse wins.
                if (pendingAction and 2 != 0) {
                    val offset = -abl.upNestedPreScrollRange
                    if (animate) {
                        animateOffsetWithVelocity(parent, abl, offset, 0f)
                    } else {
                        setOffset(parent, abl, offset)
                    }
                } else if (pendingAction and 1 != 0) {
                    if (animate) {
                        animateOffsetWithVelocity(parent, abl, 0, 0f)
                    } else {
                        setOffset(parent, abl, 0)
                    }
                }
            }

            // Finally reset any pending states
            abl.clearPendingAction()
            // Both the pending action and the saved state are used once per layout. Clearing them
            // stops a later layout from reapplying them.
            savedState = null

            // We may have changed size, so let's constrain the top and bottom offset correctly within
            // the new size
            setTopAndBottomOffset(MathUtils.clamp(getTopAndBottomOffset(), -abl.getTotalScrollRange(), 0))

            // Now update the lift state
            updateLiftState(parent, abl, getTopAndBottomOffset(), 0, true)

            // Make sure we dispatch the offset update
            abl.dispatchOffsetChanged(getTopAndBottomOffset())

            updateAccessibilityActions(parent, abl)

            return handled
        }

        override fun onMeasureChild(
            parent: CoordinatorLayout, child: T, parentWidthMeasureSpec: Int, widthUsed: Int,
            parentHeightMeasureSpec: Int, heightUsed: Int,
        ): Boolean {
            val lp = child!!.layoutParams as CoordinatorLayout.LayoutParams
            // A WRAP_CONTENT bar is measured with UNSPECIFIED height, so it may grow taller than
            // the parent.
            return if (lp.height == CoordinatorLayout.LayoutParams.WRAP_CONTENT) {
                // If the view wraps its height, measure it without a height limit
                parent.onMeasureChild(
                    child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    heightUsed
                )
                true
            } else super.onMeasureChild(
                parent,
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )
        }

        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout, child: T, target: View, dx: Int, dy: Int,
            consumed: IntArray, type: Int,
        ) {
            if (dy != 0) {
                val min: Int
                val max: Int
                // A scroll down needs a descendant with id brandedHeader. Its measured height
                // lowers the minimum offset below the total range. Example: range 300, header 100
                // and pre-scroll range 56 give min -400 and max -344.
                if (dy < 0) {
                    // We're scrolling down; the branded header's height extends the range
                    min = -child!!.getTotalScrollRange() -
                        child.findViewById<View>(by.zalrezo.market.listing.R.id.brandedHeader).measuredHeight
                    max = min + child.getDownNestedPreScrollRange()
                } else {
                    // We're scrolling up
                    min = -child!!.upNestedPreScrollRange
                    max = 0
                }
                // When min equals max there is nothing to scroll, and consumed[1] is left as the
                // caller passed it.
                if (min != max) {
                    consumed[1] = scrollBy(coordinatorLayout, child, dy, min, max)
                }
            }
            if (child!!.liftOnScroll) {
                child.setLifted(child.canScrollUp(target))
            }
        }

        override fun onNestedScroll(
            coordinatorLayout: CoordinatorLayout, child: T, target: View, dxConsumed: Int, dyConsumed: Int,
            dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray,
        ) {
            // Only unconsumed downward scroll reaches the bar here. Its limit is the down nested
            // range, so children without the scroll flag are never pulled in.
            if (dyUnconsumed < 0) {
                // If the scrolling view is scrolling down but not consuming, it's probably be at
                // the top of it's content
                consumed[1] = scrollBy(coordinatorLayout, child, dyUnconsumed, -child!!.getDownNestedScrollRange(), 0)
            }

            // Update the AccessibilityInfo actions in case we can now scroll up/down.
            if (dyUnconsumed == 0) {
                updateAccessibilityActions(coordinatorLayout, child)
            }
        }

        /** State persisted across instances  */
        class SavedState : AbsSavedState {
            private var expanded = false
            private var firstVisibleChildIndex = 0
            private var visibleChildOffset = 0f
            private var fullyVisibleOnTop = false

            fun isFullyVisibleOnTop(): Boolean = fullyVisibleOnTop

            fun getFirstVisibleChildIndex(): Int = firstVisibleChildIndex

            fun getVisibleChildOffset(): Float = visibleChildOffset

            fun isExpanded(): Boolean = expanded

            fun setFullyVisibleOnTop(fullyVisibleOnTop: Boolean) {
                this.fullyVisibleOnTop = fullyVisibleOnTop
            }

            /**
             * The read order must match writeToParcel: a byte, an int, a float, then a byte.
             */
            constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
                expanded = parcel.readByte() != 0.toByte()
                firstVisibleChildIndex = parcel.readInt()
                visibleChildOffset = parcel.readFloat()
                fullyVisibleOnTop = parcel.readByte() != 0.toByte()
            }

            /**
             * A null superState throws here.
             */
            constructor(superState: Parcelable?) : super(superState!!)

            fun setFirstVisibleChildIndex(firstVisibleChildIndex: Int) {
                this.firstVisibleChildIndex = firstVisibleChildIndex
            }

            fun setVisibleChildOffset(visibleChildOffset: Float) {
                this.visibleChildOffset = visibleChildOffset
            }

            fun setExpanded(expanded: Boolean) {
                this.expanded = expanded
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                super.writeToParcel(dest, flags)
                dest.writeByte((if (expanded) 1 else 0).toByte())
                dest.writeInt(firstVisibleChildIndex)
                dest.writeFloat(visibleChildOffset)
                dest.writeByte((if (fullyVisibleOnTop) 1 else 0).toByte())
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(parcel: Parcel, loader: ClassLoader): SavedState {
                        return SavedState(parcel, loader)
                    }

                    override fun createFromParcel(parcel: Parcel): SavedState {
                        return SavedState(parcel, null)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    class Behavior : BaseBehavior<AppBarLayout> {
        constructor()
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    }

    /**
     * Callback invoked when an [AppBarLayout]'s vertical offset changes.
     */
    interface OffsetChangedListener<T : AppBarLayout?> {
        /**
         * Called when the [AppBarLayout]'s layout offset has been changed.
         *
         * @param appBarLayout the [AppBarLayout] which offset has changed
         * @param verticalOffset the vertical offset for the parent [AppBarLayout], in px
         */
        fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int)
    }

    /** Effect applied to a child while the app bar scrolls. */
    abstract class ScrollEffect {
        abstract fun applyEffect(appBarLayout: AppBarLayout, child: View, offset: Float)
    }

    class LayoutParams : LinearLayout.LayoutParams {
        /** The scrolling flags of the child. */
        var scrollFlags = 1
            private set
        private var scrollEffect: ScrollEffect? = null
        private var scrollInterpolator: Interpolator? = null

        /**
         * Get the current scroll interpolator for this LayoutParams instance.
         *
         * @return the scroll interpolator, or null if one is not set
         */
        fun getScrollInterpolator(): Interpolator? {
            return scrollInterpolator
        }

        /** Returns the currently bound [ScrollEffect], if present.  */
        fun getScrollEffect(): ScrollEffect? = scrollEffect

        /**
         * A child scrolls only with flag 1 plus flag 2 or flag 8.
         */
        val isScrollable: Boolean

            get() = (scrollFlags and 1 == 1
                    && (scrollFlags and 0xa) != 0)

        /**
         * @param width the width parameter
         * @param height the height parameter
         */
        constructor(width: Int, height: Int) : super(width, height)

        /**
         * Copy constructor to clone the layout params values.
         *
         * @param p the layout params to copy the value from
         */
        constructor(p: ViewGroup.LayoutParams?) : super(p)
        /**
         * Copy constructor to clone the layout params values.
         *
         * @param source the source object
         */
        constructor(source: MarginLayoutParams?) : super(source)
        /**
         * Copy constructor to clone the layout params values.
         *
         * @param source the source object
         */
        constructor(source: LinearLayout.LayoutParams?) : super(source)

        /**
         * Creates a new set of layout parameters from the given context and attributes set.
         *
         * @param context the context
         * @param attrs the attribute set
         */
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.AppBarLayout_Layout)
            scrollFlags = a.getInt(R.styleable.AppBarLayout_Layout_layout_scrollFlags, 0)
            scrollEffect = createScrollEffect(0)
            if (a.hasValue(R.styleable.AppBarLayout_Layout_layout_scrollInterpolator)) {
                val resId = a.getResourceId(R.styleable.AppBarLayout_Layout_layout_scrollInterpolator, 0)
                scrollInterpolator = AnimationUtils.loadInterpolator(context, resId)
            }
            a.recycle()
        }

        /**
         * Creates the [ScrollEffect] for the given id.
         * @param scrollEffectInt the [ScrollEffect] ID
         * @returns the corresponding [ScrollEffect], if any.
         */
        fun createScrollEffect(scrollEffectInt: Int): ScrollEffect? =
            when (scrollEffectInt) {
                1 -> ParallaxEffect()
                else -> null
            }
    }

    class ParallaxEffect : ScrollEffect() {
        val parentRect = Rect()
        val childRect = Rect()

        override fun applyEffect(appBarLayout: AppBarLayout, child: View, offset: Float) {
            calculateChildRect(parentRect, appBarLayout, child)
            val math = parentRect.top - abs(offset)
            if (math <= 0) {
                val offsetClapped = MathUtils.clamp(abs(math / parentRect.height()), 0F, 1F)
                val t = 1 - offsetClapped
                // Example: height 200, top 0, offset -100 gives fraction 0.5 and t 0.5, so 200 *
                // 0.3 * 0.75 = 45 and translationY = 100 - 45 = 55. The child moves 45 px up while
                // the bar moves 100.
                var translationY = -math - (parentRect.height() * 0.3F * (1 - t * t))
                child.setTranslationY(translationY)
                child.getDrawingRect(childRect)
                // The clip is shifted back by the translation so the drawn area lines up with the
                // child's untranslated bounds.
                childRect.offset(0, (-translationY).toInt())
                ViewCompat.setClipBounds(child, childRect)
            } else {
                // Once the child's top is back in view, the clip and translation are both reset.
                ViewCompat.setClipBounds(child, null)
                child.setTranslationY(0F)
            }
        }

        private fun calculateChildRect(rect: Rect, appBarLayout: AppBarLayout, child: View) {
            child.getDrawingRect(rect)
            appBarLayout.offsetDescendantRectToMyCoords(child, rect)
            // The rect is measured below the top inset, so the effect starts where the inset ends.
            rect.offset(0, -appBarLayout.topInset)
        }
    }

    class ScrollingViewBehavior : HeaderScrollingViewBehavior {
        private val tmpParentRect = Rect()

        companion object {
            private fun getOverlapPixelsForOffset2(abl: AppBarLayout): Int {
                val params = abl.layoutParams as CoordinatorLayout.LayoutParams
                val b = params.behavior
                return if (b is BaseBehavior<*>) {
                    b.getTopAndBottomOffset2()
                } else {
                    // Bars with another behavior report no offset.
                    0
                }
            }
        }
        constructor() : super()

        override fun onRequestChildRectangleOnScreen(parent: CoordinatorLayout, child: View, rectangle: Rect, immediate: Boolean): Boolean {
            val dependencies: List<View> = parent.getDependencies(child)
            val header: AppBarLayout? = findFirstDependency(dependencies)
            if (header != null) {
                // Offset the rect by the child's left/top
                rectangle.offset(child.left, child.top)
                tmpParentRect.set(0, 0, parent.width, parent.height)
                // The bar collapses only when the requested rect doesn't fit inside the parent,
                // animated unless immediate is set.
                if (!tmpParentRect.contains(rectangle)) {
                    // If the rectangle can not be fully seen the visible bounds, collapse
                    // the AppBarLayout
                    header.setExpanded(false, !immediate)
                    return true
                }
            }
            return false
        }

        override fun getOverlapRatio(header: View): Float {
            if (header is AppBarLayout) {
                val appBarLayout: AppBarLayout = header
                val totalScrollRange = appBarLayout.getTotalScrollRange()
                val preScrollDown = appBarLayout.getDownNestedPreScrollRange()
                val offset = getOverlapPixelsForOffset2(appBarLayout)
                // Example: range 300, pre-scroll 56, offset -250 gives 300 - 250 = 50 <= 56, so
                // the ratio is 0. At offset -150 with no pre-scroll the ratio is -150 / 300 + 1 =
                // 0.5.
                return if (preScrollDown != 0 && totalScrollRange + offset <= preScrollDown) {
                    // If we're in a pre-scroll down. Don't use the offset at all.
                    0f
                } else {
                    val availScrollRange = totalScrollRange - preScrollDown
                    if (availScrollRange != 0) {
                        // Else we'll use the offset ratio
                        offset.toFloat() / availScrollRange + 1f
                    } else 0f
                }
            }
            return 0f
        }

        override fun getHeaderHeight(v: View): Int {
            return if (v is AppBarLayout) {
                v.getTotalScrollRange()
            } else super.getHeaderHeight(v)
        }

        override fun findFirstDependency(views: List<View>): AppBarLayout? {
            val z = views.size
            for (i in 0 until z) {
                val view = views[i]
                if (view is AppBarLayout) {
                    return view
                }
            }
            return null
        }

        fun offsetChildAsNeeded(child: View, dependency: View) {
            val params = dependency.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior is BaseBehavior<*>) {
                Timber.i(
                    """
                    --------------------------
                        appbarlayout.bottom:${dependency.bottom}
                        swiperefresh.top:${child.top}
                        behavior.offsetDelta:${behavior.getOffsetDelta()}
                        verticalLayoutGap:${getOverlayOffset()}
                        getOverlapPixelsForOffset(appbarLayout):${getOverlapOffset(dependency)}
                    """.trimIndent()
                )

                // Example: bar bottom 300, child top 250, delta 0, gap 0, overlap 0 gives 50.
                // offsetDelta is added so interpolated bar scrolling doesn't open a gap.
                ViewCompat.offsetTopAndBottom(
                    child, dependency.bottom - child.top + behavior.getOffsetDelta() + getOverlayOffset() - getOverlapOffset(dependency)
                )
            }
        }

        fun updateLiftOnScroll(child: View, dependency: View) {
            if (dependency is AppBarLayout) {
                val appBarLayout = dependency

                if (appBarLayout.liftOnScroll) {
                    appBarLayout.setLifted(appBarLayout.canScrollUp(child))
                }
            }
        }

        override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
            return dependency is AppBarLayout
        }

        override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
            offsetChildAsNeeded(child, dependency)
            updateLiftOnScroll(child, dependency)
            return false
        }

        override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
            if (dependency is AppBarLayout) {
                ViewCompat.removeAccessibilityAction(
                    parent,
                    AccessibilityActionCompat.ACTION_SCROLL_FORWARD.id
                )
                ViewCompat.removeAccessibilityAction(
                    parent,
                    AccessibilityActionCompat.ACTION_SCROLL_BACKWARD.id
                )
            }
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ScrollingViewBehavior_Layout)
            setOverlayRange(a.getDimensionPixelSize(R.styleable.ScrollingViewBehavior_Layout_behavior_overlapTop, 0))
            a.recycle()
        }
    }

    interface LiftListener

}

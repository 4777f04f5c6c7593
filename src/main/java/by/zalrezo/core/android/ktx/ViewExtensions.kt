/*
 * View helpers for one-shot layout callbacks, fade and slide animations, margin reads, and finding
 * the fragment or activity that owns a view. Each animation helper drives the view's own
 * ViewPropertyAnimator and sets its listener, so starting one replaces the listener of any
 * animation already set on that view. findFragment climbs the parent chain, and lifecycleOwner and
 * provideViewModelProvider build on it, falling back to the context as a FragmentActivity.
 */
package by.zalrezo.core.android.ktx

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import logging.ErrorLogger
import kotlin.reflect.KClass

/**
 * Nothing is resolved until the value is first read; the producers are called then.
 */
fun <VM : ViewModel> View.viewModels(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: () -> ViewModelProvider.Factory
): Lazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer)


inline fun View.doOnGlobalLayout(crossinline action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                action()
                // Removing itself after the action runs makes this fire on one layout pass only.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
}

inline fun View.fadeIn(duration: Long? = null) {
    // Starting from zero alpha makes the fade run from fully transparent even if the view was
    // partly faded.
    alpha = 0f
    animate()
        .apply {
            duration?.let { setDuration(it) }
        }
        .alpha(1f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                alpha = 0f
                // Visibility changes only when the animation starts, so a GONE view stays hidden
                // during any start delay.
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.VISIBLE
                alpha = 1f
            }
        })
}

inline fun View.fadeOut(duration: Long? = null, noinline onEnd: (() -> Unit)? = null) {
    animate()
        .apply {
            duration?.let { duration ->
                setDuration(duration)
            }
        }
        .alpha(0f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                visibility = View.VISIBLE
                alpha = 1f
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.GONE
                // Alpha is restored to 1 so the view shows fully opaque if it is later made
                // visible without fadeIn.
                alpha = 1f
                onEnd?.invoke()
            }
        })
}

@SuppressLint("RestrictedApi")
fun findFragment(view: View): Fragment? = try {
    FragmentManager.findFragment<Fragment>(view)
} catch (e: Throwable) {
    // No fragment for this view; try the parent
    (view.parent as? ViewGroup)?.let { findFragment(it) }
}

val View.lifecycleOwner: LifecycleOwner
    get() = findFragment(this) ?: context as FragmentActivity


/**
 * Each margin getter returns 0 when the layout params carry no margins.
 */
val View.marginLeft: Int get() = (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
val View.marginTop: Int get() = (layoutParams as? MarginLayoutParams)?.topMargin ?: 0


val View.marginRight: Int
    get() = (layoutParams as? MarginLayoutParams)?.rightMargin ?: 0

val View.marginBottom: Int
    get() = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0

/**
 * Assumes that [activityViewModelFactory] is used to provide view model
 */
fun View.provideViewModelProvider(activityViewModelFactory: ViewModelProvider.Factory): ViewModelProvider {
    // The fragment scope is preferred; a failure is logged and the activity scope is used instead.
    try {
        val fragment = findFragment(this)
        if (fragment != null) {
            return ViewModelProvider(fragment, activityViewModelFactory)
        }
    } catch (t: Throwable) {
        ErrorLogger.logException(t)
    }
    return ViewModelProvider(context as FragmentActivity, activityViewModelFactory)
}

/**
 * Maps the drawing rect from the view's own coordinates into parent's, so parent must be an
 * ancestor. Example: a view at left 10 inside a child placed at left 20 returns 30.
 */
fun View.getLeftInParent(parent: ViewGroup): Int = Rect().let { rect ->
    getDrawingRect(rect)
    parent.offsetDescendantRectToMyCoords(this, rect)
    rect.left
}

inline fun View.slideIn(
    fromYValue: Float,
    duration: Long? = null,
    noinline onStartAnimation: (() -> Unit)? = null,
    noinline onEnd: (() -> Unit)? = null
): ViewPropertyAnimator {
    // Moving and showing the view at once keeps it from flashing at its resting place before the
    // animation starts.
    visibility = View.VISIBLE
    translationY = fromYValue
    return animate()
        .apply {
            duration?.let { duration -> setDuration(duration) }
        }
        .translationY(0f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                translationY = fromYValue
                visibility = View.VISIBLE
                onStartAnimation?.invoke()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                translationY = 0f
                visibility = View.VISIBLE
                onEnd?.invoke()
            }
        })
}

inline fun View.slideOut(
    finalYValue: Float,
    duration: Long? = null,
    noinline onStart: (() -> Unit)? = null,
    noinline onEnd: (() -> Unit)? = null
): ViewPropertyAnimator = animate()
    .apply {
        duration?.let { duration -> setDuration(duration) }
    }
    .translationY(finalYValue)
    .setListener(object : AnimatorListenerAdapter() {
        // At start the view snaps back to translation 0, so it always slides out from its resting
        // position.
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            translationY = 0f
            visibility = View.VISIBLE
            onStart?.invoke()
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Translation is reset once the view is GONE, so the next slideIn starts from a clean
            // position.
            translationY = 0f
            visibility = View.GONE
            onEnd?.invoke()
        }
    })

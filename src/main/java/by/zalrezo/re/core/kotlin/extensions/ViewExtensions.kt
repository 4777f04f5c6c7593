/*
 * Gives views helpers built on click streams, one-shot layout callbacks, fade animations that also
 * set visibility, and coordinate and keyboard utilities. The fade helpers go through the view's
 * own ViewPropertyAnimator, so each call replaces any listener set on it earlier.
 */
package by.zalrezo.re.core.kotlin.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import by.zalrezo.re.core.rx.binding.ViewClickObservable
import by.zalrezo.re.core.utils.Android
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.Unit

fun View.clicks(): Observable<Unit> = ViewClickObservable(this)

fun View.doOnGlobalLayout(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action()
            // The listener removes itself after the first layout pass, so action runs only once.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * Just a simple method for onClick allows you not to have FastClick
 */
fun View.skipFastClicks(listener: (View) -> Unit): Disposable {
    return this.clicks()
        .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            listener.invoke(this)
        }
}

/**
 * Animator that fade out this view
 */
fun View.fadeOut() {
    animate().alpha(0F).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // After fading, the view is hidden and alpha goes back to 1, so a later plain show is
            // visible.
            visibility = View.GONE
            alpha = 1F
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            visibility = View.VISIBLE
            alpha = 1F
        }
    })
}

/**
 * Animator that fade in this view
 */
fun View.fadeIn() {
    alpha = 0F
    animate().alpha(1F).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            visibility = View.VISIBLE
            alpha = 1F
        }
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            alpha = 0F
            visibility = View.VISIBLE
        }
    })
}

fun View.getXRelativeParent(parent: ViewGroup): Int {
    val childOffset = Rect()

    this.getDrawingRect(childOffset)

    // Maps the drawing rect into parent coordinates, and its left edge is the x offset. parent
    // must be an ancestor of this view.
    parent.offsetDescendantRectToMyCoords(this, childOffset)
    return childOffset.left
}

fun View.onClickHideKeyboard() {
    setOnClickListener {
        Android.hideKeyboard(this)
    }
}

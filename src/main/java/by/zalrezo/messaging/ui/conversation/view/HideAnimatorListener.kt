/*
 * Finishes hiding the scroll-down button once its shrink animation ends, calling the base
 * visibility setter so that ScrollDownView's animating setVisibility override is skipped.
 */
package by.zalrezo.messaging.ui.conversation.view

import android.animation.Animator

internal class HideAnimatorListener(private val scrollDown: ScrollDownView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) = Unit
    override fun onAnimationEnd(animation: Animator?) {
        scrollDown.setVisibilitySuper(ScrollDownView.GONE_VISIBILITY)
    }
    override fun onAnimationCancel(animation: Animator?) = Unit
    override fun onAnimationStart(animation: Animator?) = Unit
}

/*
 * Drag callbacks for an Epoxy touch helper that pass each move to a MoveListener and visually lift
 * the dragged view. On drag start, the view scales to 1.1 over 100 ms and gains 2 dp of elevation.
 * On release, the animation is cancelled and scale and elevation go back to 1 and 0.
 */
package itemanimation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import by.zalrezo.core.android.utils.Android
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyTouchHelper

/**
 * Animates items scaling while they're being moved (dragged).
 */
class ScaleDragCallbacks<T : EpoxyModel<R>, R>(private val listener: MoveListener) :
    EpoxyTouchHelper.DragCallbacks<T>() {
    override fun onModelMoved(
        fromPosition: Int,
        toPosition: Int,
        modelBeingMoved: T,
        itemView: View?,
    ) {
        // Only the two positions reach the listener; the model and view are dropped.
        listener.onModelMoved(fromPosition, toPosition)
    }

    override fun onDragStarted(model: T, itemView: View?, adapterPosition: Int) {
        super.onDragStarted(model, itemView, adapterPosition)
        itemView?.animate()?.scaleX(1.1f)
            ?.scaleY(1.1f)
            ?.setDuration(100)
            ?.setListener(ScaleAnimationListener(itemView))
            ?.start()
        itemView?.elevation = Android.dpToPx(2f).toFloat()
    }

    override fun onDragReleased(model: T, itemView: View?) {
        super.onDragReleased(model, itemView)
        // Cancelling before setting the values keeps a running scale-up from changing the view
        // afterwards.
        itemView?.animate()?.cancel()
        itemView?.scaleX = 1f
        itemView?.scaleY = 1f
        itemView?.elevation = 0f
    }

    private class ScaleAnimationListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.scaleY = 1.1f
            view.scaleX = 1.1f
        }
    }

    /**
     * Gets the from and to positions of each move.
     */
    interface MoveListener {
        fun onModelMoved(fromPosition: Int, toPosition: Int)
    }
}

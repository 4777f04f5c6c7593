/*
 * Shows the save-search button as an Epoxy model whose holder switches a ViewAnimator between a
 * progress child and a button child, depending on showProgress. It then wires the button's click
 * to the listener. The child is found by view ID on each bind and is changed only when it differs
 * from the one on screen.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder

import android.view.View
import android.widget.ViewAnimator
import androidx.core.view.children
import by.zalrezo.re.filter.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SaveSearchButtonViewHolder : EpoxyModelWithHolder<SaveSearchButtonViewHolder.ViewHolder>() {

    var showProgress: Boolean = false

    lateinit var listener: SaveSearchButtonViewHolder.Listener

    override fun getDefaultLayout(): Int {
        return R.layout.filter_view_save_search_button
    }

    override fun bind(holder: SaveSearchButtonViewHolder.ViewHolder) {
        super.bind(holder)
        holder.bind(showProgress, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val animator: ViewAnimator by bindView(R.id.animator)
        private val button: View by bindView(R.id.button)

        fun bind(isShowProgress: Boolean, listener: Listener) {
            // The displayed child is set only when the index changes. For example, if progress is
            // child 1 and already shown, nothing happens. A missing ID gives index -1, which never
            // equals the shown child, so require throws IllegalArgumentException.
            if (isShowProgress) {
                val index = animator.children.indexOfFirst { it.id == R.id.progress }
                if (animator.displayedChild != index) {
                    require(index >= 0) { "View with ID ${R.id.progress} not found." }
                    animator.displayedChild = index
                }
            } else {
                val index = animator.children.indexOfFirst { it.id == R.id.button }
                if (animator.displayedChild != index) {
                    require(index >= 0) { "View with ID ${R.id.button} not found." }
                    animator.displayedChild = index
                }
            }

            button.setOnClickListener { listener.onSaveSearchClick() }
        }
    }

    interface Listener {

        fun onSaveSearchClick()
    }
}

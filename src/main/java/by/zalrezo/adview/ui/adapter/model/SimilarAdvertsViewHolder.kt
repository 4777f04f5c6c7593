/*
 * Epoxy model that shows similar adverts in a nested horizontal RecyclerView. When the view is
 * attached, its ViewHolder sets up the layout manager once. On the first bind it creates a
 * SimilarAdvertsController whose adapter drives the inner list, and later binds only swap the
 * advert list. The model also tells the listener when most of its height is visible.
 */
package by.zalrezo.adview.ui.adapter.model

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.adapter.SimilarAdvertsController
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.ribbons.ui.RibbonDecorator

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SimilarAdvertsViewHolder : EpoxyModelWithHolder<SimilarAdvertsViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var adverts: List<AdvertAV>
    @EpoxyAttribute
    lateinit var ribbonDecorator: RibbonDecorator
    @EpoxyAttribute
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.adview_similar_adverts_view

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(adverts, listener, ribbonDecorator)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int,
                                     visibleWidth: Int, view: ViewHolder) {
        // percentVisibleHeight runs from 0 to 100, so a value such as 85.0 passes. Every callback
        // above the threshold fires again, so onSimilarAdvertsShowed can be called repeatedly.
        if (percentVisibleHeight >= 80) {
            listener.onSimilarAdvertsShowed()
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val recyclerView: RecyclerView by bindView(R.id.similarAdverts)
        /**
         * Created on the first bind and kept for the life of the holder. The listener and
         * decorator from that first bind stay in use on later binds.
         */
        private var similarAdvertsController: SimilarAdvertsController? = null

        fun onViewAttachedToWindow() {
            // The null check makes this a one-time setup, so later attaches keep the existing
            // layout manager.
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.isNestedScrollingEnabled = false
            }
        }

        fun bind(adverts: List<AdvertAV>, listener: Listener, ribbonDecorator: RibbonDecorator) {
            if (similarAdvertsController == null) {
                similarAdvertsController = SimilarAdvertsController(listener, ribbonDecorator)
                recyclerView.adapter = similarAdvertsController?.adapter
            }
            similarAdvertsController?.setSimilarAdverts(adverts)
        }
    }

    interface Listener : SimilarAdvertsController.Listener {
        fun onSimilarAdvertsShowed()
    }
}

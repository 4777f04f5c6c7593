/*
 * Epoxy row that embeds a horizontal RecyclerView of similar adverts driven by an
 * AdvertsController. Bind feeds the current adverts into the holder's controller, and attaching to
 * the window installs the layout manager. The visibility callback tells the listener, once per
 * model instance, when the row is at least 80% visible. The same listener serves both the nested
 * adverts and that visibility event.
 */
package adview.models

import adview.model.ListingAdvertItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.adview.R
import by.zalrezo.adview.data.AdViewItem.SimilarAdvertsPro
import by.zalrezo.adview.ui.adapter.AdvertsController
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class SimilarAdvertsModel : EpoxyModelWithHolder<SimilarAdvertsModel.SimilarAdvertsHolder>() {
    @EpoxyAttribute @set:JvmName("listener")
    lateinit var listener: SimilarAdvertsListener

    @EpoxyAttribute
    lateinit var similarAdvertsPro: SimilarAdvertsPro

    @EpoxyAttribute
    var shown: Boolean = false

    override fun getDefaultLayout(): Int {
        return R.layout.adview_other_adverts_view
    }

    override fun bind(holder: SimilarAdvertsHolder) {
        super.bind(holder)
        holder.bindAdverts(similarAdvertsPro.adverts, listener)
    }

    override fun onViewAttachedToWindow(holder: SimilarAdvertsHolder) {
        super.onViewAttachedToWindow(holder)
        holder.setupLayoutManager()
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: SimilarAdvertsHolder
    ) {
        // shown starts false, so the first callback at 80 or more reports; after that the flag
        // stays true and later callbacks do nothing. For example, 79.5 reports nothing, while 80
        // reports once.
        if (percentVisibleHeight >= 80 && !shown) {
            listener.onSimilarAdvertsVisible()
            shown = true
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    class SimilarAdvertsHolder : EditTextEpoxyHolder() {
        private val recyclerView: RecyclerView by bindViewById(R.id.similarAdverts)
        /**
         * Created on the first bind and reused for the holder's lifetime, so it keeps the listener
         * from that first bind.
         */
        private var controller: AdvertsController? = null

        fun bindAdverts(adverts: List<ListingAdvertItem>, listener: SimilarAdvertsListener) {
            if (controller == null) {
                controller = AdvertsController(listener)
                recyclerView.adapter = controller?.adapter
            }
            controller?.setAdverts(adverts)
        }

        fun setupLayoutManager() {
            // The guard keeps the existing layout manager on repeated attaches instead of
            // replacing it each time.
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.isNestedScrollingEnabled = false
            }
        }
    }

    interface SimilarAdvertsListener : AdvertsController.Listener {

        fun onSimilarAdvertsVisible()
    }
}

/*
 * Epoxy model for the horizontal strip of other adverts in an ad view. The model passes its
 * attributes to a ViewHolder, which sets up a nested horizontal RecyclerView driven by its own
 * AdvertsController and pushes the adverts list into it on each bind. The title switches between
 * pro and similar adverts wording based on isCompanyAdvert. The model also tells its listener the
 * first time the strip is at least 80% visible.
 */
package by.zalrezo.adview.ui.adapter.model

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.adapter.AdvertsController
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.ribbons.ui.RibbonDecorator

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class OtherAdvertsViewHolder : EpoxyModelWithHolder<OtherAdvertsViewHolder.ViewHolder>() {

	@EpoxyAttribute
	lateinit var listener: Listener

	@EpoxyAttribute
	lateinit var adverts: List<AdvertAV>

	@EpoxyAttribute
	lateinit var ribbonDecorator: RibbonDecorator

	@EpoxyAttribute
	open var isCompanyAdvert: Boolean = false

	/**
	 * Not an EpoxyAttribute, so it takes no part in model comparison. It belongs to one model
	 * instance, and a model built by a later controller pass starts at false again, so the report
	 * can repeat after a rebuild.
	 */
	var onVisibilityChangedFiredEvent: Boolean = false

	override fun getDefaultLayout(): Int = R.layout.adview_other_adverts_view

	override fun bind(holder: ViewHolder) {
		super.bind(holder)
		holder.bind(adverts, listener, ribbonDecorator, isCompanyAdvert)
	}

	override fun onViewAttachedToWindow(holder: ViewHolder) {
		super.onViewAttachedToWindow(holder)
		holder.onViewAttachedToWindow()
	}

	override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: ViewHolder) {
		// Reports the block only once, when at least 80% of its height is visible
		if (percentVisibleHeight >= 80 && !onVisibilityChangedFiredEvent) {
			listener.onOtherAdvertsShowed()
			onVisibilityChangedFiredEvent = true
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
	}

	class ViewHolder : BaseEpoxyHolder() {

		private val recyclerView: RecyclerView by bindView(R.id.similarAdverts)
		private val title: TextView by bindView(R.id.title)
		private var advertsController: AdvertsController? = null

		fun onViewAttachedToWindow() {
			// Runs only while no layout manager is set, so repeated attaches of the same recycled
			// view keep the first one.
			if (recyclerView.layoutManager == null) {
				recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
				recyclerView.isNestedScrollingEnabled = false
			}
		}

		fun bind(adverts: List<AdvertAV>, listener: Listener, ribbonDecorator: RibbonDecorator, isCompanyAdvert: Boolean) {
			// The controller is created on the first bind and then reused, so the listener and
			// ribbonDecorator from that first bind stay in effect for this holder. Later binds
			// only refresh the title and the adverts.
			if (advertsController == null) {
				advertsController = AdvertsController(listener, ribbonDecorator)
				recyclerView.adapter = advertsController?.adapter
			}
			if (isCompanyAdvert) {
				title.setText(R.string.adview_pro_adverts)
			} else {
				title.setText(R.string.adview_similar_adverts_title)
			}
			advertsController?.setAdverts(adverts)
		}

	}

	/**
	 * Extends AdvertsController.Listener, so the same object can be passed straight into the inner
	 * AdvertsController.
	 */
	interface Listener : AdvertsController.Listener {

		fun onOtherAdvertsShowed()

	}

}

package by.zalrezo.news.ui.adapter.viewholder

import android.widget.TextView

import by.zalrezo.news.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class MarkAllReadModel : EpoxyModelWithHolder<MarkAllReadModel.ViewHolder>() {

  /**
   * lateinit with no default, so the listener must be set before bind or bind throws.
   */
  @EpoxyAttribute
  lateinit var listener: ViewHolder.Listener

  override fun getDefaultLayout(): Int = R.layout.news_mark_all_as_read_holder

  override fun bind(holder: ViewHolder) {
    super.bind(holder)
    holder.bind(listener)
  }

  class ViewHolder : BaseEpoxyHolder() {
    private val markAll: TextView by bindView(R.id.markAllRead)

    interface Listener {
      fun onMarkAllReadClick()
    }

    /**
     * The click handler is on the whole item view, not just the markAll text, so a tap anywhere on
     * the row marks all as read.
     */
    fun bind(listener: Listener) {
      itemView.setOnClickListener { listener.onMarkAllReadClick() }
    }
  }
}

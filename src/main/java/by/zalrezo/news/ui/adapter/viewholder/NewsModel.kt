/*
 * Shows one news notification row in an Epoxy list. The model's fields are set first and are
 * handed to ViewHolder.bind, which loads the icon with Glide, fills the texts and tints the row by
 * read state. It also wires both the row click and the delete click to the Listener, each with the
 * notification id. unbind clears the Glide request so a recycled row stops loading this row's
 * icon.
 */
package by.zalrezo.news.ui.adapter.viewholder

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import by.zalrezo.news.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

abstract class NewsModel : EpoxyModelWithHolder<NewsModel.ViewHolder>() {

    /**
     * The lateinit fields must all be assigned before the model is bound, otherwise bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notifId: String
    lateinit var icon: String
    lateinit var title: String
    lateinit var subtitle: String
    lateinit var listener: NewsModel.ViewHolder.Listener

    var isRead: Boolean = false
    var date: String? = null

    override fun getDefaultLayout(): Int = R.layout.news_news_view_holder

    override fun bind(holder: NewsModel.ViewHolder) {
        super.bind(holder)

        holder.bind(notifId, icon, title, subtitle, date, isRead, listener)
    }

    override fun unbind(holder: NewsModel.ViewHolder) {
        super.unbind(holder)

        holder.unbind()
    }


    class ViewHolder : BaseEpoxyHolder() {
        private val icon: ImageView by bindView(R.id.icon)
        private val title: TextView by bindView(R.id.title)
        private val subtitle: TextView by bindView(R.id.subtitle)
        private val date: TextView by bindView(R.id.date)
        private val delete: ImageView by bindView(R.id.delete)


        fun bind(
            notifId: String,
            iconSrc: String,
            titleSrc: String,
            subtitleSrc: String,
            dateSrc: String?,
            isRead: Boolean,
            listener: NewsModel.ViewHolder.Listener
        ) {

            // The icon fades in over 100 ms once loaded.
            Glide.with(icon)
                .load(iconSrc)
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .into(icon)

            title.text = titleSrc
            subtitle.text = subtitleSrc
            // A null date leaves the date view empty.
            date.text = dateSrc

            // The lambda captures this bind's notifId, so a recycled row reports the id it
            // currently shows.
            delete.setOnClickListener {
                listener.onDeleteClick(notifId)
            }

            // Both branches set a colour because a recycled view would otherwise keep the previous
            // row's background.
            if (!isRead) {
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.deep_sky_blue_light_alpha))
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
            itemView.setOnClickListener { listener.onNewsClick(notifId) }

        }

        fun unbind() {
            Glide.with(icon).clear(icon)
        }

        interface Listener {
            fun onDeleteClick(id: String)
            fun onNewsClick(id: String)
        }
    }

}

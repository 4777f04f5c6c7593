/*
 * Binds one notification row in an Epoxy list. bind passes the model's fields to the holder's
 * populate, which loads the icon, fills the texts, picks the background by read state and wires
 * both clicks to the listener with notifId. unbind clears the icon so a recycled row does not keep
 * the old image. All lateinit fields must be set before bind runs.
 */
package app.news3

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import androidx.core.content.ContextCompat as ContextResources
import by.zalrezo.news.R
import by.zalrezo.re.ui.ZalrezoImageLoader
import by.zalrezo.re.ui.R.color
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class NewsModelBase : EpoxyModelWithHolder<NewsModelBase.NewsModelHolder>() {
    lateinit var notifId: String
    lateinit var icon: String
    lateinit var title: String
    lateinit var subtitle: String
    var date: String? = null
    var read = false
    lateinit var listener: NewsModelHolder.NewsModelListener

    override fun unbind(holder: NewsModelHolder) {
        super.unbind(holder)
        holder.releaseIcon()
    }

    override fun getDefaultLayout(): Int {
        return R.layout.news_news_view_holder
    }

    override fun bind(holder: NewsModelHolder) {
        super.bind(holder)
        holder.populate(notifId, icon, title, subtitle, date, read, listener)
    }

    class NewsModelHolder : EditTextEpoxyHolder() {
        private val icon by bindViewById<ImageView>(R.id.icon)
        private val title by bindViewById<TextView>(R.id.title)
        private val subtitle by bindViewById<TextView>(R.id.subtitle)
        private val date by bindViewById<TextView>(R.id.date)
        val delete by bindViewById<ImageView>(R.id.delete)

        fun populate(
            notifId: String,
            iconSrc: String,
            titleSrc: String,
            subtitleSrc: String,
            dateSrc: String?,
            isRead: Boolean,
            listener: NewsModelListener
        ) {
            // The icon loads from iconSrc into the icon view with a 100 ms cross-fade.
            ZalrezoImageLoader.builder(NewsModelHolder::class.java)
                .setContextFromImageView(icon)
                .setUrl(iconSrc)
                .setTransitionOptions(DrawableTransitionOptions.withCrossFade(100))
                .setImageView(icon).build().load()
            title.text = titleSrc
            subtitle.text = subtitleSrc
            // A null date leaves the date view empty.
            date.text = dateSrc
            // The delete button reports onDelete, and the row click at the bottom reports onRead.
            delete.setOnClickListener { dispatchDeleteClick(listener, notifId, it) }
            // Both branches set a colour, so a recycled view never keeps the previous row's
            // background; unread rows get the active outline colour.
            if (!isRead) {
                itemView.setBackgroundColor(ContextResources.getColor(context, color.zalrezo_blue_outline_active))
            } else {
                itemView.setBackgroundColor(ContextResources.getColor(context, color.primary_surface))
            }
            itemView.setOnClickListener { dispatchReadClick(listener, notifId, it) }
        }

        private fun dispatchReadClick(listener: NewsModelListener, id: String, view: View) {
            listener.onRead(id)
        }

        private fun dispatchDeleteClick(listener: NewsModelListener, id: String, view: View) {
            listener.onDelete(id)
        }

        fun releaseIcon() {
            val context: Context = icon.context
            // Clears only when the view's context is an Activity that is not destroyed; for any
            // other context nothing is cleared.
            if (context is Activity && !context.isDestroyed) {
                ZalrezoImageLoader.builder(NewsModelHolder::class.java)
                    .setImageView(icon).build().clear(icon)
            }
        }

        interface NewsModelListener {
            fun onRead(id: String)
            fun onDelete(id: String)
        }
    }
}

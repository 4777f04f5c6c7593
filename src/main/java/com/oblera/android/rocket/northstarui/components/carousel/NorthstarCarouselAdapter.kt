/*
 * Binds a list of listings to carousel item views. onCreateViewHolder inflates
 * layout_ad_listing_carousel_item and gives each holder the shared image loader. onBindViewHolder
 * passes the item at a position, the click listener and that position to ViewHolder.bind. bind
 * asks the loader to draw the item image with a placeholder, fills in the price and title, and
 * sets a click handler that reports the item and its bound position.
 */
package com.oblera.android.rocket.northstarui.components.carousel

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.oblera.android.rocket.northstarui.ImageLoader
import com.oblera.android.rocket.northstarui.R

class NorthstarCarouselAdapter<T : AdListingItemInterface>(private val items: List<T>,
                                                           private val listener: (T, Int) -> Unit,
                                                           private val imageLoader: ImageLoader.Client) :
    RecyclerView.Adapter<NorthstarCarouselAdapter.ViewHolder>() {

    /**
     * The count follows items.size, so an empty list shows no rows.
     */
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_ad_listing_carousel_item, parent, false)
        return ViewHolder(view, imageLoader)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], listener, position)
    }

    class ViewHolder(itemView: View, private val imageLoader: ImageLoader.Client) : RecyclerView.ViewHolder(itemView) {

        /**
         * This callback ignores both success and failure, so load results change nothing in the
         * row.
         */
        private var imageLoaderCallback: ImageLoader.Callback = object : ImageLoader.Callback {
            override fun onSuccess() {}
            override fun onError() {}
        }

        fun <T : AdListingItemInterface> bind(
            item: T,
            listener: (T, Int) -> Unit, position: Int
        ) =
            with(itemView) {
                imageLoader.loadImage(
                    findViewById<ImageView>(R.id.northstar_ad_listing_carousel_item_image),
                    Uri.parse(item.image),
                    R.drawable.northstar_ad_listing_placeholder,
                    imageLoaderCallback
                )

                // Fall back to the raw price when no localized price is available
                findViewById<TextView>(R.id.northstar_ad_listing_carousel_item_price).text =
                    if (item.localizedPrice.isEmpty()) item.price else item.localizedPrice

                findViewById<TextView>(R.id.northstar_ad_listing_carousel_item_title).text = item.title

                // The listener is set again on every bind, so a recycled row reports the item it
                // now shows rather than an earlier one.
                setOnClickListener { listener(item, position)}
            }
    }
}

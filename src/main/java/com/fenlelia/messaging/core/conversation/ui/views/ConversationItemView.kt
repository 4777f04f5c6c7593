/*
 * Row showing a conversation item's image, title and price. The child views are looked up in
 * onFinishInflate, the placeholder provider is fetched on attach and dropped on detach, and images
 * load through a requestManager that the caller sets. setImage does nothing while no placeholder
 * is held, so calls made while the view is detached are dropped.
 */
package com.fenlelia.messaging.core.conversation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import component.AppComponent
import extensions.isNotNull
import extensions.isNotNullOrEmpty
import resources.LayoutIds
import resources.StringIds
import resources.ViewIds
import uicommon.PlaceholderProvider

class ConversationItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var titleView: TextView? = null
    private var priceView: TextView? = null
    private var imageView: ImageView? = null
    var requestManager: RequestManager? = null
    private var placeholder: PlaceholderProvider? = null

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(LayoutIds.conversationItemView, this)
    }

    fun resetViews() {
        titleView?.setText(StringIds.conversationItemDefaultTitle)
        priceView?.text = ""
        // INVISIBLE rather than GONE, so the row keeps the price's space while it is empty.
        priceView?.setVisibility(INVISIBLE)
        placeholder?.let {
            imageView!!.setImageResource(it.getPlaceholder())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            placeholder = AppComponent.getPlaceholderProvider()
        } catch (e: UninitializedPropertyAccessException) {
            st0.a_2.a.s("MESSAGING_TAG").a("MessagingUI not initialized")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        placeholder = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleView = findViewById(ViewIds.conversationItemTitle)
        priceView = findViewById(ViewIds.conversationItemPrice)
        imageView = findViewById(ViewIds.conversationItemImage)

        // The view is not attached yet at inflation, so the placeholder is usually still null and
        // this call has no effect.
        setImage(null)
    }

    fun setImage(url: String?) {
        if (placeholder.isNotNull()) {
            // The image is loaded only when there is both a request manager and a non-empty url;
            // the placeholder also serves as the error image. Otherwise the placeholder is shown
            // directly.
            if (requestManager.isNotNull() && url.isNotNullOrEmpty()) {
                val options: RequestOptions = RequestOptions().centerCrop()
                placeholder?.let { options.placeholder(it.getPlaceholder()).error(it.getPlaceholder()) }
                imageView?.let { imageView -> requestManager?.asBitmap()?.load(url)?.apply(options)?.into(imageView) }
            } else {
                imageView?.setImageResource(placeholder!!.getPlaceholder())
            }
        }
    }

    fun setPrice(price: String?) {
        priceView?.text = price
        // A null price clears the text but leaves the visibility as it was, so a price shown
        // earlier stays visible but empty.
        if (price != null) priceView?.setVisibility(VISIBLE)
    }

    fun setTitle(title: String?) {
        titleView?.text = title
    }
}

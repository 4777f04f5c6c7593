package com.oblera.domain.messaging.ui.conversation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider
import timber.log.Timber
import utils.Checks

/**
 * Represents a single item on the conversation list, inflated from
 * [R.layout.conversation_item_view].
 */
internal class ConversationItemView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private var titleView: TextView? = null
    private var priceView: TextView? = null
    private var imageView: ImageView? = null

    private var model: MessagingImageResourceProvider? = null
    private var requestManager: RequestManager? = null

    init {
        inflateLayout(context)
    }

    fun inflateLayout(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.conversation_item_view, this)
    }

    /**
     * Restores item to their default values.
     */
    internal fun clear() {
        titleView?.setText(R.string.conversation_item_default_title)
        priceView?.text = ""
        priceView?.visibility = View.INVISIBLE
        // Relies on onFinishInflate having set imageView; calling this before inflation with a
        // model set would throw.
        model?.let { imageView!!.setImageResource(it.getPlaceHolderAd()) }
    }

    /**
     * The placeholder provider is fetched on attach and dropped on detach, so clear and setImage
     * do nothing about images while detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            model = MessagingUI.imageResourceProvider
        } catch (e: UninitializedPropertyAccessException) {
            Timber.tag("MESSAGING_TAG").wtf("MessagingUI not initialized")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        model = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleView = findViewById(R.id.conversation_item_title) as TextView
        priceView = findViewById(R.id.conversation_item_price) as TextView
        imageView = findViewById(R.id.conversation_item_image) as ImageView
        // Usually runs before attach, when model is still null, so this call typically has no
        // effect.
        setImage(null)
    }

    /**
     * Sets the image url to load [it can be null], creates a RequestOption object and set
     * an imageview to populate by the glide manager.
     * @param url The url of the image
     */
    fun setImage(url: String?) {
        // Without a placeholder provider nothing is drawn, not even a placeholder.
        if (Checks.isNotNull(model)) {
            // A null request manager or a null/empty url falls back to the placeholder instead of
            // loading.
            if (Checks.isNotNull(requestManager) && Checks.isNotNullOrEmpty(url)) {
                val options = RequestOptions().centerCrop()
                // The placeholder is used both while loading and on error.
                model?.let { options.placeholder(it.getPlaceHolderAd()).error(it.getPlaceHolderAd()) }
                imageView?.let {
                    requestManager?.let { request ->
                        request
                            .asBitmap()
                            ?.load(url)
                            ?.apply(options)
                            ?.into(it)
                    }
                }
            } else {
                imageView?.setImageResource(model!!.getPlaceHolderAd())
            }
        }
    }

    /**
     * Set the item price.
     * @param price The the price of the item
     */
    fun setPrice(price: String?) {
        // A null price clears the text but does not change visibility; a non-null price makes
        // the view visible again after clear.
        priceView?.setText(price)
        if (price != null) priceView?.visibility = View.VISIBLE
    }

    fun setRequestManager(requestManager: RequestManager?) {
        this.requestManager = requestManager
    }

    /**
     * Set the item title.
     * @param title The title of the item
     */
    fun setTitle(title: String?) {
        titleView?.setText(title)
    }
}

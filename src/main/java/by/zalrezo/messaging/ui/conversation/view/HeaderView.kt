/*
 * A ConstraintLayout that inflates view_header into itself when constructed and shows a HeaderData
 * as a title, a price and an image loaded by Glide with rounded corners and a placeholder; setUp
 * is its only entry point and keeps the last data it was given.
 */
package by.zalrezo.messaging.ui.conversation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import views.bindView
import by.zalrezo.messaging.R
import by.zalrezo.resources.R as ResourcesR
import com.bumptech.glide.Glide
import by.zalrezo.core.android.ktx.roundedCorners
import models.HeaderData

class HeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val header by bindView<TextView>(R.id.header)
    private val headerImage by bindView<ImageView>(R.id.header_image)
    private val headerPrice by bindView<TextView>(R.id.header_price)
    private var data: HeaderData? = null

    init {
        inflateView()
    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.view_header, this, true)
    }


    fun setUp(data: HeaderData?) {
        // Skips rebinding, including the image reload, when an equal HeaderData arrives again; two
        // nulls also match, so setUp(null) on a fresh view returns early and leaves the layout's
        // own texts.
        if (this.data == data) {
            return
        }
        this.data = data
        header.text = data?.title ?: context.getString(ResourcesR.string.untitled)
        headerPrice.text = data?.price
        Glide.with(headerImage)
            .load(data?.imageUrl)
            .roundedCorners(8)
            .placeholder(ContextCompat.getDrawable(context, R.drawable.image_placeholder))
            .into(headerImage)
    }
}

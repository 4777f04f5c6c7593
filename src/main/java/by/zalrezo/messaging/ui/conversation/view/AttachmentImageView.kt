/*
 * Shows an attachment image with a 44 dp status badge centered over it. Both children are created
 * in code and added during construction. setImage sets the badge's visibility and state, chooses
 * which stored callback a tap on the whole view runs, and loads the image from its URI with a
 * placeholder and center crop. The callbacks are looked up when the tap happens, so they can be
 * registered before or after setImage.
 */
package by.zalrezo.messaging.ui.conversation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import by.zalrezo.core.android.utils.Android
import by.zalrezo.messaging.R
import by.zalrezo.re.ui.ZalrezoImageLoader
import extensions.colorInt
import extensions.drawable
import app.messaging.model.AttachmentItem

class AttachmentImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned during init by setupViews before any other member uses them.
     */
    private lateinit var imageView: ImageView
    private lateinit var statusView: AttachmentStatusView

    /**
     * Each one is invoked only for the status that setImage maps to it; a null callback makes the
     * tap do nothing.
     */
    private var onRemoveImageListener: (() -> Unit)? = null
    private var onImageClickListener: (() -> Unit)? = null
    private var onDownloadImageListener: (() -> Unit)? = null

    init {
        setupViews()
    }

    fun createImageView() {
        imageView = ImageView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    fun createStatusView() {
        statusView = AttachmentStatusView(context).apply {
            layoutParams = LayoutParams(
                Android.dpToPxInt(44),
                Android.dpToPxInt(44),
                Gravity.CENTER
            )
            // The badge gets its own background drawable and a white tint for the status icon.
            background = context.drawable(R.drawable.mes_bg_attachment_status_image)
            setTintColor(context.colorInt(by.zalrezo.re.ui.R.color.white))
        }
    }

    fun setupViews() {
        createImageView()
        createStatusView()
        // The image is added first, so the badge draws on top of it.
        addView(imageView)
        addView(statusView)
    }

    fun setImage(image: AttachmentItem.ImageItem) {
        // The badge is hidden only for DOWNLOADED, where the image itself is shown.
        statusView.visibility = if (image.status != AttachmentStatusView.Status.DOWNLOADED) View.VISIBLE else View.GONE
        statusView.setUpStatus(image.status)

        // For any status not listed, the click listener set by an earlier setImage call stays in
        // place.
        when (image.status) {
            // A tap during progress runs the remove callback.
            AttachmentStatusView.Status.PROGRESS -> setOnClickListener { onRemoveImageListener?.invoke() }
            AttachmentStatusView.Status.DOWNLOADED -> setOnClickListener { onImageClickListener?.invoke() }
            AttachmentStatusView.Status.DOWNLOAD -> setOnClickListener { onDownloadImageListener?.invoke() }
            else -> Unit
        }

        // The loader is tagged with this class and takes its context from imageView.
        ZalrezoImageLoader.builder(AttachmentImageView::class.java)
            .setContextFromImageView(imageView)
            .setUri(image.uri)
            .setPlaceholderResourceId(R.drawable.mes_ic_image_placeholder)
            .setCenterCrop()
            .setImageView(imageView)
            .build()
            .load()
    }

    /**
     * Passing null clears the callback.
     */
    fun setOnRemoveImageListener(listener: (() -> Unit)?) {
        onRemoveImageListener = listener
    }

    fun setOnImageClickListener(listener: () -> Unit) {
        onImageClickListener = listener
    }

    fun setOnDownloadImageListener(listener: (() -> Unit)?) {
        onDownloadImageListener = listener
    }
}

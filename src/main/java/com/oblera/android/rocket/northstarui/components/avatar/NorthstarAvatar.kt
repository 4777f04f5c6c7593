package com.oblera.android.rocket.northstarui.components.avatar

import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView
import com.oblera.android.rocket.northstarui.ImageLoader
import com.oblera.android.rocket.northstarui.R

/**
 * The Avatar component represents a user given an id and a name.
 *
 * Use the following attributes:
 * <li>id</li>
 * <li>name</li> (used to extract the first letter as default value
 * <li>image</li> (URL of the avatar)
 *
 */
class NorthstarAvatar @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This loader is a placeholder until setImageLoader is called, so an image URL given in XML is
     * not loaded before then.
     */
    private val emptyImageLoader = object : ImageLoader.Client {
        override fun loadImage(view: ImageView, url: Uri?, placeholder: Int, callback: ImageLoader.Callback) {
            // empty image loader
        }
    }

    /**
     * These sizes are in sp, and only XSMALL and SMALL change the text size. Other sizes keep
     * whatever size the text already had.
     */
    private val avatarSmallTextSize = 16f
    private val avatarXSmallTextSize = 12f
    private lateinit var avatarText: TextView
    private lateinit var avatarImage: RoundedImageView
    private lateinit var avatarIcon: ImageView
    private lateinit var imageLoader: ImageLoader.Client
    private val imageLoaderCallback: ImageLoader.Callback = object : ImageLoader.Callback {
        override fun onSuccess() {
            setLoading(false)
        }

        override fun onError() {
            avatarImage.visibility = View.GONE
            setLoading(false)
        }
    }
    enum class SIZE(val value: Int) {
        XSMALL(1),
        SMALL(2),
        DEFAULT(3),
        MEDIUM(4),
        LARGE(5),
        XLARGE(6)
    }

    enum class SHAPE(val value: Int) {
        CIRCLE(1),
        SQUARE(2)
    }

    private lateinit var avatarData: NorthstarAvatarData
    private lateinit var shape: SHAPE

    init {
        inflate(context, R.layout.layout_avatar_view, this)

        avatarText = findViewById(R.id.avatar_text)
        avatarImage = findViewById(R.id.avatar_image)
        avatarIcon = findViewById(R.id.avatar_icon)
        imageLoader = emptyImageLoader
        avatarData = NorthstarAvatarData("", "", "")
        shape = SHAPE.CIRCLE;

        fetchAttributes()
    }

    private fun fetchAttributes() {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.NorthstarAvatar, defStyleAttr, 0)
        try {
            val dataId = typedArray.getString(R.styleable.NorthstarAvatar_id)
            val dataName = typedArray.getString(R.styleable.NorthstarAvatar_name)
            val dataImage = typedArray.getString(R.styleable.NorthstarAvatar_image)
            // An unknown shape value is drawn as a circle by setShape(Int), but the shape field
            // stays CIRCLE only because init set it. This call never updates that field.
            val dataShape = typedArray.getInt(R.styleable.NorthstarAvatar_shape, SHAPE.CIRCLE.value)
            setShape(dataShape)

            dataId?.let { avatarData.id = it }
            dataName?.let { avatarData.name = it }
            dataImage?.let { avatarData.image = it }
            // The size comes in as a raw Int. Any value outside 1..6 falls through to the default
            // dimension in setAvatarSize.
            avatarData.size = typedArray.getInt(R.styleable.NorthstarAvatar_avatarSize,SIZE.DEFAULT.value)

            applyContent()

            val placeholder = typedArray.getResourceId(
                R.styleable.NorthstarAvatar_placeholderDrawable,
                R.drawable.ic_avatar_placeholder
            )

            avatarIcon.setImageResource(placeholder)
        } finally {
            typedArray.recycle()
        }
    }

    private fun applyContent() {
        setVisibility(avatarData)
        setAvatarText(avatarData.name)
        setAvatarImage(avatarData.image);
        setAvatarSize(avatarData.size)
    }

    /**
     * Changes the avatar size according to the enum available.
     * If it is not one of the sizes provided, the setSize will use the default value.
     *
     */
    private fun setAvatarSize(size: Int) {
        var avatarSize: Int
        // MEDIUM, LARGE, XLARGE and the default case all keep this base placeholder size. Only
        // XSMALL and SMALL use their own.
        var placeholderSize = context.resources.getDimensionPixelSize(R.dimen.northstar_avatar_placeholder)
        when {
            size == SIZE.XSMALL.value -> {
                avatarSize = getDimensionPixelSize(R.dimen.northstar_avatar_size_xsmall)
                placeholderSize = getDimensionPixelSize(R.dimen.northstar_avatar_placeholder_xsmall)
                avatarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, avatarXSmallTextSize)
            }
            size == SIZE.SMALL.value -> {
                avatarSize = getDimensionPixelSize(R.dimen.northstar_avatar_size_small)
                placeholderSize = getDimensionPixelSize(R.dimen.northstar_avatar_placeholder_small)
                avatarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, avatarSmallTextSize)
            }
            size == SIZE.MEDIUM.value -> {
                avatarSize = getDimensionPixelSize(R.dimen.northstar_avatar_size_medium)
            }
            size == SIZE.LARGE.value -> {
                avatarSize = getDimensionPixelSize(R.dimen.northstar_avatar_size_large)
            }
            size == SIZE.XLARGE.value -> {
                avatarSize = getDimensionPixelSize(R.dimen.northstar_avatar_size_xlarge)
            }
            else -> {
                avatarSize = getDimensionPixelSize(R.dimen.northstar_avatar_size)
            }
        }

        avatarIcon.layoutParams.width = placeholderSize
        avatarIcon.layoutParams.height = placeholderSize
        findViewById<ProgressBar>(R.id.avatarProgressBar).layoutParams.width = placeholderSize
        findViewById<ProgressBar>(R.id.avatarProgressBar).layoutParams.height = placeholderSize
        avatarText.layoutParams.width = avatarSize
        avatarText.layoutParams.height = avatarSize
        avatarImage.layoutParams.width = avatarSize
        avatarImage.layoutParams.height = avatarSize
    }

    private fun getDimensionPixelSize(resId: Int): Int {
        return context.resources.getDimensionPixelSize(resId)
    }

    private fun setVisibility(nsAvatarData: NorthstarAvatarInterface) {
        // An image hides nothing else. The text stays visible under the image, and the icon shows
        // only when the name is blank.
        val shouldShowAvatarImage = nsAvatarData.image.trim().isNotEmpty()
        avatarImage.visibility = if (shouldShowAvatarImage) View.VISIBLE else View.GONE

        val shouldShowAvatarIcon = nsAvatarData.name.trim().isEmpty()
        avatarIcon.visibility = if (shouldShowAvatarIcon) View.VISIBLE else View.GONE
    }

    private fun setAvatarImage(image: String){
        if(image.trim().isNotEmpty()) {
            // Placeholder 0 is passed, so no placeholder resource is given to the loader. A failed
            // load hides the image through imageLoaderCallback.onError.
            imageLoader.loadImage(avatarImage, Uri.parse(image), 0, imageLoaderCallback)
        }
    }

    /**
     * Sets the text in the avatar making sure it is capitalized
     *
     */
    private fun setAvatarText(text: String) {
        // The first letter or digit of the trimmed, upper-cased name is shown. Example: "  @jon"
        // gives "J". If there is none, as with "@#", the first character is used instead.
        val sanitizedString = text.trim().uppercase(java.util.Locale.getDefault())

        if (sanitizedString.isNotEmpty()) {
            // Any non-blank name clears the loading spinner.
            setLoading(false)
            sanitizedString.forEach { character ->
                if (character.isLetterOrDigit()) {
                    avatarText.text = character.toString()
                    return
                }
            }

            avatarText.text = sanitizedString.first().toString()
        }
    }

    /**
     * Can be used when the image is being fetched at a later point time
     *
     */
    fun setImageLoader(imageLoader: ImageLoader.Client) {
        this.imageLoader = imageLoader
        // Swapping in a loader retries any image that is already set, so content given before the
        // loader existed still gets loaded.
        if (avatarData.image.trim().isNotEmpty()) {
            setAvatarImage(avatarData.image)
        }
    }

    /**
     * Sets the avatar data in case it will be fetched later.
     *
     * Note: If you want to apply both in the xml and on runtime later,
     *          make sure that the xml does not contain all the properties:
     *          name, id and image. Mode them as the example bellow:
     *
     * ...
     * xxx:id="111222333"
     * ...
     *
     * Then, programmatically you can set the rest:
     *
     * fun onCreate(....
     * ...
     * val ah = findViewById(R.id.homeAvatarRound) as NorthstarAvatar
     * ah.setContent(NorthstarAvatarData("111222333", "Jon Snow", "https://images.fineartamerica.com/images-medium-large-5/cat-and-dog-creative-dogs.jpg"))
     * ...
     *
     */
    fun setContent(content: NorthstarAvatarInterface) {
        avatarData.id = content.id
        avatarData.name = content.name
        avatarData.image = content.image
        // All four fields are overwritten, including empty ones, so a blank name or image from
        // content replaces any value set in XML.
        avatarData.size = content.size

        applyContent()
    }

    /**
     * Set the size of the current avatar.
     *
     */
    fun setSize(size : SIZE = SIZE.DEFAULT) {
        setAvatarSize(size.value)
    }

    private fun setShape(shape: Int){
        when(shape) {
            SHAPE.SQUARE.value -> {
                avatarImage.setOval(false)
                avatarText.setBackgroundResource(R.drawable.avatar_rounded_corner_background)
            }
            else -> {
                avatarImage.setOval(true)
                avatarText.setBackgroundResource(R.drawable.avatar_text_background)
            }
        }

    }

    /**
     * Get the current avatar shape.
     *
     */
    fun getShape() : SHAPE {
        return shape
    }

    /**
     * set the shape of the current avatar.
     *
     */
    fun setShape(value: SHAPE){
        // The public setter stores the enum and then delegates to the Int overload, which does the
        // drawing.
        this.shape = value
        setShape(value.value)
    }

    /**
     * Trigger the loading state when waiting for the image to be loaded.
     * Avatar Loading State only works when the avatar data is empty (no name or image provided)
     */
    fun setLoading(loading: Boolean) {

        // Loading is ignored once a name or image is set, because that content would already be
        // showing. Turning loading off always hides the spinner, but it never brings the icon
        // back.
        if (loading && avatarData.name.trim().isNotEmpty()) return

        if (loading && avatarData.image.trim().isNotEmpty()) return

        if (loading) {
            avatarIcon.visibility = View.GONE
            findViewById<ProgressBar>(R.id.avatarProgressBar).visibility = View.VISIBLE
        } else {
            findViewById<ProgressBar>(R.id.avatarProgressBar).visibility = View.GONE
        }
    }

}

/*
 * Fills one advert row in the vertical list layout by overriding the hooks of AdvertBigViewHolder.
 * clearDelegates empties the delegates, inflates the vertical layout into the parent and attaches
 * it. bind runs the base binding, then sets the highlight from the advert's flags. bindImages runs
 * the base image loading, then loads a blurred copy of the first photo into the optional
 * background view.
 */
package advert.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat as ContextResources
import by.zalrezo.adverts.R
import by.zalrezo.adverts.design.R as DesignR
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.ZalrezoImageLoader
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.searchapi.backend.entity.Image
import by.zalrezo.sharedmodels.model.ListingType
import ui.drawable.CameraIconDrawable
import transformations.BlurPhotoTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

open class VerticalAdvertViewHolder : AdvertBigViewHolder() {
    /**
     * Only the image view is required; the other three are nullable, so every use of them goes
     * through a safe call.
     */
    private val image by bindView<ImageView>(R.id.image)
    private val blurPhotoBackground by bindOptionalView<ImageView>(R.id.blurPhotoBackground)
    private val leftGuideline by bindOptionalView<Guideline>(R.id.leftGuideline)
    private val rightGuideline by bindOptionalView<Guideline>(R.id.rightGuideline)

    override fun resolveBackgroundColor(advert: ListingAdvert): Int? {
        // The ZALREZO_MARKET photo style gets a white background; every other style returns null.
        if (advert.photoStyle == ListingAdvert.PhotoStyle.ZALREZO_MARKET) {
            return ContextResources.getColor(context, UiR.color.white)
        }

        return null
    }

    /**
     * Uses listThumbs2x, and a null image gives a null URL; the blurred background below reads
     * lineThumbs2x instead.
     */
    override fun pickThumbUrl(image: Image?): String? = image?.listThumbs2x

    /**
     * Both branches set all three values, so a reused holder never keeps an earlier highlight:
     * enabled insets each guideline by 4 dp, disabled sets background resource 0 and both insets
     * to 0.
     */
    override fun setHighlighted(isEnable: Boolean) {
        if (isEnable) {
            descriptionContainer?.setBackgroundResource(DesignR.drawable.bg_highlight_rectangle_rounded)
            leftGuideline?.setGuidelineBegin(Android.dpToPxInt(4))
            rightGuideline?.setGuidelineEnd(Android.dpToPxInt(4))
        } else {
            descriptionContainer?.setBackgroundResource(0)
            leftGuideline?.setGuidelineBegin(0)
            rightGuideline?.setGuidelineEnd(0)
        }
    }

    override fun clearDelegates(parent: ViewGroup, listingAdvert: ListingAdvert?) {
        delegates.clear()
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.ads_advert_vertical, parent)
        attachItemView(itemView)
    }

    override fun bind(
        advert: ListingAdvert,
        ribbonDecorator: RibbonDecorator,
        listingType: ListingType,
        itemPosition: Int,
        isAuthorizedUser: Boolean,
        listener: SoltaDexListener,
        showDivider: Boolean,
        previousAdvert: ListingAdvert?,
    ) {
        super.bind(
            advert,
            ribbonDecorator,
            listingType,
            itemPosition,
            isAuthorizedUser,
            listener,
            showDivider,
            previousAdvert
        )
        // Favorite adverts stay highlighted only while they are active
        val isFavoritesHighlighted = if (advert.isFavorite) advert.isHighlight && advert.isActive == true else advert.isHighlight
        // isActive is nullable and only true counts: a favourite with isHighlight true and
        // isActive null stays unhighlighted, while a non-favourite with isHighlight true is
        // highlighted.
        setHighlighted(isFavoritesHighlighted)
    }

    override fun bindImages(advert: ListingAdvert, listener: SoltaDexListener) {
        super.bindImages(advert, listener)

        // The local copy lets the delegated property be smart-cast after the null and visibility
        // check.
        val blurPhotoBackground = blurPhotoBackground
        if (blurPhotoBackground?.isVisible == true) {
            // Loads nothing when there are no images, since the URL is then null; the camera
            // placeholder shows meanwhile, and the result cross-fades in over 100 ms.
            ZalrezoImageLoader.builder(javaClass)
                .setImageView(blurPhotoBackground)
                .setUrl(advert.images.firstOrNull()?.lineThumbs2x)
                .setPlaceholderDrawable(CameraIconDrawable(itemView.context))
                .setTransformations(BlurPhotoTransformation(26, 5))
                .setTransitionOptions(DrawableTransitionOptions.withCrossFade(100))
                .build()
                .load()
        }
    }
}

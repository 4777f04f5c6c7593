/*
 * Fills the header of an advert screen: title, photo gallery with a page counter, price block,
 * time and favorite button. bind is the entry point and runs the sub-binders in a fixed order,
 * each reading the Advert and setting text and visibility on views resolved with bindView. The
 * gallery adapter is built only on the first bind of a holder. Photo taps, page changes and
 * favorite taps are forwarded to the HeaderModel.ImageAndFavoriteListener given to bind, and
 * clearClickListener detaches the favorite one.
 */
package by.zalrezo.adview.ui.adapter.model.header

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import by.zalrezo.adview.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import data.AdvertData
import entity.Advert
import extensions.marginBottom
import extensions.marginRight
import extensions.marginTop
import extensions.setMargins
import extensions.setTextOrGone
import holder.BaseHolder
import price.PriceType
import by.zalrezo.core.android.utils.Android

@SuppressLint("SetTextI18n")
@StabilityInferred(parameters = 0)
class HeaderHolder : BaseHolder() {

    /**
     * Set by setUpGallery just before it is attached to photosGallery.
     */
    private var pagerAdapter: AVPhotosAdapter? = null
    private val photosGallery by bindView<ViewPager>(R.id.N0)
    private val photoCounter by bindView<TextView>(R.id.M0)
    private val priceGroupExceptEcom by bindView<Group>(R.id.R0)
    private val time by bindView<TextView>(R.id.d1)
    private val priceByn by bindView<TextView>(R.id.P0)
    private val priceUsd by bindView<TextView>(R.id.T0)
    private val priceEur by bindView<TextView>(R.id.Q0)
    private val title by bindView<TextView>(R.id.e1)
    private val favoriteIcon by bindView<FloatingActionButton>(R.id.g0)
    private val pricePostfix by bindView<TextView>(R.id.S0)

    /**
     * Shown in place of the regular price group when the advert has an ecom price.
     */
    private val ecomPriceDiscountContainer by bindView<View>(R.id.e0)
    private val oldPriceEcom by bindView<TextView>(by.zalrezo.adverts.design.R.id.l)
    private val newPriceEcom by bindView<TextView>(by.zalrezo.adverts.design.R.id.m)
    private val discount by bindView<TextView>(by.zalrezo.adverts.design.R.id.e)

    fun bind(
        advert: Advert,
        isFavorite: Boolean,
        showFavorite: Boolean,
        showPrice: Boolean,
        showTime: Boolean,
        bookingPrice: String?,
        listener: HeaderModel.ImageAndFavoriteListener
    ) {
        bindTitle(advert)
        setUpGallery(advert, listener)
        bindPrice(advert, bookingPrice, showPrice)
        bindTime(advert, showTime)

        // Each bind replaces the previous click listener. While shown, the icon reflects
        // isFavorite.
        if (showFavorite) {
            favoriteIcon.show()
            updateFavoriteIcon(isFavorite)
            favoriteIcon.setOnClickListener {
                val favListener = listener
                // A null adId turns the tap into a no-op.
                advert.adId?.let(favListener::onFavoriteClick)
            }
        } else {
            favoriteIcon.hide()
        }
    }

    private fun bindTitle(advert: Advert) {
        title.text = advert.title
        title.setTextIsSelectable(false)
        // Selection is enabled after the view is laid out; failures are only logged
        title.post {
            try {
                title.setTextIsSelectable(true)
            } catch (e: Throwable) {
                sj0.a_2.a.d(e)
            }
        }
    }

    /**
     * Only the favorite button is detached; photo clicks stay wired through the gallery adapter.
     */
    fun clearClickListener() {
        favoriteIcon.setOnClickListener(null)
    }

    private fun bindPrice(
        advert: Advert,
        bookingPrice: String?,
        showPrice: Boolean
    ) {
        // Both visibilities are set before the early return, so hidden prices hide the ecom
        // container too.
        priceGroupExceptEcom.isVisible = showPrice
        ecomPriceDiscountContainer?.isVisible = showPrice && advert.ecomPrice != null

        if (!showPrice) return

        // The first element of priceInfo chooses the branch below; the second holds the text shown
        // for FREE and CONTRACT.
        val priceType = advert.priceInfo.first
        val ecomPrice = advert.ecomPrice
        // An ecom price takes priority over whatever price type the advert has.
        if (ecomPrice != null) {
            bindEcomPrice(ecomPrice)
        } else {
            when (priceType) {
                PriceType.FREE, PriceType.CONTRACT -> {
                    priceByn.setTextOrGone(advert.priceInfo.second)
                    priceUsd.isVisible = false
                    priceEur.isVisible = false
                }
                PriceType.PRICE -> {
                    // Order matters: a non-empty bookingPrice such as "50" wins and is formatted
                    // with string e1. If there is no booking price and priceByn is empty, the
                    // result is null, which goes to setTextOrGone. Otherwise priceByn is used,
                    // wrapped in string d1 when usePriceTemplate is set.
                    val resolvedStr = when {
                        !bookingPrice.isNullOrEmpty() ->
                            context.getString(by.zalrezo.resources.R.string.e1, bookingPrice)
                        advert.priceByn.isNullOrEmpty() -> null
                        advert.usePriceTemplate -> context
                            .getString(by.zalrezo.resources.R.string.d1, advert.priceByn)
                        else -> advert.priceByn
                    }
                    priceByn.setTextOrGone(resolvedStr)
                    priceUsd.setTextOrGone(advert.priceUsd)
                    priceEur.setTextOrGone(advert.priceEur)
                    // The postfix is handled only on this branch; the other branches leave
                    // pricePostfix as it was.
                    bindPricePostfix(bookingPrice, advert)
                }
                else -> {
                    priceByn.isVisible = false
                    priceUsd.isVisible = false
                    priceEur.isVisible = false
                }
            }
        }
    }

    private fun bindEcomPrice(ecomPrice: AdvertData.EcomPrice) {
        ecomPriceDiscountContainer?.isVisible = true
        newPriceEcom?.text = ecomPrice.newPrice
        oldPriceEcom?.text = ecomPrice.oldPrice
        // The strike-through flag is ORed into the existing flags, so other paint flags survive
        // and repeated binds keep it set.
        oldPriceEcom?.paintFlags = (oldPriceEcom?.paintFlags ?: 0) or Paint.STRIKE_THRU_TEXT_FLAG
        // Shown as a minus sign, the whole-number discount and a percent sign, for example 20
        // becomes "-20%".
        discount?.text = "-${ecomPrice.discount.toInt()}%"

        // Hides the regular price group and each single price text, so only the ecom container
        // remains.
        priceGroupExceptEcom.isGone = true
        priceByn.isGone = true
        priceUsd.isGone = true
        priceEur.isGone = true
    }

    private fun bindPricePostfix(bookingPrice: String?, advert: Advert) {
        // Any non-null bookingPrice, even an empty one, hides USD and EUR and leaves pricePostfix
        // untouched. bindPrice only shows the booking text for a non-empty value.
        if (bookingPrice != null) {
            priceUsd.isVisible = false
            priceEur.isVisible = false
        } else {
            // The postfix takes priority over priceNote. Only the left margin changes (2dp for the
            // postfix, 12dp for the note); the other margins are read back and kept.
            if (advert.pricePostfix.isNullOrEmpty().not()) {
                pricePostfix.text = advert.pricePostfix
                pricePostfix.setMargins(
                    left = Android.dpToPxInt(2),
                    top = pricePostfix.marginTop,
                    right = pricePostfix.marginRight,
                    bottom = pricePostfix.marginBottom
                )
                pricePostfix.isVisible = true
            } else if (advert.priceNote.isNullOrEmpty().not()) {
                pricePostfix.text = advert.priceNote
                pricePostfix.isVisible = true
                pricePostfix.setMargins(
                    left = Android.dpToPxInt(12),
                    top = pricePostfix.marginTop,
                    right = pricePostfix.marginRight,
                    bottom = pricePostfix.marginBottom
                )
            } else {
                pricePostfix.isVisible = false
            }
        }
    }

    private fun setUpGallery(advert: Advert, listener: HeaderModel.ImageAndFavoriteListener) {
        // The gallery is set up only once per holder. Later binds keep the existing pages and
        // avoid adding a second page listener.
        if (photosGallery.adapter != null) {
            return // photos already bind
        }

        // Both flags are true when their content is absent: the first when the image list is
        // empty, the second when the video id is null or empty.
        val hasAdImages = advert.images
            .isEmpty()
        val hasYoutubeVideos = advert.youtubeVideoId
            .isNullOrEmpty()

        // With neither images nor a video, the counter is hidden and no adapter is attached.
        if (hasAdImages && hasYoutubeVideos) {
            photoCounter.isVisible = false
            return
        }

        // When a video is present, the counter is made invisible rather than gone while the video
        // page 0 is shown, so it keeps its layout space.
        photoCounter.isInvisible = !(hasYoutubeVideos)
        // The denominator counts images only. For example, 3 images give "1/3" whether or not
        // there is a video.
        photoCounter.text = "1/${advert.images.size}"


        pagerAdapter = AVPhotosAdapter(
            advert.images
                .map { it.gallery.orEmpty() },
            advert.youtubeVideoId
        ) { index, target -> listener.onPhotoClick(index, target) }
        photosGallery.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Without a video id, page 2 shows "3/N". With one, page 0 hides the counter and page
            // 2 shows "2/N", which matches images[1], the second photo.
            override fun onPageSelected(position: Int) {
                val positionWithYouTube = position + 1
                val hasYouTube = advert.youtubeVideoId.isNullOrEmpty()
                if (hasYouTube) {
                    photoCounter.isVisible = true
                } else if (position == 0) {
                    photoCounter.isVisible = false
                } else {
                    photoCounter.isVisible = true
                }
                photoCounter.text = when {
                    hasYouTube -> positionWithYouTube.toString()
                    else -> (positionWithYouTube - 1).toString()
                } + "/" + advert.images.size
                // The raw pager position is reported, so it counts the video page when there is
                // one.
                listener.onPhotoShown(position)
            }
        })
        // The page listener is registered before the adapter is attached.
        photosGallery.adapter = pagerAdapter
    }

    private fun updateFavoriteIcon(isFavorite: Boolean) {
        favoriteIcon.setImageResource(if (isFavorite) R.drawable.c else R.drawable.d)
    }

    private fun bindTime(advert: Advert, showTime: Boolean) {
        // The time text is set even when the view is hidden.
        time.isVisible = showTime
        time.text = advert.time
    }
}

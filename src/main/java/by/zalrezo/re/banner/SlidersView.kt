/*
 * Loads a Yandex slider ad and shows its native ads as items in a RecyclerView. At construction it
 * inflates the layout, reads the orientation attribute and fills the list with five empty
 * placeholder items. load skips UUIDs it has already seen, builds a targeting request and starts
 * the loader. On success the slider is bound to the NativeAdView and the list is replaced with one
 * item per ad. On failure the list is hidden, the error is logged and requestId is reset so the
 * same UUID can retry.
 */
package by.zalrezo.re.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ads2.AdsDependencies
import by.zalrezo.re.banner.adapter.SliderController
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import com.yandex.mobile.ads.nativeads.SliderAd
import com.yandex.mobile.ads.nativeads.SliderAdLoadListener
import com.yandex.mobile.ads.nativeads.SliderAdLoader
import app.banner.data.SliderData
import logging.ErrorLogger
import java.util.UUID

class SlidersView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private val sliderView: View = LayoutInflater.from(context).inflate(R.layout.banner_slider, this)
    private val nativeAdView = sliderView.findViewById<NativeAdView>(R.id.sav_banner_slider)
    private val recyclerView = sliderView.findViewById<RecyclerView>(R.id.rv_banner_slider)

    /**
     * Starts random, so a caller's first UUID is always treated as new.
     */
    private var requestId = UUID.randomUUID()
    private val sliderAdLoader = SliderAdLoader(context)
    private val sliderController: SliderController
    private val sliderLoadListener = object : SliderAdLoadListener {
        override fun onSliderAdFailedToLoad(error: AdRequestError) {
            showError(error)
        }

        override fun onSliderAdLoaded(sliderAD: SliderAd) {
            handleSliderLoaded(sliderAD)
        }
    }

    init {
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.BannerSlidersView, 0, 0)
        // The attribute defaults to 1, so the layout is horizontal only when the value is exactly
        // 0. The controller receives the inverse of this.
        val isHorizontal = attributes.getInteger(R.styleable.BannerSlidersView_bannerOrientation, 1) == 0
        attributes.recycle()

        sliderController = SliderController(!isHorizontal).apply {

            recyclerView.adapter = adapter

            recyclerView.isNestedScrollingEnabled = false
            // Five empty items serve as a placeholder until a slider loads.
            items = listOf(SliderData(), SliderData(), SliderData(), SliderData(), SliderData())
        }
    }


    /**
     * Returns without doing anything if uuid matches the last accepted request.
     */
    fun load(helper: AdsDependencies, bannerID: String, uuid: UUID) {
        if (this.requestId == uuid) {
            return
        }
        this.requestId = uuid

        // Shown at the start of each new request and hidden again only by showError.
        recyclerView.isVisible = true

        val age = helper.puidsProvider.userPuids().age
        val gender = helper.puidsProvider.userPuids().gender
        val query = helper.puidsProvider.contextPuids().contextQuery()
        val contextTags = helper.puidsProvider.contextPuids().contextTags()

        val adRequestConfiguration = NativeAdRequestConfiguration.Builder(bannerID).apply {
            age?.let { setAge(age) }
            query?.let { setContextQuery(query) }
            gender?.let { setGender(gender) }
            setContextTags(contextTags)
        }.build()

        // The same listener object is set again on every call before loading.
        sliderAdLoader.setSliderAdLoadListener(sliderLoadListener)
        sliderAdLoader.loadSlider(adRequestConfiguration)
    }

    private fun showError(error: AdRequestError?) {

        // A fresh random value lets a later load with the failed UUID go ahead.
        requestId = UUID.randomUUID()

        recyclerView.isVisible = false
        error?.let {
            ErrorLogger.LoggerInstance.logError(it.description)
        }
    }

    /**
     * The binder is built without any asset views. The list then holds exactly one item per native
     * ad in the slider, so an empty nativeAds list empties the list.
     */
    private fun handleSliderLoaded(sliderAD: SliderAd) {
        sliderAD.apply {
            bindSliderAd(NativeAdViewBinder.Builder(nativeAdView).build())
            sliderController.items = nativeAds.map { SliderData(it) }
        }
    }

}
